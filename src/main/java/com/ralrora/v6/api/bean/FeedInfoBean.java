/*
 * Holds one feed item as Gson fills it from JSON: the poster, the text, counters, pictures or a
 * video, the reposted original, news-article fields, follow state and user level. Small helpers
 * turn the raw integer and string codes into display values: a review label, like, follow, VIP and
 * yay flags, a video rotation and a cover image. The item crosses Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and the nested CircleVideoBean does the same for its two fields. equals and hashCode look
 * at a fixed subset of the fields, so they do not reflect every field.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralrora.v6.api.bean.yay.YAYServiceProviderSkillBean;

import java.util.List;
import java.util.Objects;

public class FeedInfoBean implements Parcelable {
    /**
     * Values for publishStatus: 1 is plain text, 2 small-image layout, 3 big-image layout, 4 video
     * only.
     */
    public static final int PUBLISH_STATUS_TXT = 1;
    public static final int PUBLISH_STATUS_SMALL_IMG = 2;
    public static final int PUBLISH_STATUS_BIG_IMG = 3;
    public static final int PUBLISH_STATUS_VIDEO = 4;
    /**
     * Authentication levels: 0 is none, 1 personal, 2 enterprise.
     */
    public static final int AUTHENTICATION_NOT = 0;
    public static final int AUTHENTICATION_PERSON = 1;
    public static final int AUTHENTICATION_ENTERPRISE = 2;

    //用户等级常量
    public static final String VIP_LEVELTYPE1 = "1";
    /**
     * Expected values of levelType, kept as strings because levelType is a String.
     */
    public static final String VIP_LEVELTYPE2 = "2";
    public static final String VIP_LEVELTYPE3 = "3";

    @SerializedName("_id")
    public String id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("user_url")
    public String userUrl;
    @SerializedName("circle_content")
    public String circleContent;
    @SerializedName("glance_vver")
    public String glanceVver = "浏览";
    @SerializedName("praise_number")
    public long praiseNumber;      //点赞数量
    @SerializedName("comment_number")
    public long commentNumber;      //评论数量
    @SerializedName("max_comment_user_name")
    public String maxCommentUserName;      //用户名称
    @SerializedName("max_comment_content")
    public String maxCommentContent;      //评论内容

    /**
     * Gson fills this field from either publish_status or publish_member_type, so both server
     * formats land in the same field.
     */
    @SerializedName(value = "publish_status", alternate = "publish_member_type")
    public int publishStatus;      //爆料类型1:文本信息，2：小图模式，3：大图模式，4：仅视频

    @SerializedName("itime")
    public String itime;             //评论时间  已经转换好可以直接显示的时间

    @SerializedName("circle_praise_type")
    public int circlePraiseType;         //点赞状态 1:点赞，2取消赞，0 未点 默认构建

    @SerializedName("video_status")
    public int videoStatus;      //1:视频需旋转90度

    @SerializedName("expire_status")
    public int expireStatus;      //vip 状态 1:是 0不是

    @SerializedName("is_yay")
    public int isyay;   //是否yay大神  1:是  0不是

    @SerializedName("retransmission_user_id")
    public String retransmissionUserId;   //原动态的用户ID

    @SerializedName("retransmission_circle_id")
    public String retransmissionCircleId;   //原动态 Id

    @SerializedName("retransmission_title")
    public String retransmissionTitle;   //原动态的标题

    @SerializedName("retransmission_user_nickname")
    public String retransmissionUserNickname; //原动态发布者的 nickname

    @SerializedName("circle_picture")
    public List<String> circlePicture;

    @SerializedName("circle_video")
    public CircleVideoBean circleVideo;

    @SerializedName("circle_video_label")
    public List<TagBean> tags;

    @SerializedName("circle_video_game")
    public String circleVideoGame;

    @SerializedName("circle_status")
    public String circleStatus;     //动态状态：1为正常，其余显示审核中

    @SerializedName("desc")
    public String desc;

    //********************************************资讯
    @SerializedName("information_game_type")
    public String informationGameType; //资讯所属渠道

    @SerializedName("information_classify")   //资讯类型 - 问答/赛事等
    public String informationClassify;

    @SerializedName("information_source")
    public String informationSource;  //来源（无来源则按游戏名称处理）

    @SerializedName("information_title")
    public String informationTitle;   //资讯标题

    @SerializedName("information_content")
    public String informationContent;  //资讯内容

    @SerializedName("content_url")
    public String contentUrl; //资讯跳转地址

    @SerializedName("information_cover")
    public List<String> informationCover;  //图片集合

    //*******************************************资讯

    //yay大神
    public YAYServiceProviderSkillBean providerSkillBean;
    //关注关系  1 是互相关注，2 是主人关注客人  0 未关注（加关注） 客人关注主人
    @SerializedName("follel_type")
    public int follelType;
    //关注状态:1:已关注，2未关注
    @SerializedName("follow_type")
    public int followType;
    public int authentication;

    //用户等级
    @SerializedName("level")
    public String level;
    @SerializedName("level_name")
    public String levelName;
    @SerializedName("level_type")
    public String levelType;  //等级类型，对应 VIP_LEVELTYPE1~3

    /**
     * Set on the client only. It is not parcelled, so a copy rebuilt from a Parcel has it null,
     * and equals and hashCode ignore it.
     */
    public CharSequence convertedContent;   //转换或带有链接的文字

    public FeedInfoBean() {
    }

    /**
     * Returns an empty string when circleStatus is "1" and the under-review label for anything
     * else. equalsIgnoreCase is called on the literal, so a null circleStatus does not throw and
     * also yields the review label.
     */
    public String ContentState() {
        return "1".equalsIgnoreCase(circleStatus) ? "" : "审核中";
    }

    public boolean isVip() {
        return expireStatus == 1;
    }

    public boolean isYay() {
        return isyay == 1;
    }

    /**
     * For an int this range check passes only for 1: circlePraiseType 1 gives true, while 2 or 0
     * gives false.
     */
    public boolean isLike() {
        return circlePraiseType < 2 && circlePraiseType > 0;
    }

    public boolean isFollow() {
        return followType == 1;
    }

    /**
     * Gives the clockwise degrees a player should rotate the video: videoStatus 1 gives 90, and
     * any other value gives 0.
     */
    public int getVideoRotation() {
        return videoStatus == 1 ? 90 : 0;
    }

    /**
     * Picks the cover in a fixed order: the first entry of a non-empty circlePicture, then the
     * video's picture, then the poster's avatar url. With circlePicture empty and circleVideo
     * null, the avatar url is returned. With a video whose picture is null, null is returned and
     * the avatar url is not tried.
     */
    public String getCoverImg() {
        if (null != circlePicture && circlePicture.size() > 0) {
            return circlePicture.get(0);
        } else if (null != circleVideo) {
            return circleVideo.picture;
        }
        return userUrl;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong data.
     */
    protected FeedInfoBean(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        memberId = in.readString();
        userUrl = in.readString();
        circleContent = in.readString();
        glanceVver = in.readString();
        praiseNumber = in.readLong();
        commentNumber = in.readLong();
        maxCommentUserName = in.readString();
        maxCommentContent = in.readString();
        publishStatus = in.readInt();
        itime = in.readString();
        circlePraiseType = in.readInt();
        videoStatus = in.readInt();
        expireStatus = in.readInt();
        isyay = in.readInt();
        retransmissionUserId = in.readString();
        retransmissionCircleId = in.readString();
        retransmissionTitle = in.readString();
        retransmissionUserNickname = in.readString();
        circlePicture = in.createStringArrayList();
        // The nested bean's class loader is passed so the Parcel can find CircleVideoBean.CREATOR.
        // A null written by writeParcelable comes back as null.
        circleVideo = in.readParcelable(CircleVideoBean.class.getClassLoader());
        // Must pair with writeTypedList in writeToParcel, because both rely on TagBean.CREATOR to
        // rebuild each element.
        tags = in.createTypedArrayList(TagBean.CREATOR);
        circleVideoGame = in.readString();
        circleStatus = in.readString();
        desc = in.readString();

        //资讯
        informationGameType = in.readString();
        informationClassify = in.readString();
        informationSource = in.readString();
        informationTitle = in.readString();
        informationContent = in.readString();
        contentUrl = in.readString();
        informationCover = in.createStringArrayList();

        //yay大神
        providerSkillBean = in.readParcelable(YAYServiceProviderSkillBean.class.getClassLoader());
        follelType = in.readInt();
        followType = in.readInt();

        authentication = in.readInt();

        //用户等级
        level = in.readString();
        levelName = in.readString();
        levelType = in.readString();
    }

    /**
     * Android uses this factory to rebuild FeedInfoBean instances and arrays from a Parcel.
     */
    public static final Creator<FeedInfoBean> CREATOR = new Creator<FeedInfoBean>() {
        @Override
        public FeedInfoBean createFromParcel(Parcel in) {
            return new FeedInfoBean(in);
        }

        @Override
        public FeedInfoBean[] newArray(int size) {
            return new FeedInfoBean[size];
        }
    };

    /**
     * Compares the counters, the like, video, VIP and yay codes, the poster, the text,
     * publishStatus, itime, three of the four repost fields, the pictures, the video and the game
     * name. Items that differ only in fields such as tags, circleStatus, follow state, level or
     * the information fields count as equal. Because instanceof is used, a subclass instance can
     * equal a FeedInfoBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedInfoBean)) return false;
        FeedInfoBean that = (FeedInfoBean) o;
        return praiseNumber == that.praiseNumber &&
                commentNumber == that.commentNumber &&
                circlePraiseType == that.circlePraiseType &&
                videoStatus == that.videoStatus &&
                expireStatus == that.expireStatus &&
                isyay == that.isyay &&
                Objects.equals(id, that.id) &&
                Objects.equals(nickname, that.nickname) &&
                Objects.equals(memberId, that.memberId) &&
                Objects.equals(userUrl, that.userUrl) &&
                Objects.equals(circleContent, that.circleContent) &&
                Objects.equals(glanceVver, that.glanceVver) &&
                Objects.equals(maxCommentUserName, that.maxCommentUserName) &&
                Objects.equals(maxCommentContent, that.maxCommentContent) &&
                Objects.equals(publishStatus, that.publishStatus) &&
                Objects.equals(itime, that.itime) &&
                Objects.equals(retransmissionUserId, that.retransmissionUserId) &&
                Objects.equals(retransmissionTitle, that.retransmissionTitle) &&
                Objects.equals(retransmissionUserNickname, that.retransmissionUserNickname) &&
                Objects.equals(circlePicture, that.circlePicture) &&
                Objects.equals(circleVideo, that.circleVideo) &&
                Objects.equals(circleVideoGame, that.circleVideoGame);
    }

    /**
     * Hashes the same fields that equals compares, so equal beans always give equal hash codes;
     * keep the two lists in step.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, nickname, memberId, userUrl, circleContent, glanceVver, praiseNumber, commentNumber, maxCommentUserName, maxCommentContent, publishStatus, itime, circlePraiseType, videoStatus, expireStatus, isyay, retransmissionUserId, retransmissionTitle, retransmissionUserNickname, circlePicture, circleVideo, circleVideoGame);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Video part of a feed item: the video identifier and its cover picture. getCoverImg uses it
     * as a fallback source for the cover.
     */
    public static class CircleVideoBean implements Parcelable {
        @SerializedName("video")
        public String video;  //视频ID
        @SerializedName("picture")
        public String picture;  //视频封面

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.video);
            dest.writeString(this.picture);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CircleVideoBean)) return false;
            CircleVideoBean that = (CircleVideoBean) o;
            return Objects.equals(video, that.video) &&
                    Objects.equals(picture, that.picture);
        }

        @Override
        public int hashCode() {
            return Objects.hash(video, picture);
        }

        public CircleVideoBean() {
        }

        /**
         * Reads video then picture, matching the write order in writeToParcel.
         */
        protected CircleVideoBean(Parcel in) {
            this.video = in.readString();
            this.picture = in.readString();
        }

        public static final Creator<CircleVideoBean> CREATOR = new Creator<CircleVideoBean>() {
            @Override
            public CircleVideoBean createFromParcel(Parcel source) {
                return new CircleVideoBean(source);
            }

            @Override
            public CircleVideoBean[] newArray(int size) {
                return new CircleVideoBean[size];
            }
        };
    }

    /**
     * Write order defines the parcel layout that the Parcel constructor reads back one field at a
     * time. Keep both in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.memberId);
        dest.writeString(this.userUrl);
        dest.writeString(this.circleContent);
        dest.writeString(this.glanceVver);
        dest.writeLong(this.praiseNumber);
        dest.writeLong(this.commentNumber);
        dest.writeString(this.maxCommentUserName);
        dest.writeString(this.maxCommentContent);
        dest.writeInt(this.publishStatus);
        dest.writeString(this.itime);
        dest.writeInt(this.circlePraiseType);
        dest.writeInt(this.videoStatus);
        dest.writeInt(this.expireStatus);
        dest.writeInt(this.isyay);
        dest.writeString(this.retransmissionUserId);
        dest.writeString(this.retransmissionCircleId);
        dest.writeString(this.retransmissionTitle);
        dest.writeString(this.retransmissionUserNickname);
        dest.writeStringList(this.circlePicture);
        // flags is passed on so the nested bean gets the same write flags as its parent.
        dest.writeParcelable(this.circleVideo, flags);
        dest.writeTypedList(this.tags);
        dest.writeString(this.circleVideoGame);
        dest.writeString(this.circleStatus);
        dest.writeString(this.desc);

        //资讯
        dest.writeString(this.informationGameType);
        dest.writeString(this.informationClassify);
        dest.writeString(this.informationSource);
        dest.writeString(this.informationTitle);
        dest.writeString(this.informationContent);
        dest.writeString(this.contentUrl);
        dest.writeStringList(this.informationCover);

        //yay
        dest.writeParcelable(this.providerSkillBean, flags);
        dest.writeInt(this.follelType);
        dest.writeInt(this.followType);

        dest.writeInt(this.authentication);

        //用户等级
        dest.writeString(this.level);
        dest.writeString(this.levelName);
        dest.writeString(this.levelType);
    }
}
