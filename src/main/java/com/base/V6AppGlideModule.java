package com.base;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.bumptech.glide.e.e;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.b.i;
import com.bumptech.glide.load.b_2;

public class V6AppGlideModule extends com.bumptech.glide.c.a_2 {

    @Override public boolean a() {
        return false;
    }

    @Override public void a(Context context, f_2 builder) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager nothing is applied and the builder keeps its defaults.
        if (activityManager != null) {
            builder.a(Log.INFO);

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            // The low-memory flag is read once here. RGB_565 uses 2 bytes per pixel against 4 for
            // ARGB_8888.
            e requestOptions =
                    new e()
                            .b(
                                    memoryInfo.lowMemory ? b_2.PREFER_RGB_565 : b_2.PREFER_ARGB_8888)
                            .b(i.d);

            builder.a(requestOptions.q());
        }
    }
}
