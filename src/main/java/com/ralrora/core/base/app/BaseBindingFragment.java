package com.ralrora.core.base.app;

import android.arch.lifecycle.Lifecycle;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base fragment: inflates the binding of {@link #getLayoutId()}, calls the hooks initComponents,
 * initViewModel, initData, initView, initListener, bindListeners once the view exists, then
 * loadData while visible to the user, and again each time it becomes visible.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {

    protected final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    protected final LifecycleProvider<Lifecycle.Event> scopeProvider = lifecycleProvider;
    private B binding;
    private boolean viewReady;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponents();
        initViewModel();
        initData();
        initView();
        initListener();
        bindListeners();
        viewReady = true;
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public B getBinding() {
        return binding;
    }

    public B getViewBinding() {
        return binding;
    }

    public void initComponents() {
    }

    public void initViewModel() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void bindListeners() {
    }

    public void loadData() {
    }

    /** Returns true when the fragment consumed the Back key. */
    public boolean onBackPressed() {
        return false;
    }

    /** Pops this fragment's own back stack when it has one; otherwise answers {@code consumed}. */
    public boolean handleBackPressed(boolean consumed) {
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return consumed;
    }
}
