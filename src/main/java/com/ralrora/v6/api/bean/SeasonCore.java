/*
 * Holds one player's season statistics, filled by Gson from snake_case JSON keys, and turns them
 * into labelled rows for display. getSeasonCoreList picks one of two row sets by
 * isUserCenterSeasonData, turns numeric strings into one-decimal text and passes "-" through
 * unchanged. getDefaultSeasonCoreList builds the same labels as the first row set, each valued
 * "-". The object is passed between Android components as a Parcelable, so writeToParcel and the
 * Parcel constructor must read and write fields in the same order.
 */
package com.ralrora.v6.api.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralrora.v6.api.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SeasonCore implements Parcelable {
    @SerializedName(value = "server_name")
    public String serverName;
    @SerializedName(value = "rank_number")
    public String rankNumber;
    @SerializedName(value = "ranking")
    public String ranking;
    /**
     * The only double among the statistics besides the int matchModel; most values arrive as
     * strings and are parsed only when a row is built.
     */
    @SerializedName(value = "ranking_per")
    public double rankingPer;
    @SerializedName(value = "season_name")
    public String seasonName;
    @SerializedName(value = "match_model")
    public int matchModel;
    @SerializedName(value = "wins")
    public String wins;
    @SerializedName(value = "top_tens")
    public String topTens;
    @SerializedName(value = "played_total")
    public String playedTotal;
    @SerializedName(value = "win_rating")
    public String winRating;
    @SerializedName(value = "top_ten_rating")
    public String topTenRating;
    /**
     * Starts as "-" because Gson uses the public no-arg constructor, so a response without
     * per_ranking keeps the dash and the average-rank row shows "-" instead of trying to parse a
     * number.
     */
    @SerializedName(value = "per_ranking")
    public String perRanking = "-";
    @SerializedName(value = "kd")
    public String kd;
    @SerializedName(value = "head_shot")
    public String headShot;
    @SerializedName(value = "per_damage")
    public String perDamage;
    @SerializedName(value = "kda")
    public String kda;
    @SerializedName(value = "most_kills")
    public String mostKills;
    @SerializedName(value = "per_survival")
    public String perSurvival;
    @SerializedName(value = "tier")
    public String tier;
    @SerializedName(value = "player_name")
    public String playerName;
    @SerializedName(value = "data_user_id")
    public String dataUserId;
    @SerializedName(value = "grade")
    public String grade;
    @SerializedName(value = "duration_time")
    public String durationTime;
    @SerializedName(value = "rating")
    public String rating;
    @SerializedName(value = "total_strike")
    public String totalStrike;
    @SerializedName(value = "total_assist")
    public String totalAssist;
    @SerializedName(value = "mean_motion")
    public String meanMotion;
    @SerializedName(value = "mean_harm")
    public String meanHarm;
    @SerializedName(value = "score_text")
    public String scoreText;

    /**
     * Has no SerializedName, so Gson matches it by the field name itself; when the key is absent
     * it keeps its initial true and getSeasonCoreList builds the twelve-row set.
     */
    public boolean isUserCenterSeasonData = true;

    @SuppressLint("DefaultLocale")
    public List<CoreData> getSeasonCoreList() {
        List<CoreData> seasonCore = new ArrayList<>();
        if (isUserCenterSeasonData) {
            // Hours to one decimal with an "h" suffix: durationTime "12.34" becomes "12.3h".
            seasonCore.add(new CoreData("总时长", "-".equalsIgnoreCase(durationTime) ? "-" : String.format("%.1f", Float.valueOf(durationTime)) + "h"));
            seasonCore.add(new CoreData("前十数", topTens));
            seasonCore.add(new CoreData("K/D值", "-".equals(kd) ? "-" : String.format("%.1f", Float.valueOf(kd))));
            seasonCore.add(new CoreData("最高击杀", mostKills));
            // Rates come as fractions, so they are scaled by 100: winRating "0.256" gives 25.6 and
            // then "25.6%". The two rate rows below and the head-shot row use the same scheme.
            seasonCore.add(new CoreData("胜率", "-".equalsIgnoreCase(winRating) ? "-" : String.format("%.1f", Float.valueOf(winRating) * 100) + "%"));
            seasonCore.add(new CoreData("前十率", "-".equalsIgnoreCase(topTenRating) ? "-" : String.format("%.1f", Float.valueOf(topTenRating) * 100) + "%"));
            // The survival time is parsed as a double and its text comes entirely from
            // TimeFormatter.formatDuration.
            seasonCore.add(new CoreData("平均生存时间", "-".equalsIgnoreCase(perSurvival) ? "-" : TimeFormatter.formatDuration(Double.valueOf(perSurvival))));
            seasonCore.add(new CoreData("爆头率", "-".equalsIgnoreCase(headShot) ? "-" : String.format("%.1f", Float.valueOf(headShot) * 100) + "%"));
            seasonCore.add(new CoreData("总击杀", "-".equalsIgnoreCase(totalStrike) ? "-" : String.valueOf(totalStrike)));
            seasonCore.add(new CoreData("总助攻", "-".equalsIgnoreCase(totalAssist) ? "-" : String.valueOf(totalAssist)));
            // Average rank and damage are formatted with Locale.CHINESE, while the rows above use
            // the device's default locale.
            seasonCore.add(new CoreData("平均排名", "-".equalsIgnoreCase(perRanking) ? "-" : String.format(Locale.CHINESE, "%.1f", Double.valueOf(perRanking))));
            seasonCore.add(new CoreData("场均伤害", "-".equalsIgnoreCase(meanHarm) ? "-" : String.format(Locale.CHINESE, "%.1f", Double.valueOf(meanHarm))));
        } else {
            // The other row set starts with total matches and wins and drops the duration,
            // survival, kill, assist, rank and damage rows.
            seasonCore.add(new CoreData("总场次", playedTotal));
            seasonCore.add(new CoreData("吃鸡数", wins));
            seasonCore.add(new CoreData("前十数", topTens));
            seasonCore.add(new CoreData("K/D值", "-".equals(kd) ? "-" : String.format("%.1f", Float.valueOf(kd))));
            seasonCore.add(new CoreData("最高击杀", mostKills));
            seasonCore.add(new CoreData("胜率", "-".equalsIgnoreCase(winRating) ? "-" : String.format("%.1f", Float.valueOf(winRating) * 100) + "%"));
            seasonCore.add(new CoreData("前十率", "-".equalsIgnoreCase(topTenRating) ? "-" : String.format("%.1f", Float.valueOf(topTenRating) * 100) + "%"));
            seasonCore.add(new CoreData("爆头率", "-".equalsIgnoreCase(headShot) ? "-" : String.format("%.1f", Float.valueOf(headShot) * 100) + "%"));
        }
        return seasonCore;
    }

    /**
     * Gives the same twelve labels in the same order as the user-center branch of
     * getSeasonCoreList, each valued "-", so a view can show the same layout before any data is
     * present.
     */
    public static List<CoreData> getDefaultSeasonCoreList() {
        List<CoreData> seasonCore = new ArrayList<>();
        seasonCore.add(new CoreData("总时长", "-"));
        seasonCore.add(new CoreData("前十数", "-"));
        seasonCore.add(new CoreData("K/D值", "-"));
        seasonCore.add(new CoreData("最高击杀", "-"));
        seasonCore.add(new CoreData("胜率", "-"));
        seasonCore.add(new CoreData("前十率", "-"));
        seasonCore.add(new CoreData("平均生存时间", "-"));
        seasonCore.add(new CoreData("爆头率", "-"));
        seasonCore.add(new CoreData("总击杀", "-"));
        seasonCore.add(new CoreData("总助攻", "-"));
        seasonCore.add(new CoreData("平均排名", "-"));
        seasonCore.add(new CoreData("场均伤害", "-"));
        return seasonCore;
    }

    public SeasonCore() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes first as a single byte, 1 for true; the Parcel constructor reads it first
        // and treats any nonzero byte as true.
        dest.writeByte(this.isUserCenterSeasonData ? (byte) 1 : (byte) 0);
        dest.writeString(this.serverName);
        dest.writeString(this.rankNumber);
        dest.writeString(this.ranking);
        // rankingPer and matchModel are written with their primitive writers, so the read side
        // must use readDouble and readInt at the same positions.
        dest.writeDouble(this.rankingPer);
        dest.writeString(this.seasonName);
        dest.writeInt(this.matchModel);
        dest.writeString(this.wins);
        dest.writeString(this.topTens);
        dest.writeString(this.playedTotal);
        dest.writeString(this.winRating);
        dest.writeString(this.topTenRating);
        dest.writeString(this.perRanking);
        dest.writeString(this.kd);
        dest.writeString(this.headShot);
        dest.writeString(this.perDamage);
        dest.writeString(this.kda);
        dest.writeString(this.mostKills);
        dest.writeString(this.perSurvival);
        dest.writeString(this.playerName);
        dest.writeString(this.dataUserId);
        dest.writeString(this.grade);
        dest.writeString(this.durationTime);
        dest.writeString(this.rating);
        dest.writeString(this.totalStrike);
        dest.writeString(this.totalAssist);
        dest.writeString(this.meanMotion);
        dest.writeString(this.meanHarm);
        dest.writeString(this.scoreText);
    }

    protected SeasonCore(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote; moving or adding a field on one
        // side alone shifts every later value.
        this.isUserCenterSeasonData = in.readByte() != 0;
        this.serverName = in.readString();
        this.rankNumber = in.readString();
        this.ranking = in.readString();
        this.rankingPer = in.readDouble();
        this.seasonName = in.readString();
        this.matchModel = in.readInt();
        this.wins = in.readString();
        this.topTens = in.readString();
        this.playedTotal = in.readString();
        this.winRating = in.readString();
        this.topTenRating = in.readString();
        this.perRanking = in.readString();
        this.kd = in.readString();
        this.headShot = in.readString();
        this.perDamage = in.readString();
        this.kda = in.readString();
        this.mostKills = in.readString();
        this.perSurvival = in.readString();
        this.playerName = in.readString();
        this.dataUserId = in.readString();
        this.grade = in.readString();
        this.durationTime = in.readString();
        this.rating = in.readString();
        this.totalStrike = in.readString();
        this.totalAssist = in.readString();
        this.meanMotion = in.readString();
        this.meanHarm = in.readString();
        this.scoreText = in.readString();
    }

    public static final Parcelable.Creator<SeasonCore> CREATOR = new Parcelable.Creator<SeasonCore>() {
        @Override
        public SeasonCore createFromParcel(Parcel source) {
            return new SeasonCore(source);
        }

        @Override
        public SeasonCore[] newArray(int size) {
            return new SeasonCore[size];
        }
    };
}
