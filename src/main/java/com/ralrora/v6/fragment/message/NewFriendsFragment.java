/*
 * Lists friend requests and lets the user accept incoming ones. loadData asks the presenter for
 * friendship messages, and the presenter answers through onGetFriendshipMessage. That method wraps
 * each TIMFriendFutureItem in a FriendRequest through an Observable map, hands the list to the
 * adapter, and then marks messages read up to the first item's add time. Each row puts the name
 * and the request message in one text view, and the button depends on the item type: agree for
 * incoming, wait for outgoing and an accepted label for decided. A successful accept flips the
 * item to decided and redraws the list.
 */
package com.ralrora.v6.fragment.message;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.FansItemBinding;
import com.ralrora.v6.databinding.ToolbarRecyclerBinding;
import com.ralrora.v6.friend.FriendRequest;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFutureFriendType;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的朋友
 */
public class NewFriendsFragment extends BaseDataFragment<ToolbarRecyclerBinding> implements FriendshipMessageView {
    private FriendshipManagerPresenter presenter;
    private FriendRequestAdapter adapter;
    private io.reactivex.disposables.Disposable disposable;

    class FriendRequestAdapter extends RecyclerView.Adapter {
        private final int nameSize = getResources().getDimensionPixelSize(R.dimen.font_size_15);
        private final int subSize = getResources().getDimensionPixelSize(R.dimen.font_size_13);
        /**
         * The list is held by reference from setItems, and accept updates change its elements in
         * place.
         */
        private List<FriendRequest> items;

        FriendRequestAdapter() {
            this.items = new ArrayList<>();
        }

        void setItems(List<FriendRequest> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SingleBindingViewHolder<FansItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // No per-holder setup is done here, so bindItem sets the swipe lock and button
            // visibility again on every bind.
            return new SingleBindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_friend, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((SingleBindingViewHolder<FansItemBinding>) holder, position);
        }

        public void bindItem(@NonNull SingleBindingViewHolder<FansItemBinding> holder, int position) {
            holder.binding.swipeLayout.setLockDrag(true);
            holder.binding.btnAgree.setVisibility(View.VISIBLE);
            final FriendRequest item = items.get(position);
            // Loads with the row's own context and falls back to the default head image both while
            // loading and on error.
            GlideHelper.getRequestManager(holder.itemView.getContext())
                      .load(item.getAvatarUrl())
                      .placeholder(R.drawable.ic_v6_default_header)
                      .error(R.drawable.ic_v6_default_header)
                      .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                      .into(holder.binding.imgHead);
            holder.binding.imgHead.setOnClickListener(v -> openProfile(item, v));
            holder.binding.txNickName.setTextColor(Color.parseColor("#222222"));
            // A new builder is made for each row. For example, name "Bo" and message "hi" give
            // "Bo\nhi"; start is 3, so grey text at 10 dip covers indices 3–5 and the name keeps
            // the view's own style.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(item.getName()).append("\n");
            int start = sb.length();
            sb.append(item.getRequestMessage());
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes 10 a dip value rather than raw pixels.
            sb.setSpan(new AbsoluteSizeSpan(10, true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.txNickName.setText(sb);
            // Each known type sets or clears the click listener, because holders are recycled and
            // an agree listener must not stay on a row that is pending out or decided.
            switch (item.getType()) {
                case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                    holder.binding.btnAgree.setBackgroundResource(R.drawable.bg_mine_bind_account_button);
                    holder.binding.btnAgree.setTextColor(Color.WHITE);
                    holder.binding.btnAgree.setText(getResources().getString(R.string.newfri_agree));
                    holder.binding.btnAgree.setOnClickListener(v -> acceptRequest(item, v));
                    break;
                case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                    holder.binding.btnAgree.setBackgroundDrawable(null);
                    holder.binding.btnAgree.setTextColor(Color.parseColor("#ffb532"));
                    holder.binding.btnAgree.setText(getResources().getString(R.string.newfri_wait));
                    holder.binding.btnAgree.setOnClickListener(null);
                    break;
                case TIM_FUTURE_FRIEND_DECIDE_TYPE:
                    holder.binding.btnAgree.setBackgroundDrawable(null);
                    holder.binding.btnAgree.setTextColor(Color.parseColor("#999999"));
                    holder.binding.btnAgree.setText(getResources().getString(R.string.newfri_accept));
                    holder.binding.btnAgree.setOnClickListener(null);
                    break;
                default:
                    break;
            }
        }

        private void openProfile(FriendRequest item, View v) {
            Router.openUserPage(getContext(), item.getIdentifier());
        }

        private void acceptRequest(FriendRequest item, View v) {
            // Accepts by identifier; on error nothing changes and the row keeps its agree button.
            FriendshipManagerPresenter.acceptFriendRequest(item.getIdentifier(), new TIMValueCallBack<TIMFriendResult>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(TIMFriendResult timFriendResult) {
                    onAcceptSuccess(timFriendResult);
                }

                public void onAcceptSuccess(TIMFriendResult result) {
                    // Changing the type in place lets the rebind draw the accepted label with no
                    // listener. notifyDataSetChanged redraws every row, since the position is not
                    // tracked.
                    item.setType(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_friends;
    }

    @Override
    public void initComponents() {
        presenter = new FriendshipManagerPresenter(this);
    }

    @Override
    public void initView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        adapter = new FriendRequestAdapter();
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        getActivity().finish();
    }

    @Override
    public void loadData() {
        // The result arrives asynchronously through onGetFriendshipMessage.
        presenter.getFriendshipMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isDisposed check makes disposing an already finished subscription harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unReadCount) {
    }

    @Override
    public void onGetFriendshipMessage(final List<TIMFriendFutureItem> futureFriendMessages) {
        // A null or empty result leaves the current list as it is and marks nothing as read.
        if (futureFriendMessages == null || futureFriendMessages.size() == 0) {
            return;
        }
        // No scheduler is set, so the map and subscribe run synchronously on the thread that
        // delivered the callback. Each call replaces the stored disposable.
        disposable = Observable.just(futureFriendMessages).map(NewFriendsFragment::toFriendItems).subscribe(list
                -> updateFriendList(futureFriendMessages, list));
    }

    /**
     * Builds one FriendRequest per item, keeping the input order.
     */
    private static List toFriendItems(List<TIMFriendFutureItem> dataList) {
        List<FriendRequest> friendItems = new ArrayList<>();
        for (TIMFriendFutureItem msg : dataList) {
            FriendRequest friendItem = new FriendRequest(msg);
            friendItems.add(friendItem);
        }
        return friendItems;
    }

    private void updateFriendList(List<TIMFriendFutureItem> futureFriendMessages, List list) {
        adapter.setItems(list);
        // get(0) is safe because empty input returned earlier, and the read mark uses the add time
        // of whichever item comes first in the delivered list.
        presenter.readFriendshipMessage(futureFriendMessages.get(0).getAddTime());
    }
}
