/*
 * Holds typed references to seven SpannableTextView stat fields, statOne through statSeven. A
 * subclass finds them in the view tree and passes them to the constructor, which stores each one
 * once; callers set their content directly.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class StatsBinding extends ViewDataBinding {
  @NonNull
  public final SpannableTextView statFive;

  @NonNull
  public final SpannableTextView statFour;

  @NonNull
  public final SpannableTextView statOne;

  @NonNull
  public final SpannableTextView statSeven;

  @NonNull
  public final SpannableTextView statSix;

  @NonNull
  public final SpannableTextView statThree;

  @NonNull
  public final SpannableTextView statTwo;

  /**
   * Parameters run alphabetically by name (Five, Four, One, Seven, Six, Three, Two), not in
   * numeric order. All share one type, so a misordered call compiles and fills the wrong stat.
   */
  protected StatsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      SpannableTextView statFive, SpannableTextView statFour, SpannableTextView statOne,
      SpannableTextView statSeven, SpannableTextView statSix, SpannableTextView statThree,
      SpannableTextView statTwo) {
    super(bindingComponent, root, localFieldCount);
    this.statFive = statFive;
    this.statFour = statFour;
    this.statOne = statOne;
    this.statSeven = statSeven;
    this.statSix = statSix;
    this.statThree = statThree;
    this.statTwo = statTwo;
  }
}
