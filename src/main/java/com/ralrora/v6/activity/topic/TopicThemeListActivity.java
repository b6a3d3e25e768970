/*
 * Shows one topic's page: a header with the topic's name, read, discuss and fan counts and a
 * follow toggle, over a paged feed list of posts for that topic. The topic name arrives as an
 * intent extra, is stripped of '#', and drives both requestTopic for the header and loadTopicFeeds
 * for the list; pull-to-refresh repeats both. The shared Paginator tracks pages of 10: a refresh
 * asks for page 1, while reaching the list's end waits 500 ms and then asks for the paginator's
 * current page. The header background is tinted from the default topic image's vibrant colour and
 * then covered with a blurred copy of that image.
 */
package com.ralrora.v6.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.graphics.Palette;
import android.view.View;

import jp.wasabeef.blurry.Blurry;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.TopicBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.component.feeds.FeedsActionHandler;
import com.ralrora.v6.databinding.FeedsHomeBinding;
import com.ralrora.v6.style.LoadMoreBinder;

import io.reactivex.Observable;

import java.util.List;

public class TopicThemeListActivity extends AppBaseCompatActivity<FeedsHomeBinding> {
	private HomeApi apiService;
	private LoadMoreBinder.LoadMoreBinding listCallbacks;
	/**
	 * Shared by every loadTopicFeeds call, so its page position carries over between load-more
	 * requests and is restarted by a refresh.
	 */
	Paginator paginator = new Paginator();
	private String topicName;
	/**
	 * Null until requestTopic succeeds; the follow and share controls are wired only after that,
	 * so their handlers always have a topic.
	 */
	private TopicBean topic;
	public static void start(Context context, String topic) {
		Intent starter = new Intent(context, TopicThemeListActivity.class);
		starter.putExtra("topic_name", topic);
		ActivityCompat.startActivity(context, starter, null);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_topic_theme_list;
	}

	@Override
	public void initData() {
		this.apiService = NetworkManager.getInstance().createService(HomeApi.class);
	}

	@Override
	public void initView() {
		listCallbacks = LoadMoreBinder.attachLoadMore(getBinding().refreshLayout,getBinding().feedsList);
		// The refresh layout's own load-more is turned off; paging is driven by the adapter's
		// load-more listener instead.
		getBinding().refreshLayout.setDisableLoadMore(true);
		getBinding().refreshLayout.setLifecycleObserver(new me.dkzwm.widget.srl.e.c_2());
		listCallbacks.refreshLayout.setEmptyLayoutResId(R.layout.common_state_no_data);
		listCallbacks.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
		listCallbacks.refreshLayout.setCustomLayoutResId(R.layout.v6style_state_feed_item_loading);
		// show the custom loading layout
		listCallbacks.refreshLayout.setState(3);
		listCallbacks.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
			@Override
			public void a(boolean isRefresh) {
				requestTopic();
				loadTopicFeeds(true);
			}
		});
		// Each load-more waits 500 ms before requesting the next page.
		getBinding().feedsList.getListBaseAdapter().setOnLoadMoreListener(this::scheduleReload);
		getBinding().feedsList.setOnItemViewClickListener(new FeedsActionHandler(getClass().getName(),getSupportFragmentManager(), lifecycleProvider, getBinding().feedsList));
		getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
		getBinding().appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
	}
	private void scheduleReload() {
		getBinding().refreshLayout.postDelayed(this::reloadList, 500);
	}
	private void reloadList() {
		loadTopicFeeds(false);
	}

	private void onBackClick(View v) {
		finish();
	}

	private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// The bar's y is negative as it scrolls up, so the controls fade out with collapse. For
		// example, y -150 with a scroll range of 300 gives rate -0.5 and alpha 0.5; full collapse
		// gives alpha 0.
		float rate = appBarLayout.getY() / getBinding().appBar.getTotalScrollRange();
		getBinding().actionsLayout.setAlpha(1 - rate * -1);
	}

	@Override
	public void loadData() {
		this.topicName = getIntent().getStringExtra("topic_name");
		// Every '#' is removed, so "#Travel#" is used as "Travel" in both API calls.
		topicName = topicName.replaceAll("#", "");
		requestTopic();
		loadTopicFeeds(true);
		Glide.with(this).asBitmap().load(R.drawable.ic_topic_default).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				getBinding().shareImage.setImageBitmap(resource);
				Palette.from(resource).generate(palette -> applyPalette(resource, palette));
			}

			private void applyPalette(@NonNull Bitmap resource, Palette palette) {
				Palette.Swatch swatch = palette.getVibrantSwatch();
				// Both gradient stops use the same vibrant colour, giving a solid fill under the
				// blurred image that Blurry then draws into backImage.
				GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{swatch.getRgb(), swatch.getRgb()});
				//设置矩形
				shape.setShape(GradientDrawable.RECTANGLE);
				getBinding().backImage.setBackgroundDrawable(shape);
				Blurry.with(TopicThemeListActivity.this).radius(3).async().from(resource).into(getBinding().backImage);
			}
		});
	}

	private void requestTopic() {
		// Header failures are ignored, so the header and follow controls stay as they were.
		ApiRequests.newRxLifecycleRequest(apiService.getTopicMessage(topicName), lifecycleProvider).setDataCallback(this::showTopic).setResponseCallback(TopicThemeListActivity::ignoreErrorCode).execute(TopicThemeListActivity::ignoreErrorTrace);
	}

	private void showTopic(TopicBean topicBean) {
		this.topic = topicBean;
		getBinding().nameText.setText(String.format("#%s", topicBean.name));
		// Shows read, discussion and fan counts in that order.
		getBinding().infoText.setText(String.format("阅读 %s     讨论 %s     粉丝 %s", topicBean.readNumber, topicBean.discussNumber, topicBean.fansNumber));
		updateFollowButton();
	}


	private void updateFollowButton() {
		if (topic != null) {
			getBinding().titleText.setVisibility(View.VISIBLE);
			if (topic.isFollowing()) {
				getBinding().subtitleText.setText("取消关注");
			} else {
				getBinding().subtitleText.setText("关注");
			}
			getBinding().subtitleText.setOnClickListener(this::onFollowClick);
			getBinding().titleText.setOnClickListener(this::onShareClick);
		}
	}

	private void onFollowClick(View v) {
		// Always calls addTopic, whatever the label shows. The label is then flipped locally
		// instead of being reloaded.
		ApiRequests.newRxLifecycleRequest(apiService.addTopic(topic.id), lifecycleProvider).setDataCallback(this::onFollowResult).setResponseCallback(TopicThemeListActivity::ignoreResultCode).execute(TopicThemeListActivity::ignoreError);
	}

	private void onFollowResult(String result) {
		String followText = getBinding().subtitleText.getText().toString();
		// "关注" becomes "取消关注"; any other text becomes "关注".
		if ("关注".equalsIgnoreCase(followText)) {
			getBinding().subtitleText.setText("取消关注");
		} else {
			getBinding().subtitleText.setText("关注");
		}

	}

	private void onShareClick(View v) {
		Bundle bundle = new Bundle();
		// Passes the topic under "select_topic", the same key the forward screen's topic picker
		// reads.
		bundle.putParcelable("select_topic", topic);
		Router.open(this, bundle);
	}

	private void loadTopicFeeds(boolean refresh) {
		Observable feedsObservable;
		if (refresh) {
			feedsObservable = paginator.loadFirstPage(apiService.getTopicCircles(topicName, 1, 10));
		} else {
			feedsObservable = paginator.paginate(apiService.getTopicCircles(topicName, paginator.getPage(), 10));
		}
		// Taken before the request, so the callbacks know whether items were already on screen.
		// With items present, an error leaves them in place instead of changing the refresh
		// layout's state.
		boolean hasCache = getBinding().feedsList.getAdapter().getItemCount() > 0;
		ApiRequests.newRxLifecycleRequest(feedsObservable, lifecycleProvider).setDataCallback((RxLifecycleRequestBuilder.DataCallback<List>) feels -> onFeedsLoaded(refresh, feels)).setResponseCallback((resultCode, rawJson) -> onFeedsError(hasCache, resultCode, rawJson)).execute(error -> onFeedsFailure(hasCache, error));
	}

	/**
	 * An empty page ends load-more and, on a refresh, shows the header over the empty list, so the
	 * topic can still be followed and joined.
	 */
	private void onFeedsLoaded(boolean refresh, List feels) {
		// A non-empty page goes to the list; the loading state is cleared here only on a refresh.
		if (feels.size() > 0) {
			getBinding().feedsList.setFeeds(feels, refresh);
			if (refresh) {
				hideLoading();
				listCallbacks.refreshLayout.b(0, true);
			}
		} else {
			hideLoading();
			getBinding().feedsList.getListBaseAdapter().loadMoreEnd();
			if (refresh) {
				listCallbacks.refreshLayout.b(0, true);
			}
		}
	}

	private void onFeedsError(boolean hasCache, int resultCode, String rawJson) {
		hideLoading();
		// A failing result code also stops further load-more for this list.
		getBinding().feedsList.getListBaseAdapter().loadMoreEnd();
		if (!hasCache) {
			listCallbacks.refreshLayout.b(2, true);
		}
	}

	private void onFeedsFailure(boolean hasCache, Throwable e) {
		// A thrown error marks load-more as failed rather than ended.
		getBinding().feedsList.getListBaseAdapter().loadMoreFail();
		e.printStackTrace();
		hideLoading();
		if (!hasCache) {
			listCallbacks.refreshLayout.b(1, true);
		}
	}

	private void hideLoading() {
		listCallbacks.completeRefresh();
	}

	private static void ignoreErrorCode(int code, String raw) {
	}

	private static void ignoreErrorTrace(Throwable e) {
	}

	private static void ignoreError(Throwable e) {
	}

	private static void ignoreResultCode(int code, String result) {
	}
}
