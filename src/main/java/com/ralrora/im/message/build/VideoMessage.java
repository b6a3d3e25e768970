/*
 * Builds a short-video message from a video path, a cover image path and a duration. It reads the
 * cover's pixel size without loading the bitmap, then fills the cover and video descriptions and
 * attaches the file paths.
 */
package com.ralrora.im.message.build;

import android.graphics.BitmapFactory;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.ugc.TIMUGCCover;
import com.tencent.imsdk.ext.ugc.TIMUGCElem;
import com.tencent.imsdk.ext.ugc.TIMUGCVideo;

import java.io.File;

/*
 * 短视频消息
 */
public class VideoMessage extends BaseMessage {
    /**
     * @param videoPath 视频路径
     * @param coverPath 封面路径
     * @param duration  视频时长
     */
    public VideoMessage(String videoPath,String coverPath,long duration){
        message = new TIMMessage();

        TIMUGCElem elem = new TIMUGCElem();
        TIMUGCCover cover = new TIMUGCCover();
        int height = 0;
        int width = 0;
        // A missing cover file leaves the size at 0 by 0 rather than failing.
        boolean exists = new File(coverPath).exists();
        if (exists){
           BitmapFactory.Options options =  new BitmapFactory.Options();
            //设置为true之后，decodeFile（）就不分配内存，但仍然可以获取到图片的大小。
            options.inJustDecodeBounds = true;
            //解析Bitmap
            BitmapFactory.decodeFile(coverPath,options);
            //图片高度
            height = options.outHeight;
            //图片宽度
            width = options.outWidth;
        }
        // Height and width are whatever the bounds-only decode reported.
        cover.setHeight(height);
        cover.setWidth(width);
        // The cover type is always "PNG" and the video type always "MP4", whatever the files
        // actually are.
        cover.setType("PNG");   // 图片类型，例如PNG,JPG
        TIMUGCVideo video = new TIMUGCVideo();
        video.setType("MP4");
        video.setDuration(duration);       // 视频时长
        elem.setCover(cover);
        elem.setVideo(video);

        elem.setVideoPath(videoPath);
        elem.setCoverPath(coverPath);
        message.addElement(elem);
    }
}
