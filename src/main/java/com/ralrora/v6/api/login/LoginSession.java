/*
 * Keeps the logged-in user's identity, tokens and profile in the "loginInfo" SharedPreferences
 * file behind one shared instance. init must run before any other instance method, because every
 * read and write goes through prefs. isLoggedIn requires a stored vip id, an im token and a
 * login_im_code of 0. The credential getters fall back to guest values when that check fails,
 * unless offlineMode is set. Writes use commit, so they reach disk before returning.
 */
package com.ralrora.v6.api.login;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralrora.v6.api.bean.LoginInfoBean;

import java.util.regex.Pattern;

public class LoginSession {

    /**
     * Created eagerly; the private constructor leaves prefs null until init.
     */
    private static final LoginSession INSTANCE = new LoginSession();

    public static LoginSession getInstance() {
        return INSTANCE;
    }

    /**
     * Static, so it is shared by all callers; when true, the credential getters skip the
     * isLoggedIn check. saveLoginImCode and clearAll reset it to false.
     */
    public static boolean offlineMode = false;

    private SharedPreferences prefs;

    private LoginSession() {
    }

    public void init(Application application) {
        prefs = application.getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
    }

    @SuppressLint("ApplySharedPref")
    public void saveLoginInfo(LoginInfoBean loginInfo,String wxHead,String wxname,int wxsex) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("vip_id", loginInfo.vipId);
        editor.putString("im_token", loginInfo.imToken);
        editor.putString("api_token", loginInfo.apiToken);
        editor.putString("api_secret", loginInfo.apiSecret);
        editor.putString("login_type", "2");
        editor.putString("mobile", loginInfo.mobile);
        editor.putString("avatarUrl", wxHead);
        editor.putString("name", wxname);
        editor.putInt("sex", wxsex);
        editor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public void updateProfile(String vipId,String avatarUrl, String name,int gender,String isvip,String isyay) {
        SharedPreferences.Editor editor = prefs.edit();
        String id=getVipId();
        // Writes only when vipId equals the stored id, ignoring case; vipId must be non-null.
        if(vipId.equalsIgnoreCase(id)) {
            editor.putString("avatarUrl", avatarUrl);
            editor.putString("name", name);
            editor.putInt("sex", gender);
            editor.putString("isvip", isvip);
            editor.putString("isyay", isyay);
            editor.commit();
        }
    }

    /**
     * Accepts one or more ASCII letters, digits or CJK ideographs from U+4E00 to U+9FA5, so
     * spaces, punctuation and the empty string fail.
     */
    String validNamePattern = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
    public boolean isValidName(String name) {
        return Pattern.matches(validNamePattern, name);
    }

    public String getVipState() {
        return prefs.getString("isvip", "0");
    }
    public String getMobile() {
        return prefs.getString("mobile", "");
    }
    public boolean hasMobile() {
        return !TextUtils.isEmpty(getMobile());
    }
    @SuppressLint("ApplySharedPref")
    public void saveYayToken(String token, String uid) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("yay_token", token);
        editor.putString("yay_user_id", uid);
        editor.commit();
    }

    public String getName() {
        return prefs.getString("name", "");
    }
    public int getSex(){
        return prefs.getInt("sex", 1);
    }


    @SuppressLint("ApplySharedPref")
    public void saveMobile(String mobile) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mobile", mobile);
        editor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public void saveGameNick(String nick) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("gamenick", nick);
        editor.commit();
    }

    public String getGameNick() {
        return prefs.getString("gamenick", "");
    }

    public String getYayToken() {
        return prefs.getString("yay_token", "visitor");
    }

    public String getYayUserId() {
        return prefs.getString("yay_user_id", "visitor");
    }

    public void resetLoginImCode() {
        saveLoginImCode(-1);
    }

    /**
     * A state of 0 is simply stored. Any other state first wipes the file through clearAll's own
     * editor; this editor then commits, so only login_im_code remains, for example -1 from
     * resetLoginImCode.
     */
    @SuppressLint("ApplySharedPref")
    public void saveLoginImCode(int state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("login_im_code", state);
        if (state != 0) {
            offlineMode = false;
            clearAll();
        }
        editor.commit();
    }
    @SuppressLint("ApplySharedPref")
    public void savePwdState(boolean state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pwd_state", state);
        editor.commit();
    }
    public boolean isPwdSaved() {
        return prefs.getBoolean("pwd_state", false);
    }
    public String getAvatarUrl() {
        return prefs.getString("avatarUrl", "");
    }

    /**
     * Defaults to -1, so a fresh or cleared file counts as not logged in.
     */
    public int getLoginImCode() {
        return prefs.getInt("login_im_code", -1);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getVipId()) && !TextUtils.isEmpty(getImToken())
                && getLoginImCode() == 0;
    }

    public String getVipId() {
        return prefs.getString("vip_id", "");
    }

    public String getImToken() {
        return prefs.getString("im_token", "");
    }

    /**
     * With offlineMode set, returns the stored token even without a login; otherwise a failed
     * isLoggedIn gives "".
     */
    public String getApiToken() {
        if (offlineMode) {
            return prefs.getString("api_token", "");
        } else if (!isLoggedIn()) {
            return "";
        }
        return prefs.getString("api_token", "");
    }

    /**
     * Returns "3" when not logged in and offlineMode is off, and also as the default when no type
     * was stored.
     */
    public String getLoginType() {
        if (offlineMode) {
            return String.valueOf(prefs.getString("login_type", "3"));
        } else if (!isLoggedIn()) {
            return "3";
        }
        return String.valueOf(prefs.getString("login_type", "3"));
    }

    /**
     * Follows the same rule as getApiToken, using the literal default both when not logged in and
     * when no secret was stored.
     */
    public String getApiSecret() {
        if (offlineMode) {
            return String.valueOf(prefs.getString("api_secret", "YOUR_API_SECRET"));
        } else if (!isLoggedIn()) {
            return "YOUR_API_SECRET";
        }
        return String.valueOf(prefs.getString("api_secret", "YOUR_API_SECRET"));
    }

    public String getGuestLoginType() {
        return "0";
    }

    @SuppressLint("ApplySharedPref")
    public void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        offlineMode = false;
        editor.clear().commit();
    }

    /**
     * A missing id reads as "", so an unsaved id matches only an empty vipId.
     */
    public boolean isSameVip(String vipId) {
        return getVipId() != null && getVipId().equals(vipId);
    }

}
