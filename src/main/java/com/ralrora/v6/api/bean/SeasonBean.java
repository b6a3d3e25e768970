package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

/**
 * A player's season: core statistics, the grades of the score radar and the rank among friends.
 */
public class SeasonBean {
    @SerializedName("core")
    public SeasonCore core;
    @SerializedName("grade")
    public SeasonGrade grade;
    @SerializedName("friend_rank_record")
    public FriendRankRecord friendRankRecord;

    /**
     * The radar's axes in drawing order, from the grades (0..100); no grade gives the default map.
     */
    public LinkedHashMap<String, Double> getGradeMap() {
        if (grade == null) {
            return getDefaultGradeMap();
        }
        return toGradeMap(grade);
    }

    public static LinkedHashMap<String, Double> getDefaultGradeMap() {
        return toGradeMap(new SeasonGrade());
    }

    private static LinkedHashMap<String, Double> toGradeMap(SeasonGrade grade) {
        LinkedHashMap<String, Double> map = new LinkedHashMap<>();
        map.put("前十", grade.topTenGrade);
        map.put("生存", grade.liveGrade);
        map.put("伤害", grade.damageGrade);
        map.put("排名", grade.perRank);
        map.put("击杀", grade.kdGrade);
        return map;
    }
}
