/*
 * Shows the user's own videos as a vertical list of day groups. Each group holds a horizontal row
 * of thumbnails that can be opened in the player or deleted after a confirmation. Pull-to-refresh,
 * load-more, tab selection and type 1 events from the shared MomentViewModel all go through
 * loadVideos, which runs the model's fetchPage request and hands the grouped result to
 * VideoGroupAdapter. Each row's VideoItemAdapter is given the group's own list, so a delete in a
 * row also changes the outer adapter's data. initListener needs the viewModel that initData sets.
 */
package com.ralrora.v6.fragment.video;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.base.GlideHelper;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.video.VideoPlayerActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.databinding.ImageActionBaseBinding;
import com.ralrora.v6.databinding.VideoListBaseBinding;
import com.ralrora.v6.databinding.VideoTabBinding;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.RequestUtils;
import com.ralrora.v6.view.SpacingDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyVideoListFragment extends BaseBindingFragment<VideoTabBinding> {
    private MomentViewModel viewModel;
    private VideoGroupAdapter adapter;

    private LoadMoreBinder.LoadMoreBinding refreshHelper;

    /**
     * Filter passed to fetchPage; it stays null until a type 1 event supplies one.
     */
    private String filterValue;
    private HomeApi videoManageApi;
    @Override
    public void initData() {
        videoManageApi = NetworkManager.getInstance().createService(HomeApi.class);
        MomentViewModel.MomentViewModelFactory factory = new MomentViewModel.MomentViewModelFactory(getActivity().getApplication(), this.lifecycleProvider);
        // The model is scoped to the activity, so fragments in the same activity share one model
        // and its currentVideo events. The factory is only used when the activity has no model
        // yet, so the lifecycle provider of whichever fragment created it first is the one kept.
        this.viewModel = ViewModelProviders.of(getActivity(), factory).get(MomentViewModel.class);

    }

    @Override
    public void initView() {
        setUserVisibleHint(true);
        // With the tab layout hidden, tabType keeps its default of 1 unless the tabs are shown
        // again.
        getBinding().tabLayout.setVisibility(View.GONE);
        getBinding().videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoGroupAdapter();
        getBinding().videoList.setAdapter(adapter);
        refreshHelper = LoadMoreBinder.bind(
                getBinding().refreshLayout, getBinding().videoList
        );

        // Load-more is turned off in the refresh layout itself; paging comes from the footer
        // listener set in initListener.
        refreshHelper.refreshLayout.setDisablePerformLoadMore(true);
        refreshHelper.refreshLayout.setEnableSmoothRollbackWhenCompleted(true);
        refreshHelper.refreshLayout.setAutomaticSpringInterpolator(new OvershootInterpolator(3));
        refreshHelper.refreshLayout.setEmptyLayoutResId(R.layout.common_state_no_data);
        refreshHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        getBinding().refreshLayout.g();
        getBinding().titleYear.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    private void stopRefreshing() {
        refreshHelper.completeRefresh();
    }


    @Override
    public void initListener() {
        this.refreshHelper.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean automatic) {
                loadVideos(true);
            }
        });

        // The footer drives paging by calling loadVideos(false) through loadMore.
        this.refreshHelper.footer.setOnLoadMoreListener(this::loadMore);

        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void a(int i) {
                // Tab 0 maps to feed type 1 and any other tab to type 2; either way the list is
                // reloaded from page 1.
                if (i == 0) {
                    tabType = 1;
                    loadVideos(true);
                } else {
                    tabType = 2;
                    loadVideos(true);
                }
            }

            @Override
            public void b(int i) {

            }
        });

        // This fragment is the owner, so the observer is removed when the fragment is destroyed.
        this.viewModel.getCurrentVideo().observe(this, this::onEventChanged);
    }

    private void loadMore() {
        loadVideos(false);
    }

    private void onEventChanged(VideoEvent videoEvent) {
        // A null event is skipped, and events of any type other than 1 are ignored.
        if (videoEvent == null) {
            return;
        }
        if (videoEvent.type == 1) {
            this.filterValue = videoEvent.value;
            loadVideos(true);
        }
    }

    /**
     * Feed type passed to fetchPage: 1 for the first tab, 2 for the other.
     */
    private int tabType = 1;

    private void loadVideos(boolean reload) {
        // Whether rows are already shown is read before the request and passed to the feedback
        // helper along with the refresh helper.
        boolean hasData = getBinding().videoList.getAdapter().getItemCount() > 0;
        RxLifecycleRequestBuilder<List<List<FeedInfoBean>>> builder = viewModel.fetchPage(reload, filterValue, tabType);
        // The lambda captures reload so the result handler knows whether this load was a refresh.
        builder.setDataCallback(list -> onVideosLoaded(reload, list));
        RequestUtils.requestWithFeedback(builder, refreshHelper, hasData);
    }

    private void onVideosLoaded(boolean isRefresh, @NonNull List<List<FeedInfoBean>> data) {
        stopRefreshing();
        // The delivered list replaces the adapter's groups on refresh and load-more alike; it is
        // never appended.
        this.adapter.setGroups(data);
        if (isRefresh) {
            // A refresh that returns no groups passes 2 instead of 0 to the refresh layout;
            // load-more always passes 0.
            if (data.size() <= 0) {
                // 空布局
                refreshHelper.refreshLayout.b(2, true);
            } else {
                refreshHelper.refreshLayout.b(0, true);
            }
        } else {
            refreshHelper.refreshLayout.b(0, true);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_video_list;
    }

    class VideoGroupAdapter extends RecyclerView.Adapter {

        /**
         * One inner list per day row; setGroups keeps the given list rather than a copy.
         */
        private List<List<FeedInfoBean>> groups = new ArrayList<>();

        public void setGroups(List<List<FeedInfoBean>> groups) {
            this.groups = groups;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createGroupHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindGroup((SingleBindingViewHolder<VideoListBaseBinding>) holder, position);
        }

        @NonNull
        public SingleBindingViewHolder<VideoListBaseBinding> createGroupHolder(@NonNull ViewGroup parent, int viewType) {
            SingleBindingViewHolder<VideoListBaseBinding> holder = new SingleBindingViewHolder<>(
                    DataBindingUtil.inflate(getLayoutInflater(), R.layout.my_video_item, parent, false)
            );
            // Each row gets a horizontal list with its own VideoItemAdapter, created once per
            // holder and reused on every bind.
            holder.binding.recyclerView.setNestedScrollingEnabled(true);
            holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            holder.binding.recyclerView.addItemDecoration(new SpacingDecoration(parent.getContext(), 4));
            holder.binding.recyclerView.setAdapter(new VideoItemAdapter());

            return holder;
        }

        public void bindGroup(@NonNull SingleBindingViewHolder<VideoListBaseBinding> holder, int position) {

            // Example: position 3 first shows day3, but one of the branches below always replaces
            // it. The first item's itime, converted to a Long, gives the day label, and an empty
            // group shows no title.
            holder.binding.titleText.setText(String.format(Locale.CHINESE, "day%d", position));

            List<FeedInfoBean> data = groups.get(position);
            if (data.size() > 0) {
                FeedInfoBean videoBean = data.get(0);

                holder.binding.titleText.setText(RelativeTimeFormatter.formatDayLabel(Long.valueOf(videoBean.itime)));

            } else {
                holder.binding.titleText.setText("");
            }

            ((VideoItemAdapter) holder.binding.recyclerView.getAdapter()).setItems(
                    data
            );

        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        class VideoItemAdapter extends RecyclerView.Adapter {

            /**
             * Holds the same list object as the matching entry in the outer groups, so removing
             * from it also shrinks that group.
             */
            List<FeedInfoBean> items = new ArrayList<>();

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createItemHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindItem((SingleBindingViewHolder<ImageActionBaseBinding>) holder, position);
            }

            void setItems(List<FeedInfoBean> items) {
                this.items = items;
                notifyDataSetChanged();

            }

            @NonNull
            public SingleBindingViewHolder<ImageActionBaseBinding> createItemHolder(@NonNull ViewGroup parent, int viewType) {
                SingleBindingViewHolder<ImageActionBaseBinding> holder = new SingleBindingViewHolder<>(
                        DataBindingUtil.inflate(getLayoutInflater(), R.layout.my_video_child_item, parent, false));

                holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
                holder.binding.deleteButton.setOnClickListener(view -> onDeleteClick(holder, view));

                return holder;
            }

            private void onItemClick(SingleBindingViewHolder<ImageActionBaseBinding> holder, View view) {
                // The player gets a copy of this row's items and the clicked index, so later
                // deletes here do not change what it was given.
                VideoPlayerActivity.start(holder.itemView.getContext(), new ArrayList<>(items), holder.getAdapterPosition());

            }

            private void onDeleteClick(SingleBindingViewHolder<ImageActionBaseBinding> holder, View view) {
                // NO_POSITION means the holder is not currently tied to a row, for example while a
                // layout change is pending, so the click is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The id and position are fixed now and used again after the dialog and the
                // network call finish.
                confirmDelete(view, items.get(holder.getAdapterPosition()).id, holder.getAdapterPosition());
            }

            private void confirmDelete(View view, final String id, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                // Only the positive button starts the delete; the negative button does nothing
                // beyond the dialog's own dismissal.
                builder.setMessage("是否删除此条视频")
                        .setPositiveButton("确定", (dialog, which) -> deleteVideo(id, position, dialog, which))
                        .setNegativeButton("取消", this::onCancel);
                Dialog dialog = builder.create();
                dialog.show();
            }

            private void onCancel(DialogInterface dialog, int which) {
            }

            /**
             * Only a data callback removes the row. A non-success response shows the server
             * message, and an error shows a failure toast.
             */
            private void deleteVideo(String id, final int position, DialogInterface dialog, int which) {
                ApiRequests.newRxLifecycleRequest(
                        videoManageApi.deleteCircle(id), lifecycleProvider
                )
                        .setDataCallback(data -> onDeleted(position, data))
                        .setResponseCallback(this::showError)
                        .execute(this::ignoreError);
            }

            private void ignoreError(Throwable throwable) {
                ToastHelper.showToast("删除失败");
            }

            private void showError(int code, String message) {
                ToastHelper.showToast(message);
            }

            private void onDeleted(int position, String data) {
                // position is the one captured when delete was clicked. notifyItemRemoved animates
                // the row out of this list. The outer notifyDataSetChanged then rebinds the day
                // rows, so a header that used the removed item, or a group left empty, is redrawn.
                items.remove(position);
                notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
            }

            public void bindItem(@NonNull SingleBindingViewHolder<ImageActionBaseBinding> holder, int position) {
                FeedInfoBean videoBean = items.get(position);
                // The view count is formatted with %s and the praise count with %d, so
                // praiseNumber must be an integer type or the format call throws.
                holder.binding.stateTagText.setText(
                        String.format(Locale.CHINESE, "%s观看·%d赞",
                                videoBean.glanceVver, videoBean.praiseNumber)
                );

                // The cover is loaded only when circleVideo is present. A thumbnail at 30 percent
                // size is shown first, with the default drawable as both placeholder and error
                // image.
                if (videoBean.circleVideo != null) {
                    GlideHelper.getRequestManager(holder.itemView)
                            .asBitmap()
                            .thumbnail(0.3f)
                            .load(videoBean.circleVideo.picture)
                            .placeholder(R.drawable.bg_v6_video_dealut)
                            .error(R.drawable.bg_v6_video_dealut)
                            .into(holder.binding.imageView);
                }


            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        }
    }
}
