package com.ralrora.v6.fragment.index;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import android.view.ViewGroup;

import static org.junit.Assert.assertTrue;

/** The home tab's featured page with no posts on the server shows its empty state. */
public class HomeEmptyStateTest extends JobTestBase {
    @BeforeClass
    public static void removeAllCircles() {
        server.removeAllCircles();
    }

    @Test
    public void theFeaturedPageWithoutPostsShowsTheEmptyState() {
        MainActivity activity = AppStart.launch(MainActivity.class);
        AppStart.settle(activity);
        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        String shown = AppStart.settle(activity).toString();
        assertTrue(shown, shown.contains(activity.getString(R.string.state_text_feed_state_no_data)));
    }
}
