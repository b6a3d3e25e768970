// Stand-in for the Tencent IM SDK: refresh listener (after login, read marks and conversation deletes).
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
