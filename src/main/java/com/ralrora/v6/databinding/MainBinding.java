/*
 * Abstract data-binding class for the main screen layout. It holds the centre image, the bottom
 * bar, five tab views and the content frame as final fields, each set once by the constructor. It
 * also holds the bindable tab handler `activity`. Subclasses implement setActivity to store the
 * handler and wire it to the views.
 */
package com.ralrora.v6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrora.v6.activity.tab.MainTabHandler;
import com.ralrora.v6.view.MainBottomView;

public abstract class MainBinding extends ViewDataBinding {
  /**
   * Bindable handler read during binding; while it is null, the implementation sets no click
   * listener on the tabs or the centre image.
   */
  @Bindable
  protected MainTabHandler activity;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MainBottomView tabOne;

  @NonNull
  public final MainBottomView tabTwo;

  @NonNull
  public final MainBottomView tabThree;

  @NonNull
  public final MainBottomView tabFour;

  @NonNull
  public final MainBottomView tabFive;

  @NonNull
  public final FrameLayout content;

  /**
   * The views arrive already resolved and cast by the subclass, which reads them from the layout's
   * binding array; the order here must match that subclass call.
   */
  protected MainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, LinearLayout bottomBar, MainBottomView tabOne, MainBottomView tabTwo,
      MainBottomView tabThree, MainBottomView tabFour, MainBottomView tabFive,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.bottomBar = bottomBar;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.content = content;
  }

  public abstract void setActivity(@Nullable MainTabHandler activity);
}
