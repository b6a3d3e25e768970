/*
 * Shows information items in a RecyclerView whose lists go to the parent AsyncListAdapter with a
 * DiffUtil callback that matches items by id and compares contents with equals. Exhibition type 1
 * gets a big-image row and all other types a small-image row. Tapping a row opens
 * InformationDetailActivity and, on a matching result, writes the returned comment and like counts
 * back into the tapped bean. Tapping the comment count forwards the position to the
 * ItemClickListener.
 */
package com.ralrora.v6.adapter.information;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.information.InformationDetailActivity;
import com.ralrora.v6.api.bean.InformationBean;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.feedaction.ItemClickListener;
import com.ralrora.v6.style.adapter.AsyncListAdapter;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.view.LikeButton;

import java.util.List;

/**
 * 资讯列表的适配器
 */
@Deprecated()
public class InformationAdapter extends AsyncListAdapter {

    /**
     * Optional; comment-count taps are dropped while it is null.
     */
    private ItemClickListener listener;

    private RequestOptions glideOptions;

    {
        // The initializer runs before the constructor body, which then adds the error drawable and
        // keeps the returned options.
        glideOptions = new RequestOptions();
    }

    public InformationAdapter() {
        super(new DiffUtil.ItemCallback<InformationBean>() {
            @Override
            public boolean areContentsTheSame(InformationBean oldItem, InformationBean newItem) {
                return isSameContent(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(InformationBean oldItem, InformationBean newItem) {
                return isSameItem(oldItem, newItem);
            }

            public boolean isSameItem(InformationBean oldItem, InformationBean newItem) {
                // Ids are compared ignoring case and must be non-null on the old item, or this
                // call throws.
                return oldItem.id.equalsIgnoreCase(newItem.id);
            }

            public boolean isSameContent(InformationBean oldItem, InformationBean newItem) {
                // Relies on InformationBean.equals to decide whether a row needs rebinding.
                return oldItem.equals(newItem);
            }
        });
        glideOptions = glideOptions.error(R.drawable.bg_default_pic);
    }

    public void setData(List<InformationBean> list, boolean isRefresh) {
        submitList(list);
    }

    /**
     * 刷新某一个Item的计数
     */
    public void updateCounts(AppCommentViewModel.VMCommentShareData item,int position){
        // The bean is changed in place and no new list is submitted, so notifyItemChanged is what
        // redraws the row.
        InformationBean bean= (InformationBean) getItem(position);
        bean.praiseNumber=item.createdAt;
        bean.commentNumber=item.likeCount;
        notifyItemChanged(position);
    }


    @Override
    public int getItemViewType(int position) {
        InformationBean informationBean = (InformationBean) getItem(position);
        // Exhibition type 2 maps to view type -2 and type 1 to -1; any other type uses the
        // parent's view type.
        if (informationBean.informationExhibitionType == 2) {
            return -2;
        }
        if (informationBean.informationExhibitionType == 1) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((InformationViewHolder) holder,position);
    }

    @NonNull
    public InformationViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Only -1 gets the big-image layout; -2 and every other view type fall through to the
        // small-image layout, so exhibition type 2 shows a small image.
        if (viewType == -1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_informations_big_img, parent, false);
            return new InformationViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_informations_small_img, parent, false);
            return new InformationViewHolder(itemView);
        }
    }

    public void bindHolder(@NonNull InformationViewHolder holder, int position) {
        InformationBean item = (InformationBean) getItem(position);
        // The cover loads only when the list has at least one entry; failed loads show
        // bg_default_pic from glideOptions.
        if (item.informationCover != null && item.informationCover.size() > 0) {
            Glide.with(holder.itemView.getContext())
                    .load(item.informationCover.get(0))
                    .apply(glideOptions)
                    .thumbnail(0.1F)
                    .into(holder.coverImage);
        }

        // Type 1 sends a second load of the first cover with 0.3F in place of 0.1F, when there is
        // a cover.
        if (item.informationExhibitionType == 1 && item.informationCover != null && item.informationCover.size() > 0) {
            Glide.with(holder.itemView.getContext())
                    .load(item.informationCover.get(0))
                    .apply(glideOptions)
                    .thumbnail(0.3F)
                    .into(holder.coverImage);
        }

        holder.titleText.setText(item.informationTitle);
        holder.dateText.setText(RelativeTimeFormatter.formatRelativeTime(Long.valueOf(item.itime)));
        holder.likeButton.setText(item.glanceVver);
        // String.valueOf turns the numeric count into text for the view.
        holder.commentCountText.setText(String.valueOf(item.commentNumber));
    }

    public InformationBean getInformation(int position) {
        // The same item getItem returns, cast to InformationBean.
        return (InformationBean) getItem(position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * widget here
     */
    class InformationViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView coverImage;
        LikeButton likeButton;
        AppCompatTextView dateText;
        AppCompatTextView titleText;
        AppCompatTextView commentCountText;

        /**
         * An inner, non-static class, so the click handlers can reach the adapter's getItem and
         * listener. Both listeners are attached once here and read the adapter position at click
         * time.
         */
        InformationViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.img_information_cover);
            likeButton = itemView.findViewById(R.id.index_item_look);
            dateText = itemView.findViewById(R.id.tx_date);
            titleText = itemView.findViewById(R.id.tx_information_title);
            commentCountText=itemView.findViewById(R.id.index_item_comment_count);
            itemView.setOnClickListener(this::onItemClicked);
            commentCountText.setOnClickListener(this::onCommentClicked);
        }

        private void onItemClicked(View v) {
            InformationBean information = (InformationBean) getItem(getAdapterPosition());
            // Request code 1001 starts the detail screen; the callback acts only when both the
            // request and result codes are 1001 and data is present.
            InformationDetailActivity.start(itemView.getContext(), information, 1001, getAdapterPosition(), (requestCode, resultCode, data) -> {
                //info changed
                if (requestCode == 1001 && resultCode == 1001 && data != null) {
                    int position = data.getIntExtra("position", -1);
                    boolean collect = data.getBooleanExtra("collect", false);
                    // Missing extras fall back to the bean's current counts, so those values stay
                    // unchanged.
                    long commentCount = data.getLongExtra("commentNumber", information.commentNumber);
                    long likeCount = data.getLongExtra("likeCount", information.praiseNumber);

                    // The bean captured when the row was tapped is updated in place, and the row
                    // at the position returned in the extras is redrawn.
                    InformationBean item = information;
                    item.commentNumber = commentCount;
                    item.praiseNumber = likeCount;
                    notifyItemChanged(position);

                }
            });
        }

        private void onCommentClicked(View v){
            // Forwards the current adapter position, not the bean.
            if (listener!=null)
                listener.onItemClick(getAdapterPosition());
        }
    }
}
