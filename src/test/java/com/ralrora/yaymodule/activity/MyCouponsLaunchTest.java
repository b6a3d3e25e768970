package com.ralrora.yaymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coupon picker's result comes back to the callback its caller gave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyCouponsLaunchTest {

    @Test
    public void thePickedCouponReachesTheCallback() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] received = new int[2];
        Intent[] data = new Intent[1];
        MyCouponsActivity.launch(host, "30", false, (requestCode, resultCode, intent) -> {
            received[0] = requestCode;
            received[1] = resultCode;
            data[0] = intent;
        });

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MyCouponsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("30", started.getStringExtra("moneyOff"));

        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("coupon", "c1"));
        assertEquals(20001, received[0]);
        assertEquals(Activity.RESULT_OK, received[1]);
        assertNotNull(data[0]);
        assertEquals("c1", data[0].getStringExtra("coupon"));
    }
}
