/*
 * Sets the content view through data binding for the layout id a subclass supplies, then runs a
 * fixed chain of empty hooks that subclasses override as needed. It also exposes an RxLifecycle
 * provider for binding streams to this activity's lifecycle.
 */
package com.ralrora.core.base.app;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base activity: binds the layout of {@link #getLayoutId()} and then calls the hooks in one order:
 * initConfig, (content view), initVariables, initViewModel, initData, initView, initViews,
 * initListeners, initContent, setupObservers, loadData, reload.
 */
public abstract class AppBaseCompatActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * The provider is created at field initialisation, before onCreate, from this activity's
     * Lifecycle.
     */
    protected final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    protected Context context;
    private B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initConfig();
        // Only initConfig runs before the content view exists; every later hook can already use
        // the binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initVariables();
        initViewModel();
        initData();
        initView();
        initViews();
        initListeners();
        initContent();
        setupObservers();
        loadData();
        reload();
    }

    public abstract int getLayoutId();

    /**
     * getBinding, getViewBinding and getDataBinding all return the same object, which is null
     * until onCreate has set the content view.
     */
    public B getBinding() {
        return binding;
    }

    public B getViewBinding() {
        return binding;
    }

    public B getDataBinding() {
        return binding;
    }

    public void initConfig() {
    }

    public void initVariables() {
    }

    public void initViewModel() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initContent() {
    }

    public void setupObservers() {
    }

    public void loadData() {
    }

    public void reload() {
    }
}
