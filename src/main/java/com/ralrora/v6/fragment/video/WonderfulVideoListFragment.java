/*
 * Shows a vertical list of video feed posts with a horizontal tag bar above it, loaded through the
 * activity-scoped MomentViewModel that VideoPlayerFragment also uses. initListener wires the pull
 * layout's refresh and load-more to requestData, fetches the tags once and observes the view
 * model's feed list, errors and video events. requestData records whether the load starts over and
 * which tag and cursor apply. showList and showError then finish the load and pick the content,
 * empty or error state from what arrived and what was already shown. Tapping a row that has a
 * video opens VideoPlayerFragment over this page on the back stack.
 */
package com.ralrora.v6.fragment.video;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.databinding.ContentHeaderBase;
import com.ralrora.v6.databinding.TagListBinding;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.adapter.AsyncListAdapter;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.layoutmanager.LinearDividerDecoration;
import com.ralrora.v6.style.utils.GradientDrawables;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WonderfulVideoListFragment extends BaseBindingFragment<TagListBinding> {
    private MomentViewModel viewModel;
    private VideoAdapter adapter;
    private HomeApi videoApi;
    private LoadMoreBinder.LoadMoreBinding loadHelper;
    /**
     * Tag chosen in the tag bar; null and key "-1" both mean no label filter.
     */
    private TagBean selectedTag;
    /**
     * Cursor from the latest type-0 VideoEvent; it is sent with every later request until the next
     * such event.
     */
    private String cursor;
    /**
     * Set by requestData; true when the last request started over, which showList needs in order
     * to tell an empty first page from an empty next page.
     */
    boolean isRefreshing;
    /**
     * The holder made most recently by onCreateViewHolder; onAvatarClick takes only its context.
     */
    private SingleBindingViewHolder<ContentHeaderBase> itemViewHolder;
    class VideoAdapter extends AsyncListAdapter {
        /**
         * Options for the circular avatar: no animation, with the default header image as
         * placeholder and on error.
         */
        private RequestOptions requestOptions = new RequestOptions();
        private Drawable coverDrawable;
        private Drawable avatarDrawable;

        VideoAdapter(@NonNull DiffUtil.ItemCallback<FeedInfoBean> callback) {
            super(callback);
            requestOptions = requestOptions
                    .dontAnimate()
                    .error(R.drawable.ic_v6_video_user_dealut_header)
                    .placeholder(R.drawable.ic_v6_video_user_dealut_header)
                    .transform(new CircleCrop());
            // Both gradient drawables are built once per adapter and set as backgrounds on every
            // row it creates.
            coverDrawable = GradientDrawables.createGradientDrawable(Color.BLACK, 7, 80);
            avatarDrawable = GradientDrawables.createGradientDrawable(Color.BLACK, 7, 48);
        }

        @NonNull
        @Override
        public SingleBindingViewHolder<ContentHeaderBase> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            itemViewHolder = new SingleBindingViewHolder<>(
                    DataBindingUtil.inflate(getLayoutInflater(), R.layout.wonderful_video_list_item, parent, false)
            );
            itemViewHolder.binding.headerView.setBackground(avatarDrawable);
            itemViewHolder.binding.divider.setBackground(coverDrawable);
            return itemViewHolder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            SingleBindingViewHolder<ContentHeaderBase> holder = (SingleBindingViewHolder<ContentHeaderBase>) viewHolder;
            bindVideoInfo(holder.binding, position);
            bindTextInfo(holder.binding, position);
            // The row click and the avatar click both resolve their position when clicked.
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            // An avatar tap that arrives while the holder has no adapter position, e.g. during a
            // removal, is dropped.
            holder.binding.headerView.getBinding().avatarImage.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onAvatarClick(pos, v);
                }
            });
        }

        private void onItemClick(@NonNull SingleBindingViewHolder holder, View v) {
            // Rows whose position is gone, such as during a diff update, ignore the tap.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            FeedInfoBean data = (FeedInfoBean) getItem(holder.getAdapterPosition());
            if (null != data) {
                // Only posts with a circleVideo whose video string is non-empty open the player;
                // other taps do nothing.
                if (null != data.circleVideo) {
                    if (!TextUtils.isEmpty(data.circleVideo.video)) {
                        // A copy of the current list is passed so later submissions don't change
                        // the player's arguments; the adapter position becomes its start index.
                        VideoPlayerFragment videoPlayerFragment = VideoPlayerFragment.newInstance(holder.itemView.getContext(), new ArrayList<>(getCurrentList()), holder.getAdapterPosition(), viewModel.paging.getPage());
                        // add, not replace, keeps this list page and its views underneath, and
                        // addToBackStack lets the player's back button pop it off again.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(android.R.id.content, videoPlayerFragment)
                                .addToBackStack(null)
                                .commit();
                    }
                }
            }
        }
        private void onAvatarClick(int position, View view){
            UserProfileActivity.startWithVipId(itemViewHolder.itemView.getContext(), ((FeedInfoBean) getItem(position)).memberId);
        }
        private void bindVideoInfo(ContentHeaderBase binding, int pos) {
            FeedInfoBean data = (FeedInfoBean) getItem(pos);
            binding.headerView.loadHeadImg(data.userUrl, requestOptions);
            binding.headerView.setTitleContent(data.nickname, String.valueOf(Long.valueOf(data.itime)), "#ffffff", "#b0b0b0", data.isYay(), data.isVip(), true, data.authentication,data.levelType);
            binding.headerView.getBinding().nameText.setText(data.circleVideoGame);
            // The game name goes into the header's name view with a fixed grey colour and the tag
            // background.
            binding.headerView.getBinding().nameText.setTextColor(Color.parseColor("#cccccc"));
            binding.headerView.getBinding().nameText.setBackgroundResource(R.drawable.bg_video_tag);
            if(data.circleVideo!=null) {
                // Loads the cover picture as a bitmap, showing a 0.3-size thumbnail first and the
                // default video background while waiting or on failure.
                GlideHelper.getRequestManager(binding.getRoot().getContext())
                        .asBitmap()
                        .thumbnail(0.3f)
                        .placeholder(R.drawable.bg_v6_video_dealut)
                        .error(R.drawable.bg_v6_video_dealut)
                        .load(data.circleVideo.picture)
                        .into(binding.icon);
            }else {
                // Without a video, the row's pending Glide request is cleared so a recycled row
                // can't later receive another post's cover; then the image is emptied and the
                // default background shown.
                GlideHelper.getRequestManager(binding.getRoot().getContext()).clear(binding.icon);
                binding.icon.setImageDrawable(null);
                binding.icon.setBackgroundResource(R.drawable.bg_v6_video_dealut);
            }
        }

        private void bindTextInfo(ContentHeaderBase binding, int pos) {
            FeedInfoBean data = (FeedInfoBean) getItem(pos);
            binding.titleText.setText(data.circleContent);
            // For example, glanceVver "12" and praiseNumber 5 give "12观看·5赞".
            binding.extraText.setText(String.format(Locale.CHINESE, "%s观看·%d赞", data.glanceVver, data.praiseNumber));
            // Only the first tag is shown; with no tags the subtitle is GONE, so it takes no
            // space.
            if (null != data.tags && data.tags.size() > 0) {
                TagBean tag = data.tags.get(0);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(tag.value);
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wonderful_video_list;
    }

    @Override
    public void initViewModel() {
        videoApi = NetworkManager.getInstance().createService(HomeApi.class);
        viewModel = ViewModelProviders.of(getActivity(), new MomentViewModel.MomentViewModelFactory(getActivity().getApplication(),
                lifecycleProvider)).get(MomentViewModel.class);
    }

    @Override
    public void initView() {
        setUserVisibleHint(true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_mine_video_divider));
        getBinding().recyclerView.addItemDecoration(decoration);
        // Two entries are the same item when their ids match ignoring case, and unchanged when
        // equals holds, so a row rebinds only when its bean differs.
        adapter = new VideoAdapter(new DiffUtil.ItemCallback<FeedInfoBean>() {
            @Override
            public boolean areItemsTheSame(FeedInfoBean oldItem, FeedInfoBean newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(FeedInfoBean oldItem, FeedInfoBean newItem) {
                return isSameContent(oldItem, newItem);
            }

            public boolean isSameItem(FeedInfoBean oldItem, FeedInfoBean newItem) {
                return oldItem.id.equalsIgnoreCase(newItem.id);
            }

            public boolean isSameContent(FeedInfoBean oldItem, FeedInfoBean newItem) {
                return oldItem.equals(newItem);
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
        loadHelper = LoadMoreBinder.bindRecyclerView(getBinding().refreshLayout, getBinding().recyclerView);
        //禁用动画
        getBinding().recyclerView.getItemAnimator().setChangeDuration(0);
        // Load-more waits for an explicit pull instead of starting when the end of the list is
        // reached.
        loadHelper.refreshLayout.setEnableAutoLoadMore(false);
        // These are the layouts that the state switches in showList and showError display.
        loadHelper.refreshLayout.setEmptyLayoutResId(R.layout.common_state_no_data);
        loadHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        getBinding().refreshLayout.g();
        getBinding().tagsListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Every toast message from the view model rebinds all rows; the message text itself isn't
        // used.
        viewModel.getToastData().observe(this, this::onTagChanged);
    }

    private void onTagChanged(String s) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initListener() {
        // The overridden callback forwards its flag straight to requestData, true starting over
        // and false loading more.
        loadHelper.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean isRefresh) {
                requestData(isRefresh);
            }
        });
        // Tags are fetched once, tied to this fragment's lifecycle; only the data callback acts,
        // so a failed or non-data response leaves the tag bar unset.
        ApiRequests.newAutoDisposeRequest(videoApi.getLabels(), lifecycleProvider)
                .setDataCallback(this::addAllTag)
                .setResponseCallback(WonderfulVideoListFragment::ignoreResult)
                .execute(WonderfulVideoListFragment::ignoreError);
        getBinding().tagsListView.setOnItemViewClickListener(this::onTagClick);
        // The view model is shared with VideoPlayerFragment, so feeds loaded from the player's
        // load-more also reach showList here.
        viewModel.getFeedList().observe(this, this::showList);
        viewModel.getErrorData().observe(this, this::showError);
        viewModel.getCurrentVideo().observe(this, this::onVideoEvent);
    }

    private void addAllTag(List<TagBean> tagBeanList) {
        // The inserted "-1" entry at index 0 stands for all tags, and requestData turns its key
        // into an empty label; the list from the response is changed in place.
        tagBeanList.add(0, new TagBean("-1", "全部"));
        getBinding().tagsListView.setTagList(tagBeanList);
    }

    private void onTagClick(View view, int i) {
        // getmTagList includes the inserted entry, so index 0 selects "all".
        selectedTag = getBinding().tagsListView.getmTagList().get(i);
        // Clearing the rows first means showList sees no old data, so a null result then shows the
        // empty state.
        adapter.submitList(null);
        requestData(true);
    }


    private void showList(List<FeedInfoBean> List) {
        // hasData is measured before the new list is submitted.
        boolean hasData = getBinding().recyclerView.getAdapter().getItemCount() > 0;
        finishLoad();
        if (null != List) {
            adapter.submitList(List);
            // state 2 shows the empty layout, 0 the content
            if (isRefreshing && List.size() <= 0) {
                loadHelper.refreshLayout.b(2, true);
            } else {
                loadHelper.refreshLayout.b(0, true);
            }
        } else {
            // A null list keeps any rows already shown and switches to the empty state only when
            // there were none.
            if (!hasData) {
                loadHelper.refreshLayout.b(2, true);
            }
        }
    }

    private void showError(Throwable e) {
        boolean hasData = getBinding().recyclerView.getAdapter().getItemCount() > 0;
        finishLoad();
        // An error while rows are already on screen only finishes the load and keeps them visible.
        if (!hasData) {
            // state 1 shows the error layout
            loadHelper.refreshLayout.b(1, true);
        }
    }

    private void onVideoEvent(VideoEvent ob) {
        if (ob != null) {
            // Only type 0 events act: their value becomes the cursor and the list reloads from the
            // start.
            if (ob.type == 0) {
                cursor = ob.value;
                requestData(true);
            }
        }
    }

    private void requestData(boolean loadNew) {
        isRefreshing = loadNew;
        // For example, no tag or key "-1" gives label "", while a tag with key "7" gives "7"; the
        // stored cursor goes along unchanged.
        String label = null == selectedTag || selectedTag.key.equalsIgnoreCase("-1") ? "" : selectedTag.key;
        viewModel.loadFeeds(loadNew, cursor, label);
    }

    private void finishLoad() {
        // Ends the pending refresh or load-more after a delay of 100.
        loadHelper.completeRefreshDelayed(100);
    }

    /**
     * Response and error callbacks for the tag request; both do nothing.
     */
    private static void ignoreResult(int code, String s) {
    }

    private static void ignoreError(Throwable throwable) {
    }
}
