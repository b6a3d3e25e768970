/*
 * Holds the state for a moment list: a ServiceHolder wrapped around the HomeApi service, two
 * lazily created LiveData flags, a Paginator and a lifecycle provider. Its constructor needs the
 * lifecycle provider in addition to the Application, so instances are created through
 * MomentViewModelFactory.
 */
package com.ralrora.v6.component.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.repository.ServiceHolder;
import com.ralrora.v6.api.utils.Paginator;
import com.trello.rxlifecycle2.LifecycleProvider;

public class AppMomentViewModel extends AndroidViewModel {

    private ServiceHolder momentRepository;

    private MutableLiveData<Boolean> loadingData;
    private MutableLiveData<Boolean> refreshData;


    private Paginator requestHelper = new Paginator();

    /**
     * Created on first access and reused afterwards, so observers and writers always share the
     * same instance.
     */
    public MutableLiveData<Boolean> getLoadingData() {
        if (loadingData == null) {
            loadingData =  new MutableLiveData<>();
        }
        return loadingData;
    }

    /**
     * Same lazy creation as getLoadingData, for the refresh flag.
     */
    public MutableLiveData<Boolean> getRefreshData() {
        if (refreshData == null) {
            refreshData = new MutableLiveData<>();
        }
        return refreshData;
    }


    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * Builds the repository from a fresh HomeApi service from NetworkManager.
     */
    public AppMomentViewModel(@NonNull Application application,
                              LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        super(application);
        this.lifecycleProvider = lifecycleProvider;
        momentRepository = new ServiceHolder(NetworkManager.getInstance().createService(HomeApi.class));
    }


    /**
     * Overrides create because the default NewInstanceFactory can only call a no-argument
     * constructor.
     */
    public static class MomentViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private final Application application;
        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;

        public MomentViewModelFactory(@NonNull Application application,
                                      @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds an AppMomentViewModel, so it must only be asked
            // for that type.
            return (T) new AppMomentViewModel(this.application, this.lifecycleProvider);
        }
    }
}
