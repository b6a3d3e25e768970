// Stand-in for the Tencent IM SDK friendship extension: friends, friend requests, black list and
// friend groups of the logged-in user, kept by ImSandbox on this device.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.ImSandbox;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManagerExt {
    private static final TIMFriendshipManagerExt instance = new TIMFriendshipManagerExt();

    public static TIMFriendshipManagerExt getInstance() {
        return instance;
    }

    public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> cb) {
        String me = ImSandbox.loginUserOr(cb);
        if (me != null) {
            ImSandbox.succeed(cb, ImSandbox.friendProfiles(me));
        }
    }

    /** Per user: friends at once where allowed or asked by them, else a pending request. */
    public void addFriend(List<TIMAddFriendRequest> requests, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = ImSandbox.loginUserOr(cb);
        if (me == null) {
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        for (TIMAddFriendRequest request : requests) {
            results.add(new TIMFriendResult(request.identifier, ImSandbox.request(me, request.identifier, request.addWording)));
        }
        ImSandbox.succeed(cb, results);
    }

    public void delFriend(DeleteFriendParam param, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = ImSandbox.loginUserOr(cb);
        if (me == null) {
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        for (String identifier : param.users) {
            results.add(new TIMFriendResult(identifier, ImSandbox.unfriend(me, identifier)));
        }
        ImSandbox.succeed(cb, results);
    }

    public void addFriendResponse(TIMFriendAddResponse response, TIMValueCallBack<TIMFriendResult> cb) {
        String me = ImSandbox.loginUserOr(cb);
        if (me != null) {
            ImSandbox.succeed(cb, new TIMFriendResult(response.identifier, ImSandbox.respond(me, response.identifier, response.type)));
        }
    }

    /** All request items, newest first, at most meta's reqNum (0 = all); the meta carries the unread counts. */
    public void getFutureFriends(long profileFlags, long futureFlags, List<String> customTags, TIMFriendFutureMeta meta,
                                 TIMValueCallBack<TIMGetFriendFutureListSucc> cb) {
        String me = ImSandbox.loginUserOr(cb);
        if (me == null) {
            return;
        }
        // The profile flags, the future flags and the custom tags are ignored here, so every kind
        // of request item comes back whatever is asked for; in the SDK those arguments choose the
        // profile fields and the kinds of item that are fetched.
        List<TIMFriendFutureItem> items = ImSandbox.futureItems(me);
        if (meta.reqNum > 0 && items.size() > meta.reqNum) {
            items = new ArrayList<>(items.subList(0, (int) meta.reqNum));
        }
        TIMFriendFutureMeta result = new TIMFriendFutureMeta();
        result.reqNum = meta.reqNum;
        result.pendencyUnReadCnt = ImSandbox.unreadItems(me, TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE);
        result.decideUnReadCnt = ImSandbox.unreadItems(me, TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE);
        result.recommendUnReadCnt = ImSandbox.unreadItems(me, TIMFutureFriendType.TIM_FUTURE_FRIEND_RECOMMEND_TYPE);
        ImSandbox.succeed(cb, new TIMGetFriendFutureListSucc(items, result));
    }

    /** Marks received and decided items added up to the given second as read. */
    public void pendencyReport(long timestamp, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            ImSandbox.fail(cb, ImSandbox.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImSandbox.readItems(me, timestamp);
        ImSandbox.succeed(cb);
    }

    public void delBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = ImSandbox.loginUserOr(cb);
        if (me == null) {
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        for (String identifier : identifiers) {
            results.add(new TIMFriendResult(identifier, ImSandbox.removeFromBlackList(me, identifier)
                    ? TIMFriendStatus.TIM_FRIEND_STATUS_SUCC : TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN));
        }
        ImSandbox.succeed(cb, results);
    }

    public void createFriendGroup(List<String> groupNames, List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = ImSandbox.loginUserOr(cb);
        if (me == null) {
            return;
        }
        // The identifiers are not put into the new groups here; each one is only reported as a
        // success. The SDK adds those users to the groups it creates.
        ImSandbox.addFriendGroups(me, groupNames);
        List<TIMFriendResult> results = new ArrayList<>();
        for (String identifier : identifiers) {
            results.add(new TIMFriendResult(identifier, TIMFriendStatus.TIM_FRIEND_STATUS_SUCC));
        }
        ImSandbox.succeed(cb, results);
    }

    public static class DeleteFriendParam {
        List<String> users = new ArrayList<>();

        public DeleteFriendParam setUsers(List<String> users) {
            this.users = users;
            return this;
        }
    }
}
