/*
 * Holds the server's reply to an order request: a result code and message, the amounts to pay, the
 * order's id and trade number, and the provider's IM id. It is decoded from JSON and passed
 * between components as a Parcelable whose seven fields are written and read in declaration order.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YayOrderResponseBean implements Parcelable {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("need_pay")
    public String needPay;
    @SerializedName("min_pay")
    public String minPay;
    @SerializedName("_id")
    public String id;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    @SerializedName("server_im_id")
    public String serverImId;

    public YayOrderResponseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same sequence, so a field added here needs the
        // matching read at the same position.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.needPay);
        dest.writeString(this.minPay);
        dest.writeString(this.id);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.serverImId);
    }

    protected YayOrderResponseBean(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.needPay = in.readString();
        this.minPay = in.readString();
        this.id = in.readString();
        this.outTradeNo = in.readString();
        this.serverImId = in.readString();
    }

    /**
     * Rebuilds replies from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<YayOrderResponseBean> CREATOR = new Parcelable.Creator<YayOrderResponseBean>() {
        @Override
        public YayOrderResponseBean createFromParcel(Parcel source) {
            return new YayOrderResponseBean(source);
        }

        @Override
        public YayOrderResponseBean[] newArray(int size) {
            return new YayOrderResponseBean[size];
        }
    };
}
