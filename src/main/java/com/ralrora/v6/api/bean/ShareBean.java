/*
 * Carries what a share action needs: title, description, web link, a type code, and either a share
 * id or an avatar, depending on the constructor used. The class also holds the fixed share texts,
 * the URL prefixes and the type codes 1 to 5. It is Parcelable, so it can be passed between
 * Android components; the write and read sides must list the fields in the same order.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBean implements Parcelable {
    //用户分享content
    public static final String V6_USER_SHARE_CONTENT = "约2免1、五折起，吃鸡不孤单，跳出孤独圈";
    //圈子分享title & content
    public static final String V6_CIRCLE_SHARE_CONTENT = "我在V6电竞发现了有趣的动态！快来看看吧！";
    public static final String V6_CIRCLE_SHARE_TITLE = "我在V6电竞发现了有趣的动态！快来看看吧！";
    //圈子分享url
    public static final String V6_CIRCLE_SHARE = "https://www.esports.example/app/share/circle?circle_id=";
    //资讯分享url
    public static final String V6_INFORMATION_SHARE = "https://frontend.esports.example/app/share/information?information_id=";

    /**
     * Type codes 1 to 5 go into shareType; the field's Javadoc lists only the first three.
     */
    public static final int SHARE_CIRCLE = 1;  //圈子
    public static final int SHARE_INFORMATION = 2;  //资讯
    public static final int SHARE_YAY_SKILL = 3;  //yay技巧分享
    public static final int SHARE_TOPIC = 4;  //主题
    public static final int SHARE_SHOOT = 5;  //射击

    /**
     * 分享出去的标题
     */
    public String shareTitle;
    public String shareDesc;
    public String webUrl;
    /**
     * SHARE_CIRCLE(1);  //圈子
     * SHARE_INFORMATION(2);  //资讯
     * SHARE_YAY_SKILL(3);  //yay技巧分享
     */
    public int shareType = 1;
    public String shareId;
    public String yayAvatar;

    /**
     * Sets yayAvatar and leaves shareId null. The int-first argument order is what tells this
     * constructor apart from the other one.
     */
    public ShareBean(int shareType, String title, String shareDesc, String webUrl, String yayAvatar) {
        this.shareType = shareType;
        this.shareTitle = title;
        this.shareDesc = shareDesc;
        this.webUrl = webUrl;
        this.yayAvatar = yayAvatar;
    }

    /**
     * Sets shareId and leaves yayAvatar null; with the type code last, this overload is chosen
     * when an id is passed.
     */
    public ShareBean(String shareId, String title, String shareDesc, String webUrl, int shareType) {
        this.shareType = shareType;
        this.shareId = shareId;
        this.shareTitle = title;
        this.shareDesc = shareDesc;
        this.webUrl = webUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // shareType is written first as an int, then the five strings in a fixed order that the
        // Parcel constructor repeats.
        dest.writeInt(this.shareType);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareDesc);
        dest.writeString(this.webUrl);
        dest.writeString(this.shareId);
        dest.writeString(this.yayAvatar);
    }

    /**
     * Restores fields in writeToParcel's order; a null string written there comes back as null.
     */
    protected ShareBean(Parcel in) {
        this.shareType = in.readInt();
        this.shareTitle = in.readString();
        this.shareDesc = in.readString();
        this.webUrl = in.readString();
        this.shareId = in.readString();
        this.yayAvatar = in.readString();
    }

    public static final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
