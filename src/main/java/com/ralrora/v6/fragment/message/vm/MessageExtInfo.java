/*
 * Holds extra sender details for a message, filled from JSON through the Gson field names and
 * passed between Android components as a Parcelable. getFromText turns the os and from fields into
 * a short source label.
 */
package com.ralrora.v6.fragment.message.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageExtInfo implements Parcelable {
    @SerializedName("yay")
    public String yay;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("os")
    public String os;
    @SerializedName("from")
    public String from;
    @SerializedName("vip")
    public String vip;
    @SerializedName("user_nick")
    public String userNick;
    /**
     * Checks os against three values before it looks at from, so a matching os wins even when from
     * also matches. Every test ignores case, and a null field simply fails its test. The result is
     * an empty string when nothing matches.
     */
    public String getFromText() {
        if ("pc".equalsIgnoreCase(os)) {
            return "来自:v6客户端";
        } else if ("fc".equalsIgnoreCase(os)) {
            return "来自:v6覆层";
        } else if ("web".equalsIgnoreCase(os)) {
            return "来自:v6网页";
        } else if ("yay".equalsIgnoreCase(from)) {
            return "来自:YAY大神";
        } else {
            return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this write order the same as the read order in the Parcel constructor, because the
        // parcel stores no field names.
        parcel.writeString(this.yay);
        parcel.writeString(this.userAvatar);
        parcel.writeString(this.os);
        parcel.writeString(this.from);
        parcel.writeString(this.vip);
        parcel.writeString(this.userNick);
    }

    public MessageExtInfo() {
    }

    protected MessageExtInfo(Parcel parcel) {
        this.yay = parcel.readString();
        this.userAvatar = parcel.readString();
        this.os = parcel.readString();
        this.from = parcel.readString();
        this.vip = parcel.readString();
        this.userNick = parcel.readString();
    }

    public static final Parcelable.Creator<MessageExtInfo> CREATOR = new Parcelable.Creator<MessageExtInfo>() {
        @Override
        public MessageExtInfo createFromParcel(Parcel source) {
            return new MessageExtInfo(source);
        }

        @Override
        public MessageExtInfo[] newArray(int size) {
            return new MessageExtInfo[size];
        }
    };
}
