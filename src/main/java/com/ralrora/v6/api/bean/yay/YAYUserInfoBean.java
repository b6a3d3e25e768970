/*
 * Holds a user's image list, hobby list and gift info decoded from JSON, and passes them between
 * components as a Parcelable. The Parcel holds giftInfo first and then the two string lists, and
 * the constructor reads them back in that order.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YAYUserInfoBean implements Parcelable {
    @SerializedName("image")
    public List<String> image;
    @SerializedName("hobby")
    public List<String> hobby;
    @SerializedName("gift_info")
    public YAYGiftInfoBean giftInfo;

    public YAYUserInfoBean() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name before the content, and a null giftInfo reads back
        // as null.
        dest.writeParcelable(this.giftInfo, flags);
        dest.writeStringList(this.image);
        dest.writeStringList(this.hobby);
    }

    protected YAYUserInfoBean(Parcel in) {
        // YAYGiftInfoBean's class loader is needed to resolve the class name written before its
        // fields.
        this.giftInfo = in.readParcelable(YAYGiftInfoBean.class.getClassLoader());
        this.image = in.createStringArrayList();
        this.hobby = in.createStringArrayList();
    }

    public static final Parcelable.Creator<YAYUserInfoBean> CREATOR = new Parcelable.Creator<YAYUserInfoBean>() {
        @Override
        public YAYUserInfoBean createFromParcel(Parcel source) {
            return new YAYUserInfoBean(source);
        }

        @Override
        public YAYUserInfoBean[] newArray(int size) {
            return new YAYUserInfoBean[size];
        }
    };
}
