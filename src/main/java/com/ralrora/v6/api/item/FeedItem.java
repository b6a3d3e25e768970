/*
 * Wraps a FeedInfoBean as an adapter row that also carries an optional users list. DiffUtil
 * matches rows by bean id, ignoring case, and compares them with the bean's equals. The row's view
 * type comes from the feed's publish status unless cachedViewType holds a preset type.
 */
package com.ralrora.v6.api.item;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.ralrora.core.ui.widgets.adapter.ResponseHolder;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.UserBean;

import java.util.List;

public class FeedItem extends ResponseHolder<FeedInfoBean> {

    public List<UserBean> users;

    // -1 means the view type is derived from the publish status
    public int cachedViewType = -1;

    public static DiffUtil.ItemCallback<FeedItem> diffCallback = new DiffUtil.ItemCallback<FeedItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull FeedItem oldItem, @NonNull FeedItem newItem) {
            return isItemSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull FeedItem oldItem, @NonNull FeedItem newItem) {
            return isContentSame(oldItem, newItem);
        }

        // False when either bean is missing or the old id is null or empty.
        public boolean isItemSame(@NonNull FeedItem oldItem, @NonNull FeedItem newItem) {
            return oldItem.data != null && newItem.data != null
                    && !TextUtils.isEmpty(oldItem.data.id) && oldItem.data.id.equalsIgnoreCase(newItem.data.id);
        }

        public boolean isContentSame(@NonNull FeedItem oldItem, @NonNull FeedItem newItem) {
            return oldItem.data.equals(newItem.data);
        }
    };

    @Override
    public int getItemViewType() {

        // A preset type short-circuits the status check, so data may be null only when
        // cachedViewType is set.
        int cache = cachedViewType;
        if (cache != -1) {
            return cache;
        }

        // Statuses 1, 2, 3 and 10 share view type 1, and any other status is its own view type.
        // For example, status 10 gives 1 and status 5 gives 5.
        if (data.publishStatus == 1 || data.publishStatus == 2
                || data.publishStatus == 3 || data.publishStatus == 10) {
            cache = 1;
        } else {
            cache = data.publishStatus;
        }
        return cache;
    }

}
