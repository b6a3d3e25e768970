/*
 * Abstract data-binding class for a tab-strip layout with a toolbar, two divider views and twelve
 * tab text views. The fields are final and assigned once, in parameter order, by the constructor.
 * The class declares no bindable variables.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralrora.v6.style.view.UnderlinedTextView;

public abstract class UnderlineTabsBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView tabOne;

  /**
   * Tabs two, three, four, six, eight and ten are UnderlinedTextView; tabs one, five, seven, nine,
   * eleven and twelve are plain AppCompatTextView.
   */
  @NonNull
  public final UnderlinedTextView tabTwo;

  @NonNull
  public final UnderlinedTextView tabThree;

  @NonNull
  public final UnderlinedTextView tabFour;

  @NonNull
  public final AppCompatTextView tabFive;

  @NonNull
  public final UnderlinedTextView tabSix;

  @NonNull
  public final AppCompatTextView tabSeven;

  @NonNull
  public final UnderlinedTextView tabEight;

  @NonNull
  public final AppCompatTextView tabNine;

  @NonNull
  public final UnderlinedTextView tabTen;

  @NonNull
  public final AppCompatTextView tabEleven;

  @NonNull
  public final AppCompatTextView tabTwelve;

  /**
   * The parameter order is line, toolbar, topLine, then tabs one to twelve; a subclass must pass
   * its views in that exact order.
   */
  protected UnderlineTabsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View line, Toolbar toolbar, View topLine,
      AppCompatTextView tabOne, UnderlinedTextView tabTwo, UnderlinedTextView tabThree,
      UnderlinedTextView tabFour, AppCompatTextView tabFive, UnderlinedTextView tabSix,
      AppCompatTextView tabSeven, UnderlinedTextView tabEight, AppCompatTextView tabNine,
      UnderlinedTextView tabTen, AppCompatTextView tabEleven, AppCompatTextView tabTwelve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.toolbar = toolbar;
    this.topLine = topLine;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.tabSix = tabSix;
    this.tabSeven = tabSeven;
    this.tabEight = tabEight;
    this.tabNine = tabNine;
    this.tabTen = tabTen;
    this.tabEleven = tabEleven;
    this.tabTwelve = tabTwelve;
  }
}
