/*
 * Holds a comment parsed by Gson, with nested replies in twoStageCircle of the same type, plus
 * client-side display state. Equality and hashing use id and itime together, so two parsed copies
 * of one comment match in sets and lists.
 */
package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表对象
 */

public class CommentBean extends BaseResponse {
    @SerializedName("_id")
    public String id;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("circle_picture")
    public List<String> circlePicture;
    @SerializedName("circle_content")
    public String circleContent;
    @SerializedName("circle_video")
    public VideoBean circleVideo;
    @SerializedName("reply_number")
    public int replyNumber;
    @SerializedName("user_url")
    public String userUrl;
    /**
     * Defaults to 2, which isLike treats as not liked; because of the no-argument constructor,
     * Gson keeps these initializers when the JSON omits the key.
     */
    @SerializedName("comment_praise_type")
    public int commentPraiseType = 2;
    @SerializedName("praise_number")
    public long praiseNumber;
    @SerializedName("itime")
    public String itime;
    @SerializedName("utime")
    public String utime;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("two_stage_circle")
    public List<CommentBean> twoStageCircle = new ArrayList<>();
    @SerializedName("circle_id")
    public String circleId;
    @SerializedName("comment_content")
    public String commentContent;
    @SerializedName("hot")
    public int hot;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("reply_user")
    public String replyUser;
    @SerializedName("reply_theme")
    public String replyTheme;
    @SerializedName("reply_nickname")
    public String replyNickname;
    /**
     * These three fields have no annotation and read only under their own names; currentPage
     * starts at 1.
     */
    public boolean floorHost = false;
    public boolean expanded;
    public int currentPage = 1;

    /**
     * Any value below 2 counts as liked.
     */
    public boolean isLike() {
        return commentPraiseType < 2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentBean that = (CommentBean) o;

        // id and itime must be non-null, or equals and hashCode throw NullPointerException.
        if (!id.equals(that.id)) return false;
        return itime.equals(that.itime);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + itime.hashCode();
        return result;
    }
}
