/*
 * Gson target that holds a single boolean collected state for an article.
 */
package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

public class InformationCollectionBean {
    /*收藏状态*/
    @SerializedName("collect_type")
    public boolean collectType;
}
