// Stand-in for the Tencent IM SDK friendship extension: result of a friendship operation. UNKNOWN comes first: ordinals are
// used as activity result codes, and 0 (RESULT_CANCELED) must not mean success.
package com.tencent.imsdk.ext.sns;

public enum TIMFriendStatus {
    TIM_FRIEND_STATUS_UNKNOWN,
    TIM_FRIEND_STATUS_SUCC,
    TIM_ADD_FRIEND_STATUS_PENDING,
    TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST,
    TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST,
    TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD,
    TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND,
    TIM_RESPONSE_FRIEND_STATUS_FRIEND_EXIST
}
