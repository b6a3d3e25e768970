/*
 * Forwards each ListUpdateCallback event to the matching RecyclerView.Adapter notification with
 * the same arguments, so a diff result can be dispatched straight to an adapter.
 */
package com.ralrora.v6.style.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;

public final class AdapterListUpdateCallback implements ListUpdateCallback {

    @NonNull
    private final RecyclerView.Adapter adapter;

    public AdapterListUpdateCallback(@NonNull RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        // Reported as an insertion at the same rows; onInserted(3, 2) inserts rows 3 and 4.
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        // Rows from position to position+count-1 are reported removed.
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {

        // One row is reported moved; no range form exists here.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload passes through so the adapter can do a partial rebind.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
