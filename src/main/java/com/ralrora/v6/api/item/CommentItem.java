/*
 * Wraps a CommentBean as an adapter row and supplies the DiffUtil callback that a list differ uses
 * to match and compare comment rows. Rows are matched by bean id and compared with the bean's own
 * equals, and every comment row reports one fixed view type.
 */
package com.ralrora.v6.api.item;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.ralrora.core.ui.widgets.adapter.ResponseHolder;
import com.ralrora.v6.api.bean.CommentBean;

public class CommentItem extends ResponseHolder<CommentBean> {

    public String replyTheme;
    public String circleId;
    public String replyUser;
    public int depth;
    public int position;

    public static DiffUtil.ItemCallback<CommentItem> diffCallback = new DiffUtil.ItemCallback<CommentItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
            return isItemSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
            return isContentSame(oldItem, newItem);
        }

        // Returns false when either row has no bean or the old id is null or empty, so such rows
        // never match. Ids are compared ignoring case, so "c1A" matches "C1a".
        public boolean isItemSame(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
            return oldItem.data != null && newItem.data != null
                    && !TextUtils.isEmpty(oldItem.data.id) && oldItem.data.id.equalsIgnoreCase(newItem.data.id);
        }

        public boolean isContentSame(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
            // Relies on CommentBean.equals. DiffUtil calls this only after areItemsTheSame
            // returned true, so both beans are non-null here.
            return oldItem.data.equals(newItem.data);
        }


    };

    @Override
    public int getItemViewType() {
        return 2147483636;
    }
}
