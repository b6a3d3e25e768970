/*
 * A seven-column grid panel of Emojicon cells that starts hidden. The adapter and the click
 * handler both read the current emojicons array, and setEmojicons swaps that array and tells the
 * adapter to redraw. Each cell is an image when EmojiMap has a drawable for the emoji's text, and
 * the plain text otherwise. The Panel-named methods simply call isShowing, show and hide.
 */
package com.ralrora.third.emoji;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.third.emoji.emoji.Emojicon;

/**
 * Emoji panel: a grid of emoji icons (text where no icon exists) that reports the tapped emoji and
 * its position. Hidden until shown.
 */
public class EmojiGridView extends GridView {

  public interface OnEmojiClickListener {
    void onEmojiClick(Emojicon emojicon, int position);
  }

  /**
   * Starts as an empty array, so the grid has zero cells before setEmojicons is called.
   */
  private Emojicon[] emojicons = new Emojicon[0];
  private OnEmojiClickListener listener;

  public EmojiGridView(Context context) {
    this(context, null);
  }

  public EmojiGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The column count is fixed at seven.
    setNumColumns(7);
    setVisibility(GONE);
    setAdapter(new EmojiAdapter());
    setOnItemClickListener((parent, view, position, id) -> {
      if (listener != null) {
        // position indexes the same array the adapter draws, so the reported emoji matches the
        // cell that was tapped.
        listener.onEmojiClick(emojicons[position], position);
      }
    });
  }

  public void setEmojicons(Emojicon[] emojicons) {
    this.emojicons = emojicons;
    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
  }

  public void setEmojiClickListener(OnEmojiClickListener listener) {
    this.listener = listener;
  }

  public boolean isShowing() {
    return getVisibility() == VISIBLE;
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(GONE);
  }

  public boolean isPanelShowing() {
    return isShowing();
  }

  public void showPanel() {
    show();
  }

  public void hidePanel() {
    hide();
  }

  private class EmojiAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return emojicons.length;
    }

    @Override
    public Object getItem(int position) {
      return emojicons[position];
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Each cell is 40 dp tall, converted to pixels; for example, a density of 2.0 gives 80 px.
      int size = (int) (getResources().getDisplayMetrics().density * 40);
      String text = emojicons[position].getText();
      // Keys in EmojiMap are the emoji texts; when a text has no entry, the cell falls back to a
      // TextView.
      Integer resId = EmojiMap.map.get(text);
      View view;
      if (resId != null) {
        // A new view is built on every call, and convertView is not used.
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        view = image;
      } else {
        TextView label = new TextView(getContext());
        label.setText(text);
        view = label;
      }
      // Children of a GridView take AbsListView layout params; the width fills the column.
      view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
      return view;
    }
  }
}
