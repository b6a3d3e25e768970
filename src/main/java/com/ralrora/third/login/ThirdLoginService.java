/*
 * Contract for third-party login, logout, release and result forwarding on a host Activity.
 */
package com.ralrora.third.login;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ThirdLoginService {

  @Retention(RetentionPolicy.SOURCE)
  @interface LoginType {
  }

  void login(Activity activity, @LoginType int loginType, LoginListener listener);

  void logout(Activity activity, SHARE_MEDIA platform, LogoutListener listener);

  void release(Activity activity);

  /**
   * The host Activity forwards its results here so the SDK can finish authorization.
   */
  void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
