/*
 * Plays a list of video feed posts in a paged player view and lets the user act on each one. It
 * gets its MomentViewModel from the activity, so it shares the instance WonderfulVideoListFragment
 * uses: the feed list it observes is the one that page loaded, and a load-more here extends it.
 * initViewModel and initView must run before initListener, which uses the helper and model they
 * create. initListener reads the start position, scrolls to it on the first delivered list and
 * starts a short nudge animation after three seconds. Item clicks lead to back navigation, a
 * report menu, a skill sheet, sharing, comments, the author's profile or a like request.
 */
package com.ralrora.v6.fragment.video;

import android.animation.ValueAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.Jzvd;

import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.component.comment.CommentBottomSheetFragment;
import com.ralrora.v6.component.skill.SkillSheetDialog;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.databinding.VideoListPageBinding;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.view.ReportMenu;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerFragment extends BaseDataFragment<VideoListPageBinding> {
    /**
     * Start index taken from the arguments; set to -1 after the first scroll so later list
     * updates, such as a load-more, don't jump back to it.
     */
    private int playPosition ;
    private MomentViewModel viewModel;
    private HomeApi videoApi;
    private LoadMoreBinder.LoadMoreBinding scrollHelper;
    /**
     * Packs the feed list, start position and page into the fragment arguments; initListener reads
     * "position" back from them, defaulting to 0.
     */
    public static VideoPlayerFragment newInstance(Context mContext, ArrayList<FeedInfoBean> bannerList, int position, int page) {
        Bundle args = new Bundle();
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        args.putParcelableArrayList("bean", bannerList);
        args.putInt("position" ,position);
        args.putInt("page" ,page);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initViewModel() {
        // ViewModelProviders.of(getActivity()) returns the activity's existing MomentViewModel
        // when one was already made, so the list page and the player share the same feed state.
        videoApi = NetworkManager.getInstance().createService(HomeApi.class);
        viewModel = ViewModelProviders.of(getActivity(), new MomentViewModel.MomentViewModelFactory(getActivity().getApplication(),
                lifecycleProvider)).get(MomentViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Lets the player handle a back press and then releases every video, so no playback keeps
        // running once this page's views are gone.
        super.onDestroyView();
        Jzvd.backPress();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void initView() {
        // The footer's load-more callback calls refresh, which asks the view model for the next
        // page rather than a fresh first page.
        scrollHelper = LoadMoreBinder.bindWithPreload(null, getBinding().videoListPageView, 0);
        scrollHelper.footer.setOnLoadMoreListener(this::refresh);
        getBinding().videoListPageView.setOnItemViewClickListener(this::onItemChildClick);
    }
    private void refresh() {
        requestData(false);
    }
    private void onItemChildClick(View view, int position, FeedInfoBean data) {
        // Each case acts on the FeedInfoBean of the clicked row; an id not listed here is ignored.
        switch (view.getId()) {
            case R.id.back: {
                // Pops the back stack, which removes this fragment when it was added with
                // addToBackStack, as the list page does.
                getActivity().getSupportFragmentManager().popBackStack();
            }break;
            case R.id.like_btn: {
                // The like_btn id opens a report menu for this post and its author, not a like.
                new ReportMenu(getActivity(), data.id, data.memberId).showAt(view);
                break;
            }
            case R.id.yay_btn: {
                SkillSheetDialog.showSkillSheet(getActivity().getSupportFragmentManager(), data.memberId);
                break;
            }
            case R.id.index_item_share: {
                // The bundle carries the post details for the share dialog; desc and content both
                // take circleContent, and the share link ends with the post id.
                Bundle bundle = new Bundle();
                bundle.putString("nickName", data.nickname);
                bundle.putString("id", data.id);
                bundle.putString("desc", data.circleContent);
                bundle.putString("forwardCover", data.getCoverImg());
                bundle.putString("content", data.circleContent);
                ShareDialogFragment.showShareDialog(data.id, "我在游戏圈发现了有趣的动态！快来看看吧！",
                        "我在游戏圈发现了有趣的动态！快来看看吧！",
                        "https://www.share-app.example/app/share/circle?circle_id=" + data.id, 1, bundle, getActivity().getSupportFragmentManager());
                break;
            }
            case R.id.index_item_comment_count: {
                // The sheet gets the post id, row position, like state and counts; when it reports
                // success, updateComment hands the returned data back to the list view.
                CommentBottomSheetFragment.newInstance(getActivity().getSupportFragmentManager(), new AppCommentViewModel.VMCommentShareData(data.id,
                        data.userUrl, position, data.isLike(), data.praiseNumber, getClass().getName(), data.commentNumber)).setOnSucceedListener(this::updateComment);
                break;
            }
            case R.id.index_item_like: {
                // The request runs on the io scheduler and its result arrives on the main thread,
                // since updateItem touches views.
                videoApi.praiseCircle(data.id)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<BaseResponse>) response -> onLikeSuccess(data, position, response),
                                (Consumer<Throwable>) error -> onLikeError(data, position, error));
                break;
            }
            case R.id.img_head: {
                UserProfileActivity.startWithVipId(getActivity(), data.memberId);
                break;
            }
        }
    }
    private void updateComment(AppCommentViewModel.VMCommentShareData data) {
        // A null result from the comment sheet leaves the list unchanged.
        if (data != null) {
            getBinding().videoListPageView.setCommentShare(data);
        }
    }
    private void onLikeSuccess(FeedInfoBean data, int position, BaseResponse response) {
        // Only a non-null response with code 0 counts as success; any other code is passed as
        // false, the same as an error.
        getBinding().videoListPageView.updateItem(response != null && response.code == 0, data, position);
    }
    private void onLikeError(FeedInfoBean data, int position, Throwable error) {
        getBinding().videoListPageView.updateItem(false, data, position);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initListener() {
        Bundle bundle = getArguments();
        playPosition = bundle.getInt("position", 0);
        getBinding().videoListPageView.setplayPositionVideo(playPosition);
        // Three seconds after setup the list gets a brief horizontal nudge, driven by
        // startScrollAnimation.
        scrollHelper.recyclerView.postDelayed(this::startScrollAnimation, 3000);
        // These observers use this fragment as lifecycle owner, so they are removed when the
        // fragment is destroyed.
        viewModel.getFeedList().observe(this, this::showVideoList);
        // Feed errors only end the pending refresh or load-more on this page.
        viewModel.getErrorData().observe(this, e -> setRefreshing(false));
    }
    private void startScrollAnimation() {
        // The animator runs from 0 to 100 over 200 ms, and each frame calls
        // onScrollAnimationUpdate.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(this::onScrollAnimationUpdate);
        animator.setDuration(200);
        animator.start();
    }

    private void onScrollAnimationUpdate(ValueAnimator animator) {
        int top = (int) animator.getAnimatedValue();
        // Each frame requests a new smooth scroll by the negative current value on the x axis; for
        // example, a frame at 40 calls smoothScrollBy(-40, 0), moving toward the start.
        scrollHelper.recyclerView.smoothScrollBy(-top, 0);
    }

    private void showVideoList(List<FeedInfoBean> List) {
        // The pending load ends first, so the footer stops even when the list is null or empty and
        // nothing else changes.
        setRefreshing(false);
        if (null != List && List.size() > 0) {
            getBinding().videoListPageView.setFeeds(List, false, lifecycleProvider);
                // Only the first non-empty delivery scrolls to the start position, after which
                // playPosition becomes -1.
                if (playPosition >= 0) {
                    getBinding().videoListPageView.scrollToPosition(playPosition);
                    playPosition = -1;
                }
        }
    }

    private void setRefreshing(boolean refreshing) {
        scrollHelper.completeRefresh();
    }
    private void requestData(boolean refresh) {
        // Uses the view model's own filterVersion and sortWay fields as filters; refresh false
        // means the next page.
        viewModel.loadFeeds(refresh, viewModel.filterVersion, viewModel.sortWay);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so results from share screens it
        // launched reach its callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
