/*
 * Shared helpers support the video tests. find locates fragments through nested fragment managers.
 * tap clicks the nearest clickable ancestor of a label. pullDown sends a synthetic downward drag.
 * DeviceVideos answers media queries with one file. Tests seed data through HomeApi, ImSandbox or
 * that provider, then work only through clicks, touches, activity results delivered by hand, and
 * idling the main looper. startLoggedOut clears IM and contact state before each test, and
 * releaseVideos frees any player afterwards.
 */
package com.ralrora.v6.fragment.video;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.home.FriendsActivity;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.activity.setting.ReportActivity;
import com.ralrora.v6.activity.topup.SingleVideoPlayerActivity;
import com.ralrora.v6.activity.video.PublishVideosActivity;
import com.ralrora.v6.activity.video.VideoListActivity;
import com.ralrora.v6.activity.video.VideoPlayerActivity;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.component.comment.CommentBottomSheetFragment;
import com.ralrora.v6.component.dialog.BottomGameTagDialog;
import com.ralrora.v6.component.feeds.FeedsListView;
import com.ralrora.v6.component.skill.SkillSheetDialog;
import com.ralrora.v6.component.video.VideoListDialogFragment;
import com.ralrora.v6.fragment.index.HomeFragment;
import com.ralrora.v6.fragment.index.LatestFeedsFragment;
import com.ralrora.v6.fragment.index.MomentFragment;
import com.ralrora.v6.fragment.message.CommentMessageFragment;
import com.ralrora.v6.util.WifiSettings;
import com.tencent.imsdk.ImSandbox;
import com.tencent.imsdk.TIMFriendAllowType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The video jobs of a logged-in user, from the app's start against the stand-in server: the moments
 * tab (tag chips, my moments with delete), the full-screen pager, the vertical list from a feed's play
 * icon, the players of my videos and of a commented video, and publishing a picked video. The video
 * surface plays nothing here; the tests read the screens and the player state around it.
 */
public class MomentJobsTest extends JobTestBase {

    @Before
    public void startLoggedOut() {
        // IM accounts and the friends store outlive a test class (and another class's server may have given
        // an account the id a user gets here): start both empty, as after the app's logout.
        ImSandbox.reset();
        ContactStore.getInstance().clear();
        AppStart.idle(0);

    }

    @After
    public void releaseVideos() {
        // Releases any player a test started, so JzvdMgr's current video does not carry into the
        // next test's auto-play assertions.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void wonderfulVideosFilterByTagAndMyMomentsDeletes() {
        JobTestSupport.logIn(server, "13800000001");
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(1);
        AppStart.settle(main);
        // find also searches child fragment managers, so the list fragment is found however deeply
        // the moments tab nests it.
        WonderfulVideoListFragment wonderful = find(main.getSupportFragmentManager(), WonderfulVideoListFragment.class);
        RecyclerView videos = wonderful.getView().findViewById(R.id.recycler_view);
        assertTrue(videos.getAdapter().getItemCount() > 2);
        // In these list rows the like button stays hidden.
        assertFalse(videos.getChildAt(0).findViewById(R.id.like_btn).isShown());

        tap(wonderful.getView().findViewById(R.id.tags_list_view), "精彩击杀");
        // The tag filter reloads the list asynchronously; two videos carry this tag.
        JobTestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(2, videos.getAdapter().getItemCount());

        MyVideoListFragment mine = find(main.getSupportFragmentManager(), MyVideoListFragment.class);
        RecyclerView days = mine.getView().findViewById(R.id.video_list);
        // My moments are grouped by day: each outer row has a date title and an inner list of that
        // day's videos.
        assertTrue(((TextView) days.getChildAt(0).findViewById(R.id.title_text)).getText().length() > 0);
        RecyclerView day = days.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(1, day.getAdapter().getItemCount());
        // Deleting asks for confirmation first; the positive button of the latest dialog confirms
        // it, then the day's inner list must empty.
        day.getChildAt(0).findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobTestSupport.waitFor(() -> day.getAdapter().getItemCount() == 0);
        assertEquals(0, day.getAdapter().getItemCount());
    }

    /** On a tall phone, so that the list shows the rows that move. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void aVideoPublishedMeanwhileShowsInItsPlaceAfterPullingDown() {
        JobTestSupport.logIn(server, "13912345677");
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(1);
        AppStart.settle(main);
        View wonderful = find(main.getSupportFragmentManager(), WonderfulVideoListFragment.class).getView();
        tap(wonderful.findViewById(R.id.tags_list_view), "教学");
        RecyclerView videos = wonderful.findViewById(R.id.recycler_view);
        JobTestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 2);
        AppStart.settle(main);

        // Meanwhile a teaching video is published and liked once: it ranks between the two shown (2 likes, 1 like).
        HomeApi api = NetworkManager.getInstance().createService(HomeApi.class);
        // Posts the same fields as the publish form: circle_video is a JSON string holding the
        // video and picture file names.
        ArrayMap<String, Object> post = new ArrayMap<>();
        post.put("circle_video", "{\"video\":\"lesson.mp4\",\"picture\":\"lesson.jpg\"}");
        post.put("circle_video_label", "teach");
        post.put("circle_content", "补刀教学");
        // The data of publishCircle is passed to praiseCircle as the new video's id, giving it one
        // like, which ranks it between the two shown.
        api.praiseCircle(api.publishCircle(post).blockingFirst().data).blockingFirst();

        // Pulling down reloads the tag's list, which must grow to 3 with the new video second,
        // after the video that has 2 likes.
        pullDown(wonderful.findViewById(R.id.refresh_layout));
        JobTestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 3);
        AppStart.settle(main);
        List<String> first = AppStart.texts(videos.findViewHolderForAdapterPosition(0).itemView);
        List<String> second = AppStart.texts(videos.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(first.toString(), first.contains("#上分攻略# 打野节奏教学"));
        assertTrue(second.toString(), second.contains("补刀教学"));
    }

    @Test
    public void theVideoPagerLikesCommentsSharesReportsAndLoadsMore() {
        JobTestSupport.logIn(server, "13912345672");
        // Six more videos give the list the 10 rows asserted next, and leave more on the server
        // for load-more.
        publishVideos(6, null);
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(1);
        AppStart.settle(main);
        RecyclerView videos = find(main.getSupportFragmentManager(), WonderfulVideoListFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(10, videos.getAdapter().getItemCount());
        // Scrolling to position 1 and idling makes its view holder exist before the click.
        videos.scrollToPosition(1);
        AppStart.idle(100);
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStart.settle(main);
        VideoPlayerFragment player = find(main.getSupportFragmentManager(), VideoPlayerFragment.class);
        RecyclerView pages = (RecyclerView) player.getView();
        // The pager opens at the clicked position, so page 1 holds the clicked video.
        View page = pages.findViewHolderForAdapterPosition(1).itemView;

        TextView like = page.findViewById(R.id.index_item_like);
        // The expected count is the shown number plus one; for example, "3" becomes "4".
        // contentEquals compares against the shown CharSequence without copying it.
        String likes = String.valueOf(Integer.parseInt(like.getText().toString()) + 1);
        like.performClick();
        JobTestSupport.waitFor(() -> likes.contentEquals(like.getText()));
        assertEquals(likes, like.getText().toString());

        page.findViewById(R.id.index_item_comment_count).performClick();
        AppStart.settle(main);
        assertTrue(find(main.getSupportFragmentManager(), CommentBottomSheetFragment.class) != null);
        page.findViewById(R.id.index_item_share).performClick();
        AppStart.settle(main);
        assertTrue(find(main.getSupportFragmentManager(), ShareDialogFragment.class) != null);
        page.findViewById(R.id.yay_btn).performClick();
        AppStart.settle(main);
        SkillSheetDialog skills = find(main.getSupportFragmentManager(), SkillSheetDialog.class);
        assertTrue(AppStart.texts(skills.getDialog().getWindow().getDecorView()).contains("英雄联盟"));

        // The header's "more" button (like_btn) opens the report menu; the page's adapter keeps it hidden.
        page.findViewById(R.id.like_btn).performClick();
        // The popup menu is not in the activity's view tree, so it is fetched from the
        // application's shadow.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), "举报");
        // nextStarted returns the intent recorded instead of a launch; only its target class is
        // checked.
        assertEquals(ReportActivity.class.getName(), AppStart.nextStarted(main).getComponent().getClassName());
        page.findViewById(R.id.img_head).performClick();
        assertEquals(UserProfileActivity.class.getName(), AppStart.nextStarted(main).getComponent().getClassName());

        // Paging on past the second-to-last video loads the next page (the server holds more than 10 videos).
        pageOnUntilMoreLoad(pages);
        assertTrue(pages.getAdapter().getItemCount() > 10);
    }

    /** The pager opened from a tag's list loads more of that tag, not of all videos. */
    @Test
    public void theVideoPagerOfATagLoadsMoreOfThatTag() {
        JobTestSupport.logIn(server, "13912345678");
        // The tag already holds two videos, as the earlier test shows. Nine more make 11, so the
        // first page holds 10 and load-more adds exactly 1.
        publishVideos(9, "teach");
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(1);
        AppStart.settle(main);
        View wonderful = find(main.getSupportFragmentManager(), WonderfulVideoListFragment.class).getView();
        tap(wonderful.findViewById(R.id.tags_list_view), "教学");
        RecyclerView videos = wonderful.findViewById(R.id.recycler_view);
        JobTestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 10);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.settle(main);
        RecyclerView pages = (RecyclerView) find(main.getSupportFragmentManager(), VideoPlayerFragment.class).getView();
        pageOnUntilMoreLoad(pages);
        assertEquals(11, pages.getAdapter().getItemCount());
    }

    /** Publishes videos of the logged-in user, with the label when one is given. */
    private static void publishVideos(int count, String label) {
        HomeApi api = NetworkManager.getInstance().createService(HomeApi.class);
        for (int i = 0; i < count; i++) {
            ArrayMap<String, Object> post = new ArrayMap<>();
            // Each post gets its own file names and content, numbered by i.
            post.put("circle_video", "{\"video\":\"clip" + i + ".mp4\",\"picture\":\"clip" + i + ".jpg\"}");
            if (label != null) {
                post.put("circle_video_label", label);
            }
            post.put("circle_content", "练习 " + i);
            api.publishCircle(post).blockingFirst();
        }
    }

    /** Pages on through the first ten videos until load-more has added more. */
    private static void pageOnUntilMoreLoad(RecyclerView pages) {
        // Stops once the adapter grows past 10, or after 10 swipes. Each swipe scrolls one page
        // width, and 1100 ms of looper time lets the delayed work posted by the page change run.
        for (int i = 0; i < 10 && pages.getAdapter().getItemCount() == 10; i++) {
            pages.scrollBy(-pages.getWidth(), 0);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        // A final wait covers a load that is still running when the loop ends.
        JobTestSupport.waitFor(() -> pages.getAdapter().getItemCount() > 10);
    }

    @Test
    public void thePlayIconOpensTheVideoListThatAutoPlaysAsSetFollowsLikesAndReturnsTheFeed() {
        JobTestSupport.logIn(server, "13912345673");
        // Both auto-play options are off first, so the first scroll in the list below must start
        // no video.
        WifiSettings.getInstance().saveWifiSettings(false, false);
        MainActivity main = AppStart.launch(MainActivity.class);
        AppStart.settle(main);
        FeedsListView feeds = main.findViewById(R.id.view_pager).findViewById(R.id.feeds_list);
        int row = 0;
        // Scrolls row by row until a row's play icon is shown. The loop's row++ runs once more
        // after the icon is found, hence the --row below.
        for (View icon = null; icon == null || !icon.isShown(); row++) {
            feeds.scrollToPosition(row);
            AppStart.idle(50);
            icon = feeds.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.video_player_icon);
        }
        FeedInfoBean opened = feeds.getSubmitList().get(--row).data;
        // The author starts out not followed, so the follow made in the list can be seen coming
        // back to the feed.
        assertFalse(opened.isFollow());
        feeds.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.video_player_icon).performClick();
        Intent open = AppStart.nextStarted(main);
        // Starts VideoListActivity by hand from the recorded intent. The intent is kept so the
        // result can be delivered for it later.
        VideoListActivity list = (VideoListActivity) AppStart.start(open);
        AppStart.settle(list);
        RecyclerView videos = list.findViewById(R.id.video_list_view);
        View top = videos.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppStart.texts(top).contains(opened.circleContent));

        View follow = top.findViewById(R.id.ext_view);
        follow.performClick();
        // The follow button hides once the follow succeeds.
        JobTestSupport.waitFor(() -> !follow.isShown());
        assertFalse(follow.isShown());
        TextView like = top.findViewById(R.id.index_item_like);
        // The expected like count is the feed bean's praiseNumber plus one.
        String likes = String.valueOf(opened.praiseNumber + 1);
        like.performClick();
        JobTestSupport.waitFor(() -> likes.contentEquals(like.getText()));
        assertEquals(likes, like.getText().toString());

        // Auto-play off in the settings: scrolling to the next video starts nothing; on: the video scrolled to starts.
        videos.smoothScrollToPosition(1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(null, JzvdMgr.getCurrentJzvd());
        WifiSettings.getInstance().saveWifiSettings(true, true);
        videos.smoothScrollToPosition(2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // With both options on, the player in row 2 must become JzvdMgr's current video after the
        // scroll settles.
        assertEquals(videos.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.video_player_view), JzvdMgr.getCurrentJzvd());

        list.onBackPressed();
        // The list's result code and intent are handed to main as the result of the recorded
        // intent. The feed row must then be marked as followed.
        Shadows.shadowOf(main).receiveResult(open, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        assertTrue(feeds.getSubmitList().get(row).data.isFollow());
    }

    @Test
    public void myVideoAndACommentedVideoOpenTheirPlayers() {
        JobTestSupport.logIn(server, "13800000006");
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(1);
        AppStart.settle(main);
        RecyclerView days = find(main.getSupportFragmentManager(), MyVideoListFragment.class).getView().findViewById(R.id.video_list);
        RecyclerView day = days.getChildAt(0).findViewById(R.id.recycler_view);
        // Opens the first video of the most recent day in my moments.
        day.getChildAt(0).performClick();
        VideoPlayerActivity player = AppStart.follow(main, VideoPlayerActivity.class);
        assertTrue(AppStart.settle(player).contains("#搞笑时刻# 队友的迷之操作"));
        player.findViewById(R.id.back).performClick();
        AppStart.idle(100);
        assertTrue(player.isFinishing());

        main.selectTab(3);
        AppStart.settle(main);
        // The comment page is found only to reach its parent, whose tab strip holds the title
        // tapped next.
        CommentMessageFragment page = find(main.getSupportFragmentManager(), CommentMessageFragment.class);
        tap(page.getParentFragment().getView(), "评论");
        AppStart.settle(main);
        // The comment page is looked up again after the tap instead of reusing page.
        RecyclerView comments = find(main.getSupportFragmentManager(), CommentMessageFragment.class).getView().findViewById(R.id.rcy_message_list);
        comments.getChildAt(0).findViewById(R.id.content_img).performClick();
        SingleVideoPlayerActivity single = AppStart.follow(main, SingleVideoPlayerActivity.class);
        assertTrue(AppStart.settle(single).contains("#搞笑时刻# 队友的迷之操作"));
        Jzvd video = single.findViewById(R.id.video_player);
        // The single player must load the commented video's own URL, which ends in v2.mp4.
        assertTrue(video.jzDataSource.getCurrentUrl().toString().endsWith("v2.mp4"));
    }

    @Test
    public void aPickedVideoWithTagGameTextAndFriendIsUploadedAndPublished() throws Exception {
        JobTestSupport.logIn(server, "13912345674");
        String me = LoginSession.getInstance().getVipId();
        // Seeds the IM state: a profile for another account, an allow-any friend policy for the
        // logged-in user, and a friend request from that account. The request then adds a friend
        // without confirmation, for the friend picker below.
        ImSandbox.putProfile("friend-ahua", "阿花", "");
        ImSandbox.setAllowType(me, TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY);
        ImSandbox.request("friend-ahua", me, "");
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "clip.mp4");
        // 4096 zero bytes match the _size that DeviceVideos reports for the file.
        Files.write(clip.toPath(), new byte[4096]);
        // DeviceVideos reads this static path for its _data column, so the path must be set before
        // the provider is queried.
        DeviceVideos.path = clip.getPath();
        // Registers the provider under the media authority, where the media picker's queries go.
        Robolectric.setupContentProvider(DeviceVideos.class, "media");
        // Granting storage and camera access up front keeps the picker from asking for permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(1);
        AppStart.settle(main);
        find(main.getSupportFragmentManager(), MomentFragment.class).getView().findViewById(R.id.icon).performClick();
        PublishVideosActivity publish = AppStart.follow(main, PublishVideosActivity.class);
        AppStart.settle(publish);
        View publishButton = publish.findViewById(R.id.btn_publish);
        // Publishing is checked in order: with no tag, a tag toast shows; with a tag but no video,
        // a video toast shows.
        publishButton.performClick();
        assertTrue(JobTestSupport.toastShows("请选择一个视频标签"));
        tap(publish.findViewById(R.id.evaluate_cream_flow_layout), "团战");
        publishButton.performClick();
        assertTrue(JobTestSupport.toastShows("请选择一个视频"));

        ((RecyclerView) publish.findViewById(R.id.media_picker)).getChildAt(0).performClick();
        AppStart.settle(publish);
        VideoListDialogFragment picker = find(publish.getSupportFragmentManager(), VideoListDialogFragment.class);
        RecyclerView deviceVideos = picker.getDialog().findViewById(R.id.MediaListView);
        deviceVideos.getChildAt(0).performClick();
        AppStart.settle(publish);

        publish.findViewById(R.id.tx_game_name).performClick();
        AppStart.settle(publish);
        BottomGameTagDialog games = find(publish.getSupportFragmentManager(), BottomGameTagDialog.class);
        View wheel = games.getDialog().findViewById(R.id.wheel_view);
        // step is 40 dp in pixels. The drag goes up from 3 steps to 2 steps, one item in all, and
        // the one-second idle lets the wheel settle before select reads it.
        long time = SystemClock.uptimeMillis();
        float step = 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 3 * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 10, 2.5f * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_MOVE, 10, 2 * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 10, 2 * step, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        games.getDialog().findViewById(R.id.select).performClick();
        assertEquals("英雄联盟", ((TextView) publish.findViewById(R.id.tx_game_name_label)).getText().toString());
        ((EditText) publish.findViewById(R.id.dynamic_et)).setText("第一个视频 ");
        publish.findViewById(R.id.img_at).performClick();
        // The @ button starts the friend picker; its result is delivered back to publish by hand
        // after commit.
        Intent pick = AppStart.nextStarted(publish);
        FriendsActivity friends = (FriendsActivity) AppStart.start(pick);
        AppStart.settle(friends);
        tap(friends.findViewById(R.id.rcy_friend_list), "阿花");
        friends.findViewById(R.id.commit).performClick();
        Shadows.shadowOf(publish).receiveResult(pick, Shadows.shadowOf(friends).getResultCode(), Shadows.shadowOf(friends).getResultIntent());
        // After the result, the input holds the typed text followed by the mention and two spaces.
        assertTrue(AppStart.settle(publish).contains("第一个视频 @阿花  "));

        publishButton.performClick();
        // A successful upload and publish finish the activity, which the wait polls for before
        // checking the success toast.
        JobTestSupport.waitFor(publish::isFinishing);
        assertTrue(JobTestSupport.toastShows("发布成功"));
        tap(find(main.getSupportFragmentManager(), MomentFragment.class).getView(), "我的瞬间");
        AppStart.settle(main);
        View mine = find(main.getSupportFragmentManager(), MyVideoListFragment.class).getView();
        // Pulling down reloads my moments, so the new video shows under the first day.
        pullDown(mine.findViewById(R.id.refresh_layout));
        AppStart.settle(main);
        RecyclerView days = mine.findViewById(R.id.video_list);
        assertEquals(1, ((RecyclerView) days.getChildAt(0).findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // With its tag the new video is one of the two "团战" videos.
        tap(find(main.getSupportFragmentManager(), MomentFragment.class).getView(), "精彩推送");
        View wonderful = find(main.getSupportFragmentManager(), WonderfulVideoListFragment.class).getView();
        // With its tag, the new video must be one of the two videos under this tag.
        tap(wonderful.findViewById(R.id.tags_list_view), "团战");
        RecyclerView videos = wonderful.findViewById(R.id.recycler_view);
        JobTestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(2, videos.getAdapter().getItemCount());

        main.selectTab(2);
        AppStart.settle(main);
        // The newest feeds list, refreshed, must show the new video's text with the mention as its
        // first row.
        tap(find(main.getSupportFragmentManager(), HomeFragment.class).getView(), "最新");
        View latest = find(main.getSupportFragmentManager(), LatestFeedsFragment.class).getView();
        pullDown(latest.findViewById(R.id.refresh_layout));
        AppStart.settle(main);
        RecyclerView feeds = latest.findViewById(R.id.feeds_list);
        assertTrue(AppStart.texts(feeds.getChildAt(0)).contains("第一个视频 @阿花"));
    }

    /** A finger dragging the list down far enough to refresh it. */
    static void pullDown(View layout) {
        // Every event uses the same time stamp. The finger goes down at y=10, moves from 40 to 640
        // in steps of 100, and lifts at 640: a drag of 630 pixels.
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 40; y <= 640; y += 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, 640, 0));
    }

    /** The device's media store, holding one video file. */
    public static class DeviceVideos extends ContentProvider {
        /**
         * Set by the test before the provider is queried; every row returns it as _data.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets the same single row, whatever the uri, selection or sort order.
            // columns fixes which value in row belongs to which name.
            List<String> columns = Arrays.asList("_id", "mime_type", "_size", "duration", "_data", "date_added");
            List<Object> row = Arrays.asList(7, "video/mp4", 4096, 15000, path, 1);
            // With a projection, only the requested columns are returned, in the projection's
            // order. A name missing from columns gives indexOf -1, and row.get then throws.
            String[] names = projection != null ? projection : columns.toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(names);
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = row.get(columns.indexOf(names[i]));
            }
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it holds no state to set up.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Searches depth-first: a match at one level wins before that fragment's children are
     * searched. Only added fragments are descended into. Returns null when nothing matches.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the view showing the text: the tap goes to the innermost view that handles clicks. */
    static void tap(View root, String text) {
        // AppStart.find looks for a TextView whose text equals the given string exactly.
        View view = AppStart.find(root, TextView.class, label -> text.contentEquals(label.getText()));
        // Climbs from the label to the first ancestor with a click listener; for example, a label
        // inside a row clicks the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
