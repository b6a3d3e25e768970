package com.ralrora.v6.activity.video;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.fragment.video.MomentViewModel;
import com.ralrora.v6.fragment.video.VideoPlayerFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;

/**
 * Full-screen player for a given list of videos, opened at one of them. It hosts VideoPlayerFragment,
 * which shows the list of the activity-scoped MomentViewModel; here that model holds just the given
 * videos and has no further pages. Leaving the player page (its back button or Back) closes the
 * activity.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private static final String EXTRA_VIDEOS = "videos";
    private static final String EXTRA_POSITION = "position";

    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    public static void start(Context context, ArrayList<FeedInfoBean> videos, int position) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_VIDEOS, videos);
        intent.putExtra(EXTRA_POSITION, position);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<FeedInfoBean> videos = getIntent().getParcelableArrayListExtra(EXTRA_VIDEOS);
        if (videos == null) {
            videos = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        MomentViewModel viewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new GivenVideosViewModel(getApplication(), lifecycleProvider);
            }
        }).get(MomentViewModel.class);
        if (viewModel.getFeedList().getValue() == null) {
            viewModel.getFeedList().setValue(videos);
        }

        // The page's back button pops the back stack; an empty stack means the page is gone.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, VideoPlayerFragment.newInstance(this, videos, position, 1))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen video leaves full screen first.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    /**
     * The given videos are all there is: a request for more answers the same list again, which
     * ends the page's load-more.
     */
    static class GivenVideosViewModel extends MomentViewModel {

        GivenVideosViewModel(@NonNull Application application, LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
            super(application, lifecycleProvider);
        }

        @Override
        public void loadFeeds(boolean reload, String filterVersion, String sortWay) {
            getFeedList().setValue(getFeedList().getValue());
        }
    }
}
