package com.ralrora.im.data.contact;

import android.text.TextUtils;

import com.tencent.imsdk.TIMUserProfile;

/**
 * One friend. The selection flag belongs to this instance (the friend picker marks it).
 */
public class ContactInfo {
    private TIMUserProfile profile;
    private boolean selected;

    ContactInfo(TIMUserProfile profile) {
        this.profile = profile;
    }

    void setProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    public String getIdentifier() {
        return profile.getIdentifier();
    }

    /**
     * The nickname, or the identifier when there is none.
     */
    public String getNickName() {
        return TextUtils.isEmpty(profile.getNickName()) ? getIdentifier() : profile.getNickName();
    }

    /**
     * The remark given to the friend, else the nickname, else the identifier. Never null.
     */
    public String getName() {
        return TextUtils.isEmpty(profile.getRemark()) ? getNickName() : profile.getRemark();
    }

    public String getFaceUrl() {
        return profile.getFaceUrl() == null ? "" : profile.getFaceUrl();
    }

    public String getAvatarUrl() {
        return getFaceUrl();
    }

    public String getAvatar() {
        return getFaceUrl();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
