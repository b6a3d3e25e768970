/*
 * Pairs a detail object with its comment list, which Gson matches by field name.
 */
package com.ralrora.v6.api.bean.yay;

import java.util.List;

public class YAYCreamData {
    /*
    "creamDetail": {},
    "commentList": []
    */

    public YAYCreamDetailBean creamDetail;

    public List<YAYCreamCommentBean> commentList;


}
