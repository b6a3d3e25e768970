package com.ralrora.v6.fragment.profile;

import android.os.Bundle;
import android.view.ViewGroup;

import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.component.account.UserProfileView;
import com.ralrora.v6.databinding.ProfileBindingImpl;
import com.ralrora.v6.style.event.EventBus;

/**
 * The "mine" tab: the signed-in user's own profile header (UserProfileView), which opens settings,
 * wallet/top-up, following/fans, collections, invitations, play-with list, VIP dialog and the
 * profile editor. It reloads after a login (channel 2), a payment (3) and a game-nick binding (4).
 */
public class MineCenterFragment extends BaseBindingFragment<ProfileBindingImpl> {

    private UserProfileView userProfileView;

    /** The two flags are kept in the arguments; the tab passes false for both. */
    public static MineCenterFragment newInstance(boolean first, boolean second) {
        MineCenterFragment fragment = new MineCenterFragment();
        Bundle args = new Bundle();
        args.putBoolean("first", first);
        args.putBoolean("second", second);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_center;
    }

    @Override
    public void initView() {
        userProfileView = new UserProfileView(getActivity());
        ((ViewGroup) getBinding().getRoot()).addView(userProfileView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        userProfileView.setApiService(NetworkManager.getInstance().createService(HomeApi.class));
        userProfileView.showEditButton();
        EventBus.observe2(Subject.SUBJECT_LOGIN, getViewLifecycleOwner(), this::onLoginChanged);
        EventBus.observe2(3, getViewLifecycleOwner(), event -> reload());
        EventBus.observe2(Subject.SUBJECT_USER_INFO_CHANGE, getViewLifecycleOwner(), event -> reload());
    }

    @Override
    public void loadData() {
        reload();
    }

    /** Also after returning from a screen it opened (e.g. the profile editor). */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void onLoginChanged(Object event) {
        if (event instanceof LoginEvent && LoginSession.getInstance().isLoggedIn()) {
            reload();
        }
    }

    private void reload() {
        if (userProfileView != null && LoginSession.getInstance().isLoggedIn()) {
            userProfileView.loadUserProfile(LoginSession.getInstance().getVipId(), lifecycleProvider);
        }
    }
}
