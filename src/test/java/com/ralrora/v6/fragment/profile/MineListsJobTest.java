/*
 * Checks two lists reached from the mine tab, and its VIP dialog, end to end through the API and
 * the screens. The fans test has 21 other numbers log in one after another and follow the main
 * user. It then logs back in as that user and expects the fans list to show a first page of at
 * least 20 that grows after scrolling to the end. The second test collects a video through
 * HomeApi, checks that the collection screen shows its content, then opens the member dialog and
 * expects both level names.
 */
package com.ralrora.v6.fragment.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.profile.AttentionActivity;
import com.ralrora.v6.activity.profile.CollectionActivity;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;

import org.junit.Test;

import java.time.Duration;

/** The mine tab's fans list a page at a time, the collected videos and the VIP levels dialog. */
public class MineListsJobTest extends JobTestBase {
    @Test
    public void theFansListLoadsItsSecondPageOnScroll() {
        JobTestSupport.logIn(server, "13912345690");
        String me = LoginSession.getInstance().getVipId();
        HomeApi api = NetworkManager.getInstance().createService(HomeApi.class);
        // 21 followers are one more than the 20 that the first wait expects, so a second page must
        // exist. The %02d format gives the suffixes 00 to 20.
        for (int i = 0; i < 21; i++) {
            // Clearing the session before each login makes the follow come from that new user
            // rather than the previous one.
            LoginSession.getInstance().clearAll();
            JobTestSupport.logIn(server, String.format("139123457%02d", i));
            api.followUser(me).blockingFirst();
        }
        LoginSession.getInstance().clearAll();
        JobTestSupport.logIn(server, "13912345690");

        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.tx_follower).performClick();
        AttentionActivity fans = AppStart.follow(main, AttentionActivity.class);
        RecyclerView list = fans.getBinding().recyclerView;
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 20);
        int firstPage = list.getAdapter().getItemCount();
        // A scroll far longer than the list reaches its end, which shows the footer that triggers
        // load-more.
        list.scrollBy(0, 100000);
        // The footer asks for the next page a second after the end shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wait polls until the adapter grows past the first page's count.
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        assertTrue(firstPage + " then " + list.getAdapter().getItemCount(), firstPage < list.getAdapter().getItemCount());
    }

    @Test
    public void collectedVideosAndTheVipLevelsShow() {
        JobTestSupport.logIn(server, "13912345691");
        HomeApi api = NetworkManager.getInstance().createService(HomeApi.class);
        // Takes the first video returned for page 1 with a page size of 10; the test needs at
        // least one video there.
        FeedInfoBean video = api.getMemberVideos("10009", 1, 10).blockingFirst().data.get(0);
        api.collectCircle(video.id).blockingFirst();

        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.tx_collect).performClick();
        CollectionActivity collection = AppStart.follow(main, CollectionActivity.class);
        // The collection screen must show the collected video's content text once it has settled.
        assertTrue(AppStart.settle(collection).toString(), AppStart.settle(collection).contains(video.circleContent));

        main.findViewById(R.id.tx_member).performClick();
        // The dialog fragment may be added after the click returns, so the wait polls until it
        // exists and its text holds a level name.
        JobTestSupport.waitFor(() -> dialog(main) != null && AppStart.texts(dialog(main).getView()).toString().contains("VIP会员"));
        String levels = AppStart.texts(dialog(main).getView()).toString();
        assertTrue(levels, levels.contains("推广会员") && levels.contains("VIP会员"));
    }

    /**
     * Returns the first VipIntroduceDialogFragment among the activity's top-level fragments, or
     * null when none is added yet. Child fragment managers are not searched.
     */
    private static Fragment dialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VipIntroduceDialogFragment) {
                return fragment;
            }
        }
        return null;
    }
}
