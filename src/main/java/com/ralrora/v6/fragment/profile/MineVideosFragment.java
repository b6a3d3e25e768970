/*
 * Shows one member's videos in a two-column grid with pull-to-refresh and automatic load-more, and
 * opens a video list screen when a tile is tapped. initData creates the HomeApi service, initView
 * builds the grid, adapter and refresh wiring into refreshHelper, and loadData reads the member
 * id, installs the refresh listener and starts loading, so loadData relies on the objects initView
 * made. Every refresh or load-more goes through loadVideos, whose result lands in onVideosLoaded.
 * That method replaces or extends the shared videos list, which VideoAdapter reads for its count,
 * binding and clicks.
 */
package com.ralrora.v6.fragment.profile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.video.VideoListActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.databinding.ImageTitleBaseBinding;
import com.ralrora.v6.databinding.ListRefreshLayoutBinding;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.layoutmanager.DividerItemDecoration;
import com.ralrora.v6.util.RequestUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MineVideosFragment extends BaseBindingFragment<ListRefreshLayoutBinding> {
    private HomeApi feedService;
    private VideoAdapter videoAdapter;
    /**
     * Backing list for VideoAdapter; an index here is the adapter position, so it is only changed
     * together with a notify call.
     */
    private List<FeedInfoBean> videos;
    private LoadMoreBinder.LoadMoreBinding refreshHelper;
    private String memberId;
    /**
     * Page state for loadVideos: load-more asks for getPage(), while a refresh always asks for
     * page 1.
     */
    Paginator paging = new Paginator();

    /**
     * Stores the id under "member_id", the same key loadData reads back, so the fragment should be
     * built through here to have its argument.
     */
    public static Fragment newInstance(String memberId) {
        MineVideosFragment fragment = new MineVideosFragment();
        Bundle args = new Bundle();
        args.putString("member_id", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        feedService = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void initView() {
        videos = new ArrayList<>();
        // Two columns fill row by row, so items 0 and 1 share the first row and item 2 starts the
        // second.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        videoAdapter = new VideoAdapter();
        getBinding().recyclerView.setAdapter(videoAdapter);
        refreshHelper = LoadMoreBinder.bindRecyclerView(getBinding().refreshLayout,
                getBinding().recyclerView);
        getBinding().refreshLayout.setEnableAutoLoadMore(true);
        refreshHelper.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        refreshHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
    }

    @Override
    public void loadData() {
        memberId = getArguments().getString("member_id");
        // The boolean the listener receives picks between reloading page 1 and fetching the next
        // page.
        refreshHelper.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean isRefresh) {
                MineVideosFragment.this.loadVideos(isRefresh);
            }
        });
        refreshHelper.refreshLayout.g();
    }

    /**
     * Builds the request for the chosen page, wraps it with paging and hands it to
     * requestWithFeedback along with refreshHelper; the data callback keeps isRefresh so the
     * result is applied the same way the request was made.
     */
    private void loadVideos(boolean isRefresh) {
        Observable request;
        if (isRefresh) {
            request = paging.loadFirstPage(feedService.getMemberVideos(memberId, 1, 10));
        } else {
            request = paging.paginate(feedService.getMemberVideos(memberId, paging.getPage(), 10));
        }
        // Computed before the request, so it records whether items were already on screen; for
        // example, after a first page of 10 items it is true for the next load.
        boolean retainData = videoAdapter.getItemCount() > 0;
        RequestUtils.requestWithFeedback(ApiRequests.newRxLifecycleRequest(request, lifecycleProvider)
                .setDataCallback((RxLifecycleRequestBuilder.DataCallback<List<FeedInfoBean>>) list -> onVideosLoaded(isRefresh, list)), refreshHelper, retainData);
    }

    /**
     * A refresh replaces the list and load-more appends to it; for example, a load-more returning
     * 4 items after 10 leaves 14. The first argument below is 2 only for a refresh that came back
     * empty, so an empty load-more keeps the current items on screen.
     */
    private void onVideosLoaded(boolean isRefresh, List<FeedInfoBean> list) {
        finishRefresh();
        if (isRefresh) {
            videos.clear();
            videos.addAll(list);
            videoAdapter.notifyDataSetChanged();
        } else {
            videos.addAll(list);
            videoAdapter.notifyDataSetChanged();
        }
        // 2 shows the empty state, 0 the content
        if (isRefresh && list.size() <= 0) {
            refreshHelper.refreshLayout.b(2, true);
        } else {
            refreshHelper.refreshLayout.b(0, true);
        }
    }

    private void finishRefresh() {
        refreshHelper.completeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_videos;
    }

    class VideoAdapter extends RecyclerView.Adapter {
        @NonNull
        public SingleBindingViewHolder<ImageTitleBaseBinding> createVideoHolder(@NonNull ViewGroup parent, int viewType) {
            SingleBindingViewHolder<ImageTitleBaseBinding> holder = new SingleBindingViewHolder<>(
                    DataBindingUtil.inflate(getLayoutInflater(), R.layout.mine_video_item, parent, false));
            // The position is read at click time rather than captured here, because a holder is
            // reused for different rows.
            holder.itemView.setOnClickListener(v -> {
                onItemClick(holder, v);
            });
            return holder;
        }

        private void onItemClick(SingleBindingViewHolder<ImageTitleBaseBinding> holder, View v) {
            // NO_POSITION occurs while the row is being removed or before fresh data is laid out;
            // the click is ignored then.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            int position = holder.getAdapterPosition();
            // The item and its position are captured so the result callback updates the same item
            // that was opened.
            FeedInfoBean video = videos.get(position);
            VideoListActivity.start(holder.itemView.getContext(), video, 10006, (requestCode, resultCode, data) -> {
                onVideoResult(video, position, requestCode, resultCode, data);
            });
        }

        /**
         * Applies only when the request code matches the one passed to start and the result code
         * is 1001; the row is redrawn at the position captured on click.
         */
        private void onVideoResult(FeedInfoBean video, int position, int requestCode, int resultCode, Intent data) {
            // Only followType is copied back from the returned bean, onto the video that was
            // opened.
            if (requestCode == 10006 && resultCode == 1001 && data != null) {
                FeedInfoBean updateBean = data.getParcelableExtra("bean");
                video.followType = updateBean.followType;
                notifyItemChanged(position);
            }
        }

        public void bindVideo(@NonNull SingleBindingViewHolder<ImageTitleBaseBinding> holder, int position) {
            FeedInfoBean video = videos.get(position);
            holder.binding.titleText.setText(video.circleContent);

            // The cover loads only when circleVideo is present; a thumbnail at 0.3 of full size
            // shows first, and one drawable serves as both placeholder and error image.
            if (video.circleVideo != null) {
                GlideHelper.getRequestManager(holder.itemView).asBitmap().
                        thumbnail(0.3f).
                        error(R.drawable.bg_v6_video_dealut).
                        placeholder(R.drawable.bg_v6_video_dealut).
                        load(video.circleVideo.picture).
                        into(holder.binding.imageView);
            }
            // Locale.CHINESE fixes how %d is formatted whatever the device locale is.
            holder.binding.viewCountText.setText(String.format(Locale.CHINESE, "%s观看·%d赞", video.glanceVver, video.praiseNumber));
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createVideoHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Every holder comes from createVideoHolder, so the cast holds.
            bindVideo((SingleBindingViewHolder<ImageTitleBaseBinding>) viewHolder, i);
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
