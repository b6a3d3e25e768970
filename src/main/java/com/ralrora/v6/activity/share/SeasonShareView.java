/*
 * Renders the season summary share card, whose values come from a network reply rather than from
 * the AchievementBean alone. buildView starts requestSeasonData through the shared
 * ShareShootViewModel and returns the still-empty view at once. The reply then lands in one of
 * three handlers. Only a successful load binds the view, via bindSeasonData, and then reports true
 * to the DataPreparedListener; a no-data reply or an error reports false without touching the
 * view.
 */
package com.ralrora.v6.activity.share;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.project.snqu.share.DataPreparedListener;
import com.project.snqu.share.ShareCardRenderer;
import com.project.snqu.share.ShareShootViewModel;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.api.bean.SeasonShareBean;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.component.military.HonorMapping;
import com.ralrora.v6.databinding.AchievementBinding2;

public class SeasonShareView extends ShareCardRenderer<AchievementBean> {

    /**
     * Supplied by ShareShootActivity and used when buildView fires the request.
     */
    private ShareShootViewModel viewModel;
    public SeasonShareView(Context context,ShareShootViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public View buildView(AchievementBean data, DataPreparedListener listener) {
        // The server id comes from data.getServer(). The view returned on the next line holds no
        // season values yet.
        requestSeasonData(data,data.getServer(),listener);
        return this.getView();
    }

    private void bindSeasonData(AchievementBean achievement, SeasonShareBean data) {

        // Binding runs only on the success path after the reply, so the season fields are set on
        // the same view the activity is already showing.
        AchievementBinding2 infoBase = DataBindingUtil.bind(this.getView());
        // The avatar belongs to the logged-in user and is not taken from either bean. An empty or
        // null URL skips loading, so the image keeps its layout default.
        String avatarUrl = LoginSession.getInstance().getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Glide loads the avatar with a circle crop straight into shareImage.
            GlideHelper.getRequestManager(infoBase.getRoot().getContext())
                    .load(avatarUrl)
                    .transform(new CircleCrop())
                    .into(infoBase.shareImage);
        }
        infoBase.topTenText.setText(data.playerName);
        // The server name comes from the AchievementBean, followed by a wide spaced bar and a
        // fixed label.
        infoBase.ratingText.setText(String.format("%s    |    综合", achievement.serverName));
        // The tier picks the honor; its icon is drawn above countText as the top compound
        // drawable, and its title becomes the text.
        HonorMapping.HonorInfo honorInfo = HonorMapping.getHonor(data.tier);
        infoBase.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,honorInfo.iconResId,0,0);
        infoBase.countText.setText(honorInfo.title);
        // The share icon is chosen from designationText, separately from the tier.
        infoBase.likeImage.setImageResource(HonorMapping.getShareIcon(data.designationText));
        // Binding names don't match what they show: winsText shows rankNumber labelled RP,
        // playTotalText shows wins, kdText shows the top-ten count, nameText shows K/D and
        // descText shows total matches.
        infoBase.winsText.addSpan(new SpanItem.Builder(data.rankNumber + "\n")
                .setTextColor(Color.parseColor("#f6a912"))
                .setTextSize(mediumTextSize)
                .build());
        infoBase.winsText.addSpan(new SpanItem.Builder("RP")
                .setTextColor(Color.parseColor("#666c7f"))
                .setTextSize(smallTextSize)
                .build());
        infoBase.winsText.applySpans();

        infoBase.playTotalText.addSpan(new SpanItem.Builder(data.wins + "\n")
                .setTextColor(Color.parseColor("#f6a912"))
                .setTextSize(mediumTextSize)
                .build());
        infoBase.playTotalText.addSpan(new SpanItem.Builder("吃鸡数")
                .setTextColor(Color.parseColor("#666c7f"))
                .setTextSize(smallTextSize)
                .build());
        infoBase.playTotalText.applySpans();

        infoBase.kdText.addSpan(new SpanItem.Builder(data.topTens + "\n")
                .setTextColor(Color.parseColor("#ffffff"))
                .setTextSize(mediumTextSize)
                .build());
        infoBase.kdText.addSpan(new SpanItem.Builder("前十数")
                .setTextColor(Color.parseColor("#666c7f"))
                .setTextSize(smallTextSize)
                .build());
        infoBase.kdText.applySpans();

        // A null kd shows "0". Otherwise kd gets one decimal, so 2.345 becomes 2.3.
        infoBase.nameText.addSpan(new SpanItem.Builder((data.kd != null ? String.format("%.1f",data.kd) : "0") + "\n")
                .setTextColor(Color.parseColor("#ffffff"))
                .setTextSize(mediumTextSize)
                .build());
        infoBase.nameText.addSpan(new SpanItem.Builder("K/D值")
                .setTextColor(Color.parseColor("#666c7f"))
                .setTextSize(smallTextSize)
                .build());
        infoBase.nameText.applySpans();

        infoBase.descText.addSpan(new SpanItem.Builder(data.playedTotal + "\n")
                .setTextColor(Color.parseColor("#ffffff"))
                .setTextSize(mediumTextSize)
                .build());
        infoBase.descText.addSpan(new SpanItem.Builder("总场次")
                .setTextColor(Color.parseColor("#666c7f"))
                .setTextSize(smallTextSize)
                .build());
        infoBase.descText.applySpans();
    }

    private void requestSeasonData(AchievementBean achievement,int server, DataPreparedListener listener) {
        // The callbacks are registered before execute starts the request. The data callback
        // captures the original achievement so bindSeasonData can read serverName from it.
        viewModel.getSeasonShareData(server,achievement.seasonName,achievement.uid,achievement.playerName)
                .setDataCallback((data)->onSeasonDataLoaded(achievement,listener,data))
                .setNoDataCallback((code, msg)->onSeasonRequestFailed(listener,code,msg))
                .execute((error)->onSeasonRequestError(listener,error));
    }

    private void onSeasonDataLoaded(AchievementBean bean, DataPreparedListener listener, SeasonShareBean data) {
        // Binding comes first because the true report makes the activity open the snapshot share
        // dialog, which should see filled views.
        bindSeasonData(bean,data);
        listener.shareDataPrepare(true);
    }

    /**
     * The throwable is dropped, so the listener only learns of a failure; the activity then shows
     * a toast and closes.
     */
    private static void onSeasonRequestError(DataPreparedListener listener, Throwable error) {
        listener.shareDataPrepare(false);
    }

    /**
     * The code and message are ignored, and a no-data reply is handled exactly like an error.
     */
    private static void onSeasonRequestFailed(DataPreparedListener listener, int code, String msg) {
        listener.shareDataPrepare(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_all_achievement_share_layout;
    }
}
