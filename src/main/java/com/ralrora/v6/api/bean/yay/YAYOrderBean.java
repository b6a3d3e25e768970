/*
 * Holds one order decoded from JSON, where @SerializedName maps the snake_case keys onto public
 * fields, and carries it between Android components as a Parcelable. getOrderStatus and
 * getOrderOperate both read the numeric status, turning it into a display label and into the
 * action the user can take, so the two must agree on what each code means. writeToParcel and the
 * Parcel constructor handle every field in one fixed sequence, so a new field must go into both at
 * the same position.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YAYOrderBean implements Parcelable {
    @SerializedName("_id")
    public String id;
    @SerializedName("itime")
    public String itime;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    /**
     * Numeric order state: negative codes are refund or cancel states, 1 to 4 are open stages and
     * 5 to 8 are finished, as decoded by getOrderStatus.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("total_fee")
    public String totalFee;
    @SerializedName("pay_fee")
    public String payFee;
    @SerializedName("server_id")
    public String serverId;
    @SerializedName("server_avatar")
    public String serverAvatar;
    @SerializedName("server_im_id")
    public String serverImId;
    @SerializedName("server_name")
    public String serverName;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_unit")
    public String productUnit;
    @SerializedName("type")
    public String type;
    @SerializedName("skill_id")
    public String skillId;
    @SerializedName("price")
    public String price;
    @SerializedName("num")
    public int num;
    @SerializedName("utime")
    public long uTime;
    @SerializedName("timeout")
    public long timeOut;
    @SerializedName("begin_time")
    public String beginTime; //开始服务时间
    @SerializedName("desc")
    public String desc; //描述信息
    @SerializedName("tags")
    public String tags;
    @SerializedName("server_sex")
    public int serverSex;
    @SerializedName("server_age")
    public int serverAge;
    @SerializedName("server_level")
    public String serverLevel;
    @SerializedName("price_unit")
    public String priceUnit;
    @SerializedName("channel")
    public String channel;


    /**
     * Maps status to a Chinese label: -2 refunding, -3 refund done, -1 cancelled, 1 awaiting
     * payment, 2 awaiting acceptance, 3 awaiting service, 4 in service, and 5 through 8 all
     * completed. Any other code, such as 0 or 9, falls out of the switch and returns null, so
     * callers must handle a null label.
     */
    public String getOrderStatus() {
        switch (status) {
            case -2:
                return "退款中";
            case -3:
                return "退款完成";
            case -1:
                return "已取消";
            case 1:
                return "待付款";
            case 2:
                return "待接单";
            case 3:
                return "待服务";
            case 4:
                return "服务中";
            case 5:
            case 6:
            case 7:
            case 8:
                return "已完成";
        }
        return null;
    }

    /**
     * Returns the label of the action offered for this status: 1 gives pay, and 5 or 7 give
     * review. Every other code returns null, including 6 and 8, which getOrderStatus still shows
     * as completed.
     */
    public String getOrderOperate() {
        switch (status) {
            case 1:
                return "付款";
            case 5:
            case 7:
                return "评价";
        }
        return null;
    }
    

    /**
     * Used by Gson when decoding and by YAYSystemMessageBean.getOrderBean; all fields start null
     * or zero.
     */
    public YAYOrderBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order; the Parcel constructor must read in
        // exactly this sequence, or values land in the wrong fields.
        dest.writeString(this.id);
        dest.writeInt(this.num);
        dest.writeString(this.itime);
        dest.writeString(this.beginTime);
        dest.writeString(this.outTradeNo);
        dest.writeInt(this.status);
        dest.writeString(this.serverName);
        dest.writeString(this.serverAvatar);
        dest.writeString(this.payFee);
        dest.writeString(this.memberId);
        dest.writeString(this.skillId);
        dest.writeString(this.type);
        dest.writeString(this.totalFee);
        dest.writeString(this.serverId);
        dest.writeString(this.channel);
        dest.writeString(this.serverImId);
        dest.writeInt(this.serverSex);
        dest.writeInt(this.serverAge);
        dest.writeString(this.serverLevel);
        dest.writeString(this.price);
        dest.writeString(this.priceUnit);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productUnit);
        dest.writeLong(this.uTime);
        dest.writeLong(this.timeOut);
        dest.writeString(this.desc);
        dest.writeString(this.tags);
    }

    /**
     * Restores an order written by writeToParcel, reading each value back in the same sequence; a
     * mismatch in type or position, such as reading num as a string, corrupts every later field.
     */
    protected YAYOrderBean(Parcel in) {
        this.id = in.readString();
        this.num = in.readInt();
        this.itime = in.readString();
        this.beginTime = in.readString();
        this.outTradeNo = in.readString();
        this.status = in.readInt();
        this.serverName = in.readString();
        this.serverAvatar = in.readString();
        this.payFee = in.readString();
        this.memberId = in.readString();
        this.skillId = in.readString();
        this.type = in.readString();
        this.totalFee = in.readString();
        this.serverId = in.readString();
        this.channel = in.readString();
        this.serverImId = in.readString();
        this.serverSex = in.readInt();
        this.serverAge = in.readInt();
        this.serverLevel = in.readString();
        this.price = in.readString();
        this.priceUnit = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
        this.productUnit = in.readString();
        this.uTime = in.readLong();
        this.timeOut = in.readLong();
        this.desc = in.readString();
        this.tags = in.readString();
    }

    /**
     * Lets Android rebuild orders, and arrays of them, from a Parcel by delegating to the
     * protected constructor.
     */
    public static final Parcelable.Creator<YAYOrderBean> CREATOR = new Parcelable.Creator<YAYOrderBean>() {
        @Override
        public YAYOrderBean createFromParcel(Parcel source) {
            return new YAYOrderBean(source);
        }

        @Override
        public YAYOrderBean[] newArray(int size) {
            return new YAYOrderBean[size];
        }
    };
}
