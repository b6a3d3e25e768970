/*
 * Loads the tag list for publishing and keeps it in memory so that later calls can reuse it.
 * loadTags creates its LiveData once and returns it, either publishing the cached list immediately
 * or starting a lifecycle-bound HomeApi request. A successful load fills the cache and publishes
 * the list. The no-data and error paths both publish null and leave the cache empty, so the next
 * loadTags call asks the network again.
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
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class PublishContentViewModel extends AndroidViewModel {

    private MutableLiveData<List<TagBean>> tagsData;

    private HomeApi tagApi = NetworkManager.getInstance().createService(HomeApi.class);

    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * Filled only by a successful load; it stays null until then.
     */
    private List<TagBean> cachedTags;

    public PublishContentViewModel(@NonNull Application application, LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        super(application);
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Returns the same LiveData on every call, so callers can observe it before the network answer
     * arrives.
     */
    public MutableLiveData<List<TagBean>> loadTags() {
        if (tagsData == null) {
            tagsData = new MutableLiveData<>();
        }
        // An empty cached list counts as no cache, so an empty server answer leads to a fresh
        // request on each call.
        if (cachedTags != null && cachedTags.size() > 0) {
            tagsData.setValue(cachedTags);
        } else {
            ApiRequests
                    .newRxLifecycleRequest(tagApi.getGameLabels(), lifecycleProvider)
                    .setDataCallback(this::onTagsLoaded)
                    .setNoDataCallback(this::onTagsFailed)
                    .execute(this::onLoadError);
        }

        return tagsData;
    }

    /**
     * Raw List because it is passed as a method reference to the data callback; the list is stored
     * as the cache and then published.
     */
    private void onTagsLoaded(List data) {
        cachedTags = data;
        tagsData.setValue(data);
    }

    /**
     * The code and message are dropped, and observers receive null to signal that no tags are
     * available.
     */
    private void onTagsFailed(int code, String message) {
        tagsData.setValue(null);
    }

    private void onLoadError(Throwable e) {
        tagsData.setValue(null);
    }

    /**
     * Implements Factory directly, and like the other factories here it ignores modelClass.
     */
    public static class PublishContentViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        private final Application application;
        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;

        public PublishContentViewModelFactory(@NonNull Application application,
                                              @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new PublishContentViewModel(this.application, this.lifecycleProvider);
        }
    }
}
