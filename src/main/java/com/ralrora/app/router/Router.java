/*
 * Opens the app's screens through ARouter. Each method builds a postcard for a fixed path, adds
 * the extras that destination reads, and calls navigation. Many public methods are aliases that
 * forward to one builder: openUserPage, openCreamDetail, openSkillDetail(Context, Bundle),
 * openBindMobile and chat. That keeps each path and its keys in a single place. ARouter must be
 * initialised through init before any of these calls.
 */
package com.ralrora.app.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrora.core.base.app.AppBaseApplication;

/**
 * Opens the app's screens by their ARouter paths, with the extras each screen reads.
 */
public class Router {
    /** Bind-phone screen: extras "type" (1 bind a new number, 2 change it) and "mobile". */
    public static final String PATH_BIND_PHONE = "/v6/app/bind/phone";
    /** C2C chat screen: extras below. */
    public static final String PATH_CHAT = "/im/chat";
    /**
     * These are the keys chat puts its extras under; the chat screen must read the same names.
     */
    public static final String EXTRA_CHAT_PEER = "identify";
    public static final String EXTRA_CHAT_TYPE = "type";
    public static final String EXTRA_CHAT_NICK = "user_nick";
    public static final String EXTRA_CHAT_AVATAR = "user_avatar";
    public static final String EXTRA_CHAT_VIP = "vip";
    public static final String EXTRA_CHAT_LOGIN_TYPE = "login_type";
    public static final String EXTRA_CHAT_FROM_YAY = "from_yay";

    /** Initialises ARouter once; later calls do nothing. */
    public static void init() {
        // The context from getAppContext is the AppBaseApplication instance stored in
        // attachBaseContext, so the cast to Application holds once the app has attached.
        ARouter.init((Application) AppBaseApplication.getAppContext());
    }

    /**
     * type 1 binds a new number and type 2 changes it. navigation() with no argument starts the
     * screen from the context ARouter was initialised with.
     */
    public static void openBindMobile(int type, String mobile) {
        ARouter.getInstance().build(PATH_BIND_PHONE)
                .withInt("type", type)
                .withString("mobile", mobile)
                .navigation();
    }

    public static void openPhoneBinding(int type, String mobile) {
        openBindMobile(type, mobile);
    }

    /**
     * Uses the same path and extras as openBindMobile, but starts the screen from the given
     * activity.
     */
    public static void navigate(Activity activity, int type, String mobile) {
        ARouter.getInstance().build(PATH_BIND_PHONE)
                .withInt("type", type)
                .withString("mobile", mobile)
                .navigation(activity);
    }

    /**
     * This is the target of openUserProfile, navigateToUser, startUserHome and openMemberHome,
     * which all pass the id through under "vipid".
     */
    public static void openUserPage(Context context, String vipId) {
        ARouter.getInstance().build("/v6/app/user/center")
                .withString("vipid", vipId)
                .navigation(context);
    }

    public static void openUserProfile(Context context, String vipId) {
        openUserPage(context, vipId);
    }

    public static void navigateToUser(Context context, String vipId) {
        openUserPage(context, vipId);
    }

    public static void startUserHome(Context context, String vipId) {
        openUserPage(context, vipId);
    }

    public static void openMemberHome(Activity activity, String vipId) {
        openUserPage(activity, vipId);
    }

    /** A play partner's profile on the given tab, chatting with the partner's IM id. */
    public static void openContact(Activity activity, String vipId, String imId, int tabIndex) {
        // Uses the same path as openUserPage, so that screen reads "yay_im_id" and "tab_index"
        // alongside "vipid".
        ARouter.getInstance().build("/v6/app/user/center")
                .withString("vipid", vipId)
                .withString("yay_im_id", imId)
                .withInt("tab_index", tabIndex)
                .navigation(activity);
    }

    /**
     * This is the target of openSkill and openSkillDetail(Activity, String, String), which forward
     * their arguments here as they are.
     */
    public static void openCreamDetail(Context context, String creamId, String role) {
        ARouter.getInstance().build("/yay/cream/detail")
                .withString("CREAM_ID", creamId)
                .navigation(context);
    }

    public static void openSkill(Context context, String creamId, String role) {
        openCreamDetail(context, creamId, role);
    }

    public static void openSkillDetail(Activity activity, String creamId, String role) {
        openCreamDetail(activity, creamId, role);
    }

    /** The booking screen; the bundle holds "skillId" or "creamDetailBean". */
    public static void openSkillDetail(Context context, Bundle bundle) {
        // with(bundle) makes the caller's bundle the postcard's extras, so its keys reach the
        // booking screen as given.
        ARouter.getInstance().build("/yay/order/book")
                .with(bundle)
                .navigation(context);
    }

    public static void openOrder(Activity activity, Bundle bundle) {
        // An Activity is a Context and the second argument is a Bundle, so this call resolves to
        // openSkillDetail(Context, Bundle), not the String overload.
        openSkillDetail(activity, bundle);
    }

    public static void openOrderList(Context context) {
        ARouter.getInstance().build("/yay/order/list").navigation(context);
    }

    /**
     * The top-up type is passed under "TOP_UP_TYPE".
     */
    public static void openWallet(Activity activity, int topUpType) {
        ARouter.getInstance().build("/v6/app/charge")
                .withInt("TOP_UP_TYPE", topUpType)
                .navigation(activity);
    }

    public static void openRanking(Context context) {
        ARouter.getInstance().build("/yay/ranking").navigation(context);
    }

    public static void openWebPage(Context context, String title, String url) {
        ARouter.getInstance().build("/v6/app/web")
                .withString("WEB_TITLE", title)
                .withString("WEB_URL", url)
                .navigation(context);
    }

    /**
     * Unlike openSkillDetail and open, this nests the bundle under the "forward" key instead of
     * making it the extras.
     */
    public static void openForward(Context context, Bundle forward) {
        ARouter.getInstance().build("/v6/app/forward")
                .withBundle("forward", forward)
                .navigation(context);
    }

    /** The publish screen; the bundle holds the chosen topic under "select_topic". */
    public static void open(Activity activity, Bundle bundle) {
        // As in openSkillDetail(Context, Bundle), the bundle itself becomes the screen's extras.
        ARouter.getInstance().build("/v6/app/publish")
                .with(bundle)
                .navigation(activity);
    }

    public static void openReport(Context context, String id) {
        ARouter.getInstance().build("/v6/app/report")
                .withString("id", id)
                .navigation(context);
    }

    /**
     * startChat always sends from_yay as false; openChat lets the caller choose the value.
     */
    public static void startChat(Context context, String peer, int type, String nick, String avatar, String vipState, String loginType) {
        chat(context, false, peer, type, nick, avatar, vipState, loginType);
    }

    public static void openChat(Activity activity, boolean fromYay, String peer, int type, String nick, String avatar, String vipState, String loginType) {
        chat(activity, fromYay, peer, type, nick, avatar, vipState, loginType);
    }

    /**
     * Writes all seven chat extras under the EXTRA_CHAT keys, with from_yay as a boolean and type
     * as an int.
     */
    private static void chat(Context context, boolean fromYay, String peer, int type, String nick, String avatar, String vipState, String loginType) {
        ARouter.getInstance().build(PATH_CHAT)
                .withString(EXTRA_CHAT_PEER, peer)
                .withInt(EXTRA_CHAT_TYPE, type)
                .withString(EXTRA_CHAT_NICK, nick)
                .withString(EXTRA_CHAT_AVATAR, avatar)
                .withString(EXTRA_CHAT_VIP, vipState)
                .withString(EXTRA_CHAT_LOGIN_TYPE, loginType)
                .withBoolean(EXTRA_CHAT_FROM_YAY, fromYay)
                .navigation(context);
    }

    /**
     * Both message lists open with no extras.
     */
    public static void startOfficialMessages(Context context) {
        ARouter.getInstance().build("/yay/system/message").navigation(context);
    }

    public static void startServiceMessages(Context context) {
        ARouter.getInstance().build("/yay/order/msg/list").navigation(context);
    }
}
