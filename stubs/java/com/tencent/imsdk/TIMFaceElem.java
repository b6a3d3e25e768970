// Stand-in for the Tencent IM SDK: a face element holding raw bytes.
package com.tencent.imsdk;

public class TIMFaceElem extends TIMElem {
    private byte[] data = new byte[0];

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Face;
    }
}
