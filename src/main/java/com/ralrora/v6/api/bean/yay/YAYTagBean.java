/*
 * Holds a tag name and its count, both as strings, and passes them between components as a
 * Parcelable.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

public class YAYTagBean implements Parcelable {
    public String name;
    public String count;

    /**
     * The only constructor reads from a Parcel, name first and then count, matching writeToParcel.
     */
    protected YAYTagBean(Parcel in) {
        this.name = in.readString();
        this.count = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds tags from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<YAYTagBean> CREATOR = new Parcelable.Creator<YAYTagBean>() {
        @Override
        public YAYTagBean createFromParcel(Parcel source) {
            return new YAYTagBean(source);
        }

        @Override
        public YAYTagBean[] newArray(int size) {
            return new YAYTagBean[size];
        }
    };
}
