/*
 * Shows a header row with a title and a list of recommended users. bindView binds the layout and
 * hands the item click listener to the user list, so taps on users reach the same handler as other
 * rows. Taps on the title go through an inner listener that reports the item bound last. bindItem
 * must run after bindView, since it uses the binding made there.
 */
package com.ralrora.v6.component.feeds;

import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.core.ui.widgets.adapter.BaseViewDelegate;
import com.ralrora.core.ui.widgets.adapter.DelegateViewHolder;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.v6.R;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.databinding.RecommendUserListBaseBinding;

import java.util.List;

public class RecommendUserHeader extends BaseViewDelegate<FeedItem> {

    private RecommendUserListBaseBinding binding;

    /**
     * One listener per delegate is reused across binds; each bind replaces its item.
     */
    private ItemClickListener clickListener = new ItemClickListener();

    private class ItemClickListener implements View.OnClickListener {
        private FeedItem item;

        void setItem(FeedItem it) {
            item = it;
        }

        @Override
        public void onClick(View view) {
            if (onItemClickViewListener != null) {
                // The position is read from the holder at click time, not saved at bind time, so
                // it matches the row's current place in the adapter.
                onItemClickViewListener.onItemClickView(view, viewHolder.getAdapterPosition(), item);
            }
        }
    }

    @Override
    public void bindView(DelegateViewHolder<FeedItem> holder, View view, OnItemClickListener<FeedItem> onItemClickView) {
        super.bindView(holder, view, onItemClickView);
        binding = (RecommendUserListBaseBinding) android.databinding.DataBindingUtil.bind(view);
        binding.userListView.setOnItemClickViewListener(onItemClickView);
        binding.titleText.setOnClickListener(clickListener);
    }

    @Override
    public void bindItem(FeedItem data, int position) {
        super.bindItem(data, position);
        // Stored before the users are set, so a title tap reports the item now shown.
        clickListener.setItem(data);
        binding.userListView.setUsers(data.users,data);
    }

    @Override
    public void bindItemWithPayloads(FeedItem data, int position, @NonNull List<Object> payloads) {
        // Payload binds add nothing beyond the base class.
        super.bindItemWithPayloads(data, position, payloads);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_user_header;
    }
}
