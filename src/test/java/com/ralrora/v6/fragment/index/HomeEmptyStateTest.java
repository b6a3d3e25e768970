/*
 * Checks the home tab's empty states against a server with no circles: each test launches the main
 * screen, lets it settle, taps a tab at a fixed position and then searches the texts that settle
 * returns.
 */
package com.ralrora.v6.fragment.index;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab's pages with no posts on the server show their empty state. */
public class HomeEmptyStateTest extends JobTestBase {
    /**
     * Runs once before both tests, so every page they open loads from a server that has no posts
     * to return.
     */
    @BeforeClass
    public static void removeAllCircles() {
        server.removeAllCircles();
    }

    @Test
    public void theFeaturedPageWithoutPostsShowsTheEmptyState() {
        MainActivity activity = AppStart.launch(MainActivity.class);
        AppStart.settle(activity);
        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        // The list of shown texts is turned into one string, which is searched and also serves as
        // the failure message.
        String shown = AppStart.settle(activity).toString();
        assertTrue(shown, shown.contains(activity.getString(R.string.state_text_feed_state_no_data)));
    }

    @Test
    public void theHotAndLatestPagesWithoutPostsShowTheEmptyState() {
        MainActivity activity = AppStart.launch(MainActivity.class);
        AppStart.settle(activity);
        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        List<String> shown = AppStart.settle(activity);
        // Both pages under tab position 1 are expected to show the common empty text, so it must
        // appear exactly twice in the shown texts; one or three fails.
        assertEquals(shown.toString(), 2, Collections.frequency(shown, activity.getString(R.string.state_text_common_state_no_data)));
    }
}
