/*
 * Shows a member ranking fetched on each loadData. The first three members fill fixed top slots in
 * rankTopLayout, and the rest go to a RecyclerView numbered from 4. Both the top slots and the
 * rows have a follow button that calls followUser with the member's v6ID and hides the tapped
 * button when the follow succeeds. Both also have an avatar that opens the user's page through
 * Router. initData creates two services, YayApi for the ranking and HomeApi for following.
 */
package com.ralrora.yaymodule.fragment;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.yay.YAYMemberBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.base.BindingViewHolder;
import com.ralrora.yaymodule.databinding.AbstractPlayRankBinding;
import com.ralrora.yaymodule.databinding.RankItemBinding;
import com.ralrora.yaymodule.databinding.RankListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 排行榜页面
 */

public class PlayRankFragment extends BaseDataFragment<AbstractPlayRankBinding> {
    private RankAdapter rankAdapter;
    private YayApi api;
    private HomeApi followApi;

    public static PlayRankFragment newInstance() {
        return new PlayRankFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_fragment_play_rank;
    }

    @Override
    public void initData() {
        api = NetworkManager.getInstance().createService(YayApi.class);
        followApi = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void bindListeners() {
        setupList();
    }

    private void setupList() {
        rankAdapter = new RankAdapter();
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        getBinding().recyclerView.setLayoutManager(manager);
        getBinding().recyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void loadData() {
        loadRank();
    }

    private void loadRank() {
        // Requests the ranking with the logged-in session's user id and token and the literal kind
        // "server". Network exceptions go to ignoreError, so a failed load shows nothing.
        ApiRequests.newRxLifecycleRequest(api.getRankList(LoginSession.getInstance().getYayUserId(), LoginSession.getInstance().getYayToken(), "server"), lifecycleProvider)
                .setDataCallback((RxLifecycleRequestBuilder.DataCallback<List>) list -> onRankLoaded(list))
                .setResponseCallback(PlayRankFragment::onRankError)
                .execute(PlayRankFragment::ignoreError);
    }

    private void onRankLoaded(List<YAYMemberBean> list) {
        // With more than three members, e.g. 10, members 0-2 fill the slots and 3-9 replace the
        // rows as 7 entries. With three or fewer, all go to the top slots and the list keeps
        // whatever it held.
        if (list.size() > 0 && list.size() > 3) {
            bindTopMembers(list.subList(0, 3));
            rankAdapter.setMembers(list.subList(3, list.size()), true);
        } else bindTopMembers(list);
    }

    private static void onRankError(int code, String msg) {
        ToastHelper.showToast(msg);
    }


    private void bindTopMembers(List<YAYMemberBean> list) {
        RankListBinding topBinding = getBinding().rankTopLayout;
        // An empty list leaves the top slots as they are.
        if (list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            YAYMemberBean bean = list.get(i);
            String avatar = bean.avatar;
            // The defaults point at the first slot; indexes 1 and 2 switch to the second and third
            // slot views.
            ImageView avatarView = topBinding.rankOneUserAvatar;
            TextView attentionView = topBinding.rankOneAttention;
            TextView nameView = topBinding.rankOneUserName;
            if (i == 1) {
                avatarView = topBinding.rankTwoUserAvatar;
                attentionView = topBinding.rankTwoAttention;
                nameView = topBinding.rankTwoUserName;
            }
            if (i == 2) {
                avatarView = topBinding.rankThreeUserAvatar;
                attentionView = topBinding.rankThreeAttention;
                nameView = topBinding.rankThreeUserName;
            }
            // isAtt 0 shows the follow button; any other value hides it but keeps its space.
            if (bean.isAtt == 0) attentionView.setVisibility(View.VISIBLE);
            else attentionView.setVisibility(View.INVISIBLE);
            nameView.setText(bean.userName);
            // Both listeners close over this bean, and the follow click passes the tapped button
            // as the view to hide.
            attentionView.setOnClickListener((view) -> onFollowClick(bean, view));
            avatarView.setOnClickListener((view) -> openProfile(bean, view));
            GlideHelper.getRequestManager(this).load(avatar).placeholder(R.drawable.ic_v6_default_header)
                    .error(R.drawable.ic_v6_default_header)
                    .transform(new CircleCrop()).into(avatarView);
        }
    }

    private void onFollowClick(YAYMemberBean bean, View v) {
        followUser(bean.v6ID, v);
    }

    private void openProfile(YAYMemberBean bean, View v) {
        Router.openUserPage(getContext(), bean.v6ID);
    }

    /**
     * itemView is whatever view was tapped, usually the follow button, and it is hidden on
     * success.
     */
    private void followUser(String id, View itemView) {
        ApiRequests.newRxLifecycleRequest(followApi.followUser(id), lifecycleProvider)
                .setDataCallback((RxLifecycleRequestBuilder.DataCallback<String>) msg -> onFollowSuccess(itemView, msg))
                .setResponseCallback((c, m) -> onFollowResult(itemView, c, m))
                .execute(PlayRankFragment::onFollowError);
    }

    /**
     * Receives the data payload but shows a fixed text instead of the message.
     */
    private static void onFollowSuccess(View itemView, String msg) {
        ToastHelper.showToast("已关注");
        itemView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only code 0 counts as success. Any other code is dropped without a toast, unlike the rank
     * response error, which shows its message.
     */
    private static void onFollowResult(View itemView, int code, String msg) {
        if (code == 0) {
            ToastHelper.showToast("已关注");
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    private static void onFollowError(Throwable t) {
        ToastHelper.showToast("关注失败，请重试");
    }

    private static void ignoreError(Throwable t) {
    }


    /**
     * Holds members from fourth place down. Only setMembers changes the list, and its cleanExisted
     * flag chooses between replacing and appending.
     */
    class RankAdapter extends RecyclerView.Adapter {
        private List<YAYMemberBean> members = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((RankViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @NonNull
        public RankViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            return new RankViewHolder((RankItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.module_yay_item_play_rank_normal_layout, parent, false));
        }

        public void bindItem(RankViewHolder holder, int position) {
            YAYMemberBean bean = members.get(position);
            holder.bind(bean);
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        public void setMembers(List<YAYMemberBean> members, boolean cleanExisted) {
            if (cleanExisted) this.members.clear();
            this.members.addAll(members);
            notifyDataSetChanged();
        }

        public class RankViewHolder extends BindingViewHolder<RankItemBinding> {
            public RankViewHolder(RankItemBinding binding) {
                super(binding);
            }

            public void bind(YAYMemberBean bean) {
                // Rows start at rank 4 because the first three sit in the top slots: adapter
                // position 0 shows "4" and position 6 shows "10".
                binding.number.setText(String.valueOf(getAdapterPosition() + 4));
                GlideHelper.getRequestManager(getActivity()).load(bean.avatar).placeholder(R.drawable.ic_v6_default_header)
                        .error(R.drawable.ic_v6_default_header)
                        .transform(new CircleCrop()).into(binding.avatar);
                binding.avatar.setOnClickListener((view) -> openProfile(bean, view));
                binding.name.setText(bean.userName);
                binding.sexAge.setSexAge(bean.sex, String.valueOf(bean.age));
                binding.vip.setText(bean.vipLevel);
                // In rows only isAtt 1 hides the button and every other value shows it with a
                // click listener, while the top slots show it only for 0.
                if (bean.isAtt == 1) binding.follow.setVisibility(View.INVISIBLE);
                else {
                    binding.follow.setVisibility(View.VISIBLE);
                    binding.follow.setOnClickListener((view) -> onFollowClick(bean, view));
                }
            }

            private void openProfile(YAYMemberBean bean, View v) {
                Router.openUserPage(getContext(), bean.v6ID);
            }

            private void onFollowClick(YAYMemberBean bean, View v) {
                followUser(bean.v6ID, v);
            }
        }
    }
}
