/*
 * Describes one companion member: identity, IM id, profile details, online state and relationship
 * flags, filled by Gson from the server's keys and passed between components as a Parcelable. The
 * relationship and permission flags are integers and online is a string code, and callers
 * interpret them. writeToParcel writes fifteen fields in a fixed order, and the Parcel constructor
 * reads them back one for one, so the two must change together.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 陪玩师数据实体
 */
public class YAYMemberBean implements Parcelable {

    @SerializedName("_id")
    public String id;
    @SerializedName("im_id")
    public String imId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("sex")
    public int sex;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("age")
    public int age;
    @SerializedName("vip_level")
    public String vipLevel;

    /**
     * 在线状态,	1在线、2忙碌、3离线
     */
    @SerializedName("online")
    public String online;

    @SerializedName("original_avatar")
    public String originalAvatar;
    /**
     * 是否是关注用户
     */
    @SerializedName("is_att")
    public int isAtt;
    /**
     * 是否被该用户拉黑
     */
    @SerializedName("is_be_black")
    public int isBeBlack;
    /**
     * 是否拉黑该用户
     */
    @SerializedName("is_black")
    public int isBlack;

    @SerializedName("v6_id")
    public String v6ID;

    /**
     * 是否可发起游戏充值
     */
    @SerializedName("be_server")
    public int beServer;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Ints and strings are mixed here, and the constructor must call readInt and readString in
        // this same sequence; otherwise values land in the wrong fields.
        parcel.writeString(this.id);
        parcel.writeString(this.imId);
        parcel.writeString(this.userName);
        parcel.writeString(this.avatar);
        parcel.writeInt(this.sex);
        parcel.writeString(this.cityName);
        parcel.writeInt(this.age);
        parcel.writeString(this.vipLevel);
        parcel.writeString(this.online);
        parcel.writeString(this.originalAvatar);
        parcel.writeInt(this.isAtt);
        parcel.writeInt(this.isBeBlack);
        parcel.writeInt(this.isBlack);
        parcel.writeString(this.v6ID);
        parcel.writeInt(this.beServer);
    }

    /**
     * Rebuilds a member from a parcel written by writeToParcel.
     */
    protected YAYMemberBean(Parcel in) {
        this.id = in.readString();
        this.imId = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.cityName = in.readString();
        this.age = in.readInt();
        this.vipLevel = in.readString();
        this.online = in.readString();
        this.originalAvatar = in.readString();
        this.isAtt = in.readInt();
        this.isBeBlack = in.readInt();
        this.isBlack = in.readInt();
        this.v6ID = in.readString();
        this.beServer = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point for unparcelling: createFromParcel calls the Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<YAYMemberBean> CREATOR = new Creator<YAYMemberBean>() {
        @Override
        public YAYMemberBean createFromParcel(Parcel source) {
            return new YAYMemberBean(source);
        }

        @Override
        public YAYMemberBean[] newArray(int size) {
            return new YAYMemberBean[size];
        }
    };
}
