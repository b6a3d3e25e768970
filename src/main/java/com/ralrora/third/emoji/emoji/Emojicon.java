/*
 * Holds one emoji as text and passes it between Android components as a Parcelable. Factories
 * build the text from a code point, a char or a string. Equality and hashing use that text alone.
 * The codePoint and character fields, left at zero by the factories, only ride along in the
 * parcel.
 */
package com.ralrora.third.emoji.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class Emojicon implements Parcelable {

  private int codePoint;
  private char character;
  private String text;

  /**
   * Must read in the same order writeToParcel writes: int, then int cast to char, then string.
   */
  public Emojicon(Parcel p) {
    codePoint = p.readInt();
    character = (char) p.readInt();
    text = p.readString();
  }

  private Emojicon() {
  }

  public static Emojicon fromCodePoint(int codePoint) {
    Emojicon emoji = new Emojicon();
    emoji.text = Emojicon.codePointToString(codePoint);
    return emoji;
  }

  public static Emojicon fromChar(char ch) {
    Emojicon emoji = new Emojicon();
    emoji.text = Character.toString(ch);
    return emoji;
  }

  public static Emojicon fromString(String str) {
    Emojicon emoji = new Emojicon();
    emoji.text = str;
    return emoji;
  }

  /**
   * E.g. 0x41 yields a single char, while 0x1F600, above 0xFFFF, yields a two-char surrogate pair.
   */
  public static final String codePointToString(int codePoint) {
    if (Character.charCount(codePoint) == 1) {
      // a BMP code point fits in a single char
      return String.valueOf((char) codePoint);
    } else {
      return new String(Character.toChars(codePoint));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(codePoint);
    parcel.writeInt(character);
    parcel.writeString(text);
  }

  public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {

    @Override
    public Emojicon createFromParcel(Parcel p) {
      return new Emojicon(p);
    }

    @Override
    public Emojicon[] newArray(int size) {
      return new Emojicon[size];
    }

  };

  public String getText() {
    return this.text;
  }

  @Override
  public boolean equals(Object o) {
    // Text must be non-null here and in hashCode, since both dereference it.
    return ((o instanceof Emojicon) && this.text.equals(((Emojicon) o).text));
  }

  @Override
  public int hashCode() {
    return this.text.hashCode();
  }

}
