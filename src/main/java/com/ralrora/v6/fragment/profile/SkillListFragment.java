/*
 * Loads a service provider's skills for the id given as "vid" and lists them vertically, opening a
 * skill screen on tap. initView attaches a StateView to the root view and sets its empty layout,
 * and the request callbacks in loadData then drive that StateView. A successful response hands the
 * skill list to the adapter, while a server error code and a thrown error both end in the same
 * StateView call. Because loadData makes a new adapter, each call replaces the previous list view
 * contents.
 */
package com.ralrora.v6.fragment.profile;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.nukc.stateview.StateView;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.yay.YAYServiceProviderSkillBean;
import com.ralrora.v6.api.bean.yay.YAYSkillDetailBean;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.databinding.SkillRecyclerBaseBinding;
import com.ralrora.yaymodule.adapter.SkillAdapter;

/**
 * 技能列表
 */
public class SkillListFragment extends BaseBindingFragment<SkillRecyclerBaseBinding> {
    private YayApi skillService;
    private StateView stateView;

    /**
     * Stores the id under "vid", the key loadData reads back.
     */
    public static SkillListFragment newInstance(String vid) {
        SkillListFragment fragment = new SkillListFragment();
        Bundle args = new Bundle();
        args.putString("vid", vid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        skillService = NetworkManager.getInstance().createService(YayApi.class);
    }

    @Override
    public void initView() {
        stateView = StateView.a(getBinding().getRoot());
        stateView.setEmptyResource(R.layout.skil_state_no_data);
    }

    @Override
    public void loadData() {
        String vid = getArguments().getString("vid");
        // The adapter is made per load and handed to the success callback directly, so it is not
        // kept in a field.
        SkillAdapter adapter = new SkillAdapter(getContext());
        getBinding().rcySkillList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rcySkillList.setAdapter(adapter);
        adapter.setItemClickListener(this::onSkillClick);
        // The request is tied to lifecycleProvider; data, server responses with a code and
        // message, and thrown errors each have their own callback.
        ApiRequests.newRxLifecycleRequest(skillService.getServerSkills(vid), lifecycleProvider)
                .setDataCallback(s -> showSkills(adapter, s))
                .setResponseCallback(this::onServerError)
                .execute(this::onLoadError);
    }

    private void onSkillClick(View view, int position, YAYSkillDetailBean bean) {
        // Opens the tapped skill by its id with the fixed argument "visitor".
        Router.openSkill(getContext(), bean.id, "visitor");
    }

    private void showSkills(SkillAdapter adapter, YAYServiceProviderSkillBean s) {
        stateView.a();
        adapter.updateSkills(s.skillList, true);
    }

    private void onServerError(int code, String message) {
        stateView.b();
    }

    private void onLoadError(Throwable throwable) {
        stateView.b();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yay_service_provider_skill_list_layout;
    }
}
