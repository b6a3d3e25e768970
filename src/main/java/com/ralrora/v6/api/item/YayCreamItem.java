/*
 * Wraps a YAYCreamBean as an adapter row with a fixed view type. Its DiffUtil callback judges both
 * identity and content by the bean's id alone, compared ignoring case.
 */
package com.ralrora.v6.api.item;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrora.core.ui.widgets.adapter.ResponseHolder;
import com.ralrora.v6.api.bean.yay.YAYCreamBean;

public class YayCreamItem extends ResponseHolder<YAYCreamBean> {
    public static DiffUtil.ItemCallback<YayCreamItem> diffCallback = new DiffUtil.ItemCallback<YayCreamItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull YayCreamItem oldItem, @NonNull YayCreamItem newItem) {
            return isItemSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull YayCreamItem oldItem, @NonNull YayCreamItem newItem) {
            return isContentSame(oldItem, newItem);
        }

        // There are no null checks here, so both beans and the old id must be non-null or this
        // throws NullPointerException.
        public boolean isItemSame(@NonNull YayCreamItem oldItem, @NonNull YayCreamItem newItem) {
            return oldItem.data.id.equalsIgnoreCase(newItem.data.id);
        }

        // Uses the same test as isItemSame, so rows with equal ids count as unchanged even when
        // other fields differ, and they are not rebound.
        public boolean isContentSame(@NonNull YayCreamItem oldItem, @NonNull YayCreamItem newItem) {
            return oldItem.data.id.equalsIgnoreCase(newItem.data.id);}
    };

    @Override
    public int getItemViewType() {
        return 2147483644;
    }
}
