// Stand-in for the Tencent IM SDK: a user's profile, taken from the profiles ImSandbox.putProfile
// registers. Getters never return null.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;
    String nickName = "";
    String faceUrl = "";
    String selfSignature = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier == null ? "" : identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public String getRemark() {
        return "";
    }
}
