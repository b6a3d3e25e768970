/*
 * Implements login through Umeng. login picks QQ or WeChat, checks that the app is installed, then
 * asks the SDK for user info. The SDK's callbacks reach the shared authListener and end in
 * handleAuthResult or the caller's listener. Logout deletes the SDK authorization only when one
 * exists. Both listener and platform are instance state overwritten by each login, so overlapping
 * logins report to the latest listener.
 */
package com.ralrora.third.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UmengThirdLoginService implements ThirdLoginService {

  private LoginListener listener;

  /**
   * If loginType is neither 1 nor 2, this keeps the previous call's value, or null on the first
   * call.
   */
  private SHARE_MEDIA platform;

  private UMAuthListener authListener = new UMAuthListener() {

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
      Log.e("================", "onStart: " + shareMedia.name());
    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
      handleAuthResult(map);
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
      // Maps the SDK's integer code to errorCode, and the throwable's plain and localized messages
      // to message and detail.
      listener.onError(new LoginError(i, throwable.getMessage(), throwable.getLocalizedMessage()));
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia, int i) {
      listener.onCancel();
    }
  };

  @Override
  public void login(Activity activity, @LoginType int loginType, LoginListener listener) {
    // 1 = QQ, 2 = WeChat
    if (loginType == 1) {
      platform = SHARE_MEDIA.QQ;
    }
    if (loginType == 2) {
      platform = SHARE_MEDIA.WEIXIN;
    }

    this.listener = listener;
    // When the app is missing, error code -1 goes to the listener synchronously and the SDK is not
    // asked for user info.
    if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
      this.listener.onError(new LoginError(-1, "没有安装微信", "没有安装微信"));
    } else {
      UMShareAPI.get(activity).getPlatformInfo(activity, platform, authListener);
    }
  }

  @Override
  public void logout(Activity activity, SHARE_MEDIA platform, LogoutListener listener) {

    // With no stored authorization there is nothing to delete, so completion is reported at once.
    if (UMShareAPI.get(activity).isAuthorize(activity, platform)) {
      UMShareAPI.get(activity).deleteOauth(activity, platform, new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
          if (listener != null) {
            listener.onComplete();
          }
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
          if (listener != null) {
            listener.onError(new LoginError(i, throwable.getMessage(), throwable.getLocalizedMessage()));
          }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia, int i) {
          if (listener != null) {
            listener.onCancel();
          }
        }

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }
      });
    } else {
      if (listener != null) {
        listener.onComplete();
      }
    }
  }

  @Override
  public void release(Activity activity) {
    UMShareAPI.get(activity).release();
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Success needs a non-empty openid and access_token. The other fields may be null and pass
   * through unchanged. E.g. a map with openid but no access_token reports error code -2.
   */
  private void handleAuthResult(Map<String, String> map) {
    Log.i("QQLoginService", "===========>" + map.keySet());
    String openid = map.get("openid");
    String accessToken = map.get("access_token");
    String expiration = map.get("expiration");

    String sex = map.get("gender");
    String headImgUrl = map.get("iconurl");
    String unionId = map.get("unionid");
    String city = map.get("city");
    String province = map.get("province");
    String nickName = map.get("name");

    if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(accessToken)) {
      listener.onError(new LoginError(-2, "登录失败", "openid or accessToken is null"));
    } else {
      listener.onSuccess(new ThirdLoginInfo(openid, accessToken, sex, headImgUrl, unionId, city, province, nickName));
    }
  }
}
