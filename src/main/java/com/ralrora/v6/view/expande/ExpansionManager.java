/*
 * Keeps expandable layouts by id and attaches one shared listener to each. When a registered
 * layout reports that it expanded and exclusive mode is on, every other registered layout gets
 * collapse(true). Both methods return this so calls can be chained.
 */
package com.ralrora.v6.view.expande;

import android.support.v4.util.SparseArrayCompat;

public class ExpansionManager {
  private final SparseArrayCompat<ExpansionLayout> layouts = new SparseArrayCompat<>();
  private boolean exclusive = true;
  // When exclusive, expanding one layout collapses all the others
  private final ExpansionLayout.OnExpansionListener listener = new ExpansionLayout.OnExpansionListener() {
    @Override
    public void onExpansionChanged(ExpansionLayout expansionLayout, boolean isExpanded) {
      if (isExpanded && exclusive) {
        for (int i = 0; i < layouts.size(); i++) {
          ExpansionLayout el = layouts.valueAt(i);
          if (el != expansionLayout) {
            el.collapse(true);
          }
        }
      }
    }
  };

  /**
   * A layout added under an id already in use replaces the old map entry, but the old layout keeps
   * the listener.
   */
  public ExpansionManager addLayout(int id, ExpansionLayout layout) {
    layouts.put(id, layout);
    layout.addListener(listener);
    return this;
  }

  public ExpansionManager setExclusive(boolean exclusive) {
    this.exclusive = exclusive;
    return this;
  }
}
