/*
 * Shows the friend list with a header that counts the contacts in ContactStore, and an empty state
 * shown when the list has no rows. FriendListAdapter's rows open a chat, open a user home or
 * delete the friend through FriendshipManagerPresenter. The presenter's add and delete callbacks
 * rebuild the count header and call get on the contact list. dataObserver is registered in
 * initView and removed in onDestroyView, and it toggles the empty state as the adapter reports
 * changes.
 */
package com.ralrora.v6.fragment.message;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.ui.widgets.swipevg.SwipeRevealManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.im.adapter.ConversationViewFactory;
import com.ralrora.im.data.contact.ContactInfo;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.message.MessageActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.FansItemBinding;
import com.ralrora.v6.databinding.FriendsActivityBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import logging.util.Logger;

public class ContactsFragment extends BaseDataFragment<FriendsActivityBinding> implements FriendshipManageView {
    private FriendshipManagerPresenter friendPresenter;
    private FriendListAdapter friendAdapter;

    private View emptyView;

    // Switches between the friend list and the empty state as the list changes
    RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (getBinding().contactList.getAdapter().getItemCount() > 0) {
                hideEmptyState();
            } else {
                showEmptyState();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            if (getBinding().contactList.getAdapter().getItemCount() <= 0) {
                showEmptyState();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_constacts;
    }

    @Override
    public void initData() {
        // The fragment is passed as the FriendshipManageView, so the presenter's results arrive in
        // onAddFriend and onDelFriend below.
        friendPresenter = new FriendshipManagerPresenter(this);
    }

    @Override
    public void initView() {
        getBinding().contactList.setNestedScrollingEnabled(false);
        friendAdapter = new FriendListAdapter();
        getBinding().contactList.setFriendListAdapter(friendAdapter);
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClicked);
        getBinding().headerView.setOnClickListener(this::onNewFriendClicked);
        getBinding().actionText.setOnClickListener(this::onSearchClicked);

        // Registered after the adapter is set, so it watches the list's current adapter; that same
        // adapter must still be there in onDestroyView to unregister it.
        getBinding().contactList.getAdapter().registerAdapterDataObserver(dataObserver);

        // The observer fires only on later changes, so the starting empty case is checked once
        // here.
        if (getBinding().contactList.getAdapter().getItemCount() <= 0) {
            showEmptyState();
        }
    }

    private void onBackClicked(View v) {
        getActivity().finish();
    }

    private void onNewFriendClicked(View v) {
        MessageActivity.startTabThree(getActivity());
    }

    private void onSearchClicked(View v) {
        MessageActivity.startTabFour(getActivity());
    }

    @Override
    public void loadData() {
        // The count comes from ContactStore at call time, so the header shows whatever the store
        // holds when loadData runs.
        refreshHeader();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding().contactList.getAdapter().unregisterAdapterDataObserver(dataObserver);
    }

    private void showEmptyState() {
        getBinding().friendCountText.setVisibility(View.GONE);
        // stateContainer is read from the binding's viewModel on each call, and the add-friend
        // button inside it is rewired each time.
        emptyView = getBinding().viewModel.stateContainer;
        emptyView.findViewById(R.id.send).setOnClickListener(this::onAddFriendClicked);
        // Visibility is changed only when it differs, so repeated calls from the observer leave it
        // as it is.
        if (emptyView != null && emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void onAddFriendClicked(View v) {
        MessageActivity.startTabFour(getContext());
    }

    private void hideEmptyState() {
        getBinding().friendCountText.setVisibility(View.VISIBLE);
        // emptyView is set only by showEmptyState, so before the first empty state there is
        // nothing to hide, though the count text is still made visible.
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void refreshHeader() {
        // Spans are cleared first so each call replaces the header instead of appending to it.
        // Example: with 12 contacts the grey label is followed by "12人" in orange.
        getBinding().friendCountText.clearSpans();
        getBinding().friendCountText.addSpan(new SpanItem.Builder("我的好友").setTextColor(Color.parseColor("#555555")).build());
        int size = ContactStore.getInstance().getContacts().size();
        SpanItem spanItem = new SpanItem.Builder(size + "人").setTextColor(Color.parseColor("#eda320")).build();
        getBinding().friendCountText.addSpan(spanItem);
        getBinding().friendCountText.applySpans();
    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }

    /**
     * Add and delete both refresh the count and then call get on the contact list; group changes
     * are ignored.
     */
    @Override
    public void onAddFriend(TIMFriendStatus status) {
        refreshHeader();
        getBinding().contactList.get();
    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {
        refreshHeader();
        getBinding().contactList.get();
    }

    class FriendListAdapter extends ConversationViewFactory {
        /**
         * Mutual exclusion is turned on once in the constructor, and bind passes each swipe layout
         * with the contact identifier.
         */
        private final SwipeRevealManager swipeHelper = new SwipeRevealManager();

        FriendListAdapter() {
            swipeHelper.setMutualExclusive(true);
        }

        public int getItemLayout() {
            return R.layout.item_friend;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindItem(Object data, RecyclerView.ViewHolder holder, int position) {
            // The cast assumes every data item is a ContactInfo and every holder came from
            // createItemHolder.
            bindContact(((ContactInfo) data), (SingleBindingViewHolder<FansItemBinding>) holder, position);
        }

        public SingleBindingViewHolder<FansItemBinding> createItemHolder(ViewGroup parent, int viewType) {
            return new SingleBindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(), getItemLayout(), parent, false));
        }

        public void bindContact(ContactInfo contact, SingleBindingViewHolder<FansItemBinding> viewHolder, int position) {
            Logger.debug(contact.getIdentifier() + "==============" + contact.getNickName());

            // The delete button is made visible on every bind.
            viewHolder.binding.delete.setVisibility(View.VISIBLE);
            swipeHelper.bind(viewHolder.binding.swipeLayout, contact.getIdentifier());
            GlideHelper.getRequestManager(viewHolder.itemView.getContext())
                    .load(contact.getAvatarUrl())
                    .placeholder(R.drawable.ic_v6_default_header)
                    .error(R.drawable.ic_v6_default_header)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(viewHolder.binding.imgHead);
            viewHolder.binding.txNickName.setText(contact.getNickName());

            viewHolder.binding.content.setOnClickListener(v -> openChat(contact, v));

            viewHolder.binding.delete.setOnClickListener(v -> deleteFriend(contact, v));

            viewHolder.binding.imgHead.setOnClickListener(v -> openProfile(contact, v));
        }

        private void openChat(ContactInfo contact, View v) {
            // Opens a C2C conversation with the contact, passing the logged-in user's name,
            // avatar, VIP state and guest login type as read from LoginSession at click time.
            Router.startChat(getContext(), contact.getIdentifier(), TIMConversationType.C2C.ordinal(), LoginSession.getInstance().getName(), LoginSession.getInstance().getAvatarUrl(), LoginSession.getInstance().getVipState(), LoginSession.getInstance().getGuestLoginType());
        }

        private void deleteFriend(ContactInfo contact, View v) {
            // The row is not removed here; onDelFriend updates the header and the list when the
            // presenter reports back.
            friendPresenter.delFriend(contact.getIdentifier());
        }
        private void openProfile(ContactInfo contact, View v) {
            Router.startUserHome(getContext(), contact.getIdentifier());
        }
    }
}
