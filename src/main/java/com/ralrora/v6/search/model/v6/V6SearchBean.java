/*
 * Gson model for one post in a post-search reply. SerializedName maps the backend's snake_case
 * keys onto fields, and picture, having no annotation, is read from the key of the same name.
 * SearchHelper.convertSearchResults copies each getter into a SearchResult; counts and times stay
 * strings as sent, and only publishStatus is parsed there.
 */
package com.ralrora.v6.search.model.v6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V6SearchBean {
    /**
     * Read from the _id key and used as the result's id.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("nickname")
    private String nickName;
    /**
     * Copied to the result's second id.
     */
    @SerializedName("member_id")
    private String memberId;
    @SerializedName("user_url")
    private String userUrl;
    @SerializedName("circle_content")
    private String circleContent;
    /**
     * A single image string, separate from circlePicture; copied only when non-null.
     */
    private String picture;
    /**
     * Copied only when it has at least one entry.
     */
    @SerializedName("circle_picture")
    private List<String> circlePicture;
    @SerializedName("circle_video")
    private V6VideoBean circleVideo;
    /**
     * The key and getter keep the spelling glance_vver; the value becomes the result's glance-over
     * count unparsed.
     */
    @SerializedName("glance_vver")
    private String glanceVver;
    /**
     * Praise and comment counts are strings and are passed through without parsing.
     */
    @SerializedName("praise_number")
    private String praiseNumber;
    @SerializedName("comment_number")
    private String commentNumber;
    /**
     * The two max_comment fields fill the result's comment user name and comment content.
     */
    @SerializedName("max_comment_user_name")
    private String maxCommentUserName;
    @SerializedName("max_comment_content")
    private String maxCommentContent;
    /**
     * Must hold integer text: conversion calls Integer.valueOf on it, and any other value fails
     * the whole search request.
     */
    @SerializedName("publish_status")
    private String publishStatus;
    /**
     * Read from the itime key and copied as the publish time without parsing.
     */
    @SerializedName("itime")
    private String iTime;
    /**
     * A primitive int, so a reply without this key leaves it 0.
     */
    @SerializedName("circle_praise_type")
    private int circlePraiseType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public V6VideoBean getCircleVideo() {
        return circleVideo;
    }

    public void setCircleVideo(V6VideoBean circleVideo) {
        this.circleVideo = circleVideo;
    }

    public String getGlanceVver() {
        return glanceVver;
    }

    public void setGlanceVver(String glanceVver) {
        this.glanceVver = glanceVver;
    }

    public String getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getMaxCommentUserName() {
        return maxCommentUserName;
    }

    public void setMaxCommentUserName(String maxCommentUserName) {
        this.maxCommentUserName = maxCommentUserName;
    }

    public String getMaxCommentContent() {
        return maxCommentContent;
    }

    public void setMaxCommentContent(String maxCommentContent) {
        this.maxCommentContent = maxCommentContent;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getITime() {
        return iTime;
    }

    public void setITime(String iTime) {
        this.iTime = iTime;
    }

    public int getCirclePraiseType() {
        return circlePraiseType;
    }

    public void setCirclePraiseType(int circlePraiseType) {
        this.circlePraiseType = circlePraiseType;
    }

    public List<String> getCirclePicture() {
        return circlePicture;
    }

    public void setCirclePicture(List<String> circlePicture) {
        this.circlePicture = circlePicture;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
