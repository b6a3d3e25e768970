/*
 * Gson target for a linked third-party account, holding its open type and nickname. It is
 * Parcelable: writeToParcel writes openType and then nickname, and the Parcel constructor reads
 * them back in the same order, so either field may be null on both sides.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyAccountBean implements Parcelable {
    @SerializedName(value = "open_type")
    public String openType;
    @SerializedName(value = "nickname")
    public String nickname;

    public ThirdPartyAccountBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openType);
        dest.writeString(this.nickname);
    }

    /**
     * Must read openType before nickname, matching the write order; swapping them would exchange
     * the two values.
     */
    protected ThirdPartyAccountBean(Parcel in) {
        this.openType = in.readString();
        this.nickname = in.readString();
    }

    public static final Parcelable.Creator<ThirdPartyAccountBean> CREATOR = new Parcelable.Creator<ThirdPartyAccountBean>() {
        @Override
        public ThirdPartyAccountBean createFromParcel(Parcel source) {
            return new ThirdPartyAccountBean(source);
        }

        @Override
        public ThirdPartyAccountBean[] newArray(int size) {
            return new ThirdPartyAccountBean[size];
        }
    };
}
