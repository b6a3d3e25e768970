/*
 * Opens the profile of user 10009 and checks what the tabs at indexes 0 to 4 show. It also checks
 * the gift list, following and unfollowing, and the chat button. The second test opens the
 * records-by-mode screen directly and goes from a match to its team mates. The tab helper clicks a
 * tab, lets the screen settle and returns the texts of the first fragment of the wanted type, so
 * each check is a plain substring test. The gift given on the server before login is what the gift
 * list and the personal tab are checked for.
 */
package com.ralrora.v6.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.ralrora.app.router.Router;
import com.ralrora.im.chat.ChatActivity;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.military.TeamMateDetailsActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.component.military.MilitaryContentComponent;
import com.ralrora.v6.component.military.MilitaryData;
import com.ralrora.v6.fragment.profile.LatestFeedsFragment;
import com.ralrora.v6.fragment.profile.MilitaryExploitsFragment;
import com.ralrora.v6.fragment.profile.MineVideosFragment;
import com.ralrora.v6.fragment.profile.PersonalProfileFragment;
import com.ralrora.v6.fragment.profile.SkillListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Another user's profile from the app's start: each tab's content, the gift list, team mates, unfollow and chat. */
public class ProfileTabsJobTest extends JobTestBase {
    @Test
    public void theTabsShowTheUsersVideosRecordsSkillsPostsAndGifts() {
        // Gives user 10009 a gift named 玫瑰 before the profile loads. The personal tab is later
        // checked for 30, which equals 3 × 10 from these arguments.
        server.giveGift("10009", "玫瑰", 3, 10);
        JobTestSupport.logIn(server, "13912345682");
        MainActivity main = JobTestSupport.openMineTab();
        UserProfileActivity.startWithVipId(main, "10009");
        UserProfileActivity profile = AppStart.follow(main, UserProfileActivity.class);
        // The pager gets its adapter only after the profile's data arrives, so this wait means the
        // header has been filled.
        JobTestSupport.waitFor(() -> profile.getBinding().viewPager.getAdapter() != null);
        String header = AppStart.settle(profile).toString();
        // The header offers a membership sign-up and shows no VIP-expiry line for this user.
        assertTrue(header, header.contains("开通会员") && !header.contains("VIP过期时间"));

        assertTrue(tab(profile, 0, MineVideosFragment.class).contains("#上分攻略# 打野节奏教学"));
        String records = tab(profile, 1, MilitaryExploitsFragment.class);
        // This player's records tab lists 单排 matches and must not contain 四排.
        assertTrue(records, records.contains("JieKing") && records.contains("单排") && !records.contains("四排"));
        String skills = tab(profile, 2, SkillListFragment.class);
        // The second skill is further down the list.
        ((android.support.v7.widget.RecyclerView) profile.findViewById(R.id.rcy_skill_list)).scrollToPosition(1);
        skills += AppStart.settle(profile);
        assertTrue(skills, skills.contains("15元/局") && skills.contains("25元/局"));
        assertTrue(tab(profile, 3, LatestFeedsFragment.class).contains("#吃鸡日常# 决赛圈一打三"));
        String info = tab(profile, 4, PersonalProfileFragment.class);
        assertTrue(info, info.contains("玫瑰") && info.contains("30"));

        profile.findViewById(R.id.more_icon).performClick();
        GiftListActivity gifts = AppStart.follow(profile, GiftListActivity.class);
        // settle is called twice. The first result serves only as the failure message.
        assertTrue(AppStart.settle(gifts).toString(), AppStart.settle(gifts).contains("玫瑰"));

        View follow = profile.getBinding().bottomBar.followButton;
        follow.performClick();
        JobTestSupport.waitFor(() -> "取消关注".contentEquals(profile.getBinding().bottomBar.followButton.getText()));
        // The test idles 1100 ms between the click that follows and the click that is expected to
        // unfollow.
        AppStart.idle(1100);
        follow.performClick();
        JobTestSupport.waitFor(() -> "关注".contentEquals(profile.getBinding().bottomBar.followButton.getText()));
        assertEquals("关注", profile.getBinding().bottomBar.followButton.getText().toString());

        profile.getBinding().bottomBar.chatButton.performClick();
        ChatActivity chat = AppStart.follow(profile, ChatActivity.class);
        // The chat screen is addressed by the peer id in Router.EXTRA_CHAT_PEER, which equals the
        // profile's vip id.
        assertEquals("10009", chat.getIntent().getStringExtra(Router.EXTRA_CHAT_PEER));
        LoginSession.getInstance().clearAll();
    }

    @Test
    public void theRecordsByModeListOnlyThatModeAndOpenTeamMates() {
        // There is no login here. The records screen is opened directly through its static start.
        MainActivity main = AppStart.launch(MainActivity.class);
        // Where the records header's "more" leads (no caller shows it).
        AchievementActivity.start(main, "JieKing", "2026-pc-1", "");
        AchievementActivity records = AppStart.follow(main, AchievementActivity.class);
        ((ViewGroup) records.getBinding().tabLayout.getChildAt(0)).getChildAt(1).performClick();
        AppStart.settle(records);
        // Fragment index 1 is taken as the selected mode's page, and find returns the first
        // MilitaryContentComponent in its view.
        MilitaryContentComponent duo = AppStart.find(records.getSupportFragmentManager().getFragments().get(1).getView(),
                MilitaryContentComponent.class, any -> true);
        List<String> matches = new ArrayList<>();
        // Row 0 of the state list is skipped, and every later row must have the mode title 双排. The
        // list is also checked as non-empty, because allMatch would pass on an empty stream.
        for (MilitaryData row : duo.getMilitaryDataStateList().subList(1, duo.getMilitaryDataStateList().size())) {
            matches.add(row.achievement.getMatchModelTitile());
        }
        assertTrue(matches.toString(), !matches.isEmpty() && matches.stream().allMatch("双排"::equals));

        duo.scrollToPosition(1);
        AppStart.idle(100);
        // The row is scrolled in and laid out before its view holder is fetched.
        // findViewHolderForAdapterPosition returns null for rows that are not bound.
        duo.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tx_teammate).performClick();
        TeamMateDetailsActivity team = AppStart.follow(records, TeamMateDetailsActivity.class);
        String mates = AppStart.settle(team).toString();
        assertTrue(mates, mates.contains("JieKing") && mates.contains("双排"));
        // The team-mate list for the chosen match is expected to hold four entries.
        assertEquals(4, team.getBinding().teamMateList.getAdapter().getItemCount());
    }

    /** Clicks the tab and returns the texts its page shows once settled. */
    private static String tab(UserProfileActivity profile, int index, Class<? extends Fragment> type) {
        profile.getBinding().tabLayout.getChildAt(index).performClick();
        AppStart.settle(profile);
        // Pages of other tabs can stay attached, so the wanted page is found by fragment type, not
        // by position. The test fails if no fragment of that type exists.
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return AppStart.texts(fragment.getView()).toString();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
