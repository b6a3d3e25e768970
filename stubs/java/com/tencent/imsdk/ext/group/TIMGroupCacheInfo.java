// Stand-in for the Tencent IM SDK group extension: cached group info (groups are not used; never produced).
package com.tencent.imsdk.ext.group;

public class TIMGroupCacheInfo {
    private final TIMGroupDetailInfo groupInfo = new TIMGroupDetailInfo();

    public TIMGroupDetailInfo getGroupInfo() {
        return groupInfo;
    }
}
