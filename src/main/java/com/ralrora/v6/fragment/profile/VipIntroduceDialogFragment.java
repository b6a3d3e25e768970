/*
 * Full-screen dialog that introduces membership levels: a header line with the user's current
 * level, and a horizontally paged set of level cards fetched from HomeApi. show passes the user in
 * the arguments, and onViewCreated reads it back, builds the header, sets up the pager and starts
 * the request. The result becomes a new VipPagerAdapter, whose cards each carry a terms list in a
 * VipDescAdapter and a button that opens either the invitation screen or the VIP top-up screen and
 * then closes the dialog. The subscription is bound to the lifecycle and also disposed in
 * onDestroyView.
 */
package com.ralrora.v6.fragment.profile;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SpanUtils;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.invitation.InvitationFriendsActivity;
import com.ralrora.v6.activity.topup.TopUpActivity;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.bean.UserVipLevelBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.databinding.ContentPagerBase;
import com.ralrora.v6.databinding.TitleBase;
import com.ralrora.v6.databinding.VipBase;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.pager.ScalePageTransformer;
import com.ralrora.v6.style.utils.TimestampFormatter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import java.util.List;

public class VipIntroduceDialogFragment extends DialogFragment {
    private ContentPagerBase binding;
    private VipPagerAdapter pagerAdapter;
    /**
     * bindToLifecycle below uses this provider to end the request stream at the matching lifecycle
     * event.
     */
    protected final com.trello.rxlifecycle2.LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Kept so onDestroyView can dispose the request if it is still running.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Read from the arguments in onViewCreated; instantiateItem uses it for the purchase button
     * label, hence the null check there.
     */
    private UserBean user;

    public static void show(UserBean user, FragmentManager fragmentManager) {
        VipIntroduceDialogFragment fragment = new VipIntroduceDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        fragment.setArguments(args);
        fragment.show(fragmentManager, "VipIntroduceDialogFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, and
        // DialogFragment sets that content in super.onActivityCreated, so this call has to come
        // first.
        final Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1b1b1f")));
            WindowManager.LayoutParams params = window.getAttributes();
            // Both dimensions are set to match the parent, making the dialog fill the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.vip_introduce_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = getArguments().getParcelable("user");
        // The header is a fixed prefix in one colour and the level name in white; for levelType
        // "3" a second line adds expireTime formatted as yyyy-MM-dd in smaller grey text.
        SpanUtils spanUtils = new SpanUtils().append("当前身份：")
                .setForegroundColor(Color.parseColor("#ba9f81")).append(user.levelName)
                .setForegroundColor(Color.parseColor("#ffffff"));
        if ("3".equalsIgnoreCase(user.levelType)) {
            spanUtils.append("\n")
                    .append(String.format("有效期:%s", TimestampFormatter.formatTimestamp("yyyy-MM-dd", user.expireTime))).setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#999999"));
        }
        binding.secondTitle.setText(spanUtils.create());
        // Keeps three pages on each side alive, and pages are drawn with a margin and scaled by
        // ScalePageTransformer.
        binding.contentPager.setOffscreenPageLimit(3);
        binding.contentPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dp_px_20));
        binding.contentPager.setPageTransformer(true, new ScalePageTransformer());
        // The request runs on the io scheduler and results arrive on the main thread; errors go to
        // onLoadError, which ignores them, so the pager then stays without an adapter.
        disposable = NetworkManager.getInstance().createService(HomeApi.class)
                .getVipInterests()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider.bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showLevels, VipIntroduceDialogFragment::onLoadError);
    }

    private static void onLoadError(Throwable throwable) {
    }

    private void showLevels(UserVipLevelBean levels) {
        pagerAdapter = new VipPagerAdapter(levels);
        binding.contentPager.setAdapter(pagerAdapter);
        // Starts on index 2, the third level card.
        binding.contentPager.setCurrentItem(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes only if the stream is still active, since bindToLifecycle may already have
        // ended it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Inflated cards are cached by position in pages, so a card that is destroyed and created
     * again reuses its binding and terms adapter, while its text, images and listener are rebound
     * each time.
     */
    class VipPagerAdapter extends PagerAdapter {
        private ArrayMap<Integer, VipBase> pages = new ArrayMap<>();
        private UserVipLevelBean levels;

        VipPagerAdapter(UserVipLevelBean levels) {
            this.levels = levels;
        }

        @Override
        public int getCount() {
            return levels.userVipLevelBeans.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the root view itself as the page key, so identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is removed from the pager but stays in pages for reuse.
            container.removeView(pages.get(position).getRoot());
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VipBase pageView;
            if (pages.get(position) == null) {
                // Inflated without a parent because it is added to the container by hand just
                // below.
                pageView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.vip_introduce_item_layout, null, false);
                pageView.termsList.setLayoutManager(new LinearLayoutManager(getContext()));
                pageView.termsList.setAdapter(new VipDescAdapter());
                pages.put(position, pageView);
                container.addView(pageView.getRoot());
            } else {
                pageView = pages.get(position);
                container.addView(pageView.getRoot());
            }
            UserVipLevelBean item = levels.userVipLevelBeans.get(position);
            SpannableStringBuilder sb = new SpanUtils().append(item.levelName)
                    .setForegroundColor(Color.parseColor("#3d2e23"))
                    .setFontSize(28, true)
                    .appendLine()
                    .append(item.getVipDesc()).setForegroundColor(Color.parseColor("#222222"))
                    .setFontSize(14, true).create();
            pageView.desc.setText(sb);
            ((VipDescAdapter) pageView.termsList.getAdapter()).setDescs(item.vipLevelDescList);

            // Type "2" and any type other than "3" get the invitation label; for type "3" the
            // label depends on whether the user is also type "3", so a type "2" user viewing the
            // type "3" card gets the buy label. With no user the label stays as the layout or an
            // earlier bind left it.
            if ("2".equalsIgnoreCase(item.levelType)) {
                pageView.bgView.setImageResource(R.drawable.bg_vip_desc);
                pageView.flagView.setImageResource(R.drawable.ic_vip);
                pageView.buyButton.setText("邀请好友");
            } else if ("3".equalsIgnoreCase(item.levelType)) {
                if (user != null) {
                    pageView.buyButton.setText("3".equalsIgnoreCase(user.levelType) ? "续费" : "购买");
                }
                pageView.bgView.setImageResource(R.drawable.bg_svip_desc);
                pageView.flagView.setImageResource(R.drawable.ic_svip);
            } else {
                pageView.buyButton.setText("邀请好友");
                pageView.bgView.setImageResource(R.drawable.bg_vip_nomarl);
                pageView.flagView.setImageResource(R.drawable.ic_vip_common);
            }
            // Set again on each bind, replacing the previous listener of the cached card.
            pageView.buyButton.setOnClickListener(v -> onInviteClick(pageView, v));
            return pageView.getRoot();
        }

        /**
         * The action is chosen from the button's current text: the invitation label opens
         * InvitationFriendsActivity, any other label opens the VIP top-up screen, and the dialog
         * is dismissed either way.
         */
        private void onInviteClick(VipBase pageView, View v) {
            if ("邀请好友".equalsIgnoreCase(pageView.buyButton.getText().toString())) {
                InvitationFriendsActivity.start(getContext());
            } else {
                TopUpActivity.startVip(getContext());
            }
            dismiss();
        }
    }

    class VipDescAdapter extends RecyclerView.Adapter {
        /**
         * Null until setDescs runs; getItemCount treats null as zero rows.
         */
        List<UserVipLevelBean.VipLevelDesc> descs;

        @NonNull
        public SingleBindingViewHolder<TitleBase> createDescHolder(@NonNull ViewGroup parent, int viewType) {
            return new SingleBindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.vip_desc_item, parent, false));
        }

        public void bindDesc(@NonNull SingleBindingViewHolder<TitleBase> holder, int position) {
            UserVipLevelBean.VipLevelDesc desc = descs.get(position);
            holder.binding.title.setText(desc.title);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createDescHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            bindDesc((SingleBindingViewHolder<TitleBase>) viewHolder, i);
        }

        @Override
        public int getItemCount() {
            return descs != null ? descs.size() : 0;
        }

        /**
         * Replaces the list reference and redraws every row, as each card bind passes its level's
         * list here.
         */
        void setDescs(List<UserVipLevelBean.VipLevelDesc> descs) {
            this.descs = descs;
            notifyDataSetChanged();
        }
    }
}
