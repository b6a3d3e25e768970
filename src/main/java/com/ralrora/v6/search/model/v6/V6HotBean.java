/*
 * Gson model for one hot-search entry: topic text plus an integer badge read from the hot_badge
 * key, which SearchHelper stores as a result's status.
 */
package com.ralrora.v6.search.model.v6;

import com.google.gson.annotations.SerializedName;

public class V6HotBean {
    private String content;
    @SerializedName("hot_badge")
    private int hotBadge;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHotBadge() {
        return hotBadge;
    }

    public void setHotBadge(int hotBadge) {
        this.hotBadge = hotBadge;
    }
}
