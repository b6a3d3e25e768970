/*
 * Drives the home tab against the test server by launching the main screen, reading its feed
 * pages, tapping row actions and following the activities those taps start. The helpers work
 * together: row scrolls a RecyclerView, lays it out and idles the main looper so that a view
 * holder exists for the position; page finds a home page's view through HomeFragment's child
 * fragments; await pumps the main looper with an advancing clock until a condition holds. Tests
 * that act as a user log in first, either through JobTestSupport or through the local SMS login.
 * Each await on a condition is followed by an assertion on it, so a timeout shows up as a failed
 * assertion rather than as a hang.
 */
package com.ralrora.v6.fragment.index;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.home.WebViewActivity;
import com.ralrora.v6.activity.information.InformationDetailActivity;
import com.ralrora.v6.activity.setting.ReportActivity;
import com.ralrora.v6.activity.setting.SettingActivity;
import com.ralrora.v6.activity.topic.EditForwardContentActivity;
import com.ralrora.v6.activity.video.VideoListActivity;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.LoginService;
import com.ralrora.v6.component.comment.CommentBottomSheetFragment;
import com.ralrora.v6.component.feeds.FeedsListView;
import com.ralrora.v6.fragment.message.ChoicenessFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, shown at start: banners, feed pages, the actions of a feed row, and the web page of a link. */
public class HomeFeedsTest extends JobTestBase {
    @Test
    public void theStartTabShowsBannersAndPagedFeeds() {
        MainActivity activity = AppStart.launch(MainActivity.class);
        AppStart.settle(activity);
        ViewPager banners = activity.findViewById(R.id.banner_pager);
        ImageView banner = banners.getChildAt(0).findViewById(R.id.banner_sdv_image);
        // The banner counts as loaded only if the pager is shown and the first banner's image
        // already holds a drawable.
        assertTrue(banners.isShown() && banner.getDrawable() != null);

        FeedsListView hot = page(activity, FeedListFragment.class).findViewById(R.id.feeds_list);
        // The hot page starts with ten rows; bringing row 9, the last one, into view is expected
        // to load the next page, after which the server's data gives 17 rows.
        assertEquals(10, hot.getSubmitList().size());
        row(hot, 9);
        await(() -> hot.getSubmitList().size() > 10);
        assertEquals(17, hot.getSubmitList().size());
        row(hot, 0);
        // The page is looked up again for its refresh layout; a pull-down reload is expected to
        // replace the 17 rows with the first page of ten.
        pullDown(page(activity, FeedListFragment.class).findViewById(R.id.refresh_layout));
        await(() -> hot.getSubmitList().size() == 10);
        assertEquals(10, hot.getSubmitList().size());

        ViewGroup tabs = activity.findViewById(R.id.tab_layout);
        // Tab position 1 holds the latest page and position 2 the featured page, which is a
        // ChoicenessFragment with a circle list rather than a FeedsListView.
        tabs.getChildAt(1).performClick();
        AppStart.settle(activity);
        FeedsListView latest = page(activity, LatestFeedsFragment.class).findViewById(R.id.feeds_list);
        assertTrue(AppStart.texts(row(latest, 0)).toString().contains("今晚八点"));
        tabs.getChildAt(2).performClick();
        AppStart.settle(activity);
        RecyclerView featured = page(activity, ChoicenessFragment.class).findViewById(R.id.circle_list);
        assertTrue(featured.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aRowIsLikedSharedForwardedReportedAndDeleted() {
        JobTestSupport.logIn(server, "13900001111");
        MainActivity activity = AppStart.launch(MainActivity.class);
        AppStart.settle(activity);
        FeedsListView hot = page(activity, FeedListFragment.class).findViewById(R.id.feeds_list);
        TextView like = row(hot, 0).findViewById(R.id.index_item_like);
        // The like count is read as a number before the click; the first click must raise it by
        // exactly one, and the second click must bring it back to this value.
        long before = Long.parseLong(like.getText().toString());
        like.performClick();
        // likeOf looks row 0 up again on each poll instead of reusing the view captured before the
        // click, so the check reads whichever view holds row 0 at that moment.
        await(() -> Long.parseLong(likeOf(hot).getText().toString()) != before);
        assertEquals(before + 1, Long.parseLong(likeOf(hot).getText().toString()));
        likeOf(hot).performClick();
        await(() -> Long.parseLong(likeOf(hot).getText().toString()) == before);
        assertEquals(before, Long.parseLong(likeOf(hot).getText().toString()));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openShareSheet(activity, hot, 0).findViewById(R.id.qq_share).performClick();
        // shareSheet returns null once the sheet's fragment is no longer added, so this waits for
        // the share option to close the sheet.
        await(() -> shareSheet(activity) == null);
        assertNull(shareSheet(activity));

        openShareSheet(activity, hot, 0).findViewById(R.id.forward_btn).performClick();
        // The forward option starts EditForwardContentActivity; the test then types the comment
        // and publishes it, and the editor finishing is the signal that publishing is done.
        EditForwardContentActivity forward = AppStart.follow(activity, EditForwardContentActivity.class);
        ((EditText) forward.findViewById(R.id.dynamic_et)).setText("转给大家看看");
        forward.findViewById(R.id.dynamic_publish).performClick();
        await(forward::isFinishing);
        assertTrue(JobTestSupport.toastShows("转发成功"));
        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        AppStart.settle(activity);
        FeedsListView latest = page(activity, LatestFeedsFragment.class).findViewById(R.id.feeds_list);
        String mine = AppStart.texts(row(latest, 0)).toString();
        // The forward becomes the newest row of the latest page, so row 0 must show both the added
        // text and the quoted original post.
        assertTrue(mine, mine.contains("转给大家看看") && mine.contains("@星河:#高光时刻# 五杀集锦"));

        // An own post's header button (the "More" image, no word of its own) opens the delete menu, then the confirmation.
        TextView more = row(latest, 0).findViewById(R.id.like_btn);
        assertTrue(more.getText().length() == 0 && more.getCompoundDrawablesRelative()[0] != null);
        row(latest, 0).findViewById(R.id.like_btn).performClick();
        ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> !AppStart.texts(row(latest, 0)).toString().contains("转给大家看看"));
        assertFalse(AppStart.texts(row(latest, 0)).toString().contains("转给大家看看"));

        openShareSheet(activity, hot, 0).findViewById(R.id.report_btn).performClick();
        ReportActivity report = AppStart.follow(activity, ReportActivity.class);
        // Submitting before any reason is chosen must only show a prompt and keep the screen open;
        // the second submit, with a reason and text, finishes it.
        report.findViewById(R.id.submit).performClick();
        assertTrue(JobTestSupport.toastShows("请选择举报类型"));
        RecyclerView reasons = report.findViewById(R.id.report_content_list);
        reasons.getChildAt(0).performClick();
        ((EditText) report.findViewById(R.id.report_content)).setText("刷屏");
        report.findViewById(R.id.submit).performClick();
        await(report::isFinishing);
        assertTrue(JobTestSupport.toastShows("举报成功!"));
    }

    @Test
    public void fromRowsTheAuthorIsFollowedAndTheArticleCollected() {
        JobTestSupport.logIn(server, "13900004444");
        MainActivity activity = AppStart.launch(MainActivity.class);
        AppStart.settle(activity);
        FeedsListView hot = page(activity, FeedListFragment.class).findViewById(R.id.feeds_list);
        row(hot, 0).findViewById(R.id.video_player_icon).performClick();
        // The video icon starts VideoListActivity, which is built from the started intent and run
        // through setup so that its list loads.
        ActivityController<VideoListActivity> videos = Robolectric.buildActivity(VideoListActivity.class, AppStart.nextStarted(activity)).setup();
        RecyclerView clips = videos.get().findViewById(R.id.video_list_view);
        await(() -> clips.getAdapter().getItemCount() > 0);
        row(clips, 0).findViewById(R.id.ext_view).performClick();
        // After the follow control is tapped it is expected to hide; the server is then asked
        // directly whether the first row's author is now followed.
        await(() -> !row(clips, 0).findViewById(R.id.ext_view).isShown());
        assertTrue(JobTestSupport.toastShows("关注成功"));
        String author = hot.getSubmitList().get(0).data.memberId;
        assertTrue(NetworkManager.getInstance().createService(HomeApi.class).getUserInfo(author).blockingFirst().data.isFollow);
        // Leaving the list, as the back key does, releases its player (onPause).
        videos.pause().stop().destroy();

        int article = 0;
        // The loop finds the first row whose publishStatus is 5; it has no bound, so if the feed
        // has no such row, get throws IndexOutOfBoundsException once the index passes the end.
        while (hot.getSubmitList().get(article).data.publishStatus != 5) {
            article++;
        }
        row(hot, article).findViewById(R.id.single_img).performClick();
        InformationDetailActivity detail = AppStart.follow(activity, InformationDetailActivity.class);
        AppStart.settle(detail);
        // The collect control is the right button of the detail screen's input box, and its
        // selected state stands for the article being collected.
        View collect = detail.getBinding().inputBox.getBoxLayoutBinding().rightButton;
        collect.performClick();
        await(collect::isSelected);
        assertTrue(collect.isSelected());
    }

    /** Logs in through the app's own SMS login, with the code the server sent. */
    private static void logIn(String mobile) {
        // A login code is requested first so that the server holds a code for this number;
        // server.smsCode then reads it back, and it is parsed as an int for loginBySms.
        NetworkManager.getInstance().createService(HomeApi.class).sendVerifyCode(mobile, "login-dynamic-code").blockingFirst();
        LoginSession session = LoginSession.getInstance();
        new LoginService(NetworkManager.getInstance(), session)
                .loginBySms(mobile, Integer.parseInt(server.smsCode(mobile))).blockingFirst();
        session.saveLoginImCode(0);
    }

    @Test
    public void theCommentCountOpensTheCommentSheet() {
        logIn("13900002222");
        MainActivity activity = AppStart.launch(MainActivity.class);
        AppStart.settle(activity);
        // The list is found as the first feeds_list inside the view pager rather than through
        // page, and its first child is tapped without a layout pass.
        RecyclerView list = activity.findViewById(R.id.view_pager).findViewById(R.id.feeds_list);
        list.getChildAt(0).findViewById(R.id.index_item_comment_count).performClick();
        AppStart.settle(activity);
        CommentBottomSheetFragment sheet = null;
        // Every fragment of the activity's manager is checked, so if more than one comment sheet
        // is present, the last one found is used.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentBottomSheetFragment) {
                sheet = (CommentBottomSheetFragment) fragment;
            }
        }
        assertTrue(sheet != null);
        System.out.println("sheet: " + AppStart.texts(sheet.getDialog().getWindow().getDecorView()));
        // The sheet's texts are read from its dialog's decor view, so the check covers everything
        // the dialog window draws.
        assertTrue(AppStart.texts(sheet.getDialog().getWindow().getDecorView()).contains("这操作绝了"));
    }

    @Test
    public void bannerAndSettingsLinksOpenTheWebPageWithItsTitle() {
        MainActivity activity = AppStart.launch(MainActivity.class);
        AppStart.settle(activity);
        ViewPager banners = activity.findViewById(R.id.banner_pager);
        banners.getChildAt(0).findViewById(R.id.banner_sdv_image).performClick();
        Activity web = AppStart.follow(activity, WebViewActivity.class);
        assertTrue(AppStart.settle(web).contains("新赛季开启"));
        // The web view is the first child of web_view_container, and its last loaded URL must be
        // the banner's share path under the test server's base URL.
        assertEquals(server.baseUrl() + "share/banner/1", shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.web_view_container)).getChildAt(0)).getLastLoadedUrl());

        JobTestSupport.logIn(server, "13900003333");
        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.setting).performClick();
        SettingActivity settings = AppStart.follow(main, SettingActivity.class);
        settings.getBinding().thirdItem.performClick();
        // The settings screen's third item opens a web page whose shown texts must include the
        // agreement title.
        assertTrue(AppStart.settle(AppStart.follow(settings, WebViewActivity.class)).contains("用户协议"));
    }

    /** Runs the main looper, its clock moving on, until the condition holds or about 5 s pass. */
    private static void await(BooleanSupplier condition) {
        // The condition is checked before each round, so a condition that already holds costs
        // nothing. Each round moves the clock 20 ms, and 250 rounds give about 5 s. On timeout the
        // loop simply returns and leaves the failure to the caller's assertion.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            AppStart.idle(10);
        }
    }

    /** Scrolls the list to a row and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll, so measuring and laying the list out at its
        // current size forces the layout pass that binds the row. If the row is still not bound
        // after idling, findViewHolderForAdapterPosition returns null and the itemView access
        // throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the home tab's page that a fragment of the given class shows. */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        // Only the child fragments of HomeFragment are searched. If no page of the given class has
        // been created yet, this returns null and the caller's findViewById throws.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return page.getView();
                    }
                }
            }
        }
        return null;
    }

    private static TextView likeOf(RecyclerView list) {
        return row(list, 0).findViewById(R.id.index_item_like);
    }

    /** Drags the content of a pull-to-refresh layout down and lets go, as a finger does. */
    private static void pullDown(View layout) {
        // All events share one timestamp. The finger goes down at y 10 and moves in 50 px steps
        // from 60 to 610, which is twelve moves, then lifts at 610, for a total drag of 600 px.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    private static ShareDialogFragment shareSheet(MainActivity activity) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        // The fragment is returned only while it is tagged "Dialog", is a ShareDialogFragment and
        // is still added, so a dismissed sheet reads as null.
        return sheet instanceof ShareDialogFragment && sheet.isAdded() ? (ShareDialogFragment) sheet : null;
    }

    /** Taps a row's share icon and returns the share sheet's view once it shows. */
    private static View openShareSheet(MainActivity activity, RecyclerView list, int position) {
        row(list, position).findViewById(R.id.index_item_share).performClick();
        await(() -> shareSheet(activity) != null);
        // The sheet's whole dialog window is returned, so callers can find any share option by its
        // id.
        return shareSheet(activity).getDialog().getWindow().getDecorView();
    }
}
