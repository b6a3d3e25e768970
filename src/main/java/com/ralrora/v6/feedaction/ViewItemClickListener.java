/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.ralrora.v6.feedaction;

import android.view.View;

public interface ViewItemClickListener {
    void onItemClick(View view, int position);
}
