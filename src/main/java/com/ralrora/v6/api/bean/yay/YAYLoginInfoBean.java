/*
 * Holds the id and token returned at login, which Gson parses from "_id" and "token"; as a
 * Parcelable, both strings are written and read in the order id, then token.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YAYLoginInfoBean implements Parcelable {

    @SerializedName("_id")
    public String id;
    @SerializedName("token")
    public String token;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.token);
    }

    /**
     * No-arg constructor for Gson and for callers that set the two fields directly.
     */
    public YAYLoginInfoBean() {
    }

    protected YAYLoginInfoBean(Parcel in) {
        this.id = in.readString();
        this.token = in.readString();
    }

    public static final Creator<YAYLoginInfoBean> CREATOR = new Creator<YAYLoginInfoBean>() {
        @Override
        public YAYLoginInfoBean createFromParcel(Parcel source) {
            return new YAYLoginInfoBean(source);
        }

        @Override
        public YAYLoginInfoBean[] newArray(int size) {
            return new YAYLoginInfoBean[size];
        }
    };
}
