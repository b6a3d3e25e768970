// Stand-in for the Tencent IM SDK group extension: a group's details (groups are not used; never produced).
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    private String groupId = "";

    public String getGroupId() {
        return groupId;
    }
}
