/*
 * Handles sign-in and sign-out for the IM SDK through one shared instance. login chains
 * asynchronous steps: the IM login, then SDK setup and creation of the message listener, then a
 * self-profile fetch whose result is saved and marked online. A failure in the login or the
 * profile fetch reaches the caller through onError2. logout first requests offline status, then
 * asks the SDK to log out, and only on success clears the login record for the stored user id and
 * the message event, contact and local conversation stores.
 */
package com.ralrora.im.login;

import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.im.data.local.LocalConversationStore;
import com.ralrora.im.user.UserInfoManager;
import com.ralrora.im.utils.ImSdkInitializer;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.tlslibrary.service.TLSService;

import org.json.JSONException;

import logging.util.Logger;

/**
 * 功能：登录操作管理
 */

public final class LoginManager {
  
  private static final LoginManager instance = new LoginManager();
  private TLSService tlsService;
  /**
   * Stored at the start of login, before the outcome is known, and read by logout to clear that
   * user's login record.
   */
  private String userId;
  
  public static LoginManager getInstance() {
    return instance;
  }
  
  private LoginManager() {
    tlsService = TLSService.getInstance();
  }
  
  public void login(final String userId, final String password, final LoginCallback callback) {
    this.userId = userId;
    
    //登陆到IM
    LoginBusiness.loginIm(userId, password, new TIMCallBack() {
      @Override
      public void onError(int code, String desc) {
        //错误码 code 和错误描述 desc，可用于定位请求失败原因
        callback.onError2(code, desc);
        
      }
      
      @Override
      public void onSuccess() {
        //初始化 sdk 设置
        ImSdkInitializer.init();
        
        // 初始化消息监听
        MessageEvent.getInstance();
  
        // Runs only after a successful IM login, once SDK setup and message listening have
        // started.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
          @Override
          public void onError(int code, String desc) {
            callback.onError2(code, desc);
          }
  
          @Override
          public void onSuccess(TIMUserProfile profile) {
            loadProfile(profile);
          }
  
          public void loadProfile(TIMUserProfile profile) {
            // Success is reported before the profile is saved and the online status is sent. A
            // JSONException from setOnline is only logged, so onSuccess2 does not mean the status
            // was set.
            callback.onSuccess2();
    
            //保存当前用户身份
            UserInfoManager.getInstance().saveProfile(profile);
    
            try {
              UserInfoManager.getInstance().setOnline();
            } catch (JSONException e) {
              Logger.error(e.toString());
            }
          }
        });
      }
    });
  }
  
  public void logout() {
    try {
      UserInfoManager.getInstance().setOffline();
    } catch (JSONException e) {
      Logger.error(e.toString());
    }
    
    // Logout errors are ignored, so the local stores are cleared only when the SDK reports
    // success; the offline status above is requested in either case.
    LoginBusiness.logout(new TIMCallBack() {
      @Override
      public void onSuccess() {
        TLSService.getInstance().clearUserInfo(userId);
        MessageEvent.getInstance().clear();
        ContactStore.getInstance().clear();
        LocalConversationStore.getInstance().clear();
      }
      
      @Override
      public void onError(int i, String s) {
      }
    });
  }
  
  /**
   * On each path through login, one of these is called: onError2 when the IM login or the profile
   * fetch fails, or onSuccess2 once the profile arrives.
   */
  public interface LoginCallback {
    void onSuccess2();
    
    void onError2(int code, String desc);
  }
}
