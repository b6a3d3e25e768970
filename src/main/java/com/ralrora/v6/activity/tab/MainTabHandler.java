/*
 * Maps a click on one of the main bottom-bar views to a tab index on MainActivity, 0 to 4 in view
 * order. The logo and the third view both select index 2, and any other view id is ignored.
 */
package com.ralrora.v6.activity.tab;

import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;

public class MainTabHandler {
    private MainActivity activity ;
    public MainTabHandler(MainActivity activity) {
        this.activity = activity ;
    }
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.main_mbv_view1:
            	activity.selectTab(0);
                break;
            case R.id.main_mbv_view2:
                activity.selectTab(1);
                break;
            case R.id.main_iv_logo:
            case R.id.main_mbv_view3:
                activity.selectTab(2);
                break;
            case R.id.main_mbv_view4:
                activity.selectTab(3);
                break;
            case R.id.main_mbv_view5:
                activity.selectTab(4);
                break;
            default:
                break;

        }
    }
}
