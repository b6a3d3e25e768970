package com.ralrora.v6.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.search.SearchActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.api.endpoints.MilitaryExploitsApi;
import com.ralrora.v6.component.military.MilitaryContentComponent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Record cards (season, match, team) shared as images through the share sheet. */
public class ShareJobTest extends JobTestBase {
    /** Shares the card a record list's entry opens, to WeChat, and returns what the card showed. */
    private static List<String> shareCard(Activity list, View entry) {
        if (entry != null) {
            entry.performClick();
        }
        ShareShootActivity screen = AppStart.follow(list, ShareShootActivity.class);
        ShareDialogFragment sheet = sheet(screen);
        View card = screen.getBinding().frameContainer.getChildAt(0);
        List<String> shown = AppStart.texts(card);
        // Forward and report are for links only.
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.forward_btn).getVisibility());
        sheet.getView().findViewById(R.id.wx_share).performClick();
        // The sheet closes when the platform takes the drawn image; nothing reports a finished share.
        JobTestSupport.waitFor(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
        assertNotNull(card.getDrawingCache());
        assertFalse(screen.isFinishing());
        return shown;
    }

    private static ShareDialogFragment sheet(android.support.v4.app.FragmentActivity activity) {
        Fragment[] sheet = new Fragment[1];
        JobTestSupport.waitFor(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag("Dialog")) != null
                && sheet[0].getView() != null);
        return (ShareDialogFragment) sheet[0];
    }

    /** The row of the record list at {@code position}, scrolled into view. */
    private static View row(MilitaryContentComponent records, int position) {
        records.scrollToPosition(position);
        JobTestSupport.waitFor(() -> records.findViewHolderForAdapterPosition(position) != null);
        return records.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void seasonMatchAndTeamCardsAreSharedAsImages() {
        // The user allows the storage access the share sheet asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppStart.launch(MainActivity.class);
        main.findViewById(R.id.search_text).performClick();
        SearchActivity search = AppStart.follow(main, SearchActivity.class);
        search.getBinding().searchEdit.setText("星河");
        search.getBinding().searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pages = search.getSupportFragmentManager().findFragmentByTag("resultFragment").getView().findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        MilitaryContentComponent records = AppStart.find(pages, MilitaryContentComponent.class, any -> true);
        JobTestSupport.waitFor(records::hasData);

        String season = shareCard(search, row(records, 0).findViewById(R.id.share_btn)).toString();
        assertTrue(season, season.contains("星河"));

        // The player's list shows solo matches; the first one opens expanded.
        assertTrue(records.getMilitaryDataStateList().get(1).achievement.isSolo());
        String match = shareCard(search, AppStart.find(row(records, 1), TextView.class,
                label -> label.getText().toString().contains("生成快照并分享"))).toString();
        assertTrue(match, match.contains("名次"));

        // The lists show the server's default match (solo); a duo record opens the team card the way
        // its row's share entry and the teammate screen's share button do.
        AchievementBean duo = NetworkManager.getInstance().createService(MilitaryExploitsApi.class)
                .getRecordHistory("星河", "", 1, 0, 2, "", 0, 10).blockingFirst().data.get(0);
        ShareShootActivity.start(search, duo);
        String team = shareCard(search, null).toString();
        assertTrue(team, team.contains("团队排名"));
    }
}
