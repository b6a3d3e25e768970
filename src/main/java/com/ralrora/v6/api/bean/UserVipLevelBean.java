/*
 * Describes one VIP level and the user's progress toward it, with nested lists of description
 * lines and of further levels of the same type. No field has @SerializedName, so Gson matches JSON
 * keys to the Java field names as written. getVipDesc and getlevelName build display text from
 * levelType alone: "2" and "3" pick the invite-based and paid tiers, and anything else is the
 * ordinary tier. The bean is Parcelable and writes its scalars and then both lists in one fixed
 * order, which the Parcel constructor reads back in the same order.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户 Vip 类型
 */
public class UserVipLevelBean implements Parcelable {
    //0 失败 1 成功
    public int code;

    //0 普通 2高级 3超级
    public int level;

    public String id;

    public String levelName;
    //用户等级 icon 地址
    public String levelIcon;
    //用户等级 0免费会员 2vip 3svip
    public String levelType;

    //邀请的好友
    public String inviteCount;

    //还差多少人 可能会出现负数
    public String totalCount;

    public String amount;

    public String time;

    /**
     * With the no-arg constructor both lists start empty rather than null, so code can iterate
     * them right after construction.
     */
    public List<VipLevelDesc> vipLevelDescList = new ArrayList<>();
    public List<UserVipLevelBean> userVipLevelBeans = new ArrayList<>();

    @Override
    public String toString() {
        return "UserVipLevelBean{" +
                "code=" + code +
                ", level=" + level +
                ", id='" + id + '\'' +
                ", levelName='" + levelName + '\'' +
                ", levelIcon='" + levelIcon + '\'' +
                ", levelType='" + levelType + '\'' +
                ", inviteCount='" + inviteCount + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", amount='" + amount + '\'' +
                ", time='" + time + '\'' +
                ", vipLevelDescList=" + vipLevelDescList +
                ", userVipLevelBeans=" + userVipLevelBeans +
                '}';
    }

    /**
     * 获得 vip 介绍
     */
    public String getVipDesc() {
        // equalsIgnoreCase makes no difference for digits and returns false for null, so a null
        // levelType yields "".
        if ("2".equalsIgnoreCase(levelType)) {
            return "邀请" + totalCount + "好友,送永久vip特权";
        } else if ("3".equalsIgnoreCase(levelType)) {
            // amount must be a numeric string in hundredths; for example, "1500" becomes 1500.0 /
            // 100 = 15.0, which gives the text "¥15.0/月".
            return "¥" + (Double.valueOf(amount) / 100) + "/月";
        }
        return "";
    }

    /**
     * Unlike the levelName field, this label is fixed per levelType: "2" gives VIP会员, "3" gives
     * SVIP会员, and null or any other value gives 普通会员.
     */
    public String getlevelName(){
        if ("2".equalsIgnoreCase(levelType)) {
            return "VIP会员";
        } else if ("3".equalsIgnoreCase(levelType)) {
            return "SVIP会员";
        }
        return "普通会员";
    }

    /**
     * Holds a single title line; instances are kept in vipLevelDescList.
     */
    public static class VipLevelDesc {
        public String title;
    }

    public UserVipLevelBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must match the reads in the Parcel constructor: ten scalars, then the
        // description list, then the nested level list.
        dest.writeInt(this.code);
        dest.writeInt(this.level);
        dest.writeString(this.id);
        dest.writeString(this.levelName);
        dest.writeString(this.levelIcon);
        dest.writeString(this.levelType);
        dest.writeString(this.inviteCount);
        dest.writeString(this.totalCount);
        dest.writeString(this.amount);
        dest.writeString(this.time);
        dest.writeList(this.vipLevelDescList);
        dest.writeList(this.userVipLevelBeans);
    }

    protected UserVipLevelBean(Parcel in) {
        this.code = in.readInt();
        this.level = in.readInt();
        this.id = in.readString();
        this.levelName = in.readString();
        this.levelIcon = in.readString();
        this.levelType = in.readString();
        this.inviteCount = in.readString();
        this.totalCount = in.readString();
        this.amount = in.readString();
        this.time = in.readString();
        // readList appends to an existing list, so a fresh empty list is created before each read,
        // and the class loader lets the parcel resolve the element classes.
        this.vipLevelDescList = new ArrayList<VipLevelDesc>();
        in.readList(this.vipLevelDescList, VipLevelDesc.class.getClassLoader());
        this.userVipLevelBeans = new ArrayList<UserVipLevelBean>();
        in.readList(this.userVipLevelBeans, UserVipLevelBean.class.getClassLoader());
    }

    public static final Creator<UserVipLevelBean> CREATOR = new Creator<UserVipLevelBean>() {
        @Override
        public UserVipLevelBean createFromParcel(Parcel source) {
            return new UserVipLevelBean(source);
        }

        @Override
        public UserVipLevelBean[] newArray(int size) {
            return new UserVipLevelBean[size];
        }
    };
}
