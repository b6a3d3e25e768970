/*
 * Builds, once when the class loads, a map from text emoji to drawable id. It walks
 * TextEmojiconList.textEmojis in order and gives each new text the next entry of DRAWABLES. A
 * repeated text is skipped and uses up no drawable. Once every drawable has been handed out, the
 * remaining texts get no entry. The four public fields all point to one map, so a change made
 * through any of them shows in all.
 */
package com.ralrora.third.emoji;

import com.ralrora.third.emoji.emoji.Emojicon;
import com.ralrora.third.emoji.emoji.TextEmojiconList;
import com.ralrora.v6.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Text emoji ("[text]") to drawable id, one entry for every distinct entry of
 * TextEmojiconList.textEmojis, in order. map, emojiIds, resources and emojis are the same map.
 */
public class EmojiMap {

  /**
   * The order matters: the i-th distinct text receives the i-th drawable. There are 66 entries, so
   * at most 66 texts are mapped.
   */
  private static final int[] DRAWABLES = {
      R.drawable.emoji_1,
      R.drawable.emoji_2,
      R.drawable.emoji_3,
      R.drawable.emoji_4,
      R.drawable.emoji_5,
      R.drawable.emoji_6,
      R.drawable.emoji_7,
      R.drawable.emoji_8,
      R.drawable.emoji_9,
      R.drawable.emoji_10,
      R.drawable.emoji_11,
      R.drawable.emoji_12,
      R.drawable.emoji_13,
      R.drawable.emoji_14,
      R.drawable.emoji_15,
      R.drawable.emoji_16,
      R.drawable.emoji_17,
      R.drawable.emoji_18,
      R.drawable.emoji_19,
      R.drawable.emoji_20,
      R.drawable.emoji_21,
      R.drawable.emoji_22,
      R.drawable.emoji_23,
      R.drawable.emoji_24,
      R.drawable.emoji_25,
      R.drawable.emoji_26,
      R.drawable.emoji_27,
      R.drawable.emoji_28,
      R.drawable.emoji_29,
      R.drawable.emoji_30,
      R.drawable.emoji_31,
      R.drawable.emoji_32,
      R.drawable.emoji_33,
      R.drawable.emoji_34,
      R.drawable.emoji_35,
      R.drawable.emoji_36,
      R.drawable.emoji_37,
      R.drawable.emoji_38,
      R.drawable.emoji_39,
      R.drawable.emoji_40,
      R.drawable.emoji_41,
      R.drawable.emoji_42,
      R.drawable.emoji_43,
      R.drawable.emoji_44,
      R.drawable.emoji_45,
      R.drawable.emoji_46,
      R.drawable.emoji_47,
      R.drawable.emoji_48,
      R.drawable.emoji_49,
      R.drawable.emoji_50,
      R.drawable.emoji_51,
      R.drawable.emoji_52,
      R.drawable.emoji_53,
      R.drawable.emoji_54,
      R.drawable.emoji_55,
      R.drawable.emoji_56,
      R.drawable.emoji_57,
      R.drawable.emoji_58,
      R.drawable.emoji_59,
      R.drawable.emoji_60,
      R.drawable.emoji_61,
      R.drawable.emoji_62,
      R.drawable.emoji_63,
      R.drawable.emoji_64,
      R.drawable.emoji_65,
      R.drawable.emoji_66
  };

  public static final Map<String, Integer> map = new HashMap<>();
  /**
   * Refers to the same object as map, not a copy; emojiIds, resources and emojis all alias it.
   */
  public static final Map<String, Integer> emojiIds = map;
  public static final Map<String, Integer> resources = map;
  public static final Map<String, Integer> emojis = map;

  static {
    for (Emojicon emojicon : TextEmojiconList.textEmojis) {
      // map.size() serves as both the count and the next index. Example: texts A, B, A, C give
      // A→DRAWABLES[0], B→DRAWABLES[1], the second A is skipped, and C→DRAWABLES[2]. From the 67th
      // distinct text on, nothing is added, and EmojiGridView shows those emoji as text.
      if (!map.containsKey(emojicon.getText()) && map.size() < DRAWABLES.length) {
        map.put(emojicon.getText(), DRAWABLES[map.size()]);
      }
    }
  }
}
