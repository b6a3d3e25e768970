/*
 * Callback for a click on a list item, identified only by position.
 */
package com.ralrora.v6.feedaction;

public interface ItemClickListener {
    void onItemClick(int position);
}
