/*
 * Two tests drive MainActivity through AppStart. The first checks that a fresh launch selects the
 * home tab's logo and shows HomeFragment. The second checks that a logged-out tap on
 * main_mbv_view5 starts LoginActivity and leaves that tab unselected, and that backing out of
 * login returns to HomeFragment. Both find the shown fragment through shownFragment.
 */
package com.ralrora.v6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.login.LoginActivity;
import com.ralrora.v6.fragment.index.HomeFragment;

import org.junit.Test;

/** The app starts from its launcher on the home tab; logged out, the guarded tabs open the login screen. */
public class StartTest extends JobTestBase {
    @Test
    public void theLauncherIntentReachesTheMainScreenOnTheHomeTab() {
        MainActivity main = AppStart.launch(MainActivity.class);

        assertTrue(main.findViewById(R.id.main_iv_logo).isSelected());
        // the home tab's image has a selected state to show
        assertTrue(((ImageView) main.findViewById(R.id.main_iv_logo)).getDrawable().isStateful());
        assertEquals(HomeFragment.class, shownFragment(main).getClass());
    }

    @Test
    public void loggedOutATapOnMineOpensTheLoginScreen() {
        MainActivity main = AppStart.launch(MainActivity.class);

        main.findViewById(R.id.main_mbv_view5).performClick();

        Intent started = AppStart.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The guarded tab must not take the selection when the login screen opens in its place.
        assertFalse(main.findViewById(R.id.main_mbv_view5).isSelected());
        Activity login = AppStart.start(started);
        // Back on the login screen finishes it; the main screen, never left, must still show the
        // home fragment afterwards.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertEquals(HomeFragment.class, shownFragment(main).getClass());
    }

    /**
     * Returns the first visible fragment in the fragment manager's order, skipping hidden tab
     * fragments; if none is visible the test fails with an AssertionError instead of getting null.
     */
    private static Fragment shownFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no fragment shows");
    }
}
