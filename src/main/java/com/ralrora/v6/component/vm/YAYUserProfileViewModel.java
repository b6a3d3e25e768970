/*
 * Fetches a member's profile by its v6 id and publishes it through a LiveData. The LiveData is
 * created in the constructor, so getUserInfoData never returns null. loadUserProfile sends the
 * request bound to the lifecycle provider. Success publishes the bean, while both the no-data path
 * and the exception path publish null, so observers must read null as a failed load. The factory
 * forwards the application, lifecycle provider and YayApi unchanged.
 */
package com.ralrora.v6.component.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.yay.YAYUserInfoBean;
import com.ralrora.v6.api.endpoints.YayApi;
import com.trello.rxlifecycle2.LifecycleProvider;

public class YAYUserProfileViewModel extends AndroidViewModel {
    private MutableLiveData<YAYUserInfoBean> userInfoData;

    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    private final YayApi yayRepository;

    public YAYUserProfileViewModel(@NonNull Application application,
                                   LifecycleProvider<Lifecycle.Event> lifecycleProvider,
                                   YayApi yayRepository) {
        super(application);
        this.lifecycleProvider = lifecycleProvider;
        this.yayRepository = yayRepository;

        // Created eagerly, unlike the lazy LiveData in the other view models here, so observers
        // can attach before the first load.
        userInfoData = new MutableLiveData<>();
    }

    /**
     * Each call sends a new request, and the latest response to arrive sets the value.
     */
    public void loadUserProfile(String v6Id) {
        ApiRequests
                .newRxLifecycleRequest(yayRepository.getMemberInfoByV6Id(v6Id), lifecycleProvider)
                .setDataCallback(this::onUserInfoLoaded)
                .setNoDataCallback(this::onRequestFailed)
                .execute(this::onRequestException);
    }

    private void onUserInfoLoaded(YAYUserInfoBean data) {
        userInfoData.setValue(data);
    }

    /**
     * The code and message are discarded; only null reaches observers.
     */
    private void onRequestFailed(int code, String message) {
        userInfoData.setValue(null);
    }

    private void onRequestException(Throwable e) {
        userInfoData.setValue(null);
    }

    public MutableLiveData<YAYUserInfoBean> getUserInfoData() {
        return userInfoData;
    }


    public static class YAYUserProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private final Application application;
        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;
        private final YayApi yayRepository;

        /**
         * The YayApi is annotated as nullable here and is passed to the view model without a
         * check.
         */
        public YAYUserProfileViewModelFactory(@NonNull Application application,
                                              @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider,
                                              @Nullable YayApi yayRepository) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
            this.yayRepository = yayRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Always builds a YAYUserProfileViewModel regardless of modelClass.
            return (T) new YAYUserProfileViewModel(this.application, this.lifecycleProvider, this.yayRepository);
        }
    }
}
