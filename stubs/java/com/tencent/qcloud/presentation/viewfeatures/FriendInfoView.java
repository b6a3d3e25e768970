// Stand-in for the IM SDK demo module "presentation": a view of user profiles.
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public interface FriendInfoView {
    void showUserInfo(List<TIMUserProfile> users);
}
