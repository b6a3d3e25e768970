/*
 * Plain mutable holder with no logic of its own: each field stays null, or 0 for the int fields,
 * until its setter runs, and setters store values as given without checks or conversion. Only id,
 * title, userName, content, avatar and status have getters here, so the other fields can be set
 * but not read back through this class.
 */
package com.ralrora.v6.search.model.search;

import com.ralrora.v6.search.model.v6.V6VideoBean;

import java.util.List;

/**
 * One row of a search result list: a post, a user or a hot word, filled by SearchHelper.
 */
public class SearchResult {
    private String id;
    private String secondId;
    private String title;
    private String userName;
    private String content;
    /**
     * The list reference is stored as passed, not copied, so later changes to the caller's list
     * show through this row.
     */
    private List<String> pictureList;
    private String avatar;
    private String commentUserName;
    private String commentContent;
    private String publishTime;
    /**
     * The view, praise and comment counts are held as strings, so they keep whatever text they
     * were set with and are never parsed or added up here.
     */
    private String glanceOverCount;
    private String praiseCount;
    private String commentCount;
    /**
     * Both ints default to 0 when never set, so a 0 here can't be told apart from a missing value.
     */
    private int status;
    private int praiseType;
    /**
     * Null unless setVideoBean was called; when set it carries the video and picture strings of
     * V6VideoBean.
     */
    private V6VideoBean videoBean;
    private String image;
    /**
     * Defaults to 0 like the other ints.
     */
    private int fansNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSecondId(String secondId) {
        this.secondId = secondId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setGlanceOverCount(String glanceOverCount) {
        this.glanceOverCount = glanceOverCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setVideoBean(V6VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }
}
