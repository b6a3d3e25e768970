/*
 * Builds lifecycle-bound API requests for the share screens. Each method wraps a HomeApi call in a
 * request builder tied to the lifecycle provider given at construction, and the caller does the
 * subscribing. ViewModelFactory is needed because this view model takes the API and the lifecycle
 * provider, which the default no-argument factory cannot supply.
 */
package com.project.snqu.share;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.MilitaryTeamDataBean;
import com.ralrora.v6.api.bean.SeasonShareBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ShareShootViewModel extends AndroidViewModel {
    private HomeApi shareApi;
    /**
     * Passed to every request, so each one is bound to this provider's lifecycle events.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * The factory allows shareApi to be null; if it is, each request method fails on its first use
     * of it.
     */
    public ShareShootViewModel(@NonNull Application application, HomeApi shareApi, LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        super(application);
        this.shareApi = shareApi;
        this.lifecycleProvider = lifecycleProvider;
    }

    public RxLifecycleRequestBuilder<MilitaryTeamDataBean> getMilitaryTeamData(String server, String seasonName, String member_id) {
        return ApiRequests.newRxLifecycleRequest(shareApi.getTeamData(server, seasonName, member_id), lifecycleProvider);
    }

    public RxLifecycleRequestBuilder<SeasonShareBean> getSeasonShareData(int server, String seasonName, String member_id, String game_nick) {
        // Null or empty member_id and game_nick are left out of the query. For example, server 3,
        // season S, an empty member_id and nick N give server=3, seasonName=S, game_nick=N.
        ArrayMap<String, String> options = new ArrayMap<>();
        options.put("server", String.valueOf(server));
        options.put("seasonName", seasonName);
        if (!TextUtils.isEmpty(member_id))
            options.put("member_id", member_id);
        if (!TextUtils.isEmpty(game_nick))
            options.put("game_nick", game_nick);
        return ApiRequests.newRxLifecycleRequest(shareApi.getSeasonShares(options), lifecycleProvider);
    }

    public static class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        private final Application application;
        private final HomeApi shareApi;
        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;

        public ViewModelFactory(@NonNull Application application, @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider, @Nullable HomeApi shareApi) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
            this.shareApi = shareApi;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored: every call builds a new ShareShootViewModel from the stored
            // application, API and lifecycle provider.
            return (T) new ShareShootViewModel(application, shareApi, lifecycleProvider);
        }
    }
}
