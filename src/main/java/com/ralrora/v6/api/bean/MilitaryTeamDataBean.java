package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The team of one match: totals over the team and one row per player (the player and the mates).
 * Distances are metres, times seconds.
 */
public class MilitaryTeamDataBean {
    @SerializedName("collective_data")
    public CollectiveData collectiveData;
    @SerializedName("season_info_data")
    public List<SeasonInfoData> seasonInfoData;

    public static class CollectiveData {
        @SerializedName("kills_all")
        public int killsAll;
        @SerializedName("damage_all")
        public int damageAll;
        @SerializedName("move_distance_all")
        public double moveDistanceAll;
        @SerializedName("time_survival_all")
        public double timeSurvivalAll;
    }

    public static class SeasonInfoData {
        @SerializedName("player_name")
        public String playerName;
        @SerializedName("kills")
        public int kills;
        @SerializedName("damage")
        public int damage;
        @SerializedName("assists")
        public int assists;
        @SerializedName("stuns")
        public int stuns;
        @SerializedName("move_distance")
        public double moveDistance;
        @SerializedName("time_survival")
        public double timeSurvival;
    }
}
