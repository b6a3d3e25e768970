/*
 * Shows a paged list of like notifications fetched from HomeApi.getPraiseMessages, ten per page.
 * initData creates the API service and paginator, and initView depends on both. initView wires
 * pull-to-refresh to loadData and the load-more footer to loadMore, and both funnel into loadPage
 * with a flag that says whether to restart from page one. Each response reaches onPageLoaded,
 * which ends the refresh state and hands the rows to the inner adapter to replace or extend. A
 * successful login event also reloads from the first page.
 */
package com.ralrora.v6.fragment.message;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RequestCallbacks;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.ArticleHeadBinding;
import com.ralrora.v6.databinding.RefreshListBinding2;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.util.RequestUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LikedListFragment extends BaseBindingFragment<RefreshListBinding2> {


    /**
     * Shared by both load paths: page one goes through loadFirstPage, and later pages use the page
     * number it reports from getPage.
     */
    private Paginator paginator;
    private HomeApi apiService;
    private LikedAdapter adapter;
    private LoadMoreBinder.LoadMoreBinding stateHelper;

    @Override
    public void initData() {
        apiService = NetworkManager.getInstance().createService(HomeApi.class);
        paginator = new Paginator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmet_message_list;
    }

    @Override
    public void initView() {
        // Must run before the listeners below, which are attached to the refreshLayout and footer
        // that this call returns.
        stateHelper = LoadMoreBinder.bindRecyclerView(getBinding().refreshLayout, getBinding().recyclerView);
        stateHelper.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        stateHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        // A pull in either direction reloads from page one, and the boolean argument is ignored.
        stateHelper.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean bottomPullRefresh) {
                loadData();
            }
        });
        stateHelper.footer.setOnLoadMoreListener(this::loadMore);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter = new LikedAdapter());
        EventBus.observe2(Subject.SUBJECT_LOGIN, this, this::onLoginChanged);
    }

    private void loadMore() {
        loadPage(false);
    }

    /**
     * Only a LoginEvent whose success flag is true reloads the list; any other object or a failed
     * login is ignored.
     */
    private void onLoginChanged(Object object) {
        if(object instanceof LoginEvent) {
            if(((LoginEvent)object).success) {
                loadData();
            }
        }
    }

    @Override
    public void loadData() {
        loadPage(true);
    }

    /**
     * True asks for page 1 and false asks for whatever page the paginator reports, both with a
     * page size of 10. The callback captures the same flag, so the response is merged the same way
     * it was requested.
     */
    private void loadPage(boolean cleanLoad) {
        Observable observable;
        if(cleanLoad) {
            observable = paginator.loadFirstPage(apiService.getPraiseMessages(1, 10));
        }else {
            observable = paginator.paginate(apiService.getPraiseMessages(paginator.getPage(), 10));
        }
        // Sampled before the request: after one page of 10 rows the count is 10 and the load is
        // silent, while on the first visit the count is 0 and it is not.
        boolean silentLoad = getBinding().recyclerView.getAdapter().getItemCount() > 0;
        RequestUtils.requestWithFeedback(ApiRequests.newRxLifecycleRequest(observable, lifecycleProvider)
                .setDataCallback((RequestCallbacks.DataCallback<List>) c -> onPageLoaded(cleanLoad, c)), stateHelper ,silentLoad);
    }

    /**
     * Refresh state ends before the rows change. An empty first page passes 2 to refreshLayout.b,
     * and any other result passes 0, so an empty later page while scrolling never takes the 2
     * branch.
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

    /**
     * Keeps all rows in one list that each load replaces or extends; the two text sizes are read
     * once from dimension resources when the adapter is created.
     */
    class LikedAdapter extends RecyclerView.Adapter {

        private List<CommentBean> comments = new ArrayList<>();
        private int titleTextSize = getResources().getDimensionPixelSize(R.dimen.font_size_15);
        private int subTextSize = getResources().getDimensionPixelSize(R.dimen.font_size_13);




        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createItemHolder, so the cast to an ArticleHeadBinding
            // holder holds at every position.
            bindItem((SingleBindingViewHolder<ArticleHeadBinding>) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public SingleBindingViewHolder<ArticleHeadBinding> createItemHolder(@NonNull
        ViewGroup parent, int viewType) {
            return new SingleBindingViewHolder<ArticleHeadBinding>(DataBindingUtil.inflate(getLayoutInflater(),
            R.layout.item_message_liked, parent, false));
        }

        public void bindItem(@NonNull SingleBindingViewHolder<ArticleHeadBinding> holder, int position) {
            CommentBean item = comments.get(position);

            // A null URL clears any Glide request still tied to this recycled view before the
            // default image is set, so an image requested for an earlier row cannot arrive
            // afterwards.
            if(item.userUrl != null) {
                GlideHelper.getRequestManager(holder.itemView.getContext())
                        .load(item.userUrl)
                        .placeholder(R.drawable.ic_v6_default_header)
                        .error(R.drawable.ic_v6_default_header)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .into(holder.binding.avatar);
            }else {
                GlideHelper.getRequestManager(holder.itemView.getContext()).clear(holder.binding.avatar);
                holder.binding.avatar.setImageResource(R.drawable.ic_v6_default_header);
            }

            // Names over 12 characters are cut: a 20-character name becomes its first 12
            // characters plus "...", 15 in total. The bean itself is changed, but a rebind cuts
            // those 15 back to the same 12 and re-adds the dots, so the shown text stays the same.
            if(!TextUtils.isEmpty(item.nickname)) {
                if(item.nickname.length() > 12) {
                    item.nickname = item.nickname.substring(0, 12) + "...";
                }
            }

            // The text is rebuilt on every bind: reset, a nickname line, then a line with the
            // relative time and a fixed suffix, then display.
            holder.binding.text.reset();

            holder.binding.text.addSpan(new SpanItem.Builder(item.nickname + "\n")
                    .textColor(Color.parseColor("#f0a520"))
                    .textSize(titleTextSize)
                    .build());

            holder.binding.text.addSpan(new SpanItem.Builder(
                    RelativeTimeFormatter
                            .formatRelativeTime(Long.valueOf(item.utime)) + "赞了你"
                    )
                    .textColor(Color.parseColor("#555555"))
                    .textSize(subTextSize)
                    .build());

            holder.binding.text.display();

            // The first picture is used if there is one, otherwise the video's cover picture when
            // present. With neither, the thumbnail is hidden.
            if(item.circlePicture != null && item.circlePicture.size() > 0) {
                holder.binding.image.setVisibility(View.VISIBLE);
                GlideHelper.getRequestManager(holder.itemView.getContext())
                        .load(item.circlePicture.get(0))
                        .placeholder(R.drawable.ic_v6_default_header)
                        .error(R.drawable.ic_v6_default_header)
                        .transform(new RoundedCorners(1))
                        .into(holder.binding.image);
            }else if(item.circleVideo != null && item.circleVideo.video != null) {
                holder.binding.image.setVisibility(View.VISIBLE);
                // This branch needs a video; its cover picture is loaded when set, otherwise the
                // video value itself is passed to Glide.
                GlideHelper.getRequestManager(holder.itemView.getContext())
                        .load(item.circleVideo.picture != null ? item.circleVideo.picture : item.circleVideo.video)
                        .placeholder(R.drawable.ic_v6_default_header)
                        .error(R.drawable.ic_v6_default_header)
                        .transform(new RoundedCorners(1))
                        .into(holder.binding.image);
            }else {
                holder.binding.image.setVisibility(View.GONE);
            }

            // Set on every bind so that a click on a recycled row uses the item it currently shows
            // and opens that member's profile by memberId.
            holder.binding.avatar.setOnClickListener(view -> openUserProfile(holder, item, view));
        }

        private void openUserProfile(@NonNull SingleBindingViewHolder holder, CommentBean item, View view) {
            UserProfileActivity.startWithVipId(holder.itemView.getContext(), item.memberId);

        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        public void clear() {
            comments.clear();
        }

        /**
         * With cleanLoad the list is replaced, otherwise extended: 10 rows plus a next page of 10
         * give 20, and a pull refresh then drops back to the 10 rows of page one. Every change
         * redraws the whole list.
         */
        private void setComments(List<CommentBean> contents, boolean cleanLoad) {
            if(cleanLoad) {
                clear();
            }
            comments.addAll(contents);
            notifyDataSetChanged();
        }
    }
}
