/*
 * Keeps the signed-in user's profile and publishes an online or offline status by rewriting the
 * profile's self signature as JSON. init must be called with a Context before saveProfile or the
 * getters, since they use the SharedPreferences it opens. saveProfile caches the profile in memory
 * and stores its identifier and avatar URL there. setOnline needs that cached profile, while
 * setOffline first fetches it from the SDK when none is cached; status changes are sent with
 * modifyProfile, and failures are only logged.
 */
package com.ralrora.im.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import logging.util.Logger;

/**
 * 当前登录信息
 */
public final class UserInfoManager {
  
  private static final UserInfoManager instance = new UserInfoManager();
  
  /**
   * Set by saveProfile or by setOffline's fetch; buildProfileParam reads its signature.
   */
  private TIMUserProfile profile;
  private SharedPreferences prefs;
  
  public static UserInfoManager getInstance() {
    return instance;
  }
  
  public void init(Context context) {
    prefs = context.getSharedPreferences("im_self_loginInfo", Context.MODE_PRIVATE);
  }
  
  public void saveProfile(TIMUserProfile profile) {
    this.profile = profile;
    
    //保存基础信息到本地
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("im_id", profile.getIdentifier());
    editor.putString("avatar_url", profile.getFaceUrl());
    // apply writes to disk asynchronously, but the getters read this SharedPreferences' in-memory
    // values at once.
    editor.apply();
  }
  
  public String getAvatarUrl() {
    // Returns an empty string when nothing has been saved yet.
    return prefs.getString("avatar_url", "");
  }
  
  public String getImId() {
    return prefs.getString("im_id", "");
  }
  
  /**
   * The self signature is treated as a JSON object. An empty signature becomes a new object with
   * both keys. Otherwise online_status is always set, login_type is overwritten only if it is
   * already present, and other keys are kept. A non-JSON signature throws JSONException.
   */
  private TIMFriendshipManager.ModifyUserProfileParam buildProfileParam(int status) throws JSONException {
    String selfSignaturn = profile.getSelfSignature();
    
    TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
    
    if (TextUtils.isEmpty(selfSignaturn)) {
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("online_status", status);
      map.put("login_type", "and_v6");
      param.setSelfSignature(new JSONObject(map).toString());
    } else {
      // Example: with the signature {"login_type":"x","nick":"a"} and status 1, nick is kept,
      // online_status becomes 1 and login_type becomes and_v6. With {"nick":"a"}, only
      // online_status is added.
      JSONObject jsonObject = new JSONObject(selfSignaturn);
      
      //移除已有的
      if (jsonObject.has("online_status")) {
        jsonObject.remove("online_status");
      }
      jsonObject.put("online_status", status);
      
      //移除已有的
      if (jsonObject.has("login_type")) {
        jsonObject.remove("login_type");
        jsonObject.put("login_type", "and_v6");
      }
      
      param.setSelfSignature(jsonObject.toString());
    }
    return param;
  }
  
  /**
   * 设置在线状态
   */
  public void setOnline() throws JSONException {
    
    // Status 1 is used here and 0 in setOffline. The method returns before the server answers, and
    // a server error is only logged.
    TIMFriendshipManager.ModifyUserProfileParam param = buildProfileParam(1);
    
    TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
      @Override
      public void onError(int code, String desc) {
        Logger.error(code + "==================" + desc);
      }
      
      @Override
      public void onSuccess() {
      
      }
    });
  }
  
  /**
   * 设置离线状态
   */
  public void setOffline() throws JSONException {
    // Without a cached profile, the status update waits for a self-profile fetch, which also
    // caches the profile; a failed fetch sends nothing.
    if (profile == null) {
      TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
        @Override
        public void onError(int code, String desc) {
          
        }
        
        @Override
        public void onSuccess(TIMUserProfile profile) {
          loadProfile(profile);
        }
        
        public void loadProfile(TIMUserProfile profile) {
          UserInfoManager.this.profile = profile;
  
          try {
            TIMFriendshipManager.getInstance().modifyProfile(buildProfileParam(0), new TIMCallBack() {
              @Override
              public void onError(int code, String desc) {
                Logger.error(code + "==================" + desc);
              }
      
              @Override
              public void onSuccess() {
      
              }
            });
          } catch (JSONException e) {
            // Inside the callback, a signature that is not JSON cannot reach the caller, so the
            // exception is logged instead.
            Logger.error(e.toString());
          }
        }
      });
    } else {
      TIMFriendshipManager.getInstance().modifyProfile(buildProfileParam(0), new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
          Logger.error(code + "==================" + desc);
        }
  
        @Override
        public void onSuccess() {
  
        }
      });
    }
  }

}
