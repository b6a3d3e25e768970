/*
 * Uses two accounts. The first login only records its vip id and name and is then cleared. The
 * second account opens the first one's profile, follows it and opens its own following list. The
 * checks are on the header texts, the pager's page count, the follow button's label and a
 * non-empty following list.
 */
package com.ralrora.v6.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.login.LoginSession;

import org.junit.Test;

/** Another user's profile: header and tabs shown, followed, then listed under the mine tab's following entry. */
public class UserProfileJobTest extends JobTestBase {
    @Test
    public void aFollowedUserShowsInTheFollowingList() {
        JobTestSupport.logIn(server, "13912345674");
        String other = LoginSession.getInstance().getVipId();
        String otherName = LoginSession.getInstance().getName();
        // Clearing the session before the second login keeps the two accounts apart, since
        // LoginSession holds one user at a time.
        LoginSession.getInstance().clearAll();

        JobTestSupport.logIn(server, "13912345675");
        MainActivity main = JobTestSupport.openMineTab();
        // What a tap on an avatar in feeds, comments or search calls.
        UserProfileActivity.startWithVipId(main, other);
        UserProfileActivity profile = AppStart.follow(main, UserProfileActivity.class);
        JobTestSupport.waitFor(() -> profile.getBinding().viewPager.getAdapter() != null);
        String shown = AppStart.texts(profile.getBinding().headerView).toString();
        assertTrue(shown, shown.contains(otherName));
        // The self-only part of the header (V-coin balance, top-up) is hidden on another user's profile.
        assertFalse(shown, shown.contains("V币") || shown.contains("Top up"));
        // Five pages, one for each profile tab.
        assertEquals(5, profile.getBinding().viewPager.getAdapter().getCount());

        profile.getBinding().bottomBar.followButton.performClick();
        // The label becomes 取消关注 only after the follow request succeeds, so the test polls for it.
        JobTestSupport.waitFor(() -> "取消关注".equals(profile.getBinding().bottomBar.followButton.getText().toString()));
        assertEquals("取消关注", profile.getBinding().bottomBar.followButton.getText().toString());

        main.findViewById(R.id.tx_following).performClick();
        AttentionActivity following = AppStart.follow(main, AttentionActivity.class);
        RecyclerView list = following.getBinding().recyclerView;
        // The following list loads from the server, so the test waits for at least one row.
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
        LoginSession.getInstance().clearAll();
    }
}
