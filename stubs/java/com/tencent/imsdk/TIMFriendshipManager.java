// Stand-in for the Tencent IM SDK: profiles. They come from ImSandbox's profile registry; the
// logged-in user can change the fields ModifyUserProfileParam sets.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers from ImSandbox's in-memory profiles, making an empty profile for any identifier it has
 * not seen. modifyProfile sets only the signature and allow type, while the SDK's parameter also
 * covers nickname, face URL and more.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        if (ImSandbox.loginUser == null) {
            ImSandbox.fail(cb, ImSandbox.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImSandbox.succeed(cb, ImSandbox.profile(ImSandbox.loginUser));
    }

    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack cb) {
        if (ImSandbox.loginUser == null) {
            ImSandbox.fail(cb, ImSandbox.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (param.selfSignature != null) {
            ImSandbox.profile(ImSandbox.loginUser).selfSignature = param.selfSignature;
        }
        if (param.allowType != null) {
            ImSandbox.account(ImSandbox.loginUser).allowType = param.allowType;
        }
        ImSandbox.succeed(cb);
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        if (ImSandbox.loginUser == null) {
            ImSandbox.fail(cb, ImSandbox.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String identifier : identifiers) {
            profiles.add(ImSandbox.profile(identifier));
        }
        ImSandbox.succeed(cb, profiles);
    }

    /** The profile fields to change; fields left unset keep their value. */
    public static class ModifyUserProfileParam {
        String selfSignature;
        TIMFriendAllowType allowType;

        public ModifyUserProfileParam setSelfSignature(String selfSignature) {
            this.selfSignature = selfSignature;
            return this;
        }

        public ModifyUserProfileParam setAllowType(TIMFriendAllowType allowType) {
            this.allowType = allowType;
            return this;
        }
    }
}
