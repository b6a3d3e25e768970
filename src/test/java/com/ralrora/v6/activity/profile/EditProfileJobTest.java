/*
 * Follows one profile edit from the mine tab's avatar through to saving, then reads it back. The
 * editor rejects a nickname that has punctuation, takes the sex from a popup window, and gets the
 * city by starting the city picker for a result. The test delivers that result back by hand
 * through Robolectric's activity shadow. After the save, the stored profile is read through
 * HomeApi, and a new MainActivity and editor are opened to check that the values show again.
 * mineTab finds the MineCenterFragment's view for both visits.
 */
package com.ralrora.v6.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.city.CityActivity;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.ToolbarSideBarBinding;
import com.ralrora.v6.fragment.profile.MineCenterFragment;
import com.ralrora.v6.view.SideBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The mine tab's avatar opens the profile editor: nickname rule, sex, city from the picker, saved and shown back. */
public class EditProfileJobTest extends JobTestBase {
    @Test
    public void anEditedProfileIsSavedAndShownBack() {
        JobTestSupport.logIn(server, "13912345681");
        MainActivity main = JobTestSupport.openMineTab();
        mineTab(main).findViewById(R.id.img_head).performClick();
        EditProfileActivity edit = AppStart.follow(main, EditProfileActivity.class);

        edit.getBinding().userNick.setText("新名字!");
        edit.getBinding().userSave.performClick();
        // 新名字! contains "!", which is outside the allowed letters and digits. The save is refused
        // with a toast and the editor stays open.
        assertTrue(JobTestSupport.toastShows("昵称仅支持汉子，英文，数字"));
        assertFalse(edit.isFinishing());
        edit.getBinding().userNick.setText("新名字");

        edit.getBinding().userSexLayout.performClick();
        // The sex choice lives in a PopupWindow. It is reached through the application shadow's
        // latest popup, not through the activity's view tree.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sex_lady).performClick();
        assertEquals("女", edit.getBinding().userSex.getText().toString());

        edit.getBinding().userLocationLayout.performClick();
        // The location row starts CityActivity for a result. The test starts the picker itself
        // from the recorded intent, because Robolectric only records the request.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        CityActivity city = (CityActivity) AppStart.start(request.intent);
        ToolbarSideBarBinding picker = city.getBinding();
        SideBar index = picker.sideBar;
        // A touch on the index bar's "X" slot scrolls the list to the first city under X.
        float y = (SideBar.LETTERS.length - 3 + 0.5f) / SideBar.LETTERS.length * index.getHeight();
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        AppStart.idle(50);
        TextView firstCity = null;
        // A row whose catalog header is visible is the first of its letter group, so a visible "X"
        // header marks the first city under X. The loop keeps the last match. firstCity stays null
        // if no such row is on screen.
        for (int i = 0; i < picker.list.getChildCount(); i++) {
            View item = picker.list.getChildAt(i);
            TextView letter = item.findViewById(R.id.city_item_tv_catalog);
            if (letter.getVisibility() == View.VISIBLE && "X".contentEquals(letter.getText())) {
                firstCity = item.findViewById(R.id.city_item_tv_name);
            }
        }
        assertEquals("西安", firstCity.getText().toString());
        firstCity.performClick();
        assertTrue(city.isFinishing());
        // Hands the picker's result code and intent back to the editor, as the framework would on
        // return, so the editor fills in the location.
        shadowOf(edit).receiveResult(request.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("西安", edit.getBinding().userLocation.getText().toString());

        edit.getBinding().userSave.performClick();
        JobTestSupport.waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // Reads the profile back from the server. The female choice is stored as sex "2".
        UserBean saved = NetworkManager.getInstance().createService(HomeApi.class).getBaseAppUser("").blockingFirst().data;
        assertEquals("新名字", saved.nickname);
        assertEquals("2", saved.sex);
        assertEquals("西安", saved.city);

        // A new MainActivity shows the saved nickname, so the change reached the data the mine tab
        // loads.
        MainActivity restarted = JobTestSupport.openMineTab();
        assertTrue(((TextView) restarted.findViewById(R.id.tx_nick_name)).getText().toString().contains("新名字"));
        mineTab(restarted).findViewById(R.id.img_head).performClick();
        EditProfileActivity again = AppStart.follow(restarted, EditProfileActivity.class);
        assertEquals("新名字", again.getBinding().userNick.getText().toString());
        assertEquals("女", again.getBinding().userSex.getText().toString());
        assertEquals("西安", again.getBinding().userLocation.getText().toString());
        // Clears the session at the end so this login does not carry into later tests.
        LoginSession.getInstance().clearAll();
    }

    /**
     * Returns the view of the first MineCenterFragment among the activity's fragments, and fails
     * the test if there is none.
     */
    private static View mineTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineCenterFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }
}
