// Stand-in for the Tencent IM SDK friendship extension: paging of the friend request list (reqNum, 0 = all) and its unread counts.
package com.tencent.imsdk.ext.sns;

public class TIMFriendFutureMeta {
    long reqNum;
    long pendencyUnReadCnt;
    long decideUnReadCnt;
    long recommendUnReadCnt;

    public void setReqNum(long reqNum) {
        this.reqNum = reqNum;
    }

    public long getPendencyUnReadCnt() {
        return pendencyUnReadCnt;
    }

    public long getDecideUnReadCnt() {
        return decideUnReadCnt;
    }

    public long getRecommendUnReadCnt() {
        return recommendUnReadCnt;
    }
}
