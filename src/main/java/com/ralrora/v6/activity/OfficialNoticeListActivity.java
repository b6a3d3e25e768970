/*
 * Lists official notices in a pull-to-refresh RecyclerView with load-more paging. loadData and a
 * pull both call requestRefresh, which asks for page 1 with 10 items through
 * Paginator.loadFirstPage. The footer's load-more calls requestMore with the paginator's current
 * page, and both requests are bound to lifecycleProvider. Refresh callbacks replace the adapter
 * data and switch the layout between content, empty and error, while load-more callbacks only
 * append rows. Every callback first ends the refresh or load indicator through hideState.
 */
package com.ralrora.v6.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.NoticeBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.databinding.ContentPreviewBinding;
import com.ralrora.v6.databinding.RefreshListBinding;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.style.utils.TimestampFormatter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("NullableProblems")
public class OfficialNoticeListActivity extends AppBaseCompatActivity<RefreshListBinding> {
    /**
     * Shared by both request paths: loadFirstPage and paginate wrap the calls, and getPage is read
     * when requestMore builds its request.
     */
    Paginator presenter = new Paginator();
    private HomeApi api;
    private LoadMoreBinder.LoadMoreBinding stateLayout;
    private NoticeAdapter noticeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_officical_notice_list;
    }

    @Override
    public void initData() {
        api = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void initView() {
        getViewBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick);
        noticeAdapter = new NoticeAdapter();
        // stateLayout holds the refresh layout and the load-more footer that every callback
        // drives.
        stateLayout = LoadMoreBinder.bindWithAdapter(getViewBinding().refreshLayout, getViewBinding().recyclerView, noticeAdapter);
        // The empty and error layouts set here are the ones shown for states 2 and 1.
        stateLayout.refreshLayout.setEmptyLayoutResId(R.layout.message_state_no_data);
        stateLayout.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        stateLayout.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean isAuto) {
                requestRefresh();
            }
        });
        stateLayout.footer.setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        requestMore();
    }

    @Override
    public void loadData() {
        requestRefresh();
    }

    private void requestMore() {
        // The page number is read when the call is built; the page size of 10 matches the refresh
        // request.
        ApiRequests.newRxLifecycleRequest(presenter.paginate(api.getNotices(presenter.getPage(), 10)), lifecycleProvider)
                .setDataCallback(this::onMoreLoaded)
                .setNoDataCallback(this::onMoreFailed)
                .execute(this::onMoreError);
    }

    /**
     * Items are appended as NoticeBean, and bindItem reads their fields.
     */
    private void onMoreLoaded(List list) {
        hideState();
        noticeAdapter.appendNotices(list);
    }

    /**
     * No data or an error on load-more only stops the footer; rows already shown stay, and no
     * error layout replaces them.
     */
    private void onMoreFailed(int code, String message) {
        hideState();
    }

    private void onMoreError(Throwable throwable) {
        hideState();
    }

    private void requestRefresh() {
        ApiRequests.newRxLifecycleRequest(presenter.loadFirstPage(api.getNotices(1, 10)), lifecycleProvider)
                .setDataCallback(this::onRefreshed)
                .setNoDataCallback(this::onRefreshFailed)
                .execute(this::onRefreshError);
    }

    // layout states: 0 content, 1 error, 2 empty
    private void onRefreshed(List list) {
        hideState();
        // An empty first page shows the empty layout without touching the adapter.
        if (list.isEmpty()) {
            stateLayout.refreshLayout.b(2, true);
        } else {
            noticeAdapter.setNotices(list);
            stateLayout.refreshLayout.b(0, true);
        }
    }

    /**
     * A response with no data is shown as empty, not as an error; only a thrown error shows the
     * network error layout.
     */
    private void onRefreshFailed(int code, String message) {
        hideState();
        stateLayout.refreshLayout.b(2, true);
    }

    private void onRefreshError(Throwable throwable) {
        hideState();
        stateLayout.refreshLayout.b(1, true);
    }

    public void hideState() {
        stateLayout.completeRefresh();
    }

    private void onNavigationClick(View view) {
        finish();
    }

    class NoticeAdapter extends RecyclerView.Adapter {
        private List<NoticeBean> notices = new ArrayList();
        /**
         * Sizes are read once per adapter from dimension resources; the time and body sizes style
         * the two spans in content.
         */
        private int titleTextSize = OfficialNoticeListActivity.this.getResources().getDimensionPixelSize(R.dimen.font_size_15);
        private int bodyTextSize = OfficialNoticeListActivity.this.getResources().getDimensionPixelSize(R.dimen.font_size_14);
        private int timeTextSize = OfficialNoticeListActivity.this.getResources().getDimensionPixelSize(R.dimen.font_size_12);

        @NonNull
        @Override
        public SingleBindingViewHolder<ContentPreviewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public SingleBindingViewHolder<ContentPreviewBinding> createItemHolder(@NonNull ViewGroup parent, int viewType) {
            return new SingleBindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_official_notice, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((SingleBindingViewHolder<ContentPreviewBinding>) holder, position);
        }

        public void bindItem(@NonNull SingleBindingViewHolder<ContentPreviewBinding> holder, int position) {
            NoticeBean n = notices.get(position);
            // itime appears twice, as relative time here and as MM-dd in content; Long.parseLong
            // throws NumberFormatException if it is not a numeric string.
            holder.binding.title.setText(RelativeTimeFormatter.formatRelativeTime(Long.parseLong(n.itime)));
            // Views are recycled, so the image is hidden explicitly when there is no URL;
            // otherwise a reused row would keep its visibility from an earlier notice.
            if (!TextUtils.isEmpty(n.imgUrl)) {
                holder.binding.image.setVisibility(View.VISIBLE);
                Glide.with(OfficialNoticeListActivity.this).load(n.imgUrl).into(holder.binding.image);
            } else {
                holder.binding.image.setVisibility(View.GONE);
            }
            holder.binding.subtitle.setText(n.title);

            // The spans are cleared first because a reused text view still holds the previous
            // row's spans; applySpans renders both new spans once they are added.
            holder.binding.content.clearSpans();

            holder.binding.content.addSpan(new SpanItem.Builder(TimestampFormatter.formatTimestamp("MM-dd", Long.parseLong(n.itime)) + "\n")
                    .setTextColor(Color.parseColor("#8b8b8b"))
                    .setTextSize(timeTextSize)
                    .build());

            holder.binding.content.addSpan(new SpanItem.Builder(n.body)
                    .setTextColor(Color.parseColor("#000000"))
                    .setTextSize(bodyTextSize)
                    .build());

            holder.binding.content.applySpans();
        }

        @Override
        public int getItemCount() {
            return notices.size();
        }

        /**
         * This keeps the list passed in rather than copying it, so a later appendNotices adds to
         * that same list object.
         */
        void setNotices(List<NoticeBean> notices) {
            this.notices = notices;
            this.notifyDataSetChanged();
        }

        void appendNotices(List<NoticeBean> notices) {
            // Example: with 10 rows shown and 10 new notices, the inserted range is positions 10
            // to 19.
            int position = this.notices.size();
            this.notices.addAll(notices);
            noticeAdapter.notifyItemRangeInserted(position, notices.size());
        }
    }

}
