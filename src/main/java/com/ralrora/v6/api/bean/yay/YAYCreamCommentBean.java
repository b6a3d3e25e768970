/*
 * One comment: the author's id, name and avatar, a time string, an integer score, an integer
 * anonymous flag and the text.
 */
package com.ralrora.v6.api.bean.yay;

import com.google.gson.annotations.SerializedName;

/**
 * 评论信息
 */
public class YAYCreamCommentBean {

    @SerializedName("_id")
    public String id;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("member_avatar")
    public String memberAvatar;
    public String itime;
    public int score;
    public int anonymous;
    public String content;

}
