/*
 * Describes one skill a provider offers, with pricing, order limits, ratings, media and an
 * optional game record, decoded from JSON and passed between components as a Parcelable. Fields
 * without @SerializedName are matched by their own names. writeToParcel and the Parcel constructor
 * must keep the same order; h5Url and qr are declared last yet sit between gameServer and record
 * in the stream, so stream position, not declaration order, is what counts. The nested Record
 * pairs its write and read the same way for its seven strings.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YAYSkillDetailBean implements Parcelable {
    @SerializedName("_id")
    public String id;
    @SerializedName("game_level")
    public String gameLevel;
    @SerializedName("member_id")
    public String memberId;
    public String cover;
    public String desc;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_type")
    public String productType;
    public String video;
    public String voice;
    public int status;
    public String unit;
    public String level;
    public String price;
    @SerializedName("apply_id")
    public String applyId;
    @SerializedName("price_times")
    public Double priceTimes;
    @SerializedName("receive_order")
    public int receiveOrder;
    @SerializedName("rec_start_time")
    public String recStartTime;
    @SerializedName("rec_end_time")
    public String recEndTime;
    @SerializedName("max_order_num")
    public int maxOrderNum;    //限单
    @SerializedName("is_share")
    public int isShare;        //分单功能
    @SerializedName("fee_basal_num")
    public int feeBasalNum;    //基础单量

    @SerializedName("serve_num")
    public int serveNum; //接单量，服务数

    @SerializedName("total_score")
    public float totalScore;  //平均评分

    @SerializedName("comment_num")
    public int commentNum; //评论数

    @SerializedName("product_unit")
    public String productUnit;

    @SerializedName("original_price")
    public String originalPrice;

    @SerializedName("is_show_ori_price")
    public int isShowOriPrice;

    public String score;// 评分
    public String online;// 是否在线
    @SerializedName("voice_mins")
    public int voiceMins;

    public List<String> tags;

    @SerializedName("game_server")
    public List<String> gameServer;// 区服

    /**
     * Optional; parcelled with writeParcelable, so a null record is written as null and read back
     * as null.
     */
    @SerializedName("record")
    public Record record;

    /**
     * 战绩
     */
    public static class Record implements Parcelable {
        /**
         * 总局数
         */
        @SerializedName("played_total")
        public String playedTotal = "-";
        /**
         * 获胜
         */
        @SerializedName("wins")
        public String wins;
        /**
         * 前十
         */
        @SerializedName("top_tens")
        public String topTens;
        /**
         * kd
         */
        @SerializedName("kd")
        public String kd;
        /**
         * 评分
         */
        @SerializedName("rating")
        public String rating;
        /**
         * 总时长
         */
        @SerializedName("duration_time")
        public String durationTime;
        /**
         * 最多击杀
         */
        @SerializedName("most_kills")
        public String mostKills;

        /**
         * Used by Gson when decoding, so playedTotal keeps its default dash whenever the JSON has
         * no played_total key.
         */
        public Record() {
        }

        /**
         * Reads the seven strings in the order writeToParcel writes them; the value read replaces
         * the default dash, even when null was written.
         */
        protected Record(Parcel in) {
            this.playedTotal = in.readString();
            this.wins = in.readString();
            this.topTens = in.readString();
            this.kd = in.readString();
            this.rating = in.readString();
            this.durationTime = in.readString();
            this.mostKills = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.playedTotal);
            dest.writeString(this.wins);
            dest.writeString(this.topTens);
            dest.writeString(this.kd);
            dest.writeString(this.rating);
            dest.writeString(this.durationTime);
            dest.writeString(this.mostKills);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Needed by readParcelable in the outer Parcel constructor to rebuild a Record.
         */
        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel source) {
                return new Record(source);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };
    }

    /**
     * All fields start null or zero; record stays null until it is set or decoded.
     */
    public YAYSkillDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.gameLevel);
        dest.writeString(this.memberId);
        dest.writeString(this.cover);
        dest.writeString(this.desc);
        dest.writeString(this.productName);
        dest.writeString(this.productType);
        dest.writeString(this.video);
        dest.writeString(this.voice);
        dest.writeInt(this.status);
        dest.writeString(this.unit);
        dest.writeString(this.level);
        dest.writeString(this.price);
        dest.writeString(this.applyId);
        // writeValue tags the value with its type, so both null and a real number survive the
        // round trip.
        dest.writeValue(this.priceTimes);
        dest.writeInt(this.receiveOrder);
        dest.writeString(this.recStartTime);
        dest.writeString(this.recEndTime);
        dest.writeInt(this.maxOrderNum);
        dest.writeInt(this.isShare);
        dest.writeInt(this.feeBasalNum);
        dest.writeInt(this.serveNum);
        dest.writeFloat(this.totalScore);
        dest.writeInt(this.commentNum);
        dest.writeString(this.productUnit);
        dest.writeString(this.originalPrice);
        dest.writeInt(this.isShowOriPrice);
        dest.writeString(this.score);
        dest.writeString(this.online);
        dest.writeInt(this.voiceMins);
        // String lists are written with a length prefix; createStringArrayList reads a null list
        // back as null.
        dest.writeStringList(this.tags);
        dest.writeStringList(this.gameServer);
        // h5Url and qr are declared at the end of the class but occupy this position in the
        // stream.
        dest.writeString(this.h5Url);
        dest.writeString(this.qr);
        // Writes Record's class name before its fields, which is why the reader passes a class
        // loader.
        dest.writeParcelable(this.record, flags);
    }

    /**
     * Mirrors writeToParcel field by field; a field inserted here without the matching write at
     * the same position misaligns every read after it.
     */
    protected YAYSkillDetailBean(Parcel in) {
        this.id = in.readString();
        this.gameLevel = in.readString();
        this.memberId = in.readString();
        this.cover = in.readString();
        this.desc = in.readString();
        this.productName = in.readString();
        this.productType = in.readString();
        this.video = in.readString();
        this.voice = in.readString();
        this.status = in.readInt();
        this.unit = in.readString();
        this.level = in.readString();
        this.price = in.readString();
        this.applyId = in.readString();
        // The cast holds because writeValue wrote either a Double or null.
        this.priceTimes = (Double) in.readValue(Double.class.getClassLoader());
        this.receiveOrder = in.readInt();
        this.recStartTime = in.readString();
        this.recEndTime = in.readString();
        this.maxOrderNum = in.readInt();
        this.isShare = in.readInt();
        this.feeBasalNum = in.readInt();
        this.serveNum = in.readInt();
        this.totalScore = in.readFloat();
        this.commentNum = in.readInt();
        this.productUnit = in.readString();
        this.originalPrice = in.readString();
        this.isShowOriPrice = in.readInt();
        this.score = in.readString();
        this.online = in.readString();
        this.voiceMins = in.readInt();
        this.tags = in.createStringArrayList();
        this.gameServer = in.createStringArrayList();
        this.h5Url = in.readString();
        this.qr = in.readString();
        // Record's class loader lets the parcel resolve the class name that writeParcelable wrote.
        this.record = in.readParcelable(Record.class.getClassLoader());
    }

    /**
     * Lets Android rebuild skills from a Parcel; YAYServiceProviderSkillBean also uses it to
     * restore its skill list.
     */
    public static final Parcelable.Creator<YAYSkillDetailBean> CREATOR = new Parcelable.Creator<YAYSkillDetailBean>() {
        @Override
        public YAYSkillDetailBean createFromParcel(Parcel source) {
            return new YAYSkillDetailBean(source);
        }

        @Override
        public YAYSkillDetailBean[] newArray(int size) {
            return new YAYSkillDetailBean[size];
        }
    };

    @SerializedName("h5_url")
    public String h5Url;
    @SerializedName("qr")
    public String qr;
}
