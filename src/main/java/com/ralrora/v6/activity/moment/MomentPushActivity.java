/*
 * Shows a popup offering to share a just-recorded game highlight. The "json" Intent extra is
 * parsed with the shared Gson into a PublishMomentBean, whose video, cover picture and count fill
 * the player and text views. The tip view only shows a toast. The publish, close and share views
 * all finish the popup, and publish and share also open the next screen. Playback follows the
 * activity through the static Jzvd calls in onBackPressed and onPause.
 */
package com.ralrora.v6.activity.moment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.home.PublishDynamicActivity;
import com.ralrora.v6.api.bean.PublishMomentBean;
import com.ralrora.v6.databinding.VideoCardBinding;
import com.ralrora.v6.style.utils.ToastHelper;

@Route(path = "/v6/app/moment/push")
public class MomentPushActivity extends AppBaseCompatActivity<VideoCardBinding> {

    @Override
    public void initView() {

        // A touch outside the window's bounds finishes the activity, which suits the popup layout
        // from getLayoutId.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void initContent() {

        String json = getIntent().getStringExtra("json");
        // The caller must supply a parsable "json" extra: Gson returns null for a null string, and
        // bindMoment reads the bean's fields directly.
        PublishMomentBean bean = NetworkManager.getInstance().getGson().fromJson(json, PublishMomentBean.class);
        bindMoment(bean);
    }

    @Override
    public void initData() {

    }

    public void bindMoment(PublishMomentBean bean) {
        getBinding().titleText.setText("您刚才的表现太精彩啦~\n马上分享吧");
        getBinding().videoPlayer.setUpVideo(bean.gameVideo, 0, "");

        //第一帧封面
        Glide.with(this).asDrawable().thumbnail(0.3f).load(bean.gamePicture).into(getBinding().videoPlayer.thumbImageView);
        // The text is cleared with reset() before the two spans are added and shown with show()
        // after them, so each bind rebuilds it from scratch. For example, count 3 yields
        // "3个精彩视频未分享" in the first span.
        getBinding().descText.reset();
        getBinding().descText.addSpan(new SpanItem.Builder(bean.count +"个精彩视频未分享")
                .setTextColor(ContextCompat.getColor(this, R.color.c_222222))
                .build());
        getBinding().descText.addSpan(new SpanItem.Builder("")
                .setTextColor(ContextCompat.getColor(this, R.color.text_blue1))
                .build());
        getBinding().descText.show();

        //提示
        getBinding().pictureImage.setOnClickListener(MomentPushActivity::onTipClick);
        //发布
        getBinding().iconImage.setOnClickListener(v -> onPublishClick(bean, v));
        //关闭
        getBinding().coverImage.setOnClickListener(this::onCloseClick);
        //分享
        getBinding().descText.setOnClickListener(this::onShareClick);
    }

    private static void onTipClick(View v) {
        ToastHelper.showToast("");
    }

    /**
     * The bean captured when the listener was set supplies id, video, cover and duration to the
     * publishing screen, and the popup then closes.
     */
    private void onPublishClick(PublishMomentBean bean, View v) {
        PublishDynamicActivity.start(this, "发布精彩视频", bean.id, bean.gameVideo, bean.gamePicture, bean.videoTime);
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * finish() only schedules the close, so startActivity below still runs from this context.
     */
    private void onShareClick(View v) {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("moment", "moment");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every Jzvd player is released whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_popup_publish_moment_layout;
    }
}
