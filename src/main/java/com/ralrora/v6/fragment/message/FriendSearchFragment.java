/*
 * Finds users to befriend: it shows randomly loaded users, searches nicknames when a key is
 * released in the search box, and lets each row start an add flow. loadData installs the key
 * listener, observes the shared message view model and loads random users through userModel. Those
 * results become both the shown list and the fallback that clearing the search restores. A keyword
 * search hides the bar, calls the searchNick endpoint and replaces only the shown list. Rows
 * change UserBean flags (isFriends, isSending) in place, so a row's state survives rebinding and
 * restoring. Any change to the observed messages puts the adapter into a loading state until
 * hideLoading runs.
 */
package com.ralrora.v6.fragment.message;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.message.MessageActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.FeedRepository;
import com.ralrora.v6.component.vm.AppUserModelView;
import com.ralrora.v6.databinding.FansItemBinding;
import com.ralrora.v6.databinding.FriendSearchBaseBinding;
import com.ralrora.v6.fragment.message.vm.MessageViewModel;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.view.friend.AddFriendDialog;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 */
public class FriendSearchFragment extends BaseDataFragment<FriendSearchBaseBinding> implements FriendInfoView {
    private FriendshipManagerPresenter presenter;
    private FriendSearchAdapter adapter;
    private MessageViewModel viewModel;
    private AppUserModelView userModel;
    /**
     * Built in initComponents only to be handed to the AppUserModelView factory.
     */
    private FeedRepository repository;
    private io.reactivex.disposables.Disposable disposable;

    /**
     * Keeps two lists: items is what is drawn, while allUsers is the last random-user load that
     * restoreItems falls back to.
     */
    class FriendSearchAdapter extends RecyclerView.Adapter {
        /**
         * While true, every row not already a friend is drawn as pending, whatever its own
         * isSending flag says.
         */
        private boolean loading;
        private List<UserBean> items;
        /**
         * Starts empty, so restoring before the first random load shows an empty list.
         */
        private List<UserBean> allUsers = new ArrayList<>();
        /**
         * Both spans are created once per adapter and reused on every bind, so the adapter must be
         * built while the fragment has a context.
         */
        private final ImageSpan yaySpan = new ImageSpan(getContext(), R.drawable.ic_yay_marking);
        private final ImageSpan vipSpan = new ImageSpan(getContext(), R.drawable.ic_vip_marking);
        /**
         * One builder is shared by all rows and is cleared at the start of each bindItem.
         */
        private final SpannableStringBuilder nameBuilder = new SpannableStringBuilder();

        FriendSearchAdapter() {
            this.items = new ArrayList<>();
        }

        /**
         * Only the shown list changes; allUsers keeps the random users so that clearing the search
         * brings them back.
         */
        void setItems(List<UserBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Friend flags are set from ContactStore but never cleared here; both lists then point to
         * the same instance, so flags set on shown rows are still there after a restore.
         */
        void setUsers(List<UserBean> items) {
            for (UserBean item : items) {
                if (ContactStore.getInstance().isFriend(item.vipId)) {
                    item.isFriends = true;
                }
            }
            allUsers = items;
            this.items = items;
            notifyDataSetChanged();
        }

        void restoreItems() {
            this.items = allUsers;
            notifyDataSetChanged();
        }

        void showLoading() {
            loading = true;
            notifyDataSetChanged();
        }

        void hideLoading() {
            loading = false;
            notifyDataSetChanged();
        }

        /**
         * Takes ids from the shown list, not allUsers, and keeps rows flagged isSending; for
         * example, three shown rows with one friend give two ids.
         */
        ArrayList<String> getNonFriendIds() {
            final ArrayList<String> ids = new ArrayList<>();
            for (UserBean item : items) {
                if (!item.isFriends) {
                    ids.add(item.vipId);
                }
            }
            return ids;
        }

        @NonNull
        @Override
        public SingleBindingViewHolder<FansItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final SingleBindingViewHolder<FansItemBinding> holder = new SingleBindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_friend, parent, false));
            // Button visibility, the drag lock and the click listener are set once per holder; the
            // listener looks up the position at click time because holders are recycled across
            // rows.
            holder.binding.btnAgree.setVisibility(View.VISIBLE);
            holder.binding.swipeLayout.setLockDrag(true);
            holder.binding.btnAgree.setOnClickListener(v -> onAddClick(holder, v));
            return holder;
        }

        private void onAddClick(SingleBindingViewHolder<FansItemBinding> holder, View v) {
            final int pos = holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row in the adapter, so the click
            // is ignored.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            final UserBean item = items.get(pos);
            // Blocks adding one's own account and shows a toast instead.
            if (!LoginSession.getInstance()
                      .isSameVip(item.vipId)) {
                // pos is captured at click time and reused when the result arrives, so the redraw
                // targets that index even if the list has changed since.
                MessageActivity.startChat(getContext(), item.vipId, item.avatar, item.nickname, (requestCode, resultCode, data)
                          -> onAddResult(item, pos, requestCode, resultCode, data));
            } else {
                ToastHelper.showToast("不能添加自己为好友!");
            }
        }

        /**
         * Only two result codes change flags: the PENDING ordinal sets isSending and draws "待确认",
         * and the SUCC ordinal sets isFriends and draws "已添加". Any other code only redraws the
         * row.
         */
        private void onAddResult(UserBean item, int pos, int requestCode, int resultCode, Intent data) {
            if (resultCode == TIMFriendStatus.TIM_ADD_FRIEND_STATUS_PENDING.ordinal()) {
                item.isSending = true;
            }
            if (resultCode == TIMFriendStatus.TIM_FRIEND_STATUS_SUCC.ordinal()) {
                item.isFriends = true;
            }
            notifyItemChanged(pos);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((SingleBindingViewHolder<FansItemBinding>) holder, position);
        }

        public void bindItem(@NonNull SingleBindingViewHolder<FansItemBinding> holder, int position) {
            final UserBean item = items.get(position);
            GlideHelper.getRequestManager(getContext())
                      .load(item.avatar)
                      .placeholder(R.drawable.ic_v6_default_header)
                      .error(R.drawable.ic_v6_default_header)
                      .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                      .into(holder.binding.imgHead);

            // The trailing space keeps badges apart from the name. The dark color span covers only
            // the name and the space, because an exclusive-exclusive span does not grow over later
            // appends. For example, "Ann " is 4 chars, the yay badge spans 4–7, a space makes 8
            // and the vip badge spans 8–13. Without the yay badge, the vip badge starts at 4.
            String name = item.nickname + " ";
            nameBuilder.clear();
            nameBuilder.append(name);
            nameBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, nameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (item.isYay()) {
                nameBuilder.append("[陪]");
                nameBuilder.setSpan(yaySpan, name.length(), nameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameBuilder.append(" ");
            }
            if (item.isVips()) {
                int s = nameBuilder.length();
                nameBuilder.append("[vip]");
                nameBuilder.setSpan(vipSpan, s, nameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The precedence is friend, then loading or sending, then the add button, so a friend
            // never shows as pending even while loading.
            if (item.isFriends) {
                holder.binding.btnAgree.setBackgroundDrawable(null);
                holder.binding.btnAgree.setTextColor(Color.parseColor("#999999"));
                holder.binding.btnAgree.setText("已添加");
            } else if (loading || item.isSending) {
                showPendingState(holder);
            } else {
                holder.binding.btnAgree.setBackgroundResource(R.drawable.bg_mine_bind_account_button);
                holder.binding.btnAgree.setTextColor(Color.WHITE);
                holder.binding.btnAgree.setText("+ 好友");
            }

            holder.binding.txNickName.setText(nameBuilder);
            holder.binding.txtFansNumber.setVisibility(View.VISIBLE);
            holder.binding.txtFansNumber.setText("粉丝: " + item.fansNumber);
            // The listener is rebound on each bind so that a recycled holder opens the current
            // row's user.
            holder.binding.imgHead.setOnClickListener(v -> openProfile(item, v));
        }

        private void openProfile(UserBean item, View v) {
            Router.openUserPage(getContext(), item.vipId);
        }

        private void showPendingState(SingleBindingViewHolder<FansItemBinding> holder) {
            holder.binding.btnAgree.setBackgroundDrawable(null);
            holder.binding.btnAgree.setTextColor(Color.parseColor("#ffb532"));
            holder.binding.btnAgree.setText("待确认");
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_new_friends;
    }

    @Override
    public void initComponents() {
        repository = new FeedRepository(NetworkManager.getInstance());
        presenter = new FriendshipManagerPresenter(this);
        // Both view models are scoped to the activity, so other fragments that ask the same
        // activity for these classes get the same instances.
        viewModel = ViewModelProviders.of(getActivity(), new MessageViewModel.MessageViewModelFactory(getActivity()
                      .getApplication()))
                      .get(MessageViewModel.class);
        userModel = ViewModelProviders.of(getActivity(), new AppUserModelView.UserModelViewFactory(getActivity()
                      .getApplication(), lifecycleProvider, repository))
                      .get(AppUserModelView.class);
    }

    @Override
    public void initView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        getBinding().friendListView.setLayoutManager(linearLayoutManager);
        adapter = new FriendSearchAdapter();
        getBinding().friendListView.setAdapter(adapter);
        getBinding().cancelButton.setOnClickListener(this::onBackClick);
        getBinding().clearButton.setOnClickListener(this::onClearClick);
        // Only an empty box reacts here: it shows the bar again, drops the loading state and
        // restores the random users. Typing does not trigger a search.
        getBinding().searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    getBinding().barLayout.setVisibility(View.VISIBLE);
                    adapter.hideLoading();
                    adapter.restoreItems();
                }
            }
        });
        getBinding().addAllButton.setOnClickListener(this::onAddDialogClick);
        // Tapping this text reloads a fresh set of random users.
        getBinding().randomUsersText.setOnClickListener(this::onSearchClick);
    }

    private void onBackClick(View v) {
        getActivity().finish();
    }

    /**
     * Clearing a non-empty box also fires the watcher's empty-text branch, so these steps can run
     * twice; each step gives the same result when repeated.
     */
    private void onClearClick(View v) {
        getBinding().searchEditText.getEditableText().clear();
        getBinding().barLayout.setVisibility(View.VISIBLE);
        adapter.hideLoading();
        adapter.restoreItems();
    }

    private void onAddDialogClick(View v) {
        showAddDialog();
    }

    private void onSearchClick(View v) {
        adapter.hideLoading();
        loadUserList();
    }

    private void showAddDialog() {
        // The dialog receives the ids of the shown rows that are not friends, so after a search it
        // covers the search results only.
        AddFriendDialog.newInstance(adapter.getNonFriendIds())
                  .show(getChildFragmentManager(), "add_dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers were registered with this fragment as owner in loadData, so removing them here
        // stops onFriendListChanged from touching the adapter after the view is gone.
        viewModel.getMessages().removeObservers(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void loadData() {
        getBinding().searchEditText.setOnKeyListener(this::onSearchKey);
        // Each emission switches the adapter to loading. Only hideLoading undoes this (through
        // clear, empty text or the random-users tap), and setUsers does not.
        viewModel.getMessages().observe(this, this::onFriendListChanged);
        loadUserList();
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only key-up events are handled, so one press searches once. Returning true consumes the
        // event, and other keys pass through with false.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == 66) {
                return searchByKeyword();
            }
        }
        return false;
    }

    /**
     * The message list itself is ignored; only the fact that it changed matters.
     */
    private void onFriendListChanged(List messages) {
        adapter.showLoading();
    }

    private void loadUserList() {
        // A data callback fills both adapter lists, while a response error and a thrown error each
        // show the same retry toast.
        userModel.loadRandomUsers()
                  .setDataCallback(this::showUserList)
                  .setResponseCallback(FriendSearchFragment::logLoadError)
                  .execute(FriendSearchFragment::logThrowable);
    }

    private void showUserList(List<UserBean> data) {
        adapter.setUsers(data);
    }

    /**
     * An empty query still consumes the key but does nothing.
     */
    private boolean searchByKeyword() {
        final String search = getBinding().searchEditText.getText()
                                        .toString();
        if (search.equals("")) {
            return true;
        }
        // The bar is hidden before the request and only shown again on failure, so a successful
        // search keeps it hidden until the box is cleared.
        getBinding().barLayout.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(getBinding().searchEditText);
        // The request is tied to lifecycleProvider, so it is dropped with the fragment's
        // lifecycle.
        ApiRequests.newAutoDisposeRequest(NetworkManager.getInstance().createService(HomeApi.class).searchNick(search), lifecycleProvider)
                  .setDataCallback(this::showSearchResult)
                  .setResponseCallback((code, message) -> onSearchFailed())
                  .execute(e -> {
                      e.printStackTrace();
                      onSearchFailed();
                  });
        return true;
    }

    private void onSearchFailed() {
        getBinding().barLayout.setVisibility(View.VISIBLE);
        ToastHelper.showToast("搜索失败,请重试");
    }

    private void showSearchResult(List<UserBean> data) {
        // An empty result keeps the previous list on screen, and the bar stays hidden.
        if (data.size() == 0) {
            ToastHelper.showToast("没有找到相关好友");
            return;
        }
        adapter.setItems(data);
    }

    private static void logSearchError(int code, String message) {
    }

    /**
     * Shows a toast rather than logging, the same as logLoadError.
     */
    private static void logThrowable(Throwable e) {
        ToastHelper.showToast("加载失败,请重试");
    }

    private static void logLoadError(int code, String message) {
        ToastHelper.showToast("加载失败,请重试");
    }

    @Override
    public void showUserInfo(List<TIMUserProfile> userProfileList) {
        if (userProfileList == null) {
            return;
        }
    }
}
