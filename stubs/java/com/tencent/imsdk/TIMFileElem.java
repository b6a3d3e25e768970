// Stand-in for the Tencent IM SDK: a file element.
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {
    private String path = "";
    private String fileName = "";

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
