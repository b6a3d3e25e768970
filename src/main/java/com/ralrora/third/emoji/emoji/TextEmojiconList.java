/*
 * Supplies a fixed palette of 66 bracketed Chinese text labels, each wrapped as an Emojicon
 * through fromString so only its text is set. The array is built once when the class initializes
 * and shared by every reader.
 */
package com.ralrora.third.emoji.emoji;

public class TextEmojiconList {

  /**
   * Emojicon equality compares text only, so the label "[晕]", which appears twice, yields two
   * entries that are equal to each other, and an equals-based search such as a list indexOf finds
   * the earlier one. Parceling any entry writes zero for its code point and character, because
   * fromString sets neither.
   */
  public static final Emojicon[] textEmojis = new Emojicon[]{
      Emojicon.fromString("[富有]"),
      Emojicon.fromString("[夜魔侠]"),
      Emojicon.fromString("[死侍]"),
      Emojicon.fromString("[独眼巨人]"),
      Emojicon.fromString("[沃尔弗林]"),
      Emojicon.fromString("[超人]"),
      Emojicon.fromString("[老人]"),
      Emojicon.fromString("[晕]"),
      Emojicon.fromString("[打哈欠]"),
      Emojicon.fromString("[橡皮泥]"),
      Emojicon.fromString("[钱]"),
      Emojicon.fromString("[不要脸]"),
      Emojicon.fromString("[吸血鬼]"),
      Emojicon.fromString("[海盗]"),
      Emojicon.fromString("[大笑]"),
      Emojicon.fromString("[秘密]"),
      Emojicon.fromString("[惊吓]"),
      Emojicon.fromString("[绅士]"),
      Emojicon.fromString("[百晓生]"),
      Emojicon.fromString("[忍者]"),
      Emojicon.fromString("[无神论者]"),
      Emojicon.fromString("[牧夫座]"),
      Emojicon.fromString("[呆板]"),
      Emojicon.fromString("[寂静]"),
      Emojicon.fromString("[恶心]"),
      Emojicon.fromString("[亲亲]"),
      Emojicon.fromString("[医生]"),
      Emojicon.fromString("[书呆子]"),
      Emojicon.fromString("[得意]"),
      Emojicon.fromString("[大哭]"),
      Emojicon.fromString("[笑哭]"),
      Emojicon.fromString("[爱慕]"),
      Emojicon.fromString("[情痴]"),
      Emojicon.fromString("[恋爱]"),
      Emojicon.fromString("[古怪]"),
      Emojicon.fromString("[微笑]"),
      Emojicon.fromString("[怀疑]"),
      Emojicon.fromString("[惊讶]"),
      Emojicon.fromString("[放心]"),
      Emojicon.fromString("[绝望]"),
      Emojicon.fromString("[伤心]"),
      Emojicon.fromString("[悲哀]"),
      Emojicon.fromString("[空心棒球]"),
      Emojicon.fromString("[沉默]"),
      Emojicon.fromString("[傻瓜]"),
      Emojicon.fromString("[晕]"),
      Emojicon.fromString("[思考]"),
      Emojicon.fromString("[急切]"),
      Emojicon.fromString("[可笑]"),
      Emojicon.fromString("[吃惊]"),
      Emojicon.fromString("[笨蛋]"),
      Emojicon.fromString("[幼稚]"),
      Emojicon.fromString("[愚笨]"),
      Emojicon.fromString("[开心]"),
      Emojicon.fromString("[多疑]"),
      Emojicon.fromString("[胆小]"),
      Emojicon.fromString("[使眼色]"),
      Emojicon.fromString("[困惑]"),
      Emojicon.fromString("[冷漠]"),
      Emojicon.fromString("[生气]"),
      Emojicon.fromString("[悲伤]"),
      Emojicon.fromString("[快乐]"),
      Emojicon.fromString("[高兴]"),
      Emojicon.fromString("[愉快]"),
      Emojicon.fromString("[不开心]"),
      Emojicon.fromString("[浅笑]")
  };

}
