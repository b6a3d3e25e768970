/*
 * Holds one news article as Gson maps it from the server: the author, counters, title, content,
 * cover pictures, display style, link and source, plus the viewer's follow, like and collect
 * states. Three helpers turn those state codes into booleans for the UI. The bean crosses Android
 * components as a Parcelable, with writeToParcel and the Parcel constructor sharing one field
 * order. equals and hashCode cover every field.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class InformationBean implements Parcelable {

    @SerializedName("_id")
    public String id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("user_url")
    public String userUrl;
    /**
     * Unlike FeedInfoBean, there is no default here, so this stays null when the JSON omits it.
     */
    @SerializedName("glance_vver")
    public String glanceVver;
    @SerializedName("praise_number")
    public long praiseNumber;      //点赞数量
    @SerializedName("comment_number")
    public long commentNumber;      //评论数量

    @SerializedName("publish_status")
    public int publishStatus;      //爆料类型1:文本信息，2：小图模式，3：大图模式，4：仅视频
    @SerializedName("itime")
    public String itime;             //评论时间  已经转换好可以直接显示的时间

    @SerializedName("information_title")
    public String informationTitle;  //资讯标题
    @SerializedName("information_content")
    public String informationContent; //资讯内容
    @SerializedName("information_cover")
    public List<String> informationCover;   //图片集合
    /**
     * Selects the layout: 1 is multiple images, 2 is video and 3 is article.
     */
    @SerializedName("information_exhibition_type")
    public int informationExhibitionType;   //动态显示样式：1:多图,2:视频,3:文章

    @SerializedName("content_url")
    public String contentUrl; //资讯跳转地址
    /**
     * The Java name differs from the JSON key: Gson fills informationType from
     * information_game_type.
     */
    @SerializedName("information_game_type")
    public String informationType;   //资讯所属渠道
    @SerializedName("information_source")
    public String informationSource;   //资讯来源
    /**
     * Kept as the raw escaped string from the server, not parsed into tag objects.
     */
    @SerializedName("circle_video_label")
    public String circleVideoLabel;   //标签转义格式
    /**
     * A string, not a number, so arithmetic on the repost count needs parsing first.
     */
    @SerializedName("retransmission_number")
    public String retransmissionNumber;  //转发数量
    @SerializedName("follow_type")
    public int followType;        //关注状态:1:已关注，2未关注
    @SerializedName("circle_praise_type")
    public int circlePraiseType;        //点赞状态 1:点赞，2未点赞，默认构建
    @SerializedName("collect_type")
    public int collectType;        //收藏状态：1:已收藏
    @SerializedName("information_retransmission_name")
    public String informationRetransmissionName;        //原资讯名称

    /**
     * Only followType 1 counts as following; 2, 0 or any other code gives false.
     */
    public boolean isFollow() {
        return followType == 1;
    }

    /**
     * Only the exact code 1 counts as liked, so 2 and the default 0 both give false.
     */
    public boolean isLike() {
        return circlePraiseType == 1;
    }

    /**
     * Only collectType 1 is treated as collected, and the default 0 reads as not collected.
     */
    public boolean isCollection() {
        return collectType == 1;
    }

    /**
     * Sets the parcel layout. The Parcel constructor reads each field in this same order, so
     * insert new fields at matching positions in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.memberId);
        dest.writeString(this.userUrl);
        dest.writeString(this.glanceVver);
        dest.writeLong(this.praiseNumber);
        dest.writeLong(this.commentNumber);
        dest.writeInt(this.publishStatus);
        dest.writeString(this.itime);
        dest.writeString(this.informationTitle);
        dest.writeString(this.informationContent);
        // A null list is written so that createStringArrayList returns null when read back.
        dest.writeStringList(this.informationCover);
        dest.writeInt(this.informationExhibitionType);
        dest.writeString(this.contentUrl);
        dest.writeString(this.informationType);
        dest.writeString(this.informationSource);
        dest.writeString(this.circleVideoLabel);
        dest.writeString(this.retransmissionNumber);
        dest.writeInt(this.followType);
        dest.writeInt(this.circlePraiseType);
        dest.writeInt(this.collectType);
        dest.writeString(this.informationRetransmissionName);
    }

    public InformationBean() {
    }

    /**
     * Mirrors writeToParcel field by field. A type mismatch, such as readInt where a long was
     * written, corrupts every field read after it.
     */
    protected InformationBean(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.memberId = in.readString();
        this.userUrl = in.readString();
        this.glanceVver = in.readString();
        this.praiseNumber = in.readLong();
        this.commentNumber = in.readLong();
        this.publishStatus = in.readInt();
        this.itime = in.readString();
        this.informationTitle = in.readString();
        this.informationContent = in.readString();
        this.informationCover = in.createStringArrayList();
        this.informationExhibitionType = in.readInt();
        this.contentUrl = in.readString();
        this.informationType = in.readString();
        this.informationSource = in.readString();
        this.circleVideoLabel = in.readString();
        this.retransmissionNumber = in.readString();
        this.followType = in.readInt();
        this.circlePraiseType = in.readInt();
        this.collectType = in.readInt();
        this.informationRetransmissionName = in.readString();
    }

    public static final Parcelable.Creator<InformationBean> CREATOR = new Parcelable.Creator<InformationBean>() {
        @Override
        public InformationBean createFromParcel(Parcel source) {
            return new InformationBean(source);
        }

        @Override
        public InformationBean[] newArray(int size) {
            return new InformationBean[size];
        }
    };

    /**
     * Uses getClass, so a subclass instance never equals a plain InformationBean. All 22 fields
     * must match, including the viewer's follow, like and collect states, so the same article with
     * a toggled like compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InformationBean bean = (InformationBean) o;
        return praiseNumber == bean.praiseNumber &&
                commentNumber == bean.commentNumber &&
                publishStatus == bean.publishStatus &&
                informationExhibitionType == bean.informationExhibitionType &&
                followType == bean.followType &&
                circlePraiseType == bean.circlePraiseType &&
                collectType == bean.collectType &&
                Objects.equals(id, bean.id) &&
                Objects.equals(nickname, bean.nickname) &&
                Objects.equals(memberId, bean.memberId) &&
                Objects.equals(userUrl, bean.userUrl) &&
                Objects.equals(glanceVver, bean.glanceVver) &&
                Objects.equals(itime, bean.itime) &&
                Objects.equals(informationTitle, bean.informationTitle) &&
                Objects.equals(informationContent, bean.informationContent) &&
                Objects.equals(informationCover, bean.informationCover) &&
                Objects.equals(contentUrl, bean.contentUrl) &&
                Objects.equals(informationType, bean.informationType) &&
                Objects.equals(informationSource, bean.informationSource) &&
                Objects.equals(circleVideoLabel, bean.circleVideoLabel) &&
                Objects.equals(retransmissionNumber, bean.retransmissionNumber) &&
                Objects.equals(informationRetransmissionName, bean.informationRetransmissionName);
    }

    /**
     * Hashes the same 22 fields that equals compares, which keeps equal beans on equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, nickname, memberId, userUrl, glanceVver, praiseNumber, commentNumber, publishStatus, itime, informationTitle, informationContent, informationCover, informationExhibitionType, contentUrl, informationType, informationSource, circleVideoLabel, retransmissionNumber, followType, circlePraiseType, collectType, informationRetransmissionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
