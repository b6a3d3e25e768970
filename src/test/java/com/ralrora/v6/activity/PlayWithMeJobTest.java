package com.ralrora.v6.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.api.endpoints.HomeApi;

import org.junit.Test;

/** The mine tab's "played with me" row opens the list with the friends the header loaded. */
public class PlayWithMeJobTest extends JobTestBase {
    @Test
    public void theListShowsThePlayersTheHeaderLoaded() {
        JobTestSupport.logIn(server, "13912340006");
        // The game account the user binds in the profile's dialog.
        NetworkManager.getInstance().createService(HomeApi.class).bindGameNick("NewShot").blockingFirst();
        MainActivity main = JobTestSupport.openMineTab();
        RecyclerView shown = main.findViewById(R.id.rcy_friend_list);
        JobTestSupport.waitFor(() -> shown.getAdapter().getItemCount() > 0);
        AppStart.settle(main);
        // Small avatars side by side in one row.
        assertTrue(shown.getChildAt(2).getLeft() > 0 && shown.getChildAt(2).getRight() < shown.getWidth() / 2);
        main.findViewById(R.id.play_label).performClick();

        PlayWithMeListActivity list = AppStart.follow(main, PlayWithMeListActivity.class);
        RecyclerView rows = list.getBinding().list;
        AppStart.settle(list);
        // The header shows three of them, the list all seven players the server knows by a game nick.
        assertEquals(3, shown.getAdapter().getItemCount());
        assertEquals(7, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("DeerShot \n一起玩了11场", ((TextView) first.findViewById(R.id.name)).getText().toString().replace("<img>", ""));
        assertEquals(View.GONE, first.findViewById(R.id.txt_invitation_btn).getVisibility());
    }
}
