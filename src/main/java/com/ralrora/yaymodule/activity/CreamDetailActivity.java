/*
 * Shows the detail page for one skill listing picked by the CREAM_ID intent extra. initView wires
 * the lists, scroll fade and click handlers, and reload zips the detail request with the first
 * comment page, then bindDetail fills the member, video, voice clip, price, tags, game record and
 * other-skill sections. Comment paging shares one Paginator between that first load and the
 * footer's load-more. creamDetail and imId stay unset until a detail is bound, and the handlers
 * read them before routing to contact, order, chat, poster or share. A voice clip plays through
 * AudioPlayer while an RxJava interval counts down the seconds left in actionText, and back press
 * stops the clip before the video player or activity handles it.
 */
package com.ralrora.yaymodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.GlideHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.github.nukc.stateview.StateView;
import com.liaoinstan.springview.a.c_2;
import com.liaoinstan.springview.a.d_2;
import com.liaoinstan.springview.widget.SpringView;
import com.project.snqu.share.ShareCallback;
import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.yay.YAYCreamCommentBean;
import com.ralrora.v6.api.bean.yay.YAYCreamData;
import com.ralrora.v6.api.bean.yay.YAYCreamDetailBean;
import com.ralrora.v6.api.bean.yay.YAYMemberBean;
import com.ralrora.v6.api.bean.yay.YAYSkillDetailBean;
import com.ralrora.v6.api.bean.yay.YAYTagBean;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.style.ColoredTextBuilder;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.adapter.SkillAdapter;
import com.ralrora.yaymodule.base.BindingViewHolder;
import com.ralrora.yaymodule.databinding.AbstractEvaluateBinding;
import com.ralrora.yaymodule.databinding.DynamicDetailBindingBase;
import com.ralrora.yaymodule.share.CreamShareView;
import com.ralrora.yaymodule.utils.AudioPlayer;
import com.ralrora.yaymodule.view.decoration.DividerItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.g;
import com.zhy.view.flowlayout.FlowLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Reached through this router path; the caller must put CREAM_ID in the intent, or initView
 * finishes the activity at once.
 */
@Route(path = "/yay/cream/detail")
public class CreamDetailActivity extends AppBaseCompatActivity<DynamicDetailBindingBase> {

    private StateView stateView;
    /**
     * Backs imageList, which holds the comments in this screen.
     */
    private CommentAdapter commentAdapter;
    /**
     * Backs commentList, which holds the member's other skills.
     */
    private SkillAdapter otherSkillAdapter;
    private YayApi creamApi;
    /**
     * Shared by the first load and load-more: paginateFromStart wraps the page-1 request, and
     * getPage supplies the page number that loadMoreComments asks for next.
     */
    private Paginator pager;
    private String creamId;
    /**
     * Set only by bindDetail; the contact, poster and share handlers return early while it is
     * null.
     */
    private YAYCreamDetailBean creamDetail;
    /**
     * Holds the interval subscription from playVoice so stopVoice can dispose it; each playback
     * replaces it.
     */
    private Disposable countdownTimer;
    /**
     * Copied from the member in bindDetail; onChatClick refuses to open chat while it is empty.
     */
    private String imId;

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_activity_cream_detail;
    }

    @Override
    public void initData() {
        // Both the first load and load-more go through this service and paginator.
        creamApi = NetworkManager.getInstance().createService(YayApi.class);
        pager = new Paginator();

    }

    @Override
    public void initView() {
        // Without an id there is nothing to request, so the screen closes and skips the rest of
        // the setup.
        creamId = getIntent().getStringExtra("CREAM_ID");
        if (TextUtils.isEmpty(creamId)) {
            finish();
            return;
        }
        stateView = StateView.a(getBinding().getRoot());
        stateView.setLoadingResource(R.layout.state_loading);
        stateView.setEmptyResource(R.layout.state_net_work);
        // Comments fill imageList with a gray divider between rows; nested scrolling is turned off
        // so the list scrolls with the enclosing NestedScrollView instead of on its own.
        commentAdapter = new CommentAdapter();
        getBinding().imageList.setAdapter(commentAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().imageList.setLayoutManager(layoutManager);
        DividerItemDecoration line = new DividerItemDecoration(this, R.drawable.shape_duration_gray_1, 1);
        getBinding().imageList.addItemDecoration(line);
        getBinding().imageList.setNestedScrollingEnabled(false);

        //skills
        otherSkillAdapter = new SkillAdapter(this);
        getBinding().commentList.setNestedScrollingEnabled(false);
        getBinding().commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().commentList.setAdapter(otherSkillAdapter);

        //comment refresh
        getBinding().refreshLayout.setEnableHeader(false);
        getBinding().refreshLayout.setHeader(new d_2(this));
        getBinding().refreshLayout.setFooter(new c_2(this));
        // The header is disabled above, so only the footer pull matters: a() does nothing and b()
        // requests the next comment page.
        getBinding().refreshLayout.setListener(new SpringView.c_2() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                loadMoreComments();
            }
        });
        getBinding().scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The bar background fades from transparent to white over the first 200dp of scroll;
            // e.g. with a threshold of 600px, scrollY 300 gives progress 0.5 and alpha 127. Past
            // the threshold the colour is no longer updated, so the last value set stays.
            int threshold = SizeUtils.dp2px(200);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= threshold) {
                    float progress = scrollY * 1.0f / threshold;
                    int alphas = (int) (255 * progress);
                    int color = Color.argb(alphas, 255, 255, 255);
                    getBinding().videoInfoLayout.setBackgroundColor(color);
                }
            }
        });

        // Handlers are bound to these views: the avatar badge opens contact, the tag container
        // orders, distanceText chats, avatarImage goes back, moreIcon makes the poster and
        // genderIcon shares.
        getBinding().avatarBadgeImage.setOnClickListener(this::onContactClick);
        getBinding().tagContainerLayout.setOnClickListener(this::onOrderClick);
        getBinding().distanceText.setOnClickListener(this::onChatClick);
        getBinding().avatarImage.setOnClickListener(this::onBackClick);
        getBinding().moreIcon.setOnClickListener(this::onPosterClick);
        getBinding().genderIcon.setOnClickListener(this::onShareClick);

    }

    private void onContactClick(View v) {
        // Needs both ids of a bound member; until then, or when either id is empty, the tap does
        // nothing.
        if (creamDetail == null || creamDetail.member == null || TextUtils.isEmpty(creamDetail.member.imId) || TextUtils.isEmpty(creamDetail.member.v6ID)) {
            return;
        }
        Router.openContact(this, creamDetail.member.v6ID, creamDetail.member.imId, 2);
    }

    private void onOrderClick(View v) {
        Bundle bundle = buildDetailBundle();
        // A loaded detail without the skill or member the booking shows cannot be ordered.
        if (bundle == null || creamDetail != null && (creamDetail.skill == null || creamDetail.member == null)) {
            ToastHelper.showToast("抱歉，下单失败");
            return;
        }
        Router.openOrder(this, bundle);
    }

    private void onChatClick(View v) {
        // The self-chat check applies only once a member is bound; the empty-imId check below then
        // covers a detail that has not loaded, since only bindDetail sets imId.
        if (creamDetail != null && creamDetail.member != null) {
            if (LoginSession.getInstance().isSameVip(creamDetail.member.v6ID)) {
                ToastHelper.showToast("抱歉，不能和自己聊天");
                return;
            }
        }
        if (TextUtils.isEmpty(imId)) {
            ToastHelper.showToast("抱歉，当前暂无法与大神沟通");
            return;
        }
        // The chat opens with the signed-in user's name, avatar, vip state and guest login type
        // from the current session.
        Router.openChat(this,
                true,
                imId,
                1,
                LoginSession.getInstance().getName(),
                LoginSession.getInstance().getAvatarUrl(),
                LoginSession.getInstance().getVipState(),
                LoginSession.getInstance().getGuestLoginType());
    }

    private void onBackClick(View v) {
        // Going through onBackPressed means the voice stop and video back handling there run for
        // this button too.
        onBackPressed();
    }

    private void onPosterClick(View v) {
        // creamDetail is null until the first successful load, so taps before then are ignored,
        // as are taps on a detail without the skill or member the poster shows.
        // The poster is built only after the QR image loads as a Bitmap.
        if (creamDetail == null || creamDetail.skill == null || creamDetail.member == null) {
            return;
        }
        // Glide decodes the skill's qr image into a Bitmap, which becomes part of the poster.
        Glide.with(this).asBitmap().load(creamDetail.skill.qr).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                showPoster(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastHelper.showToast("生成快照失败请重试");
            }
        });

    }

    private void onShareClick(View v) {
        // The title and share data read member and skill, so a detail without either is not
        // shared.
        if (creamDetail == null || creamDetail.member == null || creamDetail.skill == null) {
            return;
        }
        //分享
        String title = "(" + creamDetail.member.userName + ")在V6电竞等你来吃鸡";
        String desc = "约2免1、五折起，吃鸡不孤单，跳出孤独圈";
        // The dialog gets the skill's h5Url as the link and the member's avatar as the image.
        ShareDialogFragment.showShareDialogForType(3,
                title,
                desc,
                creamDetail.skill.h5Url,
                creamDetail.member.avatar,
                getSupportFragmentManager());
    }

    private void showPoster(Bitmap resource) {
        // The poster view is built from the loaded QR bitmap and the current creamDetail.
        CreamShareView posterView = new CreamShareView(this, resource);
        /**
         * 1.生成快照
         * 2.将快照分享到微信朋友圈
         */
        View contentView = posterView.buildView(creamDetail, CreamDetailActivity::onPosterResult);
        // The listener is attached before generation starts, so the rendered bitmap reaches
        // onImageReady, which shares it to WEIXIN_CIRCLE, and any error message is toasted.
        posterView.setListener(new ShareCallback() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                g image = new g(CreamDetailActivity.this, bitmap);
                new ShareAction(CreamDetailActivity.this)
                        .withMedia(image)
                        .setPlatform(com.umeng.socialize.c.b_2.WEIXIN_CIRCLE)
                        .share();
                if (bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastHelper.showToast(msg);
            }
        });
        posterView.generateBitmapAsync(contentView);
    }

    /**
     * Static because it only toasts; a true result stays silent and sharing continues through the
     * listener.
     */
    private static void onPosterResult(boolean result) {
        if (!result) {
            ToastHelper.showToast("获取分享快照失败，请重试");
        }
    }

    /**
     * Wraps the current creamDetail, which may be null, under the creamDetailBean key for the
     * order screen.
     */
    private Bundle buildDetailBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("creamDetailBean", creamDetail);
        return bundle;
    }

    @Override
    public void reload() {
        stateView.d();
        // Each reload starts the comments over from page 1, and onDetailLoaded then replaces
        // rather than appends them.
        requestDetailAndComments();
    }

    private void requestDetailAndComments() {
        // zip emits only after both requests do, merging them into one response; the first page
        // asks for 10 items, the same size loadMoreComments uses. The request is tied to
        // lifecycleProvider, and the three callbacks take the merged data, a code with message,
        // and a thrown error.
        ApiRequests.newRxLifecycleRequest(Observable.zip(creamApi.getSkillDetail(creamId, LoginSession.getInstance().getYayUserId()),
                pager.paginateFromStart(creamApi.getSkillComments(creamId, 1, 10)),
                CreamDetailActivity::mergeCreamResponses), lifecycleProvider)
                .setDataCallback(this::onDetailLoaded)
                .setResponseCallback(this::showLoadError)
                .execute(this::showNetworkError);
    }

    // Combines the detail and the first comment page; the first failing response supplies code and message
    private static BaseResponse<YAYCreamData> mergeCreamResponses(BaseResponse detailBeanResponse, BaseResponse commentResponse) {
        BaseResponse<YAYCreamData> mergedResponse = new BaseResponse<>();
        YAYCreamData creamData = new YAYCreamData();
        // A detail with code 0 and data is kept; otherwise its code and message become the merged
        // result's.
        if (detailBeanResponse != null
                && detailBeanResponse.code == 0
                && detailBeanResponse.data != null) {
            creamData.creamDetail = (YAYCreamDetailBean) detailBeanResponse.data;
        } else {
            mergedResponse.code = detailBeanResponse.code;
            mergedResponse.message = detailBeanResponse.message;
        }
        if (commentResponse != null
                && commentResponse.code == 0
                && commentResponse.data != null) {
            creamData.commentList = (List) commentResponse.data;
        } else if (mergedResponse.code == 0) {
            mergedResponse.code = commentResponse.code;
            mergedResponse.message = commentResponse.message;
        }
        // Data is set even on failure, carrying whichever part succeeded.
        mergedResponse.data = creamData;
        return mergedResponse;
    }

    private void onDetailLoaded(YAYCreamData creamData) {
        stateView.a();
        // Detail and comments bind separately, so a failed comment page still shows the detail,
        // and an empty first page leaves the adapter unchanged.
        if (creamData != null && creamData.creamDetail != null) {
            bindDetail(creamData.creamDetail);
        }
        if (creamData != null && creamData.commentList != null && creamData.commentList.size() > 0) {
            commentAdapter.setComments(creamData.commentList, true);
        }
    }

    private void showLoadError(int code, String message) {
        stateView.b();
        // The application context is used for this toast.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void showNetworkError(Throwable throwable) {
        stateView.b();
    }

    private void loadMoreComments() {
        // getPage gives the page number to request and paginate wraps the call so the paginator
        // can follow it.
        ApiRequests.newRxLifecycleRequest(pager.paginate(creamApi.getSkillComments(creamId, pager.getPage(), 10)), lifecycleProvider)
                .setDataCallback(this::onMoreCommentsLoaded)
                .setResponseCallback(this::onMoreCommentsError)
                .execute(this::onMoreCommentsFailure);
    }

    /**
     * Each of the three load-more callbacks calls finishRefresh first, whatever the outcome.
     */
    private void onMoreCommentsLoaded(List<YAYCreamCommentBean> creamCommentBeans) {
        finishRefresh();
        // An empty page toasts only when comments are already shown; with none, it stays silent.
        if (creamCommentBeans.isEmpty()) {
            if (commentAdapter.getItemCount() > 0) {
                ToastHelper.showToast("没有更多了");
            }
        } else {
            // reset false appends the page after the comments already shown.
            commentAdapter.setComments(creamCommentBeans, false);
        }
    }

    private void onMoreCommentsError(int code, String message) {
        finishRefresh();
        ToastHelper.showToast(message);
    }

    private void onMoreCommentsFailure(Throwable throwable) {
        finishRefresh();
        ToastHelper.showToast(throwable.getMessage());
    }

    private void finishRefresh() {
        getBinding().refreshLayout.a();
    }

    private void bindDetail(YAYCreamDetailBean detailBean) {
        // Stored first so the click handlers can read it; each section below binds only when its
        // part is present, and a missing member or skill leaves those views as they were.
        this.creamDetail = detailBean;
        //member
        if (detailBean.member != null) {
            YAYMemberBean memberBean = detailBean.member;
            // imId is the only field onChatClick reads, so chat becomes available once this runs.
            imId = memberBean.imId;
            GlideHelper.getRequestManager(this)
                    .load(memberBean.avatar)
                    .placeholder(R.drawable.ic_v6_default_header)
                    .error(R.drawable.ic_v6_default_header)
                    .transform(new CircleCrop())
                    .into(getBinding().avatarBadgeImage);
            getBinding().commentCountText.setText(memberBean.userName);
            // Age is passed as a string.
            getBinding().sexAgeText.setSexAge(memberBean.sex, String.valueOf(memberBean.age));
            getBinding().statusText.setVisibility(View.GONE);
            // Tapping timeText opens this member's home page.
            getBinding().timeText.setOnClickListener(v -> {
                onMemberClick(memberBean, v);
            });
        }
        //skill
        if (detailBean.skill != null) {
            YAYSkillDetailBean skillDetailBean = detailBean.skill;
            // The game record fills its stat views or hides their group.
            bindRecord(skillDetailBean.record);
            getBinding().badgeText.setText(skillDetailBean.productName);
            // Shows how many orders this skill has served.
            getBinding().praiseText.setText("接单" + skillDetailBean.serveNum + "次");
            // Without a cover the player is left untouched. With a cover but no video, the player
            // gets an empty source, start and thumbnail are disabled and the loading placeholder
            // is used; with a video, start is shown and the URL is set up.
            if (!TextUtils.isEmpty(skillDetailBean.cover)) {
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_v6_video_dealut).error(R.drawable.bg_v6_video_dealut);
                if (TextUtils.isEmpty(skillDetailBean.video)) {
                    options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_v6_default_loading).error(R.drawable.bg_v6_default_loading);
                    getBinding().videoPlayer.setUp(new cn.jzvd.JZDataSource(""), 1);
                    getBinding().videoPlayer.startButton.setVisibility(View.GONE);
                    getBinding().videoPlayer.startButton.setEnabled(false);
                    getBinding().videoPlayer.thumbImageView.setEnabled(false);
                } else {
                    getBinding().videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBinding().videoPlayer.startButton.setVisibility(View.VISIBLE);
                    getBinding().videoPlayer.startButton.setEnabled(true);
                    getBinding().videoPlayer.setUp(new cn.jzvd.JZDataSource(skillDetailBean.video), 1);
                }
                // thumbnail(0.3f) lets Glide show a 30%-size load of the cover while the full
                // image loads.
                Glide.with(this).asDrawable().thumbnail(0.3f).apply(options)
                        .load(skillDetailBean.cover)
                        .into(getBinding().videoPlayer.thumbImageView);
            }
            // actionText shows the clip length and starts playback, e.g. voiceMins 15 shows "15s";
            // without a voice it is hidden.
            if (!TextUtils.isEmpty(skillDetailBean.voice)) {
                getBinding().actionText.setVisibility(View.VISIBLE);
                getBinding().actionText.setText(skillDetailBean.voiceMins + "s");
                getBinding().actionText.setOnClickListener(v -> {
                    onVoiceClick(skillDetailBean, v);
                });
            } else {
                getBinding().actionText.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(skillDetailBean.desc)) {
                getBinding().bottomButton.setVisibility(View.GONE);
            } else {
                getBinding().bottomButton.setVisibility(View.VISIBLE);
                getBinding().bottomButton.setText(skillDetailBean.desc);
            }
            getBinding().levelText.setLevelText(skillDetailBean.level);
            SpanUtils utils = new SpanUtils();
            // The price is sized at 18 and the unit at 12, both in sp, in one spanned string.
            utils.append(skillDetailBean.price)
                    .setFontSize(18, true)
                    .append(skillDetailBean.unit)
                    .setFontSize(12, true);
            getBinding().shareCountText.setText(utils.create());
            // Only isShowOriPrice 1 shows the original price with the unit; the strike-through
            // flag is ORed in so the paint's other flags stay set.
            if (skillDetailBean.isShowOriPrice == 1) {
                getBinding().viewCountText.setVisibility(View.VISIBLE);
                getBinding().viewCountText.setText(String.format("%s%s", skillDetailBean.originalPrice, skillDetailBean.unit));
                getBinding().viewCountText.getPaint().setFlags(getBinding().viewCountText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                getBinding().viewCountText.setVisibility(View.GONE);
            }
            // Tags are appended in colour with the spacing passed to ColoredTextBuilder; no tags
            // shows the placeholder text instead.
            if (skillDetailBean.tags != null && skillDetailBean.tags.size() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int space = com.liaoinstan.springview.c.a_2.a(7);
                ColoredTextBuilder textBuilder = new ColoredTextBuilder(builder, space, "#f0a520");
                for (String tag : skillDetailBean.tags) {
                    textBuilder.appendColored(tag, "#f0a520");
                }
                getBinding().followButton.setText(textBuilder.getBuilder());
            } else {
                getBinding().followButton.setText("暂无");
            }
            getBinding().followText.setText(String.valueOf(skillDetailBean.commentNum));
            // The bar shows only for a positive totalScore, and score must then parse as a float
            // or parseFloat throws NumberFormatException.
            if (skillDetailBean.totalScore > 0f) {
                getBinding().ratingBar.setVisibility(View.VISIBLE);
                getBinding().ratingBar.setScore(5, Float.parseFloat(skillDetailBean.score));
            } else {
                getBinding().ratingBar.setVisibility(View.GONE);
            }
        }
        //otherSkills
        if (detailBean.otherSkills != null && detailBean.otherSkills.size() > 0) {
            getBinding().mediaGroup.setVisibility(View.VISIBLE);
            otherSkillAdapter.updateSkills(detailBean.otherSkills, true);
            otherSkillAdapter.setItemClickListener((view, position, data) -> {
                onOtherSkillClick(view, position, data);
            });
        } else {
            getBinding().mediaGroup.setVisibility(View.GONE);
        }

        //commentTags
        if (detailBean.commentTags != null && detailBean.commentTags.size() > 0) {
            getBinding().tagFlowLayout.setVisibility(View.VISIBLE);
            // a builds one view per tag, inflated without a parent and showing name and count
            // separated by four spaces.
            getBinding().tagFlowLayout.setAdapter(new com.zhy.view.flowlayout.a_2<YAYTagBean>(detailBean.commentTags) {

                @Override
                public View a(FlowLayout parent, int position, YAYTagBean yayTagBean) {
                    AppCompatTextView view = (AppCompatTextView) LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.module_yay_item_comment_tag_layout, null);
                    view.setText(String.format("%s    %s", yayTagBean.name, yayTagBean.count));
                    return view;
                }
            });
        } else {
            getBinding().tagFlowLayout.setVisibility(View.GONE);
        }
    }

    private void onMemberClick(YAYMemberBean memberBean, View v) {
        Router.openMemberHome(this, memberBean.v6ID);
    }

    private void onVoiceClick(YAYSkillDetailBean skillDetailBean, View v) {
        // Disabling the view blocks a second playback from starting until stopVoice re-enables it.
        v.setEnabled(false);
        playVoice(skillDetailBean.voice, skillDetailBean.voiceMins);
    }

    private void onOtherSkillClick(View v, int position, YAYSkillDetailBean skillDetailBean) {
        // Other skills open in their own detail screen with the "visitor" argument.
        Router.openSkillDetail(this, skillDetailBean.id, "visitor");
    }

    private void playVoice(String voice, long duras) {
        // The stop listener puts the full length back on the label when the player stops.
        AudioPlayer.getInstance().play(voice);
        AudioPlayer.getInstance().setStopListener(() -> {
            showVoiceSeconds(duras);
        });
        // The interval ticks at once and then every second on the io scheduler, and each tick is
        // observed on the main thread so it can touch actionText.
        countdownTimer = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Long>) count -> {
                    onCountdownTick(duras, count);
                }, (io.reactivex.functions.Consumer<Throwable>) e -> {
                    onCountdownError(duras, e);
                });
    }

    private void showVoiceSeconds(long seconds) {
        getBinding().actionText.setText(String.format(Locale.CHINESE, "%ds", seconds));
    }

    private void onCountdownError(long duras, Throwable throwable) {
        stopVoice(duras + "s");
    }

    /**
     * Tick n shows duras - n seconds left; e.g. duras 3 shows "3s", "2s", "1s" at ticks 0 to 2,
     * and tick 3 stops playback and restores "3s".
     */
    private void onCountdownTick(long duras, Long aLong) {
        if (aLong == duras) {
            stopVoice(duras + "s");
        } else {
            getBinding().actionText.setText(String.format(Locale.CHINESE, "%ds", duras - aLong));
        }
    }

    /**
     * Disposes the countdown only while it is live. A non-empty msg re-enables actionText and
     * relabels it, a null one leaves the label as is, and the player is stopped in every case.
     */
    private void stopVoice(String msg) {
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
        if (!TextUtils.isEmpty(msg)) {
            getBinding().actionText.setEnabled(true);
            getBinding().actionText.setText(msg);
        }
        AudioPlayer.getInstance().stop();
    }

    private void bindRecord(YAYSkillDetailBean.Record record) {
        // A playedTotal of "-" hides the whole stat group and binds nothing else.
        if ("-".equals(record.playedTotal)) {
            getBinding().ratingGroup.setVisibility(View.GONE);
            return;
        }
        getBinding().ratingGroup.setVisibility(View.VISIBLE);
        // Each stat view gets a value over a gray label: the value at font_size_14 and the label
        // at font_size_11.
        int smallFontSize = getResources().getDimensionPixelSize(R.dimen.font_size_14);
        int largeFontSize = getResources().getDimensionPixelSize(R.dimen.font_size_11);
        // Spans are cleared before each view is rebuilt, so a second bind does not stack the text
        // twice.
        getBinding().contentText.clearSpans();
        getBinding().contentText.addSpan(new SpanItem.Builder(record.playedTotal + "\n")
                .setTextSize(smallFontSize)
                .setTextColor(Color.parseColor("#4b89df"))
                .build());
        getBinding().contentText.addSpan(new SpanItem.Builder("总场次 ")
                .setTextSize(largeFontSize)
                .setTextColor(Color.parseColor("#777777"))
                .build());
        getBinding().contentText.applySpans();

        getBinding().nicknameText.clearSpans();
        getBinding().nicknameText.addSpan(new SpanItem.Builder(record.rating + "\n")
                .setTextSize(smallFontSize)
                .setTextColor(Color.parseColor("#ffaa11"))
                .build());
        getBinding().nicknameText.addSpan(new SpanItem.Builder("Rating")
                .setTextSize(largeFontSize)
                .setTextColor(Color.parseColor("#777777"))
                .build());
        getBinding().nicknameText.applySpans();

        getBinding().summaryText.clearSpans();
        getBinding().summaryText.addSpan(new SpanItem.Builder(record.wins + "\n")
                .setTextSize(smallFontSize)
                .setTextColor(Color.parseColor("#ff526f"))
                .build());
        getBinding().summaryText.addSpan(new SpanItem.Builder("吃鸡数 ")
                .setTextSize(largeFontSize)
                .setTextColor(Color.parseColor("#777777"))
                .build());
        getBinding().summaryText.applySpans();

        getBinding().titleText.clearSpans();
        getBinding().titleText.addSpan(new SpanItem.Builder(record.topTens + "\n")
                .setTextSize(smallFontSize)
                .setTextColor(Color.parseColor("#222222"))
                .build());
        getBinding().titleText.addSpan(new SpanItem.Builder("前十数  ")
                .setTextSize(largeFontSize)
                .setTextColor(Color.parseColor("#777777"))
                .build());
        getBinding().titleText.applySpans();

        getBinding().footerText.clearSpans();
        getBinding().footerText.addSpan(new SpanItem.Builder(record.durationTime + "\n")
                .setTextSize(smallFontSize)
                .setTextColor(ContextCompat.getColor(this, R.color.c_222222))
                .build());
        getBinding().footerText.addSpan(new SpanItem.Builder("总时长")
                .setTextSize(largeFontSize)
                .setTextColor(Color.parseColor("#777777"))
                .build());
        getBinding().footerText.applySpans();

        getBinding().footerTipText.clearSpans();
        getBinding().footerTipText.addSpan(new SpanItem.Builder(record.topTens + "\n")
                .setTextSize(smallFontSize)
                .setTextColor(ContextCompat.getColor(this, R.color.c_222222))
                .build());
        getBinding().footerTipText.addSpan(new SpanItem.Builder("前十数")
                .setTextSize(largeFontSize)
                .setTextColor(Color.parseColor("#777777"))
                .build());
        getBinding().footerTipText.applySpans();

        getBinding().subContentText.clearSpans();
        getBinding().subContentText.addSpan(new SpanItem.Builder(record.kd + "\n")
                .setTextSize(smallFontSize)
                .setTextColor(ContextCompat.getColor(this, R.color.c_222222))
                .build());
        getBinding().subContentText.addSpan(new SpanItem.Builder("K/D值")
                .setTextSize(largeFontSize)
                .setTextColor(Color.parseColor("#777777"))
                .build());
        getBinding().subContentText.applySpans();

        getBinding().extraText.clearSpans();
        getBinding().extraText.addSpan(new SpanItem.Builder(record.mostKills + "\n")
                .setTextSize(smallFontSize)
                .setTextColor(ContextCompat.getColor(this, R.color.c_222222))
                .build());
        getBinding().extraText.addSpan(new SpanItem.Builder("最高击杀")
                .setTextSize(largeFontSize)
                .setTextColor(Color.parseColor("#777777"))
                .build());
        getBinding().extraText.applySpans();
    }

    /**
     * Inner class, so its binding code runs against the activity; the list starts empty and
     * changes only through setComments.
     */
    class CommentAdapter extends RecyclerView.Adapter {

        private List<YAYCreamCommentBean> comments = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindComment((CommentViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @NonNull
        public CommentViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.module_yay_item_play_cream_evaluate_layout, parent, false));
        }

        public void bindComment(@NonNull CommentViewHolder holder, int position) {
            YAYCreamCommentBean creamCommentBean = comments.get(position);
            // Each row loads the commenter avatar with the row's own context, cropped to a circle,
            // with the default header as placeholder and error image.
            GlideHelper.getRequestManager(holder.itemView.getContext())
                    .load(creamCommentBean.memberAvatar)
                    .placeholder(R.drawable.ic_v6_default_header)
                    .error(R.drawable.ic_v6_default_header)
                    .transform(new CircleCrop())
                    .into(holder.binding.avatar);
            holder.binding.userName.setText(creamCommentBean.memberName);
            holder.binding.content.setText(creamCommentBean.content);
            // Out of 5 stars, the same scale as the skill's own rating.
            holder.binding.rating.setScore(5, creamCommentBean.score);
            holder.binding.time.setText(creamCommentBean.itime);
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        /**
         * reset true replaces the list and false appends to it; e.g. 10 shown plus a page of 10
         * with reset false gives 20. The whole list is redrawn after either.
         */
        public void setComments(List<YAYCreamCommentBean> comments, boolean reset) {
            if (reset) {
                this.comments.clear();
            }
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }

        class CommentViewHolder extends BindingViewHolder<AbstractEvaluateBinding> {
            CommentViewHolder(AbstractEvaluateBinding binding) {
                super(binding);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to the share SDK after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The voice clip and countdown stop before anything else; when Jzvd.backPress() takes the
        // press, the activity stays open.
        stopVoice(null);
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every video here keeps playback from going on while the screen is paused.
        Jzvd.releaseAllVideos();
    }
}
