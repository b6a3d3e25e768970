/*
 * Pairs a SeasonBean with a list of AchievementBean records; it has no logic.
 */
package com.ralrora.v6.api.bean;

import java.util.List;

public class SeasonDataBean {
    public SeasonBean seasonBean;
    public List<AchievementBean> historyList;
}
