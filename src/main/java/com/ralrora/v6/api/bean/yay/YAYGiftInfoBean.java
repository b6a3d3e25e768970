/*
 * Carries the total tip amount and its gift entries, parsed by Gson and passed between components
 * as a Parcelable. totalFee is a String even though the sample sends a number, and the list is
 * rebuilt through YAYGiftBean.CREATOR when the bean is unparcelled.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class YAYGiftInfoBean implements Parcelable {
    /*
        "total_fee": 20223,
                "gift": [
        {
            "title": "礼物名称",
			"img": "www.baidu.com/svt/23.png",
			"num": 77,
			"price": 200,
			"unit": "金币"
        },...
		]*/

    /**
     * 打赏总金额
     */
    @SerializedName("total_fee")
    public String totalFee;

    @SerializedName("gift")
    public ArrayList<YAYGiftBean> gift;

    public YAYGiftInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalFee);
        // writeTypedList writes the element count and then each gift's own fields; a null list is
        // written as -1 and read back as null.
        dest.writeTypedList(this.gift);
    }

    protected YAYGiftInfoBean(Parcel in) {
        this.totalFee = in.readString();
        this.gift = in.createTypedArrayList(YAYGiftBean.CREATOR);
    }

    public static final Creator<YAYGiftInfoBean> CREATOR = new Creator<YAYGiftInfoBean>() {
        @Override
        public YAYGiftInfoBean createFromParcel(Parcel source) {
            return new YAYGiftInfoBean(source);
        }

        @Override
        public YAYGiftInfoBean[] newArray(int size) {
            return new YAYGiftInfoBean[size];
        }
    };
}
