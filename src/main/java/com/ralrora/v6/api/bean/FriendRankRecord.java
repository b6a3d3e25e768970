/*
 * Gson target for a friends ranking response: a list of per-player Record rows plus an Info
 * summary with the current rank and a total. Record can cross Android components as a Parcelable,
 * and its constructor and writeToParcel share one field order. Info is not Parcelable.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendRankRecord {
    @SerializedName("data")
    public List<Record> data;
    @SerializedName("info")
    public Info info;

    /**
     * A non-static inner class, so each instance belongs to an enclosing FriendRankRecord.
     */
    public class Info {
        /**
         * Defaults to "-" for an Info built through its constructor. getRank covers the case where
         * the JSON sends null or an empty string.
         */
        @SerializedName("rank")
        public String rank = "-";
        @SerializedName("total")
        public String total;

        /**
         * Never returns an empty value: null or "" becomes "-", and "12" is returned unchanged.
         */
        public String getRank() {
            return TextUtils.isEmpty(rank) ? "-" : rank;
        }
    }


    /**
     * One player's row in the ranking, holding win, match and rating stats as Gson maps them from
     * the JSON keys.
     */
    public static class Record implements Parcelable {
        @SerializedName("uid")
        public int uid;
        @SerializedName("uname")
        public String uname;
        @SerializedName("wins")
        public int wins;
        @SerializedName("rank")
        public int rank;
        @SerializedName("rank_number")
        public int rankNumber;
        @SerializedName("played_total")
        public int playedTotal;
        @SerializedName("win_rating")
        public double winRating;
        @SerializedName("top_ten_rating")
        public double topTenRating;
        @SerializedName("kd")
        public double kd;
        @SerializedName("per_damage")
        public double perDamage;
        @SerializedName("player_name")
        public String playerName;
        @SerializedName("grade")
        public String grade;

        public String avatar;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.uid);
            dest.writeString(this.uname);
            dest.writeInt(this.wins);
            dest.writeInt(this.rank);
            dest.writeInt(this.rankNumber);
            dest.writeInt(this.playedTotal);
            dest.writeDouble(this.winRating);
            dest.writeDouble(this.topTenRating);
            dest.writeDouble(this.kd);
            dest.writeDouble(this.perDamage);
            dest.writeString(this.playerName);
            dest.writeString(this.grade);
            dest.writeString(this.avatar);
        }

        public Record() {
        }

        /**
         * Reads back in the same order writeToParcel writes: ints, then doubles, then strings. Any
         * change on one side needs the matching change on the other.
         */
        protected Record(Parcel in) {
            this.uid = in.readInt();
            this.uname = in.readString();
            this.wins = in.readInt();
            this.rank = in.readInt();
            this.rankNumber = in.readInt();
            this.playedTotal = in.readInt();
            this.winRating = in.readDouble();
            this.topTenRating = in.readDouble();
            this.kd = in.readDouble();
            this.perDamage = in.readDouble();
            this.playerName = in.readString();
            this.grade = in.readString();
            this.avatar = in.readString();
        }

        public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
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
}
