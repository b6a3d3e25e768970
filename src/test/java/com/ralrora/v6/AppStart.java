package com.ralrora.v6;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JzvdMgr;

import com.ralrora.standin.server.StandInServer;
import com.ralrora.v6.api.repository.FeedRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Starts the app as Android does (the manifest's launcher intent) and follows the activities it starts. */
public final class AppStart {
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private AppStart() {
    }

    /**
     * Starts the stand-in server and points the app's base-URL setting at it. Call it from
     * {@code @BeforeClass}, before the host creates the application, whose ApiInitializer reads the
     * setting. The server registers its users with the IM stand-in, which posts to the main looper,
     * so that looper is made here if the host has not made it yet.
     */
    public static StandInServer startServer() {
        if (Looper.getMainLooper() == null) {
            Looper.prepareMainLooper();
        }
        // Activities an earlier class left alive belong to a looper the host has reset since: forget them.
        STARTED.clear();
        StandInServer server = new StandInServer();
        try {
            server.startForApp();
            // Statics outlive a test class: FeedRepository keeps the service made for an earlier class's server.
            java.lang.reflect.Field feeds = FeedRepository.class.getDeclaredField("instance");
            feeds.setAccessible(true);
            feeds.set(null, null);
        } catch (IOException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Sends the launcher intent the package manager finds in the manifest and runs until {@code target} shows. */
    public static <T extends Activity> T launch(Class<T> target) {
        // A video player an earlier test left playing belongs to that test's app, whose media
        // interface is gone: releasing it later (MainActivity does) would fail, so forget it.
        JzvdMgr.setFirstFloor(null);
        JzvdMgr.setSecondFloor(null);
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(launcher), target);
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Destroys the activities started here (call from {@code @After}): the host never does, and an
     * activity left alive keeps observing the app's static event bus in later tests.
     */
    public static void destroyAll() {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    /** Runs the main looper and starts each activity {@code from} starts, until one is a {@code target}. */
    public static <T extends Activity> T follow(Activity from, Class<T> target) {
        Activity current = from;
        for (long end = System.currentTimeMillis() + 10000; !target.isInstance(current); ) {
            Intent next = nextStarted(current);
            if (next != null) {
                current = start(next);
            } else if (System.currentTimeMillis() > end) {
                throw new AssertionError(current.getClass().getName() + " started no " + target.getName());
            }
        }
        return target.cast(current);
    }

    /** The next intent an activity started, after running the main looper a little; null if none. */
    public static Intent nextStarted(Activity activity) {
        idle(50);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper for about {@code millis}, so answers from background threads are delivered. */
    public static void idle(long millis) {
        for (long end = System.currentTimeMillis() + millis; ; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() >= end) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the texts an activity shows stay the same for half a second (at most 10 s). */
    public static List<String> settle(Activity activity) {
        List<String> texts = texts(activity.getWindow().getDecorView());
        for (int quiet = 0, round = 0; quiet < 5 && round < 100; round++) {
            idle(100);
            List<String> now = texts(activity.getWindow().getDecorView());
            quiet = now.equals(texts) ? quiet + 1 : 0;
            texts = now;
        }
        return texts;
    }

    /** The first {@code type} view under {@code view} (itself included, depth first) that matches; null if none. */
    public static <T extends View> T find(View view, Class<T> type, Predicate<? super T> match) {
        if (type.isInstance(view) && match.test(type.cast(view))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The non-empty texts of the shown text views under {@code view}, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
