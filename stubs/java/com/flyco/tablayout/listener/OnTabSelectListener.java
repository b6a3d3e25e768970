// Stand-in for the tab selection listener of FlycoTabLayout (com.flyco.tablayout), an outside widget
// library no registry serves for the support library. Written from its callers, which implement it
// either as onTabSelect/onTabReselect or under the short names a/b.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped and is now selected. */
    default void onTabSelect(int position) {
        a(position);
    }

    /** The current tab was tapped again. */
    default void onTabReselect(int position) {
        b(position);
    }

    /** Same as {@link #onTabSelect(int)}. */
    default void a(int position) {
    }

    /** Same as {@link #onTabReselect(int)}. */
    default void b(int position) {
    }
}
