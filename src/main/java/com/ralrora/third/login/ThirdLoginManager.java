/*
 * Process-wide singleton that configures the Umeng social SDK with the WeChat and QQ credentials
 * and the app key. It keeps the resulting UMShareAPI and hands out one shared login service.
 */
package com.ralrora.third.login;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

public final class ThirdLoginManager {


  private static final ThirdLoginManager INSTANCE = new ThirdLoginManager();
  private UMShareAPI shareApi;

  public static ThirdLoginManager getInstance() {
    return INSTANCE;
  }

  /**
   * Call before getShareApi, which returns null until init has run.
   */
  public void init(Context context) {
    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

    PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    UMShareAPI.init(context, "YOUR_UMENG_APP_KEY");
    UMShareConfig umShareConfig = new UMShareConfig();
    umShareConfig.isNeedAuthOnGetUserInfo(true);
    shareApi = UMShareAPI.get(context);
    shareApi.setShareConfig(umShareConfig);
  }

  public UMShareAPI getShareApi() {
    return shareApi;
  }

  private ThirdLoginService thirdLoginService;

  /**
   * Created on the first call and reused afterwards; only the Umeng implementation is ever
   * returned.
   */
  public ThirdLoginService getThirdLoginService() {
    if (thirdLoginService == null) {
      thirdLoginService = new UmengThirdLoginService();
    }
    return thirdLoginService;
  }
}
