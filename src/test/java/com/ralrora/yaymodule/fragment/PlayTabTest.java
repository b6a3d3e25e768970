/*
 * Drives MainActivity in a test. openPlayTab launches it, clicks the play tab view and waits for
 * the companion grid, which grid finds by walking the view tree. The two tests then click through
 * to PlayRankActivity, or through the grid's first card to CreamDetailActivity. They check the
 * strings AppStart.settle returns for each screen, and each assertion uses those strings as its
 * message, so a failure shows what the screen held.
 */
package com.ralrora.yaymodule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.yaymodule.activity.CreamDetailActivity;
import com.ralrora.yaymodule.activity.PlayRankActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The play tab: products as tabs, the companion grid, the ranking, and a companion's skill detail. */
public class PlayTabTest extends JobTestBase {
    /** The shown companion grid (the play index page's list), or null while none shows. */
    public static RecyclerView grid(View view) {
        // Requiring at least one child skips a grid that is laid out but not yet filled, so
        // openPlayTab keeps waiting until cards exist.
        if (view instanceof RecyclerView && view.getId() == com.ralrora.yaymodule.R.id.recycler_view && view.isShown()
                && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        // The search is depth-first in child order and returns the first match, so if two grids
        // show, the earlier one in the tree wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static MainActivity openPlayTab() {
        MainActivity main = AppStart.launch(MainActivity.class);
        main.findViewById(R.id.main_mbv_view1).performClick();
        // Polls at most 100 rounds and returns the activity even on timeout, so callers can still
        // get null from grid.
        for (int i = 0; i < 100 && grid(main.getWindow().getDecorView()) == null; i++) {
            AppStart.idle(100);
        }
        return main;
    }

    @Test
    public void playTabShowsProductsGridAndRanking() {
        MainActivity main = openPlayTab();
        List<String> shown = AppStart.settle(main);
        System.out.println("play tab: " + shown);
        assertTrue(shown.toString(), grid(main.getWindow().getDecorView()) != null);

        main.findViewById(com.ralrora.yaymodule.R.id.play_ranking).performClick();
        PlayRankActivity ranking = AppStart.follow(main, PlayRankActivity.class);
        List<String> ranked = AppStart.settle(ranking);
        System.out.println("ranking: " + ranked);
        assertTrue(ranked.toString(), ranked.size() > 2);
    }

    @Test
    public void aGridCardOpensTheSkillDetail() {
        MainActivity main = openPlayTab();
        // Depends on openPlayTab having found a grid: if none showed, grid returns null here and
        // this line throws instead of asserting.
        grid(main.getWindow().getDecorView()).getChildAt(0).performClick();
        CreamDetailActivity detail = AppStart.follow(main, CreamDetailActivity.class);
        List<String> shown = AppStart.settle(detail);
        System.out.println("detail: " + shown);
        assertTrue(shown.toString(), shown.size() > 5);
        // A comment's time reads as a date and time.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")));
        // The record's top-ten box shows the top tens (as the first row does), not the most kills.
        String topTens = ((TextView) detail.findViewById(R.id.cream_rating_number)).getText().toString().split("\n")[0];
        // Only the first line of the rating box counts: text "12\n…" gives "12", so the top-ten
        // box must read exactly "12\n前十数".
        assertEquals(topTens + "\n前十数", ((TextView) detail.findViewById(R.id.play_top_ten_count)).getText().toString());
    }
}
