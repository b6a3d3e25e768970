/*
 * Holds the repository and a lifecycle provider so screens can request team match data. Each
 * request is tied to that provider. The nested factory carries the same three constructor
 * arguments, because the default NewInstanceFactory can only call a no-argument constructor.
 */
package com.ralrora.v6.activity.military;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.MilitaryTeamDataBean;
import com.ralrora.v6.api.repository.MilitaryTeamRepository;
import com.trello.rxlifecycle2.LifecycleProvider;

public class TeamDataViewModel extends AndroidViewModel {

    @NonNull
    private MilitaryTeamRepository repository;
    @NonNull
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public TeamDataViewModel(@NonNull Application application,
                             @NonNull LifecycleProvider<Lifecycle.Event> provider,
                             @NonNull MilitaryTeamRepository teamRepository) {
        super(application);

        this.lifecycleProvider = provider;
        this.repository = teamRepository;
    }

    /**
     * Wraps the repository's team-data call in a lifecycle-bound request builder. The caller
     * attaches data and response callbacks and then calls execute, as the detail activity does.
     */
    public RxLifecycleRequestBuilder<MilitaryTeamDataBean> fetchTeamData(String matchId, String rank, String playerName) {
        return ApiRequests.newRxLifecycleRequest(repository.getTeamData(matchId, rank, playerName), lifecycleProvider);
    }

    /**
     * Keeps the application, provider and repository until create is called.
     */
    public static class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private Application application;
        @NonNull
        private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
        @NonNull
        private MilitaryTeamRepository repository;

        public ViewModelFactory(@NonNull Application application,
                                @NonNull LifecycleProvider<Lifecycle.Event> provider,
                                @NonNull MilitaryTeamRepository repository) {
            this.application = application;
            this.lifecycleProvider = provider;
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Builds a TeamDataViewModel whatever class is requested; the unchecked cast relies on
            // callers asking for that class.
            return (T) new TeamDataViewModel(application, lifecycleProvider, repository);
        }
    }
}
