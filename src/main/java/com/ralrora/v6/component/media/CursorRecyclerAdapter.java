package com.ralrora.v6.component.media;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter over the rows of a cursor: one item per row. The subclass names each row's
 * view type and binds a holder with the cursor moved to that row.
 */
public abstract class CursorRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Cursor cursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    protected abstract int getViewType(int position, Cursor cursor);

    protected abstract void bindItem(RecyclerView.ViewHolder holder, Cursor cursor);

    public Cursor getCursor() {
        return cursor;
    }

    /** Puts a new cursor in place of the old one, closing the old one, and redraws the list. */
    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        Cursor old = cursor;
        cursor = newCursor;
        notifyDataSetChanged();
        if (old != null && !old.isClosed()) {
            old.close();
        }
    }

    private boolean isValid() {
        return cursor != null && !cursor.isClosed();
    }

    @Override
    public int getItemCount() {
        return isValid() ? cursor.getCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (!isValid() || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        return getViewType(position, cursor);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isValid() || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        bindItem(holder, cursor);
    }
}
