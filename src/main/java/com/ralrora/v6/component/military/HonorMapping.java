/*
 * Static lookup tables, filled once in the class initializer, turn a tier name into a title and
 * honor icon, a string key into a share icon, and an integer into a select-tag icon. Each getter
 * checks containsKey before get, so unknown keys fall back to a default: an unranked HonorInfo for
 * tiers and 0 for both icon lookups.
 */
package com.ralrora.v6.component.military;

import android.util.ArrayMap;

import com.ralrora.v6.R;

public class HonorMapping {

    private static ArrayMap<String, HonorInfo> honorByName = new ArrayMap<>();
    private static ArrayMap<String, Integer> shareIconByKey = new ArrayMap<>();
    private static ArrayMap<Integer, Integer> selectTagIconByRank = new ArrayMap<>();

    static {
        honorByName.put("Unranked", new HonorInfo("未定级", R.drawable.ic_honor_0));
        honorByName.put("Bronze", new HonorInfo("青铜", R.drawable.ic_honor_1));
        honorByName.put("Silver", new HonorInfo("白银", R.drawable.ic_honor_2));
        honorByName.put("Gold", new HonorInfo("黄金", R.drawable.ic_honor_3));
        honorByName.put("Platinum", new HonorInfo("铂金", R.drawable.ic_honor_4));
        // Both Dianond and Diamond are keys here, and they resolve to the same title and
        // ic_honor_5 icon.
        honorByName.put("Dianond", new HonorInfo("钻石", R.drawable.ic_honor_5));
        honorByName.put("Diamond", new HonorInfo("钻石", R.drawable.ic_honor_5));
        honorByName.put("Elite", new HonorInfo("精英", R.drawable.ic_honor_6));
        honorByName.put("Master", new HonorInfo("大师", R.drawable.ic_honor_7));
        honorByName.put("Grandmaster", new HonorInfo("宗师", R.drawable.ic_honor_8));

        // Share icons are keyed by the strings "1" through "8", and any other key, such as "9",
        // gets 0.
        shareIconByKey.put("1", R.drawable.ic_all_achievement_share_fu_di_mo);
        shareIconByKey.put("2", R.drawable.ic_all_achievement_share_sha_ren_kuang_mo);
        shareIconByKey.put("3", R.drawable.ic_all_achievement_share_zhan_di_ji_zhe);
        shareIconByKey.put("4", R.drawable.ic_all_achievement_share_fei_mao_tui);
        shareIconByKey.put("5", R.drawable.ic_all_achievement_share_li_shi_zhen);
        shareIconByKey.put("6", R.drawable.ic_all_achievement_share_lao_si_ji);
        shareIconByKey.put("7", R.drawable.ic_all_achievement_share_xiao_cai_ji);
        shareIconByKey.put("8", R.drawable.ic_all_achievement_share_he_zi_jing);

        // Rank 0 is stored explicitly with value 0, so it returns the same 0 that any unmapped
        // rank gets.
        selectTagIconByRank.put(0, 0);
        selectTagIconByRank.put(1, R.drawable.ic_single_achievement_tag_sha_ren_kuang_mo_select);
        selectTagIconByRank.put(2, R.drawable.ic_single_achievement_tag_lao_ying_b_select);
    }

    /**
     * Known tiers return the instance held in the map, so changing its public fields alters every
     * later lookup. An unknown tier such as "Iron" gets a fresh unranked HonorInfo with
     * ic_honor_0.
     */
    public static HonorInfo getHonor(String tier) {
        if (honorByName.containsKey(tier)) {
            return honorByName.get(tier);
        }
        return new HonorInfo("未定级", R.drawable.ic_honor_0);
    }

    public static int getShareIcon(String key) {
        if (shareIconByKey.containsKey(key)) {
            return shareIconByKey.get(key);
        }
        return 0;
    }

    public static int getSelectTagIcon(int rank) {
        if (selectTagIconByRank.containsKey(rank)) {
            return selectTagIconByRank.get(rank);
        }
        return 0;
    }

    public static class HonorInfo {
        public String title;
        public int iconResId;

        public HonorInfo(String title, int iconResId) {
            this.title = title;
            this.iconResId = iconResId;
        }
    }
}
