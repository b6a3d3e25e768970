/*
 * Drives search from the home tab's search entry. The search screen hosts a hot-words fragment and
 * a results fragment under the tags hotFragment and resultFragment. The helpers find those
 * fragments by tag, and find each result page by the tag its pager adapter gives it,
 * android:switcher:<pager id>:<index>. results polls until a page's texts contain an expected
 * string, because pages fill asynchronously. The tests cover tapping a hot word, clearing back to
 * the hot list, an empty query, and a typed word that leads to a user profile.
 */
package com.ralrora.v6.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.profile.UserProfileActivity;

import org.junit.Test;

import java.util.List;

/** Search from the home tab's entry: hot words, result tabs filled from the server, back to the hot list. */
public class SearchJobTest extends JobTestBase {
    /** The search screen opened by the home tab's search entry, its hot list filled. */
    private static SearchActivity open() {
        MainActivity main = AppStart.launch(MainActivity.class);
        main.findViewById(R.id.search_text).performClick();
        SearchActivity search = AppStart.follow(main, SearchActivity.class);
        // open returns only after the hot list has at least one row, so callers can read its texts
        // at once.
        JobTestSupport.waitFor(() -> hotList(search).getChildCount() > 0);
        return search;
    }

    private static RecyclerView hotList(SearchActivity search) {
        return fragment(search, "hotFragment").getView().findViewById(R.id.recycler_view);
    }

    private static Fragment fragment(SearchActivity search, String tag) {
        return search.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static ViewPager pages(SearchActivity search) {
        return fragment(search, "resultFragment").getView().findViewById(R.id.view_pager);
    }

    /** Result tab {@code index} (posts, records, users), selected as its tab would. */
    private static Fragment tab(SearchActivity search, int index) {
        pages(search).setCurrentItem(index);
        // Setting the current item makes the pager create that page. The page fragment is then
        // found by the tag the adapter assigned to it.
        return fragment(search, "android:switcher:" + R.id.view_pager + ":" + index);
    }

    /** The texts result tab {@code index} shows, once they hold {@code expected}. */
    private static String results(SearchActivity search, int index, String expected) {
        View list = tab(search, index).getView();
        // The page's view is captured once and then polled until its texts hold the expected
        // string.
        JobTestSupport.waitFor(() -> AppStart.texts(list).toString().contains(expected));
        return AppStart.texts(list).toString();
    }

    @Test
    public void aHotWordIsSearchedAndClearingReturnsToTheHotList() {
        SearchActivity search = open();
        List<String> hot = AppStart.texts(hotList(search));
        assertTrue(hot.toString(), hot.contains("吃鸡吃鸡"));

        // The test assumes each hot row gives two texts, so halving the text's index gives the
        // row. For example, text index 4 means row 2. The assertion below shows that tapping the
        // row fills the box with 吃鸡.
        hotList(search).getChildAt(hot.indexOf("吃鸡吃鸡") / 2).performClick();
        assertEquals("吃鸡", search.getBinding().searchEdit.getText().toString());
        String posts = results(search, 0, "#吃鸡日常# 决赛圈一打三");
        assertTrue(posts, posts.contains("#吃鸡日常# 决赛圈一打三"));
        // Once results are shown, the hot-words fragment is no longer visible.
        assertFalse(fragment(search, "hotFragment").isVisible());

        // Clearing the box is how the screen goes back to the hot list; its cancel button leaves.
        search.getBinding().clearButton.performClick();
        AppStart.idle(100);
        assertTrue(fragment(search, "hotFragment").isVisible());
        assertFalse(fragment(search, "resultFragment").isVisible());
        search.getBinding().cancelButton.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aTypedWordFillsTheTabsAndAUserOpensTheProfile() {
        SearchActivity search = open();
        TextView box = search.getBinding().searchEdit;
        // Pressing the search action with an empty box only shows a toast and leaves the hot list
        // in place.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.idle(100);
        assertTrue(JobTestSupport.toastShows("请输入关键字"));
        assertTrue(fragment(search, "hotFragment").isVisible());

        box.setText("星河");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String posts = results(search, 0, "这波操作学到了");
        assertTrue(posts, posts.contains("这波操作学到了"));
        String records = results(search, 1, "胜率");
        // The records page's texts begin with the matched player's name.
        assertTrue(records, records.startsWith("[星河"));
        String users = results(search, 2, "星河绝地求生\n查看战绩详情");
        assertTrue(users, users.contains("星河绝地求生\n查看战绩详情"));

        ((RecyclerView) tab(search, 2).getView()).getChildAt(0).performClick();
        UserProfileActivity profile = AppStart.follow(search, UserProfileActivity.class);
        JobTestSupport.waitFor(() -> AppStart.texts(profile.getBinding().headerView).toString().contains("星河"));
        String header = AppStart.texts(profile.getBinding().headerView).toString();
        assertTrue(header, header.contains("星河"));
    }
}
