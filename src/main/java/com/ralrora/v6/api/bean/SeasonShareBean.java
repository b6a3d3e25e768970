/*
 * Gson target for the figures shown when sharing a season card. kd and wins have no
 * SerializedName, so Gson fills them from keys matching those field names.
 */
package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

public class SeasonShareBean {
    @SerializedName(value = "tier")
    public String tier;
    @SerializedName(value = "rank_number")
    public String rankNumber;
    @SerializedName(value = "player_name")
    public String playerName;
    /**
     * A boxed Double, so it stays null when the JSON has no kd value, instead of turning into 0.0.
     */
    public Double kd;
    @SerializedName(value = "score_text")
    public String scoreText;
    @SerializedName(value = "played_total")
    public String playedTotal;
    @SerializedName(value = "top_tens")
    public String topTens;
    public String wins;
    @SerializedName(value = "designation_text")
    public String designationText; //小称号
}
