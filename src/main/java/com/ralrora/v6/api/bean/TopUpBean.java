/*
 * Gson target for one top-up option, with price strings and a timestamp. getDiscountMaxValueDesc
 * turns the daily discount limit into a bracketed label.
 */
package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.v6.api.utils.AmountUtils;

public class TopUpBean {
    @SerializedName(value = "_id")
    public String id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName("time")
    public long time;
    @SerializedName("amount")
    public String amount;
    @SerializedName("description")
    public String description;
    @SerializedName("tag")
    public String tag;
    /**
     * Has no SerializedName, so Gson fills it from a JSON key named exactly "discount".
     */
    public String discount;
    @SerializedName("original_price")
    public String originalPrice;
    @SerializedName("discount_max_value")
    public String discountMaxValue;

    public String getDiscountMaxValueDesc() {
        // Builds the label around whatever AmountUtils.formatCentsToYuan returns for
        // discountMaxValue, followed by the yuan unit inside fixed Chinese text.
        return "(每日前" + AmountUtils.formatCentsToYuan(discountMaxValue) + "元享折扣)";
    }
}
