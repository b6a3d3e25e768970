/*
 * Holds one match's record parsed by Gson from snake_case JSON keys, turns it into display rows
 * and labels, and carries it between Android components as a Parcelable. getDetailsData reads the
 * counters and the match value to build label/value rows. getServer, getGradeString and
 * getDesignationString map stored numbers and names onto the arrays in ConstantData. writeToParcel
 * and the Parcel constructor must move the same fields in the same order, because a Parcel stores
 * values without names.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralrora.v6.api.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 战绩详情
 */

public class AchievementBean implements Parcelable {
    /**
     * uid here and seasonName below carry no SerializedName, so Gson binds them only from keys
     * spelled exactly like the field names.
     */
    public String uid;
    @SerializedName("server_name")
    public String serverName;
    @SerializedName("id")
    public String id;
    @SerializedName("match_model")
    public int matchModel;
    @SerializedName("played_at")
    public int playedAt;
    @SerializedName("total_user")
    public int totalUser;
    @SerializedName("rank")
    public int rank;
    @SerializedName("rank_change")
    public double rankChange;
    @SerializedName("kills")
    public int kills;
    @SerializedName("damage")
    public double damage;
    @SerializedName("head_shot")
    public int headShot;
    // 治疗
    @SerializedName("treated")
    public int treated;
    @SerializedName("buffed")
    public int buffed;
    @SerializedName("assists")
    public int assists;
    @SerializedName("walk_distance")
    public double walkDistance;
    @SerializedName("ride_distance")
    public double rideDistance;
    // 复活
    @SerializedName("resurrection")
    public int resurrection;
    @SerializedName("time_survival")
    public double timeSurvival;
    @SerializedName("player_name")
    public String playerName;
    public String seasonName;
    @SerializedName("grade")
    public int grade;
    @SerializedName("designation")
    public int designation;
    @SerializedName("season")
    public String season;
    @SerializedName("move_distance")
    public double moveDistance;
    @SerializedName("stuns")
    public int stuns;
    @SerializedName("offset")
    public String offset;

    @SerializedName("match")
    public String match;
    @SerializedName("mode")
    public String mode;

    /**
     * True only when match is the string "1"; a null match gives false.
     */
    public boolean isSolo() {
        return "1".equalsIgnoreCase(this.match);
    }
    /**
     * Maps match "2" to the duo title and "4" to the squad title; every other value, including "1"
     * and null, gets the solo title.
     */
    public String getMatchModelTitile() {
        if ("2".equalsIgnoreCase(this.match)) {
            return "双排";
        } else if ("4".equalsIgnoreCase(this.match)) {
            return "四排";
        } else {
            return "单排";
        }
    }

    /**
     * Rebuilds rows from the current fields on each call after clearing the shared lists field, so
     * a list returned earlier is the same object and its contents are replaced. Solo matches
     * (match "1") get six rows ending with an empty-title share row; all others get five rows in a
     * different order, with assists instead of kills.
     */
    public List<AchievementLabelBean> getDetailsData() {
        lists.clear();
        if ("1".equalsIgnoreCase(match)) {
            lists.add(new AchievementLabelBean("单人击杀: ", String.valueOf(kills)));
            lists.add(new AchievementLabelBean("治疗/复活次数: ", String.valueOf(treated + "/" + resurrection)));
            // Headshot rate is headShot*100/kills to one decimal: 3 headshots over 8 kills gives
            // "37.5%". Zero kills takes the "0.0" branch, so the float division never produces
            // Infinity or NaN.
            lists.add(new AchievementLabelBean("爆头率: ", kills == 0 ? "0.0" : String.format(Locale.CHINESE, "%.1f",
                    ((headShot * 100f) / kills)) + "%"));
            lists.add(new AchievementLabelBean("生存时间: ", TimeFormatter.formatDuration(timeSurvival)));
            // Shown distance is walk plus ride, so 1200.5 and 3000.0 give "4200.5M"; moveDistance
            // is not used here.
            lists.add(new AchievementLabelBean("移动距离: ", String.format(Locale.CHINESE, "%.1fM",
                    (walkDistance + rideDistance))));
            lists.add(new AchievementLabelBean("", "生成快照并分享 >"));
        } else {
            lists.add(new AchievementLabelBean("助攻: ", String.valueOf(assists)));
            lists.add(new AchievementLabelBean("爆头率: ", kills == 0 ? "0.0" : String.format(Locale.CHINESE, "%.1f",
                    ((headShot * 100f) / kills)) + "%"));
            lists.add(new AchievementLabelBean("治疗/复活次数: ", String.valueOf(treated + "/" + resurrection)));
            lists.add(new AchievementLabelBean("移动距离: ", String.format(Locale.CHINESE, "%.1fM",
                    (walkDistance + rideDistance))));
            lists.add(new AchievementLabelBean("生存时间: ", TimeFormatter.formatDuration(timeSurvival)));
        }
        return lists;
    }

    /**
     * Backing list reused by getDetailsData; it is not parcelled, so a copy rebuilt from a Parcel
     * starts with an empty list.
     */
    private List<AchievementLabelBean> lists = new ArrayList<>();

    /**
     * Returns the index of serverName in ConstantData.mServerNames, ignoring case, so "北美服" gives
     * 2. An unmatched name also yields 0, the same as the first server. serverName must be
     * non-null.
     */
    public int getServer() {
        for (int i = 0; i < ConstantData.mServerNames.length; i++) {
            if (serverName.equalsIgnoreCase(ConstantData.mServerNames[i])) {
                return i;
            }
        }
        return 0;
    }
    public String getServerName() {
        return serverName;
    }

    /**
     * Treats grade as 1-based but maps 0 to the first entry, so grades 0 and 1 both give "SSS" and
     * 7 gives "D"; only 0..7 are in range.
     */
    public String getGradeString(){
        return grade==0?ConstantData.GRADESTRING[grade]:ConstantData.GRADESTRING[grade-1];
    }
    /**
     * designation indexes DESIGNATION directly, so 0 gives the empty string and only 0..2 are in
     * range.
     */
    public String getDesignationString(){
        return ConstantData.DESIGNATION[designation];
    }
    public AchievementBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must equal the read order in the Parcel constructor; adding or moving a field in
     * one place needs the same change in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.serverName);
        dest.writeString(this.id);
        dest.writeInt(this.matchModel);
        dest.writeInt(this.playedAt);
        dest.writeInt(this.totalUser);
        dest.writeInt(this.rank);
        dest.writeDouble(this.rankChange);
        dest.writeInt(this.kills);
        dest.writeDouble(this.damage);
        dest.writeInt(this.headShot);
        dest.writeInt(this.treated);
        dest.writeInt(this.buffed);
        dest.writeInt(this.assists);
        dest.writeDouble(this.walkDistance);
        dest.writeDouble(this.rideDistance);
        dest.writeInt(this.resurrection);
        dest.writeDouble(this.timeSurvival);
        dest.writeString(this.playerName);
        dest.writeString(this.seasonName);
        dest.writeInt(this.grade);
        dest.writeInt(designation);
        dest.writeString(this.season);
        dest.writeDouble(this.moveDistance);
        dest.writeInt(this.stuns);
        dest.writeString(this.offset);

        dest.writeString(this.match);
        dest.writeString(this.mode);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any mismatch shifts every later field.
     */
    protected AchievementBean(Parcel in) {
        this.uid = in.readString();
        this.serverName = in.readString();
        this.id = in.readString();
        this.matchModel = in.readInt();
        this.playedAt = in.readInt();
        this.totalUser = in.readInt();
        this.rank = in.readInt();
        this.rankChange = in.readDouble();
        this.kills = in.readInt();
        this.damage = in.readDouble();
        this.headShot = in.readInt();
        this.treated = in.readInt();
        this.buffed = in.readInt();
        this.assists = in.readInt();
        this.walkDistance = in.readDouble();
        this.rideDistance = in.readDouble();
        this.resurrection = in.readInt();
        this.timeSurvival = in.readDouble();
        this.playerName = in.readString();
        this.seasonName = in.readString();
        this.grade = in.readInt();
        this.designation = in.readInt();
        this.season = in.readString();
        this.moveDistance = in.readDouble();
        this.stuns = in.readInt();
        this.offset = in.readString();
        this.match = in.readString();
        this.mode = in.readString();
    }

    public static final Creator<AchievementBean> CREATOR = new Creator<AchievementBean>() {
        @Override
        public AchievementBean createFromParcel(Parcel source) {
            return new AchievementBean(source);
        }

        @Override
        public AchievementBean[] newArray(int size) {
            return new AchievementBean[size];
        }
    };
}
