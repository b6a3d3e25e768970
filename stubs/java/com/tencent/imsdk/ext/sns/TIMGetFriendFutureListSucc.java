// Stand-in for the Tencent IM SDK friendship extension: a page of friend request items, newest first, with its meta.
package com.tencent.imsdk.ext.sns;

import java.util.List;

public class TIMGetFriendFutureListSucc {
    private final List<TIMFriendFutureItem> items;
    private final TIMFriendFutureMeta meta;

    TIMGetFriendFutureListSucc(List<TIMFriendFutureItem> items, TIMFriendFutureMeta meta) {
        this.items = items;
        this.meta = meta;
    }

    public List<TIMFriendFutureItem> getItems() {
        return items;
    }

    public TIMFriendFutureMeta getMeta() {
        return meta;
    }
}
