/*
 * Shows the device's external video entries in a three-column grid, queried from MediaStore once
 * inflation finishes, with tap-to-toggle selection tracked through a SelectedItemCollection and a
 * list of file paths. Each click calls the collection's methods according to c(item), updates the
 * path list, notifies the listener on additions, and rebinds the cell so its shadow follows
 * c(item).
 */
package com.ralrora.v6.component.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.CursorLoader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;

public class MediaListView extends RecyclerView {
  /**
   * Shared between onFinishInflate, which passes it to selectedItems.a, and onSaveInstanceState,
   * which passes it to selectedItems.b.
   */
  Bundle state = new Bundle();
  private ArrayList<Item> items;
  private SelectedItemCollection selectedItems;

  public MediaListView(Context context) {
    super(context);
  }

  public MediaListView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaListView(Context context,
      @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    items = new ArrayList<>();
    // The Bundle holds the items list under "state_selection" before it is handed to
    // selectedItems.a.
    state.putParcelableArrayList("state_selection", items);

    selectedItems = new SelectedItemCollection(getContext());
    selectedItems.a(state);

    setLayoutManager(new GridLayoutManager(getContext(), 3));

    // loadInBackground is called directly, so the query runs synchronously before the adapter is
    // set.
    Cursor cursor = new CursorLoader(getContext(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null).loadInBackground();

    setAdapter(new MediaAdapter(cursor));
  }

  @Override protected Parcelable onSaveInstanceState() {
    selectedItems.b(state);
    return super.onSaveInstanceState();
  }

  class MediaAdapter extends CursorRecyclerAdapter {

    private ArrayList<String> selectedPaths = new ArrayList<>();

    MediaAdapter(
        Cursor cursor) {
      super(cursor);
    }

    /**
     * A single view type, so every cell is a SelectView.
     */
    @Override protected int getViewType(int position, Cursor cursor) {
      return 0;
    }

    @NonNull @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
      return new SelectViewHolder(new SelectView(parent.getContext()));
    }

    @Override protected void bindItem(RecyclerView.ViewHolder holder, Cursor cursor) {
      bindItem((SelectViewHolder) holder, cursor);
    }

    protected void bindItem(SelectViewHolder holder, Cursor cursor) {
      Item item = Item.valueOf(cursor);
      // item.e is divided by 1000 because formatElapsedTime takes seconds, e.g. 75000 gives
      // "01:15".
      holder.selectView.setDuration(DateUtils.formatElapsedTime(item.e / 1000));
      holder.selectView.setThumbnail(item.a());

      // The lambda captures the item bound at this moment; each rebind replaces the listener.
      holder.selectView.setOnClickListener(view -> {
        // When c(item) is true, b(item) runs and the item's path is removed; otherwise a(item)
        // runs. The path is added only when a listener is registered.
        if (selectedItems.c(item)) {
          selectedItems.b(item);
          selectedPaths.remove(PathUtils.getPath(getContext(), item.a()));
        } else {
          selectedItems.a(item);
          if (selectListener != null) {
            selectedPaths.add(PathUtils.getPath(getContext(), item.a()));
            // The listener receives the whole accumulated path list, plus this item's e and d as
            // the duration and size arguments.
            selectListener.onSelect(selectedPaths, item.e, item.d);
          }
        }
        // Rebinding re-runs the shadow check below so the cell reflects the click.
        notifyItemChanged(holder.getAdapterPosition());
      });

      if (selectedItems.c(item)) {
        holder.selectView.showShadow();
      } else {
        holder.selectView.hideShadow();
      }
    }

    class SelectViewHolder extends RecyclerView.ViewHolder {

      private SelectView selectView;

      SelectViewHolder(View itemView) {
        super(itemView);
        selectView = (SelectView) itemView;
      }
    }
  }

  private OnSelectItemsListener selectListener;

  public void setOnSelectItemsListener(OnSelectItemsListener selectListener) {
    this.selectListener = selectListener;
  }

  public interface OnSelectItemsListener {
    void onSelect(ArrayList<String> paths, long duration, long size);
  }

  public SelectedItemCollection getSelectItems() {
    return selectedItems;
  }
}
