// Stand-in for the Tencent IM SDK: an image element. Sending fills the image list with the local file.
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    void stored() {
        if (imageList.isEmpty()) {
            imageList.add(new TIMImage(new java.io.File(path).getAbsolutePath()));
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
