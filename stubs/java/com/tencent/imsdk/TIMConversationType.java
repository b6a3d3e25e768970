// Stand-in for the Tencent IM SDK: conversation type (ordinals are passed as ints: C2C is 1).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
