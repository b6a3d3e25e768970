/*
 * Shows the comments the user has published, as a paged list loaded ten at a time from
 * HomeApi.getPublishComments. initData must run before initView and any load, since both use the
 * service and paginator it creates. Pull-to-refresh restarts at page one, the footer requests the
 * next page, and onPageLoaded merges each response into the adapter. The toolbar's back icon
 * closes the host activity.
 */
package com.ralrora.v6.fragment.message;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RequestCallbacks;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.databinding.CommentListBinding;
import com.ralrora.v6.databinding.ContentCardBinding;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.util.RequestUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MineCommentFragment extends BaseDataFragment<CommentListBinding> {


    private MineCommentAdapter adapter;
    private Paginator paginator;
    private HomeApi apiService;
    private LoadMoreBinder.LoadMoreBinding stateHelper;

    @Override
    public void initData() {
        apiService = NetworkManager.getInstance().createService(HomeApi.class);
        paginator = new Paginator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_mine_comment;
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationIcon(R.drawable.ic_left_back);
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);

        // Bound before the listeners are set, since they attach to the refreshLayout and footer
        // that this call returns.
        stateHelper = LoadMoreBinder.bindRecyclerView(getBinding().refreshLayout, getBinding().commentList);
        stateHelper.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        stateHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        stateHelper.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean bottomPullRefresh) {
                loadData();
            }
        });
        stateHelper.footer.setOnLoadMoreListener(this::loadMore);

        getBinding().commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().commentList.setAdapter(adapter = new MineCommentAdapter());
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void loadMore() {
        loadPage(false);
    }

    @Override
    public void loadData() {
        loadPage(true);
    }

    /**
     * cleanLoad picks page 1 or the paginator's current page, at 10 per page. The callback keeps
     * the same flag, so a page-one response replaces the list while others append.
     */
    private void loadPage(boolean cleanLoad) {
        Observable observable;
        if(cleanLoad) {
            observable = paginator.loadFirstPage(apiService.getPublishComments(1, 10));
        }else {
            observable = paginator.paginate(apiService.getPublishComments(paginator.getPage(), 10));
        }
        // Taken before the request: true once any row is shown, false on the very first load.
        boolean silentLoad = getBinding().commentList.getAdapter().getItemCount() > 0;
        RequestUtils.requestWithFeedback(ApiRequests.newRxLifecycleRequest(observable, lifecycleProvider)
                .setDataCallback((RequestCallbacks.DataCallback<List>) c -> onPageLoaded(cleanLoad, c)), stateHelper,  silentLoad);
    }

    /**
     * An empty first page passes 2 to refreshLayout.b; an empty later page passes 0, the same as
     * any non-empty one.
     */
    private void onPageLoaded(boolean cleanLoad, List contents) {
        finishLoading();
        adapter.setComments(contents, cleanLoad);
        if(cleanLoad && contents.size() <= 0) {
            stateHelper.refreshLayout.b(2, true);
        }else {
            stateHelper.refreshLayout.b(0, true);
        }
    }

    private void finishLoading() {
        stateHelper.completeRefresh();
    }

    class MineCommentAdapter extends RecyclerView.Adapter {

        private List<CommentBean> comments = new ArrayList<>();



        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((SingleBindingViewHolder<ContentCardBinding>) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public SingleBindingViewHolder<ContentCardBinding> createItemHolder(@NonNull ViewGroup parent, int viewType) {
            return new SingleBindingViewHolder<ContentCardBinding>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_message_mine_comment, parent, false));
        }

        /**
         * Rows are recycled, so each view that one branch hides is set visible again in the other
         * branch; otherwise a row reused after a hidden one would stay hidden.
         */
        public void bindItem(@NonNull SingleBindingViewHolder<ContentCardBinding> holder, int position) {
            CommentBean item = comments.get(position);
            // Comment text goes through setContentWithLimit with a limit of 3, and the time comes
            // from the itime field.
            holder.binding.expandContent.setContentWithLimit(3, item.commentContent);
            holder.binding.time.setText(RelativeTimeFormatter.formatRelativeTime(Long.valueOf(item.itime)));

            // The thumbnail is the first picture, or else the video cover when it is not null;
            // unlike the likes list, a video without a cover shows no thumbnail.
            if(item.circlePicture != null && item.circlePicture.size() > 0) {
                holder.binding.icon.setVisibility(View.VISIBLE);
                GlideHelper.getRequestManager(getContext())
                        .load(item.circlePicture.get(0))
                        .transform(new RoundedCorners(1))
                        .into(holder.binding.icon);
            }else if(item.circleVideo != null && item.circleVideo.picture != null) {
                holder.binding.icon.setVisibility(View.VISIBLE);
                GlideHelper.getRequestManager(getContext())
                        .load(item.circleVideo.picture)
                        .transform(new RoundedCorners(1))
                        .into(holder.binding.icon);
            }else {
                holder.binding.icon.setVisibility(View.GONE);
            }

            // An empty or null circleContent hides the quoted post text.
            if(TextUtils.isEmpty(item.circleContent)) {
                holder.binding.content.setVisibility(View.GONE);
            }else {
                holder.binding.content.setVisibility(View.VISIBLE);
                holder.binding.content.setContent(item.circleContent);
            }
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        public void clear() {
            comments.clear();
        }

        /**
         * Page one replaces the list and later pages append: 10 rows and a next page of 7 give 17,
         * and a refresh goes back to page one's rows. The whole list is redrawn each time.
         */
        public void setComments(List<CommentBean> contents, boolean cleanLoad) {
            if(cleanLoad) {
                clear();
            }
            comments.addAll(contents);
            notifyDataSetChanged();
        }
    }
}
