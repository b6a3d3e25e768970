/*
 * Carries one uploaded image as returned by the server: its address and its width and height, kept
 * as strings. Parcelable lets it be passed between Android components.
 */
package com.project.snqu.upload.helper;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadBean implements Parcelable {

    public String url;  // 图片地址
    public String width;
    public String height;

    public UploadBean() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: url, width, height. Changing
     * one order without the other scrambles the values.
     */
    protected UploadBean(Parcel in) {
        url = in.readString();
        width = in.readString();
        height = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(width);
        dest.writeString(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadBean> CREATOR = new Creator<UploadBean>() {
        @Override
        public UploadBean createFromParcel(Parcel source) {
            return new UploadBean(source);
        }

        @Override
        public UploadBean[] newArray(int size) {
            return new UploadBean[size];
        }
    };
}
