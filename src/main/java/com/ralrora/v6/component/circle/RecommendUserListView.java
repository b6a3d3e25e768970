/*
 * Shows a horizontal, snapping strip of recommended users, each with a name, an avatar and a
 * follow button. All setup happens in onFinishInflate, which creates the layout manager, snap
 * helper, adapter and inflater, so setUsers needs the view to have been inflated from a layout
 * first. setUsers swaps the adapter's list and stores one FeedItem. Every follow-button click
 * hands that FeedItem to the registered listener, while an avatar tap opens that user's profile
 * through the Router.
 */
package com.ralrora.v6.component.circle;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralrora.app.router.Router;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.databinding.UserHeaderLayoutBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserListView extends RecyclerView {

    private HomeApi userApi;
    private RecommendUserAdapter adapter;

    private LayoutInflater inflater;
    /**
     * One value shared by every row: the FeedItem from the last setUsers call. It is passed back
     * unchanged on each follow click, whichever user was tapped.
     */
    private FeedItem extraData;
    /**
     * Must be set before any follow button is tapped, because onItemClick invokes it directly.
     */
    private OnItemClickListener<FeedItem> itemClickListener;

    public RecommendUserListView(Context context) {
        super(context);
    }

    public RecommendUserListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendUserListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickViewListener(OnItemClickListener<FeedItem> listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        userApi = NetworkManager.getInstance().create(HomeApi.class);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Zero change and add durations make the full rebind after notifyDataSetChanged show at
        // once, without a cross-fade.
        getItemAnimator().setChangeDuration(0);
        getItemAnimator().setAddDuration(0);
        // After a fling, the snap helper settles the scroll so that an item lines up at the
        // centre.
        new LinearSnapHelper().attachToRecyclerView(this);
        adapter = new RecommendUserAdapter();
        setAdapter(adapter);
        // Kept for onCreateViewHolder, which inflates every row from this inflater.
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * extraData is stored before the rebind, so every click after the refresh carries the new
     * value.
     */
    public void setUsers(List<UserBean> users, FeedItem extraData) {
        this.extraData = extraData;
        adapter.updateUsers(users);
    }

    class RecommendUserAdapter extends Adapter<SingleBindingViewHolder> {

        private List<UserBean> users = new ArrayList<>();

        public RecommendUserAdapter() {

        }

        public void updateUsers(List<UserBean> users) {
            // The caller's list object is kept as the backing list and every row is rebound.
            this.users = users;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SingleBindingViewHolder<UserHeaderLayoutBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SingleBindingViewHolder<UserHeaderLayoutBinding> holder = new SingleBindingViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.recommend_user_item, parent, false));
            // Listeners are attached once per holder. They read getAdapterPosition at click time,
            // so they stay correct when the holder is recycled for another user.
            holder.binding.followButton.setOnClickListener((o) -> onItemClick(holder, o));
            holder.binding.headerImage.setOnClickListener(o -> openUserProfile(holder, o));
            return holder;
        }

        private void onItemClick(SingleBindingViewHolder holder, View o) {
            itemClickListener.onItemClickView(o, holder.getAdapterPosition(), extraData);
        }

        /**
         * Resolves the user from the holder's current adapter position and opens the profile by
         * that user's id.
         */
        private void openUserProfile(SingleBindingViewHolder holder, View o) {
            //open user profile page
            Router.openUserProfile(holder.itemView.getContext(), users.get(holder.getAdapterPosition()).id);
        }

        @Override
        public void onBindViewHolder(@NonNull SingleBindingViewHolder holder, int position) {
            final UserHeaderLayoutBinding layoutBinding = (UserHeaderLayoutBinding) holder.binding;
            UserBean user = users.get(position);
            layoutBinding.nameText.setText(user.nickname);
            Glide.with(getContext())
                    .asBitmap()
                    .load(user.avatar)
                    .into(layoutBinding.headerImage);
            // Both branches set colour, selected, enabled and text, so a recycled holder never
            // keeps the previous user's state. A followed user gets a grey, selected, disabled
            // button, so it cannot be tapped again.
            if (user.isFollow) {
                layoutBinding.followButton.setTextColor(Color.parseColor("#cccccc"));
                layoutBinding.followButton.setSelected(true);
                layoutBinding.followButton.setEnabled(false);
                layoutBinding.followButton.setText("已关注");
            } else {
                layoutBinding.followButton.setTextColor(Color.WHITE);
                layoutBinding.followButton.setSelected(false);
                layoutBinding.followButton.setEnabled(true);
                layoutBinding.followButton.setText("关注");
            }
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
