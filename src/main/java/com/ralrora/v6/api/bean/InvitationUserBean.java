/*
 * Describes one VIP invitation record from the server: ids, date and time strings, and the invited
 * user's nickname and avatar in a nested VipInfoBean. Both classes are Parcelable, and each one's
 * Parcel constructor reads fields in the order its writeToParcel writes them.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvitationUserBean implements Parcelable {
    @SerializedName("_id")
    public String id;
    @SerializedName("vip_invite_id")
    public String vipInviteId;
    @SerializedName("vip_id")
    public String vipId;
    @SerializedName("idate")
    public String idate;
    @SerializedName("itime")
    public String itime;
    @SerializedName("utime")
    public String utime;
    /**
     * Nested object. It is parcelled as its own Parcelable, so its fields travel through
     * VipInfoBean's CREATOR.
     */
    @SerializedName("vip_info")
    public VipInfoBean vipInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.vipInviteId);
        dest.writeString(this.vipId);
        dest.writeString(this.idate);
        dest.writeString(this.itime);
        dest.writeString(this.utime);
        // The outer flags are passed on to the nested bean. A null vipInfo is written as null.
        dest.writeParcelable(this.vipInfo, flags);
    }

    public InvitationUserBean() {
    }

    /**
     * Six strings come first and the nested bean last, matching writeToParcel. Swapping any two
     * reads silently assigns values to the wrong fields.
     */
    protected InvitationUserBean(Parcel in) {
        this.id = in.readString();
        this.vipInviteId = in.readString();
        this.vipId = in.readString();
        this.idate = in.readString();
        this.itime = in.readString();
        this.utime = in.readString();
        // VipInfoBean's class loader is passed so the Parcel can locate its CREATOR when it
        // unmarshals the nested object.
        this.vipInfo = in.readParcelable(VipInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvitationUserBean> CREATOR = new Parcelable.Creator<InvitationUserBean>() {
        @Override
        public InvitationUserBean createFromParcel(Parcel source) {
            return new InvitationUserBean(source);
        }

        @Override
        public InvitationUserBean[] newArray(int size) {
            return new InvitationUserBean[size];
        }
    };

    /**
     * Minimal profile of the invited user. Nickname is written before avatar, and the Parcel
     * constructor reads them back in the same order.
     */
    public static class VipInfoBean implements Parcelable {
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickname);
            dest.writeString(this.avatar);
        }

        public VipInfoBean() {
        }

        protected VipInfoBean(Parcel in) {
            this.nickname = in.readString();
            this.avatar = in.readString();
        }

        public static final Parcelable.Creator<VipInfoBean> CREATOR = new Parcelable.Creator<VipInfoBean>() {
            @Override
            public VipInfoBean createFromParcel(Parcel source) {
                return new VipInfoBean(source);
            }

            @Override
            public VipInfoBean[] newArray(int size) {
                return new VipInfoBean[size];
            }
        };
    }
}
