/*
 * Plays one video passed in through intent extras. start packs the URL, title and thumbnail
 * address under fixed keys, and loadData reads the same keys back, sets up the player with the URL
 * and title, shows the thumbnail, and enters fullscreen. Playback starts on its own only when
 * WifiSettings allows network use. The player's back button finishes the activity, the system back
 * key goes to Jzvd first, and every pause releases all Jzvd players.
 */
package com.ralrora.v6.activity.topup;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.VideoPlayerLayoutBinding;
import com.ralrora.v6.util.WifiSettings;

public class SingleVideoPlayerActivity extends AppBaseCompatActivity<VideoPlayerLayoutBinding> {

    /**
     * The keys written here must match the ones loadData reads; the thumbnail address is stored
     * under video_pic.
     */
    public static void start(Context context, String url, String title, String video) {
        Intent intent = new Intent(context, SingleVideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("video_pic", video);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sinlge_video_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String videoPic = getIntent().getStringExtra("video_pic");

        getBinding().videoPlayer.setUp(new JZDataSource(url, title), 2);
        // A null or empty thumbnail address gets a black background instead of a Glide load.
        if (TextUtils.isEmpty(videoPic)) {
            getBinding().videoPlayer.thumbImageView.setBackgroundResource(R.color.black);
        } else {
            Glide.with(this)
                    .load(videoPic)
                    .into(getBinding().videoPlayer.thumbImageView);
        }
        // When network use is not allowed, the player is still set up and shown fullscreen but not
        // started.
        if (WifiSettings.getInstance().isNetworkAllowed()) {
            getBinding().videoPlayer.startVideo();
        }
        getBinding().videoPlayer.startWindowFullscreen();

        getBinding().videoPlayer.backButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
