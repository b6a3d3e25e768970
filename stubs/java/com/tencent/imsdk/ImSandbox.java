// Stand-in for the service behind the Tencent IM SDK (not an SDK class): every account's
// conversations, friends, friend requests and profiles, kept in memory on this device. The SDK
// stand-in classes use it; tests and the stand-in server use its hooks (the first section).
// Call the hooks on the main thread (putProfile may be called from any thread); what they fire is
// posted to the main looper, like every SDK callback.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResponseType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.imsdk.ext.sns.TIMFriendshipProxyListener;
import com.tencent.imsdk.ext.sns.TIMFutureFriendType;
import com.tencent.imsdk.ext.sns.TIMUserConfigSnsExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Each identifier gets an empty account and profile the first time any call names it, so every id
 * behaves as an existing user here. The real service knows only accounts that were registered with
 * it.
 */
public final class ImSandbox {
    static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NOT_LOGGED_IN = 6014;

    static volatile String loginUser;
    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private static final Map<String, TIMUserProfile> profiles = new ConcurrentHashMap<>();
    private static long sequence;

    static final class Account {
        final String id;
        final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
        final Set<String> friends = new LinkedHashSet<>();
        final Set<String> blackList = new HashSet<>();
        final Set<String> friendGroups = new HashSet<>();
        /** Oldest first. */
        final List<TIMFriendFutureItem> futureItems = new ArrayList<>();
        final Set<TIMFriendFutureItem> unreadItems = new HashSet<>();
        TIMFriendAllowType allowType = TIMFriendAllowType.TIM_FRIEND_NEED_CONFIRM;

        Account(String id) {
            this.id = id;
        }
    }

    private ImSandbox() {
    }

    // ---- hooks ----

    /** Registers a user's nickname and avatar; a friend of the logged-in user fires OnFriendProfileUpdate. */
    public static void putProfile(String identifier, String nickName, String faceUrl) {
        TIMUserProfile profile = profile(identifier);
        profile.nickName = nickName == null ? "" : nickName;
        profile.faceUrl = faceUrl == null ? "" : faceUrl;
        post(() -> {
            if (loginUser != null && account(loginUser).friends.contains(identifier)) {
                TIMFriendshipProxyListener listener = proxyListener();
                if (listener != null) {
                    listener.OnFriendProfileUpdate(Collections.singletonList(profile));
                }
            }
        });
    }

    /** Delivers a C2C message from one user to another; the logged-in receiver's listeners get onNewMessages. */
    public static TIMMessage receive(String to, String from, TIMElem... elems) {
        TIMMessage msg = new TIMMessage();
        for (TIMElem elem : elems) {
            msg.addElement(elem);
        }
        msg.sender = from;
        msg.self = false;
        msg.status = TIMMessageStatus.SendSucc;
        store(conversation(to, TIMConversationType.C2C, from), msg);
        if (isLoggedIn(to)) {
            List<TIMMessage> list = Collections.singletonList(msg);
            post(() -> {
                for (TIMMessageListener listener : TIMManager.getInstance().messageListeners) {
                    if (listener.onNewMessages(list)) {
                        break;
                    }
                }
            });
        }
        return msg;
    }

    /** A text message from a user to the logged-in user. */
    public static TIMMessage receiveText(String from, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return receive(requireLogin(), from, elem);
    }

    /** A custom (JSON) message from a user to the logged-in user. */
    public static TIMMessage receiveCustom(String from, String json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return receive(requireLogin(), from, elem);
    }

    /** A user asks the logged-in user to be friends, with the same rules as addFriend. */
    public static TIMFriendStatus receiveFriendRequest(String from, String wording) {
        return request(from, requireLogin(), wording);
    }

    /** The peer accepts the logged-in user's pending request (UNKNOWN when there is none). */
    public static TIMFriendStatus acceptMyRequest(String peer) {
        return respond(peer, requireLogin(), TIMFriendResponseType.AgreeAndAdd);
    }

    public static void addToBlackList(String owner, String identifier) {
        account(owner).blackList.add(identifier);
    }

    /** Who may add the user as a friend (default: confirmation needed). */
    public static void setAllowType(String identifier, TIMFriendAllowType type) {
        account(identifier).allowType = type;
    }

    /** Logs the user out as another device's login would, and fires onForceOffline. */
    public static void forceOffline() {
        if (loginUser == null) {
            return;
        }
        loginUser = null;
        post(() -> {
            TIMUserStatusListener listener = TIMManager.getInstance().getUserConfig().getUserStatusListener();
            if (listener != null) {
                listener.onForceOffline();
            }
        });
    }

    /** Forgets every account, profile and session (between tests). */
    public static void reset() {
        loginUser = null;
        accounts.clear();
        profiles.clear();
    }

    // ---- used by the SDK stand-in ----

    public static TIMUserProfile profile(String identifier) {
        return profiles.computeIfAbsent(identifier, TIMUserProfile::new);
    }

    static Account account(String identifier) {
        return accounts.computeIfAbsent(identifier, Account::new);
    }

    static void login(String identifier) {
        loginUser = identifier;
        account(identifier);
        profile(identifier);
    }

    static boolean isLoggedIn(String identifier) {
        return identifier != null && identifier.equals(loginUser);
    }

    private static String requireLogin() {
        if (loginUser == null) {
            throw new IllegalStateException("no IM user is logged in");
        }
        return loginUser;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static synchronized long nextSeq() {
        return ++sequence;
    }

    static String key(TIMConversationType type, String peer) {
        return type + "/" + peer;
    }

    static TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        return account(owner).conversations.computeIfAbsent(key(type, peer), k -> new TIMConversation(owner, type, peer));
    }

    static void store(TIMConversation conversation, TIMMessage msg) {
        msg.conversation = conversation;
        msg.timestamp = now();
        msg.seq = nextSeq();
        if (!conversation.messages.contains(msg)) {
            conversation.messages.add(msg);
        }
    }

    /** Hands a copy of a sent message to the peer's account on this device. */
    static void deliver(TIMMessage sent, String peer) {
        if (!peer.isEmpty() && !peer.equals(sent.sender)) {
            receive(peer, sent.sender, sent.elements.toArray(new TIMElem[0]));
        }
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void succeed(TIMCallBack cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    public static <T> void succeed(TIMValueCallBack<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    public static void fail(TIMCallBack cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    public static void fail(TIMValueCallBack<?> cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    /** Fails cb and returns null when nobody is logged in. */
    public static String loginUserOr(TIMValueCallBack<?> cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
        }
        return loginUser;
    }

    static void fireRefresh() {
        post(() -> {
            TIMRefreshListener listener = TIMManager.getInstance().getUserConfig().getRefreshListener();
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    private static TIMFriendshipProxyListener proxyListener() {
        TIMUserConfig config = TIMManager.getInstance().getUserConfig();
        return config instanceof TIMUserConfigSnsExt ? ((TIMUserConfigSnsExt) config).getFriendshipProxyListener() : null;
    }

    private static void fireProxy(String identifier, Consumer<TIMFriendshipProxyListener> call) {
        if (isLoggedIn(identifier)) {
            post(() -> {
                TIMFriendshipProxyListener listener = proxyListener();
                if (listener != null) {
                    call.accept(listener);
                }
            });
        }
    }

    // ---- friendship ----

    /** from asks to befriend to. */
    public static TIMFriendStatus request(String from, String to, String wording) {
        Account asker = account(from);
        Account asked = account(to);
        if (from.equals(to)) {
            return TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN;
        }
        if (asker.blackList.contains(to)) {
            return TIMFriendStatus.TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST;
        }
        if (asked.blackList.contains(from)) {
            return TIMFriendStatus.TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST;
        }
        if (asker.friends.contains(to)) {
            return TIMFriendStatus.TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND;
        }
        if (pending(asker, to, TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE) != null
                || asked.allowType == TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY) {
            befriend(from, to);
            return TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
        }
        if (asked.allowType == TIMFriendAllowType.TIM_FRIEND_DENY_ANY) {
            return TIMFriendStatus.TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD;
        }
        removeItems(asker, to);
        removeItems(asked, from);
        long time = now();
        asker.futureItems.add(new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE, to, wording, time));
        TIMFriendFutureItem incoming = new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE, from, wording, time);
        asked.futureItems.add(incoming);
        asked.unreadItems.add(incoming);
        fireProxy(to, listener -> listener.OnAddFriendReqs(Collections.singletonList(incoming)));
        return TIMFriendStatus.TIM_ADD_FRIEND_STATUS_PENDING;
    }

    /** me answers the pending request from from. */
    public static TIMFriendStatus respond(String me, String from, TIMFriendResponseType type) {
        if (pending(account(me), from, TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE) == null) {
            return TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN;
        }
        if (type == TIMFriendResponseType.Reject) {
            removeItems(account(me), from);
            removeItems(account(from), me);
        } else {
            befriend(me, from);
        }
        return TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
    }

    /** Both become friends; each gets a "decided" item, unread for the side that did not act. */
    private static void befriend(String actor, String other) {
        String[][] sides = {{actor, other}, {other, actor}};
        for (String[] side : sides) {
            Account account = account(side[0]);
            account.friends.add(side[1]);
            removeItems(account, side[1]);
            TIMFriendFutureItem decided = new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE, side[1], "", now());
            account.futureItems.add(decided);
            if (side[0].equals(other)) {
                account.unreadItems.add(decided);
            }
            TIMUserProfile friend = profile(side[1]);
            fireProxy(side[0], listener -> listener.OnAddFriends(Collections.singletonList(friend)));
        }
    }

    public static TIMFriendStatus unfriend(String me, String other) {
        if (!account(me).friends.remove(other)) {
            return TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN;
        }
        account(other).friends.remove(me);
        fireProxy(me, listener -> listener.OnDelFriends(Collections.singletonList(other)));
        fireProxy(other, listener -> listener.OnDelFriends(Collections.singletonList(me)));
        return TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
    }

    private static TIMFriendFutureItem pending(Account account, String identifier, TIMFutureFriendType type) {
        for (TIMFriendFutureItem item : account.futureItems) {
            if (item.getType() == type && item.getIdentifier().equals(identifier)) {
                return item;
            }
        }
        return null;
    }

    private static void removeItems(Account account, String identifier) {
        for (int i = account.futureItems.size() - 1; i >= 0; i--) {
            TIMFriendFutureItem item = account.futureItems.get(i);
            if (item.getIdentifier().equals(identifier)) {
                account.futureItems.remove(i);
                account.unreadItems.remove(item);
            }
        }
    }

    public static List<TIMUserProfile> friendProfiles(String me) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String friend : account(me).friends) {
            list.add(profile(friend));
        }
        return list;
    }

    /** Newest first. */
    public static List<TIMFriendFutureItem> futureItems(String me) {
        List<TIMFriendFutureItem> list = new ArrayList<>(account(me).futureItems);
        Collections.reverse(list);
        return list;
    }

    public static int unreadItems(String me, TIMFutureFriendType type) {
        int count = 0;
        for (TIMFriendFutureItem item : account(me).unreadItems) {
            if (item.getType() == type) {
                count++;
            }
        }
        return count;
    }

    /** Marks the items added up to the given second as read. */
    public static void readItems(String me, long timestamp) {
        for (TIMFriendFutureItem item : account(me).futureItems) {
            if (item.getAddTime() <= timestamp) {
                account(me).unreadItems.remove(item);
            }
        }
    }

    public static boolean removeFromBlackList(String me, String identifier) {
        return account(me).blackList.remove(identifier);
    }

    public static void addFriendGroups(String me, List<String> names) {
        account(me).friendGroups.addAll(names);
    }
}
