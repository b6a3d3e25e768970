/*
 * Hosts one share card and drives it. start packs an AchievementBean and its match mode into the
 * intent, initView picks and attaches the card for that mode, and loadData later asks the card to
 * build itself. The card's DataPreparedListener result decides the next step: on success the
 * snapshot share dialog opens and tapping the container reopens it; on failure a toast shows and
 * the activity finishes.
 */
package com.ralrora.v6.activity.share;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.project.snqu.share.ShareCardRenderer;
import com.project.snqu.share.ShareShootViewModel;
import com.project.snqu.share.ShareDialogFragment;
import com.project.snqu.share.ShareEvent;
import com.project.snqu.share.SubjectShare;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.databinding.FrameBaseBinding;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.umeng.socialize.UMShareAPI;

public class ShareShootActivity extends AppBaseCompatActivity<FrameBaseBinding> {

    private ShareShootViewModel viewModel;
    private ShareCardRenderer<AchievementBean> shareView;

    public static void start(Context context, AchievementBean achievementBean){
        Intent intent = new Intent(context, ShareShootActivity.class);
        intent.putExtra("ACHIEVEMENT_BEAN", achievementBean);
        // The match mode travels as its own int extra, so initView can choose a card without
        // unparcelling the bean.
        intent.putExtra("MATCH_MODEL", achievementBean.matchModel);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_shoot;
    }

    @Override
    public void initViewModel() {
        // The view model is built straight from the factory, using the application, the lifecycle
        // provider and a HomeApi service.
        HomeApi homeApi = NetworkManager.getInstance().createService(HomeApi.class);
        ShareShootViewModel.ViewModelFactory factory = new ShareShootViewModel.ViewModelFactory(getApplication(),lifecycleProvider,homeApi);
        viewModel = factory.create(ShareShootViewModel.class);
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, which selects the single-match card.
        int matchModel = getIntent().getIntExtra("MATCH_MODEL", 0);
        // This relies on initViewModel having already set viewModel, since the season and team
        // cards keep that reference for their later requests.
        shareView = createShareView(matchModel);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The card fills the whole frame container.
        getBinding().frameContainer.addView(shareView.getView(),lp);

        // Only a ShareEvent with success set closes the screen; other events on
        // SUBJECT_SHARE_RESULT are ignored.
        EventBus.observe(SubjectShare.SUBJECT_SHARE_RESULT,this,(event)->{
            if (event instanceof ShareEvent) {
                if (((ShareEvent)event).success) finish();
            }
        });
    }


    // 100: season summary card, 0: single match card, anything else: team card
    private ShareCardRenderer<AchievementBean> createShareView(int matchModel){
        if (matchModel == 100){
            return new SeasonShareView(this,viewModel);
        } else if (matchModel == 0) {
            return new MatchShareView(this,viewModel);
        } else {
            return new TeamShareView(this,viewModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so share flows that returned through another
        // activity can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadData() {
        // Posted to the card's view so buildView runs on a later pass of the main loop, after the
        // view has been added to the container.
        shareView.getView().post(()->{
            loadAchievement();
        });
    }

    private void loadAchievement() {
        AchievementBean achievement = getIntent().getParcelableExtra("ACHIEVEMENT_BEAN");
        // The callback may run synchronously (match card) or after a network reply (season and
        // team cards).
        shareView.buildView(achievement,(isSuccess)->{
            if (isSuccess){
                ShareDialogFragment.showSnapshotShareDialog(shareView,getSupportFragmentManager());
                // The click listener is set only on success, so taps on the container do nothing
                // before the data is ready.
                getBinding().frameContainer.setOnClickListener(this::onShareClick);

            } else {
                ToastHelper.showToast("获取分享数据失败，请重试");
                finish();
            }
        });
    }

    private void onShareClick(View view) {
        ShareDialogFragment.showSnapshotShareDialog(shareView,getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Clears the SUBJECT_SHARE_RESULT subscription before the activity is torn down.
        EventBus.remove(SubjectShare.SUBJECT_SHARE_RESULT);
        super.onDestroy();
    }
}
