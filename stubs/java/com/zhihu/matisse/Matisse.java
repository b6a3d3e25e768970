// Stand-in for Matisse (com.zhihu.matisse), an outside media picker no registry serves. Written from
// its callers: starts a picker of images and videos from the device's media store and reads what it
// returned.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

public class Matisse {
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    static final String EXTRA_RESULT_SELECTION_VIDEO_DURATION = "extra_result_selection_video_duration";
    static final String EXTRA_RESULT_SELECTION_VIDEO_SIZE = "extra_result_selection_video_size";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Starts setting up a picker offering the given kinds of media. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The file paths of the picked items. */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    /** The duration in milliseconds of the picked video (0 when no video was picked). */
    public static long b(Intent data) {
        return data.getLongExtra(EXTRA_RESULT_SELECTION_VIDEO_DURATION, 0);
    }
}
