/*
 * Represents a friend avatar entry as a name and an image url with child entries of the same type,
 * and can pass through an Android Parcel.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FriendAvatarBean implements Parcelable {
    public String name;
    public String url;
    public List<FriendAvatarBean> items = new ArrayList<>();

    public FriendAvatarBean() {
    }

    /**
     * Reads back only name and url. items keeps the empty list from its field initializer, so
     * child entries are not carried through a Parcel.
     */
    protected FriendAvatarBean(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    public static final Creator<FriendAvatarBean> CREATOR = new Creator<FriendAvatarBean>() {
        @Override
        public FriendAvatarBean createFromParcel(Parcel source) {
            return new FriendAvatarBean(source);
        }

        @Override
        public FriendAvatarBean[] newArray(int size) {
            return new FriendAvatarBean[size];
        }
    };
}
