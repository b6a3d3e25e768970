// Stand-in for the IM SDK demo module "presentation": friend operations on the IM SDK, reported to
// whichever view the presenter was made for.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendAllowType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMAddFriendRequest;
import com.tencent.imsdk.ext.sns.TIMFriendAddResponse;
import com.tencent.imsdk.ext.sns.TIMFriendFutureMeta;
import com.tencent.imsdk.ext.sns.TIMFriendResponseType;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;
import com.tencent.imsdk.ext.sns.TIMGetFriendFutureListSucc;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.viewfeatures.FriendInfoView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs friend operations through the TIMFriendshipManagerExt singleton and reports each outcome to
 * the one view passed to the constructor. A report is skipped when the presenter was built for
 * another kind of view. An error while fetching the newest request reports (null, 0), and a failed
 * add or delete reports a single TIM_FRIEND_STATUS_UNKNOWN. Errors from listing requests or
 * marking them read are dropped. The unread count is the sum of the reply meta's pending, decided
 * and recommended unread counts. A successful read report calls FriendshipEvent's
 * OnFriendshipMessageRead. The static helpers pass the caller's callback straight to the SDK, so
 * they need no view.
 */
public class FriendshipManagerPresenter {
    private FriendshipMessageView friendshipMessageView;
    private FriendshipManageView friendshipManageView;
    private FriendInfoView friendInfoView;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        friendshipMessageView = view;
    }

    public FriendshipManagerPresenter(FriendshipManageView view) {
        friendshipManageView = view;
    }

    public FriendshipManagerPresenter(FriendInfoView view) {
        friendInfoView = view;
    }

    /** The newest request item and the unread count, or (null, 0). */
    public void getFriendshipLastMessage() {
        TIMFriendFutureMeta meta = new TIMFriendFutureMeta();
        meta.setReqNum(1);
        TIMFriendshipManagerExt.getInstance().getFutureFriends(0, 0, null, meta, new TIMValueCallBack<TIMGetFriendFutureListSucc>() {
            @Override
            public void onError(int code, String desc) {
                if (friendshipMessageView != null) {
                    friendshipMessageView.onGetFriendshipLastMessage(null, 0);
                }
            }

            @Override
            public void onSuccess(TIMGetFriendFutureListSucc result) {
                if (friendshipMessageView == null) {
                    return;
                }
                if (result.getItems().isEmpty()) {
                    friendshipMessageView.onGetFriendshipLastMessage(null, 0);
                } else {
                    TIMFriendFutureMeta counts = result.getMeta();
                    friendshipMessageView.onGetFriendshipLastMessage(result.getItems().get(0),
                            counts.getPendencyUnReadCnt() + counts.getDecideUnReadCnt() + counts.getRecommendUnReadCnt());
                }
            }
        });
    }

    /** All request items, newest first. */
    public void getFriendshipMessage() {
        TIMFriendshipManagerExt.getInstance().getFutureFriends(0, 0, null, new TIMFriendFutureMeta(), new TIMValueCallBack<TIMGetFriendFutureListSucc>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMGetFriendFutureListSucc result) {
                if (friendshipMessageView != null) {
                    friendshipMessageView.onGetFriendshipMessage(result.getItems());
                }
            }
        });
    }

    public void readFriendshipMessage(long timestamp) {
        TIMFriendshipManagerExt.getInstance().pendencyReport(timestamp, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                FriendshipEvent.getInstance().OnFriendshipMessageRead();
            }
        });
    }

    /** One request per user, sent in one call; the view hears one status per user. */
    public void addFriend(String wording, String... identifiers) {
        List<TIMAddFriendRequest> requests = new ArrayList<>();
        for (String identifier : identifiers) {
            requests.add(new TIMAddFriendRequest(identifier).setAddWording(wording));
        }
        TIMFriendshipManagerExt.getInstance().addFriend(requests, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                if (friendshipManageView != null) {
                    friendshipManageView.onAddFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN);
                }
            }

            @Override
            public void onSuccess(List<TIMFriendResult> results) {
                for (TIMFriendResult result : results) {
                    if (friendshipManageView != null) {
                        friendshipManageView.onAddFriend(result.getStatus());
                    }
                }
            }
        });
    }

    public void delFriend(String identifier) {
        TIMFriendshipManagerExt.DeleteFriendParam param = new TIMFriendshipManagerExt.DeleteFriendParam()
                .setUsers(Collections.singletonList(identifier));
        TIMFriendshipManagerExt.getInstance().delFriend(param, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                if (friendshipManageView != null) {
                    friendshipManageView.onDelFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN);
                }
            }

            @Override
            public void onSuccess(List<TIMFriendResult> results) {
                for (TIMFriendResult result : results) {
                    if (friendshipManageView != null) {
                        friendshipManageView.onDelFriend(result.getStatus());
                    }
                }
            }
        });
    }

    public static void acceptFriendRequest(String identifier, TIMValueCallBack<TIMFriendResult> callBack) {
        TIMFriendshipManagerExt.getInstance().addFriendResponse(
                new TIMFriendAddResponse(identifier).setType(TIMFriendResponseType.AgreeAndAdd), callBack);
    }

    public static void delBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        TIMFriendshipManagerExt.getInstance().delBlackList(identifiers, callBack);
    }

    public static void createFriendGroup(String groupName, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        TIMFriendshipManagerExt.getInstance().createFriendGroup(Collections.singletonList(groupName),
                Collections.<String>emptyList(), callBack);
    }

    public static void setFriendAllowType(TIMFriendAllowType allowType, TIMCallBack callBack) {
        TIMFriendshipManager.getInstance().modifyProfile(
                new TIMFriendshipManager.ModifyUserProfileParam().setAllowType(allowType), callBack);
    }
}
