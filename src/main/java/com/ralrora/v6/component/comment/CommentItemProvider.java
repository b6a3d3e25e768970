/*
 * Binds one comment row and turns taps into item clicks that carry reply context. Each handler
 * writes fields onto the CommentItem before calling dispatchItemClick. Its depth tells the
 * listener which action happened: 1 means a reply inside the thread was tapped, 2 means the title
 * was tapped to reply to the comment's author, and 3 means the replies were expanded. A nickname
 * tap passes the item on unchanged. The click position is read from the view holder at the moment
 * of the tap.
 */
package com.ralrora.v6.component.comment;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.ralrora.core.ui.widgets.adapter.BaseItemProvider;
import com.ralrora.core.ui.widgets.adapter.BaseListAdapter;
import com.ralrora.core.ui.widgets.adapter.BaseViewHolder;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.item.CommentItem;
import com.ralrora.v6.databinding.ComCommentItemBinding;

public class CommentItemProvider extends BaseItemProvider<CommentItem> {

    private ComCommentItemBinding binding;

    @Override
    public void onViewHolderCreated(BaseListAdapter<CommentItem> baseAdapter, View convertView, BaseViewHolder<CommentItem> baseViewHolder) {
        super.onViewHolderCreated(baseAdapter, convertView, baseViewHolder);
        // Binds the inflated row view once per created holder; bindData then works on this
        // binding.
        binding = DataBindingUtil.bind(convertView);
    }

    @Override
    public void bindData(CommentItem commentItem, int position) {
        super.bindData(commentItem, position);
        CommentBean comment = commentItem.data;

        // Only hot == 1 shows the icon; INVISIBLE keeps its space so the header does not shift
        // between rows.
        if (comment.hot == 1) {
            binding.commentItemView.getBinding().hotLogoImage.setVisibility(View.VISIBLE);
        } else {
            binding.commentItemView.getBinding().hotLogoImage.setVisibility(View.INVISIBLE);
        }

        String name = comment.nickname;
        binding.commentItemView.bindAvatar(comment.userUrl, comment.memberId);
        binding.commentItemView.setHeader(name, comment.itime);
        binding.commentItemView.setCommetContent(comment.commentContent);

        binding.commentItemView.bindReplies(comment,
                (v, replyTheme, replyName) -> fillReplyData(commentItem, comment, v, replyTheme, replyName),
                v -> onExpandClick(commentItem, v));
        // Selection on nicknameText follows isLike(), so the selected drawable shows the like
        // state.
        if(comment.isLike()){
            binding.commentItemView.getBinding().nicknameText.setSelected(true);
        }else{
            binding.commentItemView.getBinding().nicknameText.setSelected(false);
        }
        binding.commentItemView.setLikeNumber(String.valueOf(comment.praiseNumber));
        binding.commentItemView.getBinding().titleText.setOnClickListener(v -> onUserClick(commentItem, v));
        binding.commentItemView.getBinding().nicknameText.setOnClickListener(v -> dispatchClick(commentItem, v));
    }

    private void fillReplyData(CommentItem commentItem, CommentBean comment, View v, String replyTheme, String replyName) {
        commentItem.replyUser = replyName;
        // circleId takes the parent comment's id so the listener knows which thread the reply
        // belongs to.
        commentItem.circleId = comment.id;
        commentItem.replyTheme = replyTheme;
        commentItem.position = viewHolder.getAdapterPosition();
        commentItem.depth = 1;
        dispatchItemClick(v, commentItem);
    }

    private void onExpandClick(CommentItem commentItem, View v) {
        commentItem.depth = 3;
        dispatchItemClick(v, commentItem);
    }

    private void onUserClick(CommentItem commentItem, View view) {
        commentItem.replyUser = commentItem.data.nickname;
        // replyTheme is the comment's own id here, while the depth-1 path uses the theme given by
        // the reply view.
        commentItem.replyTheme = commentItem.data.id;
        commentItem.position = viewHolder.getAdapterPosition();
        commentItem.depth = 2;
        dispatchItemClick(view, commentItem);
    }

    private void dispatchClick(CommentItem commentItem, View v) {
        dispatchItemClick(v, commentItem);
    }

    /**
     * Drops the click when no listener is set.
     */
    private void dispatchItemClick(View v, CommentItem commentItem) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClickView(v, viewHolder.getAdapterPosition(), commentItem);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_comment_layout;
    }
}
