/*
 * Shared lookup arrays: AchievementBean indexes GRADESTRING by grade, DESIGNATION by designation
 * and mServerNames by server name, so reordering entries changes those results.
 */
package com.ralrora.v6.api.bean;

public final class ConstantData {
    public static final String[] GRADESTRING = new String[]{"SSS", "SS", "S", "A", "B", "C", "D"};
    public static final String[] DESIGNATION = new String[]{"", "杀人狂魔", "老鹰币"};

    public static final String[] mTitles = new String[]{"单排", "双排", "四排", "单排FPP", "双排FPP", "四排FPP"};
    public static final String[] mServerNames = new String[]{"亚洲服", "欧洲服", "北美服", "澳洲服", "南美服", "东南亚服", "日韩服"};
}
