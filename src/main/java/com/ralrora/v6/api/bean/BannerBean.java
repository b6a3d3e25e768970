/*
 * Holds a banner entry parsed by Gson and passes it between Android components as a Parcelable.
 * Values arrive from JSON keys through SerializedName, while url can also be set with setUrl.
 * writeToParcel and the Parcel constructor move all twelve fields in one shared order.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerBean implements Parcelable {

    @SerializedName("_id")
    public String id;
    @SerializedName("itime")
    public int itime;
    @SerializedName("utime")
    public int utime;
    @SerializedName("ad_title")
    public String adTitle;
    @SerializedName("port_type")
    public int portType;
    @SerializedName("pos_type")
    public int posType;
    @SerializedName("purl")
    public String purl;
    @SerializedName("aurl")
    public String aurl;
    @SerializedName("body")
    public String body;
    @SerializedName("order")
    public int order;
    @SerializedName("is_active")
    public int isActive;
    /**
     * Has no SerializedName, so Gson fills it only from a key literally named url; otherwise it
     * stays null until setUrl is called.
     */
    private String url;

    public BannerBean() {
    }

    /**
     * Prints only url, none of the other fields.
     */
    @Override
    public String toString() {
        return "BannerBean{" +
                "url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Read order differs from declaration order, with itime and utime after isActive; it must stay
     * identical to writeToParcel, or every later value lands in the wrong field.
     */
    protected BannerBean(Parcel in) {
        this.id = in.readString();
        this.adTitle = in.readString();
        this.portType = in.readInt();
        this.posType = in.readInt();
        this.purl = in.readString();
        this.aurl = in.readString();
        this.body = in.readString();
        this.order = in.readInt();
        this.isActive = in.readInt();
        this.itime = in.readInt();
        this.utime = in.readInt();
        this.url = in.readString();
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel source) {
            return new BannerBean(source);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes in the order the Parcel constructor reads, so itime and utime follow isActive here
     * rather than where they are declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.adTitle);
        dest.writeInt(this.portType);
        dest.writeInt(this.posType);
        dest.writeString(this.purl);
        dest.writeString(this.aurl);
        dest.writeString(this.body);
        dest.writeInt(this.order);
        dest.writeInt(this.isActive);
        dest.writeInt(this.itime);
        dest.writeInt(this.utime);
        dest.writeString(this.url);
    }
}
