/*
 * Holds one user's profile as Gson fills it from the server's JSON keys, and carries it between
 * Android components as a Parcelable. Helpers turn raw codes into display values: the sex code
 * becomes a label, and VIP state comes either from the server's expireStatus flag or from the
 * expiry timestamp checked against the device clock. writeToParcel writes every field in a fixed
 * order, and the Parcel constructor reads them back in that same order, so a field added to one
 * must be added at the same position in the other.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserBean implements Parcelable {
    /**
     v6id。
     */
    @SerializedName("_id")
    public String id;

    /**
     v6昵称。
     */
    @SerializedName("nickname")
    public String nickname;

    /**
     用户的头像
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     用户性别。0保密1男2女
     */
    @SerializedName("sex")
    public String sex;

    /**
     用户vip到期时间。时间戳。单位：秒
     */
    @SerializedName("expire_time")
    public long expireTime;

    /**
     用户Steam_ID
     */
    @SerializedName("steam_id")
    public String steamId;

    /**
     用户个人介绍
     */
    @SerializedName("self_desc")
    public String selfDesc;

    /**
     用户游戏id
     */
    @SerializedName("game_nick")
    public String gameNick;

    /**
     用户UW数量
     */
    @SerializedName("v_amount")
    public long vAmount;

    /**
     用户vipid
     */
    @SerializedName("vip_id")
    public String vipId;

    /**
     用户关注数量。
     */
    @SerializedName("follow_number")
    public String followNumber;

    /**
     用户粉丝数量。
     */
    @SerializedName("fans_number")
    public String fansNumber;

    /**
     用户收藏数量。
     */
    @SerializedName("collect_number")
    public String collectNumber;

    /**
     是否是自己关注的用户。
     */
    @SerializedName("is_follow")
    public boolean isFollow;

    /**
     * 用户城市
     */
    @SerializedName("city_name")
    public String city;

    /**
     * Phone number from the "telephone" key; it is also parcelled, between city and circleNumber.
     */
    @SerializedName("telephone")
    public String phone;

    /**
     用户圈子数量。
     */
    @SerializedName("circle_number")
    public String circleNumber;

    /**
     用户BP数量。
     */
    @SerializedName("bp_amount")
    public String bpAmount;
    /**
     用户金币数量。
     */
    @SerializedName("gold_amount")
    public int goldAmount;
    /**
     用户等级
     */
    @SerializedName("level")
    public int level;

    /**
     * 用户等级名字
     */
    @SerializedName("level_name")
    public String levelName;

    /**
     * 用户等级类型
     */
    @SerializedName("level_type")
    public String levelType;

    /**
     * 用户等级 icon 地址
     */
    @SerializedName("level_icon")
    public String levelIcon;

    /**
     * 用户等级 id
     */
    @SerializedName("level_type_id")
    public String levelTypeId;

    /**
     用户VIP过期状态
     */
    @SerializedName("expire_status")
    public int expireStatus;

    /**
     * 是否是yay
     */
    @SerializedName("is_yay")
    public int isyay;

    /**
     * 好友状态
     */
    public boolean isFriends;

    /**
     * 设置备注中
     */
    public boolean isSending;

    /**
     * Maps the sex code to a label: null, "" or "0" gives 保密, "1" gives 男, "2" gives 女, and any
     * other value, such as "3", falls through to an empty string.
     */
    public String getSexString(){
        if (TextUtils.isEmpty(sex) || "0".equals(sex)){
            return "保密";
        }else if ("1".equals(sex)){
            return "男";
        }else if ("2".equals(sex)){
            return "女";
        }
        return "";
    }

    /**
     * 用户vip状态
     */
    public boolean isVips(){
        // Depends only on the server-sent expireStatus, where 1 means VIP; isVip works the state
        // out from expireTime instead, so the two checks can disagree.
        return expireStatus == 1;
    }

    public boolean isYay(){
        // True only when the server sends is_yay as 1; 0 or any other number gives false.
        return isyay == 1;
    }

    public boolean isVip(){
        //毫秒
        long curTime = System.currentTimeMillis();

        // expireTime is in seconds and the clock is in milliseconds, so it is multiplied by 1000
        // before the comparison; for example, 2000 seconds becomes 2,000,000 ms, which is already
        // in the past, so the result is false.
        long vipTime = expireTime * 1000;
        // A zero or negative expireTime never counts as VIP, and that includes the 0 the long
        // keeps when the key is absent.
        return expireTime > 0 && vipTime > curTime;
    }

    /**
     * No-arg constructor, which Gson calls when it builds the bean from JSON.
     */
    public UserBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format, and the Parcel constructor must read the same
        // types in the same order; otherwise every later field gets a shifted value.
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.sex);
        dest.writeLong(this.expireTime);
        dest.writeString(this.steamId);
        dest.writeString(this.selfDesc);
        dest.writeString(this.gameNick);
        dest.writeLong(this.vAmount);
        dest.writeString(this.vipId);
        dest.writeString(this.followNumber);
        dest.writeString(this.fansNumber);
        dest.writeString(this.collectNumber);
        // A boolean is written as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeString(this.city);
        dest.writeString(this.phone);
        dest.writeString(this.circleNumber);
        dest.writeString(this.bpAmount);
        dest.writeInt(this.goldAmount);
        dest.writeInt(this.level);
        dest.writeString(this.levelName);
        dest.writeString(this.levelType);
        dest.writeString(this.levelIcon);
        dest.writeString(this.levelTypeId);
        dest.writeInt(this.expireStatus);
        dest.writeInt(this.isyay);
        dest.writeByte(this.isFriends ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSending ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a user from a parcel written by writeToParcel, reading each field in exactly the
     * order it was written.
     */
    protected UserBean(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.sex = in.readString();
        this.expireTime = in.readLong();
        this.steamId = in.readString();
        this.selfDesc = in.readString();
        this.gameNick = in.readString();
        this.vAmount = in.readLong();
        this.vipId = in.readString();
        this.followNumber = in.readString();
        this.fansNumber = in.readString();
        this.collectNumber = in.readString();
        this.isFollow = in.readByte() != 0;
        this.city = in.readString();
        this.phone = in.readString();
        this.circleNumber = in.readString();
        this.bpAmount = in.readString();
        this.goldAmount = in.readInt();
        this.level = in.readInt();
        this.levelName = in.readString();
        this.levelType = in.readString();
        this.levelIcon = in.readString();
        this.levelTypeId = in.readString();
        this.expireStatus = in.readInt();
        this.isyay = in.readInt();
        this.isFriends = in.readByte() != 0;
        this.isSending = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels a UserBean;
     * createFromParcel hands the work to the Parcel constructor.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new UserBean[size];
        }
    };
}
