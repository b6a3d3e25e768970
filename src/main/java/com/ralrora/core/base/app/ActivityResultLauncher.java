/*
 * Starts activities for result without the caller overriding onActivityResult. A headless
 * fragment, found by tag or added once, starts the activity and receives its result. It then runs
 * the callback stored for that request code. Callbacks are kept in the fragment, which is retained
 * across configuration changes, so a result that arrives after a rotation still finds its
 * callback.
 */
package com.ralrora.core.base.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

/**
 * Starts an activity for result through a headless fragment added to the activity, and hands the
 * result to the callback registered for that request code.
 */
public class ActivityResultLauncher {
    private static final String TAG = "ActivityResultLauncher";
    private final ResultFragment fragment;

    public ActivityResultLauncher(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Reusing a fragment found by tag lets every launcher on one activity share one callback
        // table.
        ResultFragment found = (ResultFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new ResultFragment();
            // commitNow attaches the fragment before launch calls startActivityForResult on it.
            // The AllowingStateLoss variant lets this run even after the activity's state was
            // saved.
            manager.beginTransaction().add(found, TAG).commitNowAllowingStateLoss();
        }
        fragment = found;
    }

    public void launch(Intent intent, int requestCode, ActivityResultCallback callback) {
        // A second launch with the same request code replaces the earlier callback.
        fragment.callbacks.put(requestCode, callback);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void startForResult(Intent intent, int requestCode, ActivityResultCallback callback) {
        launch(intent, requestCode, callback);
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Each callback is removed before it runs, so it fires at most once. A result with no
            // stored callback is dropped.
            ActivityResultCallback callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
