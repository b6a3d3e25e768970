/*
 * Shows the collected videos in a two-column grid that the refresh layout loads page by page.
 * Pull-to-refresh calls request(true), and the footer's load-more calls request(false). Both feed
 * the shared videos list, which the adapter reads directly. Each response arrives as a list of day
 * lists that onLoaded flattens into that list. Failures show the empty or error state only when
 * nothing was on screen.
 */
package com.ralrora.v6.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.video.VideoListActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.repository.FeedRepository;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.databinding.ImageTitleBaseBinding;
import com.ralrora.v6.databinding.RefreshListBinding3;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import io.reactivex.Observable;
import me.dkzwm.widget.srl.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The videos the signed-in user collected, two a row, newest first, with pull-to-refresh and
 * load-more. A tap plays the video.
 */
public class CollectionActivity extends AppBaseCompatActivity<RefreshListBinding3> {

    /**
     * The single list that the adapter reads. It is cleared on refresh and appended to on
     * load-more.
     */
    private final List<FeedInfoBean> videos = new ArrayList<>();
    /**
     * Tracks the page number across calls: a refresh asks for page 1, and a load-more asks for
     * getPage().
     */
    private final Paginator paginator = new Paginator();
    private LoadMoreBinder.LoadMoreBinding loadMore;
    private VideoAdapter adapter;

    public static void start(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, CollectionActivity.class), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new VideoAdapter();
        loadMore = LoadMoreBinder.bindWithAdapter(getBinding().refreshLayout, getBinding().recyclerView, adapter);
        // Load-more asks for the next page and keeps the current items.
        loadMore.footer.setLoadMoreListener(() -> request(false));
        loadMore.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        loadMore.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        loadMore.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean isRefresh) {
                request(true);
            }
        });
    }

    @Override
    public void loadData() {
        loadMore.refreshLayout.g();
    }

    /** Type 2 of the published-videos list: the caller's collected videos, one inner list per day. */
    private void request(boolean refresh) {
        Observable<BaseResponse<List<List<FeedInfoBean>>>> source;
        if (refresh) {
            // Both branches query type 2 with empty filter strings; only the page number differs.
            source = paginator.loadFirstPage(FeedRepository.getInstance().getFeedsByFilter(1, "", "", 2));
        } else {
            source = paginator.paginate(FeedRepository.getInstance().getFeedsByFilter(paginator.getPage(), "", "", 2));
        }
        // Captured before the request starts, so a failure is judged by what was on screen when
        // the call was made, not by anything loaded meanwhile.
        boolean hasData = !videos.isEmpty();
        ApiRequests.newRxLifecycleRequest(source, lifecycleProvider)
                .setDataCallback(days -> onLoaded(refresh, days))
                .setResponseCallback((code, message) -> onFailed(hasData, 2))
                .execute(error -> onFailed(hasData, 1));
    }

    private void onLoaded(boolean refresh, List<List<FeedInfoBean>> days) {
        // completeRefresh is called on every path, success or failure, so the refresh and
        // load-more spinners always stop.
        loadMore.completeRefresh();
        if (refresh) {
            videos.clear();
        }
        // Days are flattened in order: [[a, b], [c]] appends a, b, c. An empty page adds nothing,
        // and an empty list then gets state 2.
        for (List<FeedInfoBean> day : days) {
            videos.addAll(day);
        }
        adapter.notifyDataSetChanged();
        loadMore.refreshLayout.b(videos.isEmpty() ? 2 : 0, true);
    }

    /** state 2 empty, 1 error; shown only when nothing is on screen. */
    private void onFailed(boolean hasData, int state) {
        loadMore.completeRefresh();
        if (!hasData) {
            loadMore.refreshLayout.b(state, true);
        }
    }

    class VideoAdapter extends RecyclerView.Adapter<SingleBindingViewHolder<ImageTitleBaseBinding>> {
        @NonNull
        @Override
        public SingleBindingViewHolder<ImageTitleBaseBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SingleBindingViewHolder<ImageTitleBaseBinding> holder = new SingleBindingViewHolder<>(
                    DataBindingUtil.inflate(getLayoutInflater(), R.layout.mine_video_item, parent, false));
            // The listener is set once per holder and looks up its position on each tap, so it
            // stays right after the holder is rebound to another row.
            holder.itemView.setOnClickListener(v -> {
                // A holder whose position is not yet known, for example while the list is being
                // changed, is skipped; otherwise videos.get would receive -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                VideoListActivity.start(CollectionActivity.this,
                    videos.get(holder.getAdapterPosition()), 10006, (requestCode, resultCode, data) -> { });
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SingleBindingViewHolder<ImageTitleBaseBinding> holder, int position) {
            FeedInfoBean video = videos.get(position);
            holder.binding.titleText.setText(video.circleContent);
            // Without circleVideo no image request is made, so the view keeps whatever image it
            // showed before.
            if (video.circleVideo != null) {
                GlideHelper.getRequestManager(holder.itemView).asBitmap()
                        .error(R.drawable.bg_v6_video_dealut)
                        .placeholder(R.drawable.bg_v6_video_dealut)
                        .load(video.circleVideo.picture)
                        .into(holder.binding.imageView);
            }
            // Formats the view count as a string followed by the like count as an integer.
            holder.binding.viewCountText.setText(String.format(Locale.CHINESE, "%s观看·%d赞", video.glanceVver, video.praiseNumber));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
