/*
 * The moment popup is opened twice through its ARouter route, carrying the JSON a push would
 * carry, by the local open helper. On the first open the test checks its texts and video, then
 * taps the icon; that starts PublishDynamicActivity with the moment's id and video and finishes
 * the popup. On the second open a tap on the description finishes the popup, and its started
 * intent is handed to MainActivity.
 */
package com.ralrora.v6.activity.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.home.PublishDynamicActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;

/** The moment popup opened by its route with the pushed JSON: it shows the video, publishes it, or shares into the moments tab. */
public class MomentPushJobTest extends JobTestBase {
    @Test
    public void thePushedMomentIsShownPublishedAndShared() {
        JobTestSupport.logIn(server, "13912340005");
        MainActivity main = AppStart.launch(MainActivity.class);
        String video = server.baseUrl() + "files/seed/v1.mp4";

        MomentPushActivity push = open(main, video);
        assertEquals("您刚才的表现太精彩啦~\n马上分享吧", push.getBinding().titleText.getText().toString());
        // The count field of 3 in the JSON is the number this description shows.
        assertEquals("3个精彩视频未分享", push.getBinding().descText.getText().toString());
        assertEquals(video, push.getBinding().videoPlayer.jzDataSource.getCurrentUrl());
        push.getBinding().iconImage.performClick();
        Intent publish = AppStart.nextStarted(push);
        assertEquals(PublishDynamicActivity.class.getName(), publish.getComponent().getClassName());
        // m1 is the JSON's _id field, passed on as the id extra.
        assertEquals("m1", publish.getStringExtra("id"));
        assertEquals(video, publish.getStringExtra("video"));
        assertTrue(push.isFinishing());

        push = open(main, video);
        push.getBinding().descText.performClick();
        assertTrue(push.isFinishing());
        // The intent reaches the running MainActivity through onNewIntent instead of a new main
        // screen, and the text that settle returns must then include the moments tab label.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, AppStart.nextStarted(push));
        assertTrue(AppStart.settle(main).contains("精彩推送"));
    }

    /** What a push hands over: the route and the moment as JSON. */
    private static MomentPushActivity open(MainActivity main, String video) {
        // The JSON carries the given video URL and the server's seed picture; the route is
        // navigated from main, and the popup is followed and settled before it is returned.
        ARouter.getInstance().build("/v6/app/moment/push")
                .withString("json", "{\"_id\":\"m1\",\"game_video\":\"" + video + "\",\"game_picture\":\""
                        + server.baseUrl() + "files/seed/v1.png\",\"count\":3,\"video_time\":\"15\"}")
                .navigation(main);
        MomentPushActivity push = AppStart.follow(main, MomentPushActivity.class);
        AppStart.settle(push);
        return push;
    }
}
