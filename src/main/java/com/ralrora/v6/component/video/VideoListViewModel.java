/*
 * Loads pages of random videos for the list and uses a Paginator to track which page comes next.
 * loadFeeds() builds the request Observable and wraps it in a request builder bound to the
 * lifecycle provider given at construction. The nested Factory supplies the application, lifecycle
 * provider and HomeApi to the ViewModel, because ViewModelProvider cannot pass these constructor
 * arguments by itself.
 */
package com.ralrora.v6.component.video;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.List;

public class VideoListViewModel extends AndroidViewModel {

    @NonNull
    private final HomeApi apiService;
    @NonNull
    private final LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider;
    /**
     * All loadFeeds() calls share this paginator, so page progress carries from one call to the
     * next.
     */
    private Paginator paginator = new Paginator();

    public VideoListViewModel(@NonNull Application application,
                              @NonNull LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider,
                              @NonNull HomeApi service) {
        super(application);
        this.lifecycleProvider = lifecycleProvider;
        apiService = service;
    }

    public RxLifecycleRequestBuilder<List<FeedInfoBean>> loadFeeds(boolean refresh, String filter) {
        Observable load;
        // A refresh always passes 1 and 20 through loadFirstPage. A later load passes
        // paginator.getPage() and 15 through paginate, so the first request and later ones use
        // different counts.
        if (refresh) {
            load = paginator.loadFirstPage(apiService.getRandomVideos(1, 20, filter));
        } else {
            load = paginator.paginate(apiService.getRandomVideos(paginator.getPage(), 15, filter));
        }

        // The request is bound to the provider given at construction, not to any caller's
        // lifecycle.
        return ApiRequests.newRxLifecycleRequest(load, lifecycleProvider);
    }

    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        private final Application application;
        @NonNull
        private final LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider;
        @NonNull
        private final HomeApi apiService;

        public Factory(@NonNull Application application,
                       @NonNull LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider, HomeApi service) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
            apiService = service;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Any requested modelClass gets a VideoListViewModel through an unchecked cast.
            return (T) new VideoListViewModel(application, lifecycleProvider, apiService);
        }
    }
}
