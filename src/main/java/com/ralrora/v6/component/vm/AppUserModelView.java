/*
 * Supplies randomly chosen user feeds tied to a lifecycle provider. The repository and lifecycle
 * provider come in through the constructor, so instances are made by UserModelViewFactory, which
 * just forwards its three stored arguments.
 */
package com.ralrora.v6.component.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.repository.FeedRepository;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Random;

public class AppUserModelView extends AndroidViewModel {
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    private FeedRepository userRepository;

    public AppUserModelView(@NonNull Application application, LifecycleProvider<Lifecycle.Event> lifecycleProvider, FeedRepository userRepository) {
        super(application);
        this.lifecycleProvider = lifecycleProvider;
        this.userRepository = userRepository;
    }

    public RxLifecycleRequestBuilder<List<UserBean>> loadRandomUsers() {
        // A new Random on every call, so the argument changes from one load to the next.
        Random random = new Random();

        // nextInt(10) yields 0 through 9 inclusive. The request builder is returned without
        // callbacks, and the lifecycle provider governs its subscription.
        return ApiRequests.newRxLifecycleRequest(userRepository.getUserFeeds(random.nextInt(10)), lifecycleProvider);
    }


    /**
     * Needed because the constructor takes a lifecycle provider and a repository, which the
     * default factory cannot supply.
     */
    public static class UserModelViewFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private final Application application;
        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;
        private final FeedRepository userRepository;

        public UserModelViewFactory(@NonNull Application application,
                                    @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider,
                                    FeedRepository repository) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
            this.userRepository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Always returns an AppUserModelView regardless of modelClass.
            return (T) new AppUserModelView(this.application, this.lifecycleProvider, this.userRepository);
        }
    }
}
