/*
 * Maps a followed user's id, nickname and avatar URL, accepting either the follow_-prefixed keys
 * or the member_id, nickname and user_url alternates.
 */
package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

public class AttentionUserBean {

    @SerializedName(value = "follow_id", alternate = "member_id")
    public String followId;

    @SerializedName(value = "follow_nickname", alternate = "nickname")
    public String followNickname;

    @SerializedName(value = "follow_user_url", alternate = "user_url")
    public String followUserUrl;
}
