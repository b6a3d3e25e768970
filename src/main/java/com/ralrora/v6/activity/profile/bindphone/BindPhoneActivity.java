/*
 * Builds one or two phone steps on top of the same binding and lets them report back through a
 * shared LiveData. Any step that posts 0 to resultState closes the activity. The view model and
 * API set up in initViewModel are passed into the steps, so that method has to run before
 * initView.
 */
package com.ralrora.v6.activity.profile.bindphone;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.databinding.PhoneBindBinding;

/**
 * Hosts the phone steps (extras "type" and "mobile", see Router.PATH_BIND_PHONE): type 1 binds a
 * number, type 2 checks the current number and then binds a new one. Code 0 from a step closes
 * the screen.
 */
@Route(path = Router.PATH_BIND_PHONE)
public class BindPhoneActivity extends AppBaseCompatActivity<PhoneBindBinding> {

    private BindPhoneViewModel viewModel;
    private HomeApi phoneApi;
    /**
     * Shared with the steps, which post result codes to it; only 0 has an effect here.
     */
    private final MutableLiveData<Integer> resultState = new MutableLiveData<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViewModel() {
        phoneApi = NetworkManager.getInstance().createService(HomeApi.class);
        viewModel = new BindPhoneViewModel.BindPhoneViewModelFactory(getApplication(),
                lifecycleProvider, phoneApi, NetworkManager.getInstance().createService(YayApi.class))
                .create(BindPhoneViewModel.class);
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        // The observer is registered before any step is shown, so a code posted by a step is never
        // missed. The null check comes first because unboxing a null code would throw.
        resultState.observe(this, code -> {
            if (code != null && code == 0) {
                finish();
            }
        });
        // A missing "type" defaults to 1. Any value other than 2 shows the bind step.
        if (getIntent().getIntExtra("type", 1) == 2) {
            // The change step is given to the unbind step as its next step; the unbind step is the
            // one shown first.
            new UnbindPhoneStep(getBinding(), new ChangePhoneStep(getBinding(), viewModel, phoneApi, lifecycleProvider,
                    resultState)).show();
        } else {
            new BindNewPhoneStep(getBinding(), viewModel, phoneApi, lifecycleProvider, resultState).show();
        }
    }
}
