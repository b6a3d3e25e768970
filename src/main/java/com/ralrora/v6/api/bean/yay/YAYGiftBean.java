/*
 * One gift entry in a tip list, filled by Gson from the keys in the sample JSON and passed between
 * components as a Parcelable. The Parcel constructor reads the five fields in the same order and
 * with the same types that writeToParcel writes them.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 礼物数据实体
 */
public class YAYGiftBean implements Parcelable {
    /*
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
     * 礼物名称
     */
    @SerializedName("title")
    public String title;

    /**
     * 礼物图片链接
     */
    @SerializedName("img")
    public String img;

    /**
     * 礼物数量
     */
    @SerializedName("num")
    public int num;

    /**
     * 价格
     */
    @SerializedName("price")
    public String price;

    /**
     * 单位
     */
    @SerializedName("unit")
    public String unit;

    /**
     * No-arg constructor, which Gson calls before filling the fields; the sample sends price as a
     * number, and Gson's string handling accepts a JSON number for the String price.
     */
    public YAYGiftBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // num is the only int here, so moving it relative to the string writes without changing
        // the constructor would shift every later read.
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeInt(this.num);
        dest.writeString(this.price);
        dest.writeString(this.unit);
    }

    protected YAYGiftBean(Parcel in) {
        this.title = in.readString();
        this.img = in.readString();
        this.num = in.readInt();
        this.price = in.readString();
        this.unit = in.readString();
    }

    public static final Creator<YAYGiftBean> CREATOR = new Creator<YAYGiftBean>() {
        @Override
        public YAYGiftBean createFromParcel(Parcel source) {
            return new YAYGiftBean(source);
        }

        @Override
        public YAYGiftBean[] newArray(int size) {
            return new YAYGiftBean[size];
        }
    };
}
