/*
 * Holds a coupon parsed by Gson, gives a Chinese label for its type and passes it between Android
 * components as a Parcelable. Amounts and dates are kept as the strings received. writeToParcel
 * and the Parcel constructor move all eleven fields in one shared order.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponBean implements Parcelable {

    // 优惠券类型：0，现金抵用
    public static final int COUPON_TYPE_VOUCHER = 0;
    // 1，满减优惠券
    public static final int COUPON_TYPE_MONEY_OFF = 1;
    // 2：无门槛优惠券
    public static final int COUPON_TYPE_ALL = 2;
    // 3：打折优惠券
    public static final int COUPON_TYPE_DISCOUNT = 3;

    @SerializedName("coupon_no")
    public String couponNo;
    /**
     * Compared against the four COUPON_TYPE constants by getCouponTypeLabel.
     */
    @SerializedName("coupon_type")
    public int couponType;
    @SerializedName("coupon_name")
    public String couponName;
    @SerializedName("coupon_value")
    public String couponValue;
    @SerializedName("start_datetime")
    public String startDatetime;
    @SerializedName("end_datetime")
    public String endDatetime;
    @SerializedName("max_value")
    public String maxValue;
    @SerializedName("min_cost")
    public String minCost;
    @SerializedName("coupon_img")
    public String couponImg;
    @SerializedName("coupon_desc")
    public String couponDesc;
    @SerializedName("can_use")
    public int canUse;

    /**
     * Maps 0 to the voucher label, 1 to the spend-threshold label, 2 to the no-threshold label and
     * 3 to the discount label; any other type returns an empty string.
     */
    public String getCouponTypeLabel() {
        if (couponType == COUPON_TYPE_VOUCHER) {
            return "抵用券";
        } else if (couponType == COUPON_TYPE_MONEY_OFF) {
            return "满减券";
        } else if (couponType == COUPON_TYPE_ALL) {
            return "无门槛券";
        } else if (couponType == COUPON_TYPE_DISCOUNT) {
            return "折扣券";
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor read for read, since a Parcel stores values without
     * names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponNo);
        dest.writeInt(this.couponType);
        dest.writeString(this.couponName);
        dest.writeString(this.couponValue);
        dest.writeString(this.startDatetime);
        dest.writeString(this.endDatetime);
        dest.writeString(this.maxValue);
        dest.writeString(this.minCost);
        dest.writeString(this.couponImg);
        dest.writeString(this.couponDesc);
        dest.writeInt(this.canUse);
    }

    public CouponBean() {
    }

    /**
     * Reads strings and ints back in the exact sequence writeToParcel wrote them.
     */
    protected CouponBean(Parcel in) {
        this.couponNo = in.readString();
        this.couponType = in.readInt();
        this.couponName = in.readString();
        this.couponValue = in.readString();
        this.startDatetime = in.readString();
        this.endDatetime = in.readString();
        this.maxValue = in.readString();
        this.minCost = in.readString();
        this.couponImg = in.readString();
        this.couponDesc = in.readString();
        this.canUse = in.readInt();
    }

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
