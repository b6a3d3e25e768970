/*
 * Carries one list row's data: AchievementHolder reads only achievement, while
 * MilitaryOverviewHolder reads the season, filter, recent match and text fields.
 */
package com.ralrora.v6.component.military;

import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.api.bean.MilitaryExploitsFilterBean;
import com.ralrora.v6.api.bean.SeasonBean;

public class MilitaryData {
    public int pageIndex = -1;
    public SeasonBean season;
    public String seasonName;
    public String modeName;
    public int sortMode = -1;
    public String headline;
    public String firstHint;
    public String secondHint;
    public MilitaryExploitsFilterBean exploitsFilter;
    public String durationValue;
    public AchievementBean achievement;
    public AchievementBean recentMatch;
}
