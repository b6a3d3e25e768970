/*
 * Builds a share card from a detail bean passed under "CREAM_BEAN" and opens a snapshot share
 * dialog once the card is ready. initView puts a CreamShareView across the full frame and
 * subscribes to share results. loadData then builds the card asynchronously and reports to
 * onShareReady. Activity results are forwarded to the share library, and a successful share closes
 * the screen.
 */
package com.ralrora.yaymodule.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import com.project.snqu.share.ShareCardRenderer;
import com.project.snqu.share.ShareDialogFragment;
import com.project.snqu.share.ShareEvent;
import com.project.snqu.share.SubjectShare;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.api.bean.yay.YAYCreamDetailBean;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.FrameBaseBinding;
import com.ralrora.yaymodule.share.CreamShareView;
import com.umeng.socialize.UMShareAPI;

public class YayUserShareActivity extends AppBaseCompatActivity<FrameBaseBinding> {

    /**
     * Created in initView and used by both loadData and the share dialog, so initView must run
     * first.
     */
    private ShareCardRenderer shareController;

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_activity_user_share;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
        shareController = new CreamShareView(this, null);
        // -1 for width and height is MATCH_PARENT, so the card view fills the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        getBinding().frameLayout.addView(shareController.getView(), params);
        // Only a successful ShareEvent on SUBJECT_SHARE_RESULT closes the screen. Other events on
        // the channel are ignored.
        EventBus.observe2(SubjectShare.SUBJECT_SHARE_RESULT, this, this::onShareEvent);
    }

    private void onShareEvent(Object event) {
        if (event instanceof ShareEvent && ((ShareEvent) event).success) {
            finish();
        }
    }

    @Override
    public void loadData() {
        YAYCreamDetailBean detailBean = getIntent().getParcelableExtra("CREAM_BEAN");
        // If the bean, its member or its skill is missing, loading stops quietly, with no card and
        // no dialog.
        if (detailBean == null || detailBean.member == null || detailBean.skill == null)
            return;
        shareController.buildView(detailBean, this::onShareReady);
    }

    private void onShareReady(boolean success) {
        // The dialog opens only after buildView reports success, and it receives the same
        // controller that rendered the card.
        if (success) {
            ShareDialogFragment.showSnapshotShareDialog(shareController, getSupportFragmentManager());
        } else {
            ToastHelper.showToast("获取分享快照失败，请重试");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results must also reach UMShareAPI, which receives the outcome of the share flow it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drops SUBJECT_SHARE_RESULT so the finished activity no longer receives share events.
        EventBus.remove(SubjectShare.SUBJECT_SHARE_RESULT);
        super.onDestroy();
    }
}
