/*
 * Gson target for six season grade scores keyed by snake_case names; each defaults to 0.0 when its
 * key is missing.
 */
package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

public class SeasonGrade {
    @SerializedName(value = "top10_grade")
    public double topTenGrade;
    @SerializedName(value = "live_grade")
    public double liveGrade;
    @SerializedName(value = "damage_grade")
    public double damageGrade;
    @SerializedName(value = "per_rank")
    public double perRank;
    @SerializedName(value = "kd_grade")
    public double kdGrade;
    @SerializedName(value = "all_grade")
    public double allGrade;

    public SeasonGrade() {

    }

    /**
     * Arguments follow field order, so the fourth value goes to perRank and the sixth to allGrade.
     */
    public SeasonGrade(double topTenGrade, double liveGrade, double damageGrade, double perRank, double kdGrade, double allGrade) {
        this.topTenGrade = topTenGrade;
        this.liveGrade = liveGrade;
        this.damageGrade = damageGrade;
        this.perRank = perRank;
        this.kdGrade = kdGrade;
        this.allGrade = allGrade;
    }
}
