/*
 * Shows posts and comments that mention the user in a refreshable, paged list. initData makes the
 * API service and a Paginator, and initView wires the refresh, load-more and login events, all of
 * which lead to loadPage. loadPage asks the Paginator for the first or the next page, and
 * onPageLoaded clears the refresh spinner, updates MentionAdapter and picks the empty or normal
 * state. MentionAdapter fills each row from a CommentBean.
 */
package com.ralrora.v6.fragment.message;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RequestCallbacks;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.FeedCardBinding;
import com.ralrora.v6.databinding.RefreshListBinding2;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.util.RequestUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The "@我的" page: posts and comments that mention the user, paged 10 at a time, with
 * pull-to-refresh, load-more and a reload after a successful login.
 */
public class MentionMessageFragment extends BaseBindingFragment<RefreshListBinding2> {
    /**
     * Tracks the page to ask for next. The first page is requested as page 1, and later pages use
     * whatever getPage reports.
     */
    private Paginator paginator;
    private HomeApi apiService;
    private MentionAdapter adapter;
    /**
     * Holds the refresh layout and load-more footer that LoadMoreBinder attached to the list.
     */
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
        // Must run before the listeners below, which reach the layout and footer through this
        // helper.
        stateHelper = LoadMoreBinder.bindRecyclerView(getBinding().refreshLayout, getBinding().recyclerView);
        stateHelper.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        stateHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        // Any pull-to-refresh reloads from page 1, whatever the flag passed in.
        stateHelper.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean isRefresh) {
                loadData();
            }
        });
        // The footer asks for the next page, which is appended rather than replacing the list.
        stateHelper.footer.setOnLoadMoreListener(this::loadMore);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter = new MentionAdapter());
        // Subscribes with this fragment as owner, so login events reach onLoginChanged while the
        // fragment is observed.
        EventBus.observe2(Subject.SUBJECT_LOGIN, this, this::onLoginChanged);
    }

    private void loadMore() {
        loadPage(false);
    }

    private void onLoginChanged(Object object) {
        // Only a LoginEvent marked successful reloads the list. Other objects and failed logins
        // are ignored.
        if (object instanceof LoginEvent && ((LoginEvent) object).success) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        loadPage(true);
    }

    private void loadPage(boolean cleanLoad) {
        Observable observable;
        if (cleanLoad) {
            // A clean load always asks for page 1 with 10 items.
            observable = paginator.loadFirstPage(apiService.getMentionMessages(1, 10));
        } else {
            // The page number is read from the paginator when the request is built, before
            // paginate wraps it.
            observable = paginator.paginate(apiService.getMentionMessages(paginator.getPage(), 10));
        }
        // Taken before the request starts, so it reflects the list as it stood then. It is true as
        // soon as one mention is shown.
        boolean silentLoad = getBinding().recyclerView.getAdapter().getItemCount() > 0;
        // RequestUtils handles feedback through stateHelper, and only a successful result reaches
        // onPageLoaded.
        RequestUtils.requestWithFeedback(ApiRequests.newRxLifecycleRequest(observable, lifecycleProvider)
                .setDataCallback((RequestCallbacks.DataCallback<List>) list -> onPageLoaded(cleanLoad, list)), stateHelper, silentLoad);
    }

    private void onPageLoaded(boolean cleanLoad, List contents) {
        stateHelper.completeRefresh();
        // A clean load replaces the rows, and a later page is appended.
        adapter.setMentions(contents, cleanLoad);
        // State 2 is used only when a first page comes back empty. Any other result, including an
        // empty later page, shows state 0 and keeps the rows on screen.
        stateHelper.refreshLayout.setState(cleanLoad && contents.isEmpty() ? 2 : 0, true);
    }

    class MentionAdapter extends RecyclerView.Adapter {
        /**
         * Owned by the adapter and changed only through setMentions.
         */
        private final List<CommentBean> mentions = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same comment layout.
            return new SingleBindingViewHolder<FeedCardBinding>(DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_message_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindMention((SingleBindingViewHolder<FeedCardBinding>) holder, mentions.get(position));
        }

        /**
         * "<nick>@了你", the comment that mentions the user (hidden for a post), the time, the
         * post's first picture or video and its text.
         */
        private void bindMention(SingleBindingViewHolder<FeedCardBinding> holder, CommentBean data) {
            // The avatar is cropped to a circle, and the default header image is shown while
            // loading and on failure.
            GlideHelper.getRequestManager(getContext()).load(data.userUrl).transform(new CircleCrop())
                    .placeholder(R.drawable.ic_v6_default_header).error(R.drawable.ic_v6_default_header)
                    .into(holder.binding.ivAvatar);
            SpannableStringBuilder sp = new SpannableStringBuilder(data.nickname);
            // The colour covers only the nickname, because the suffix is appended after the span
            // is set. The exclusive flags keep appended text out of it.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#f0a520")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.append("@了你");
            holder.binding.tvNickname.setText(sp);
            // The mention text is shown only when non-empty. A null or empty text hides the view,
            // as happens for a post.
            if (!TextUtils.isEmpty(data.commentContent)) {
                holder.binding.tvComment.setVisibility(View.VISIBLE);
                holder.binding.tvComment.setContent(data.commentContent);
            } else {
                holder.binding.tvComment.setVisibility(View.GONE);
            }
            // itime must be a decimal number in text form. Long.parseLong throws on null or
            // non-digit text, and the row then fails to bind.
            holder.binding.tvTime.setText(RelativeTimeFormatter.formatRelativeTime(Long.parseLong(data.itime)));
            String media = null;
            // The first picture wins. A video is used only when there are no pictures, and its
            // cover is preferred over its video URL.
            if (data.circlePicture != null && data.circlePicture.size() > 0) {
                media = data.circlePicture.get(0);
            } else if (data.circleVideo != null) {
                media = data.circleVideo.picture != null ? data.circleVideo.picture : data.circleVideo.video;
            }
            // With no media, the thumbnail is hidden, so a recycled row never keeps the previous
            // row's image.
            if (media != null) {
                holder.binding.ivThumbnail.setVisibility(View.VISIBLE);
                GlideHelper.getRequestManager(getContext()).load(media).transform(new RoundedCorners(1)).into(holder.binding.ivThumbnail);
            } else {
                holder.binding.ivThumbnail.setVisibility(View.GONE);
            }
            holder.binding.contentContainer.setContent(data.circleContent);
            // Both the avatar and the nickname open the profile of the member who mentioned the
            // user.
            holder.binding.ivAvatar.setOnClickListener(v -> UserProfileActivity.startWithVipId(v.getContext(), data.memberId));
            holder.binding.tvNickname.setOnClickListener(v -> UserProfileActivity.startWithVipId(v.getContext(), data.memberId));
        }

        @Override
        public int getItemCount() {
            return mentions.size();
        }

        private void setMentions(List<CommentBean> contents, boolean cleanLoad) {
            // Clears only on a clean load, so later pages add to the end. A duplicate item from
            // the server would appear twice.
            if (cleanLoad) {
                mentions.clear();
            }
            mentions.addAll(contents);
            // Redraws every row, since both replace and append go through this single path.
            notifyDataSetChanged();
        }
    }
}
