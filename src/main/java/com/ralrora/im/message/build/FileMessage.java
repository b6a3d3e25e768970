/*
 * Builds a file message from a local path, naming the file after the last path segment.
 */
package com.ralrora.im.message.build;

import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

/*
 * 文件类型消息，比如Word，PPT，Excel文件等
 */
public class FileMessage extends BaseMessage {

    /*
     * 文件路径，暂时只提供发送
     */
    public FileMessage(String path){
        message = new TIMMessage();

        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);

        // For "/sdcard/a.doc" this gives "a.doc". A path without "/" gives -1 + 1 = 0, so the
        // whole path is the name.
        String fileName = path.substring(path.lastIndexOf("/")+1);
        elem.setFileName(fileName);
        message.addElement(elem);
    }
}
