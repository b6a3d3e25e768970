/*
 * Lists, in a three-column grid, either the users someone follows (flag 1) or that user's
 * followers (flag 2), 20 per page through AttentionRepository. onResume and pull-to-refresh load
 * page 1 through the Paginator and replace the adapter's items. The load-more footer requests the
 * Paginator's current page and appends the results. createUsersRequest picks the repository call
 * from flag, runs it on the io scheduler and delivers results on the main thread. Tapping a user
 * opens UserProfileActivity with that user's followId.
 */
package com.ralrora.v6.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.AttentionUserBean;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.repository.AttentionRepository;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.databinding.AvatarNameBinding;
import com.ralrora.v6.databinding.ToolbarRefreshBinding;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.c_2;

public class AttentionActivity extends AppBaseCompatActivity<ToolbarRefreshBinding> {
    /**
     * Holds the paging state shared by refresh and load-more.
     */
    private Paginator paginator = new Paginator();
    /**
     * Holds only the most recently built request; each createUsersRequest call overwrites it.
     */
    private Observable<BaseResponse<List<AttentionUserBean>>> followRequest;
    private LoadMoreBinder.LoadMoreBinding refreshHelper;
    private AttentionRepository repository;
    private FollowAdapter adapter;
    /**
     * 1 lists followed users; createUsersRequest treats any other value as followers.
     */
    private int flag;
    private String usrId;

    /**
     * start the attention activity for following.
     */
    public static void startFollowing(Context context, String usrId) {
        Intent intent = new Intent(context, AttentionActivity.class);
        intent.putExtra("USER_ID", usrId);
        intent.putExtra("flag", 1);
        // With null options this behaves like a plain startActivity.
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * start the attention activity for fans.
     */
    public static void startFans(Context context, String usrId) {
        Intent intent = new Intent(context, AttentionActivity.class);
        intent.putExtra("USER_ID", usrId);
        intent.putExtra("flag", 2);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public void initData() {
        repository = new AttentionRepository(NetworkManager.getInstance());
        // A missing extra defaults to 1, the following list.
        flag = getIntent().getIntExtra("flag", 1);
        usrId = getIntent().getStringExtra("USER_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getBinding().titleView.setText(flag == 1 ? "" : "");
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        adapter = new FollowAdapter();
        // The grid shows three users per row.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        refreshHelper = LoadMoreBinder.bindWithAdapter(getBinding().refreshLayout, getBinding().recyclerView, adapter);
        refreshHelper.refreshLayout.setEmptyLayoutResId(R.layout.common_state_no_data);
        refreshHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        // A pull and a retry both simply reload page 1; the boolean does not change the behaviour.
        refreshHelper.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean isRetry) {
                refreshUsers();
            }
        });
        refreshHelper.footer.setOnLoadMoreListener(this::loadMoreUsers);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, dropping any pages added by load-more.
        refreshUsers();
    }

    @Override
    public void initContent() {
    }

    private void loadMoreUsers() {
        // The page number is taken from the Paginator at the time of the request and goes through
        // paginate, which refreshUsers does not use.
        ApiRequests.newRxLifecycleRequest(paginator.paginate(createUsersRequest(paginator.getPage())), lifecycleProvider)
                .setDataCallback(this::onLoadMoreSuccess)
                .setResponseCallback(this::onLoadMoreError)
                .execute(this::onLoadMoreFailure);
    }

    /**
     * New items are appended after the existing ones.
     */
    private void onLoadMoreSuccess(List<AttentionUserBean> items) {
        stopRefreshing();
        //add  the data of the followers .
        adapter.addItems(items);
    }

    /**
     * Errors only stop the spinner and leave the list unchanged.
     */
    private void onLoadMoreError(int code, String message) {
        stopRefreshing();
    }

    private void onLoadMoreFailure(Throwable t) {
        stopRefreshing();
    }

    private void refreshUsers() {
        //the callback for success and failure.
        ApiRequests.newRxLifecycleRequest(paginator.loadFirstPage(createUsersRequest(1)), lifecycleProvider)
                .setDataCallback(this::onRefreshSuccess)
                .setResponseCallback(this::onRefreshError)
                .execute(this::onRefreshFailure);
    }

    /**
     * clearItems does not notify; the addItems call right after it does, so the view redraws once
     * with only the new data.
     */
    private void onRefreshSuccess(List<AttentionUserBean> items) {
        stopRefreshing();
        adapter.clearItems();
        adapter.addItems(items);
        refreshHelper.refreshLayout.b(0, true);
    }

    private void onRefreshError(int code, String message) {
        refreshHelper.refreshLayout.b(2, true);
    }

    private void onRefreshFailure(Throwable t) {
        stopRefreshing();
        refreshHelper.refreshLayout.b(2, true);
    }

    private void stopRefreshing() {
        refreshHelper.completeRefresh();
    }

    /**
     * fans data adapter.
     */
    public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {
        /**
         * Owned by the adapter and changed only through clearItems and addItems.
         */
        private List<AttentionUserBean> items = new ArrayList<>();

        @NonNull
        @Override
        public FollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FollowViewHolder(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_attention_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FollowViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Callers must follow this with addItems or a notify call, or the view will still show the
         * removed rows.
         */
        public void clearItems() {
            items.clear();
        }

        /**
         * notifyDataSetChanged rebinds the whole list, not just the appended range.
         */
        public void addItems(List<AttentionUserBean> itemsData) {
            items.addAll(itemsData);
            notifyDataSetChanged();
        }

        public class FollowViewHolder extends SingleBindingViewHolder<AvatarNameBinding> {

            public FollowViewHolder(AvatarNameBinding binding) {
                super(binding);
            }

            public void bind(final AttentionUserBean followUser) {
                // The default header image shows while loading and whenever the avatar URL fails.
                GlideHelper.getRequestManager(binding.getRoot().getContext())
                        .load(followUser.followUserUrl)
                        .placeholder(R.drawable.ic_v6_default_header)
                        .error(R.drawable.ic_v6_default_header)
                        .into(binding.avatar);
                binding.userName.setText(followUser.followNickname);
                // The listener is set again on every bind, so a recycled holder opens the profile
                // of the user it currently shows.
                itemView.setOnClickListener(v->onItemClick(followUser,v));
            }

            private void onItemClick(AttentionUserBean followUser, View v) {
                UserProfileActivity.startWithVipId(binding.getRoot().getContext(), followUser.followId);
            }
        }
    }

    /**
     * For example, flag 2 and page 3 call getFollowers(3, 20, usrId), while flag 1 would call
     * getFollowing with the same arguments.
     */
    private Observable<BaseResponse<List<AttentionUserBean>>> createUsersRequest(int page) {
        if (flag == 1) {
            followRequest = repository.getFollowing(page, 20, usrId);
        } else {
            followRequest = repository.getFollowers(page, 20, usrId);
        }

        // The call runs on the io scheduler, results arrive on the main thread, and
        // bindToLifecycle ties the stream to this activity's lifecycle.
        return followRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle());
    }
}
