/*
 * Shows a list of gifts, at most `columns` of them, each with an image loaded through Glide, a
 * title, a price followed by its unit, and a count. setGifts stores the list and the column cap in
 * fields that the inner adapter reads directly. The first call creates the adapter and attaches
 * it. Later calls keep that adapter and only ask it to rebind, so assigning the fields before
 * notifying is what changes the display.
 */
package com.ralrora.v6.component.gift;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.yay.YAYGiftBean;
import com.ralrora.v6.databinding.WalletItemBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GiftListViewComponent extends HeaderAndFooterRecyclerView {

  /**
   * Caps the item count in getItemCount; stays 5 until setGifts supplies a value.
   */
  private int columns = 5;
  private List<YAYGiftBean> gifts;

  public GiftListViewComponent(Context context) {
    super(context);
  }

  public GiftListViewComponent(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public GiftListViewComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Gives gifts a non-null empty start value; setGifts later replaces the reference outright
    // rather than copying into it.
    gifts = new ArrayList<>();
  }

  private GiftAdapter adapter;

  public void setGifts(List<YAYGiftBean> gifts, int columns) {
    this.columns = columns;
    this.gifts = gifts;
    // setAdapter runs only once. After that, notifyDataSetChanged makes the same adapter re-read
    // the new list and column cap.
    if (adapter == null) {
      adapter = new GiftAdapter();
      setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  class GiftAdapter extends RecyclerView.Adapter<SingleBindingViewHolder<WalletItemBinding>> {
    private LayoutInflater inflater = LayoutInflater.from(getContext());

    @NonNull
    @Override
    public SingleBindingViewHolder<WalletItemBinding> onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
      return new SingleBindingViewHolder<WalletItemBinding>(
          DataBindingUtil.inflate(inflater, R.layout.user_profle_gift_item, parent, false));
    }

    @Override public void onBindViewHolder(@NonNull SingleBindingViewHolder<WalletItemBinding> holder, int position) {
      bindGift(holder, position);
    }

    @Override public int getItemCount() {
      // At most one row: columns 5 binds gifts.get(0) through gifts.get(4), fewer when there are
      // fewer gifts.
      return gifts != null ? Math.min(columns, gifts.size()) : 0;
    }

    private void bindGift(SingleBindingViewHolder<WalletItemBinding> holder, int pos) {
      // pos is always below min(columns, gifts.size()) because getItemCount bounds it, so this get
      // stays in range.
      YAYGiftBean bean = gifts.get(pos);
      GlideHelper.getRequestManager(getContext())
          .load(bean.img)
          .into(holder.binding.image);

      holder.binding.name.setText(bean.title);
      // Price and unit are joined with no separator, e.g. price 10 and unit "g" show as "10g".
      holder.binding.money.setText(String.format(Locale.getDefault(), "%s%s", bean.price, bean.unit));
      holder.binding.number.setText(String.valueOf(bean.num));
    }
  }
}
