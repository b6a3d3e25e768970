/*
 * Loads a paged feed for the video screens and publishes it through LiveData, together with
 * errors, toast text and the current video event. loadFeeds appends each page to feedItems. When a
 * page holds yay items, it fetches their skill records in a second request and attaches them to
 * the beans before posting. Every post sends a fresh copy of feedItems, so observers never hold
 * the list that later pages append to. fetchPage is a separate path that only builds a
 * grouped-feed request for the caller to run.
 */
package com.ralrora.v6.fragment.video;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.yay.YAYServiceProviderSkillBean;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.repository.FeedRepository;
import com.ralrora.v6.api.utils.Paginator;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

public class MomentViewModel extends AndroidViewModel {

    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * Holds only the request started by loadFeeds; it is cleared at the start of every load and
     * when the model is cleared.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private FeedRepository repository;
    public Paginator paging = new Paginator();
    private MutableLiveData<List<FeedInfoBean>> feedList;
    private MutableLiveData<Throwable> errorData = new MutableLiveData<>();
    private MutableLiveData<VideoEvent> currentVideo;
    private MutableLiveData<String> toastData = new MutableLiveData<>();

    /**
     * Holds every item loaded since the last reload, in arrival order. mergeSkills later changes
     * these same bean objects in place.
     */
    private List<FeedInfoBean> feedItems;
    private final YayApi videoApi;
    /** The filter and sort of the last load, so the player page asks for more of the same feed. */
    String filterVersion;
    String sortWay;

    public MomentViewModel(@NonNull Application application, LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        super(application);
        this.lifecycleProvider = lifecycleProvider;
        repository = new FeedRepository(NetworkManager.getInstance());
        feedItems = new ArrayList<>();
        videoApi = NetworkManager.getInstance().createService(YayApi.class);
    }


    /**
     * Builds the request but does not run it. A reload asks for page 1, otherwise the paginator's
     * current page, with an empty string as the third argument and feedType passed through. The
     * caller adds callbacks and executes it.
     */
    public RxLifecycleRequestBuilder<List<List<FeedInfoBean>>> fetchPage(boolean reload, String filterVersion, int feedType) {
        int page;
        if (reload) {
            page = 1;
        } else {
            page = paging.getPage();
        }
        return ApiRequests.newRxLifecycleRequest(repository.getFeedsByFilter(page, filterVersion, "", feedType), lifecycleProvider);
    }

    public void setCurrentVideo(VideoEvent event) {
        if (this.currentVideo == null) {
            this.currentVideo = new MutableLiveData<>();
        }
        // postValue can be called from any thread; observers get the value later on the main
        // thread, and of several quick posts only the last is delivered.
        currentVideo.postValue(event);
    }

    public MutableLiveData<VideoEvent> getCurrentVideo() {
        if (this.currentVideo == null) {
            this.currentVideo = new MutableLiveData<>();
        }
        return currentVideo;
    }

    public MutableLiveData<String> getToastData() {
        return toastData;
    }

    public MutableLiveData<Throwable> getErrorData() {
        return errorData;
    }

    public MutableLiveData<List<FeedInfoBean>> getFeedList() {
        if (feedList == null) {
            feedList = new MutableLiveData<>();
        }
        return feedList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public void loadFeeds(boolean reload, String filterVersion, String sortWay) {
        // Dropping the earlier request first means a slow older page cannot land after a newer
        // load has started.
        disposables.clear();
        this.filterVersion = filterVersion;
        this.sortWay = sortWay;

        int page;
        if (reload) {
            page = 1;
        } else {
            page = paging.getPage();
        }
        Observable<BaseResponse<List<FeedInfoBean>>> observable;
        if (reload) {
            // A reload starts the accumulated list over and lets the paginator reset through
            // loadFirstPage; both paths request 10 items per page.
            feedItems.clear();
            observable = paging.loadFirstPage(
                    repository.getFeedsPage(page, 10, filterVersion, sortWay)
            );

        } else {
            observable = paging.paginate(
                    repository.getFeedsPage(page, 10, filterVersion, sortWay)
            );
        }
        Disposable disposable = ApiRequests.newRxLifecycleRequest(observable, lifecycleProvider)
                .setDataCallback(this::onFeedsLoaded)
                .setResponseCallback(this::postFeeds)
                .execute(this::onLoadError);

        disposables.add(disposable);
    }

    /**
     * Runs as the response callback and reposts the accumulated items unchanged, without reading
     * code or msg. feedList is only created in getFeedList, so that must have been called before
     * any result arrives.
     */
    private void postFeeds(int code, String msg) {
        feedList.setValue(new ArrayList<>(feedItems));
    }

    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        errorData.setValue(throwable);
    }

    private void onFeedsLoaded(List<FeedInfoBean> data) {
        // A null or empty page adds nothing and reposts what is already held, so observers still
        // get a result when a load brings no more items.
        if (data == null || data.size() == 0) {
            feedList.setValue(new ArrayList<>(feedItems));
        } else {
            feedItems.addAll(data);
            // 去请求yay列表的
            List<FeedInfoBean> yayList = new ArrayList<>();
            // Example: in a page of three items where only the second is a yay item, nothing is
            // posted yet. That item's member id goes into the skill request, and the post happens
            // once that request returns.
            for (FeedInfoBean bean : data) {
                if (bean.isYay()) {
                    yayList.add(bean);
                }
            }
            if (yayList.size() == 0) {
                feedList.setValue(new ArrayList<>(feedItems));
            } else {
                // A code 0 response wrapping this page is built up front, so the merge step has
                // something to emit even when the skill reply has no records.
                BaseResponse<List<FeedInfoBean>> feedApiResp = new BaseResponse<>();
                feedApiResp.code = 0;
                feedApiResp.data = data;
                // Maps the yay items to member ids, collects them into one list and sends them in
                // a single request, then merges the reply into the beans.
                ApiRequests.newRxLifecycleRequest(Observable
                        .fromIterable(yayList)
                        .map(MomentViewModel::getMemberId)
                        .collect(
                                (Callable<List<String>>) ArrayList::new, List::add
                        )
                        .flatMapObservable(this::requestSkills)
                        .flatMap((BaseResponse<List<YAYServiceProviderSkillBean>> respList) ->
                                mergeSkills(feedApiResp, data, respList))
                        , lifecycleProvider)
                        .setDataCallback(this::postAllFeeds)
                        .setResponseCallback(this::postEmpty)
                        .execute(this::postError);
            }
        }

    }

    private static String getMemberId(FeedInfoBean bean) {
        return bean.memberId;
    }

    /**
     * Sends the member ids as a JSON array string; for example, ids A1 and B2 become ["A1","B2"].
     */
    private ObservableSource<BaseResponse<List<YAYServiceProviderSkillBean>>> requestSkills(List<String> list) {
        List<String> strList = new ArrayList<>();
        for (String memberId : list) {
            strList.add(memberId);
        }
        return videoApi.getServeNums(new JSONArray(strList).toString());
    }

    /**
     * Attaches each skill record to the feed items whose member id matches its id, ignoring case. Unmatched
     * items keep their previous providerSkillBean, and a null or empty skill list changes nothing.
     * The beans are changed in place, and feedItems holds the same beans.
     */
    private static ObservableSource<BaseResponse<List<FeedInfoBean>>> mergeSkills(BaseResponse<List<FeedInfoBean>> feedApiResp,
                                                          List<FeedInfoBean> data, BaseResponse<List<YAYServiceProviderSkillBean>> respList) {
        if (respList.data != null && respList.data.size() > 0) {
            feedApiResp.code = 0;
            for (FeedInfoBean d : data) {
                for (YAYServiceProviderSkillBean list : respList.data) {
                    // If two skill records share a member id, the later one in the reply is the
                    // one left on the bean. A bean with a null memberId throws here.
                    if (d.memberId.equalsIgnoreCase(list.id)) {
                        d.providerSkillBean = list;
                    }
                }
            }
            feedApiResp.data = data;
        }
        // Always emits the prepared response, with or without merged skills, so postAllFeeds runs
        // either way.
        return Observable.just(feedApiResp);
    }

    private void postAllFeeds(List<FeedInfoBean> feeds) {
        // Posts feedItems rather than the argument, because the merged beans already sit in
        // feedItems.
        feedList.setValue(new ArrayList<>(feedItems));
    }

    private void postEmpty(int code, String message) {
        // A non-success reply to the skill request posts null instead of the held items, so
        // observers must handle a null list.
        feedList.setValue(null);
    }

    private void postError(Throwable throwable) {
        errorData.setValue(throwable);
    }


    /**
     * Ignores the requested class and always builds a MomentViewModel, so it only fits requests
     * for that type.
     */
    public static class MomentViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;
        @NonNull
        private final Application application;

        public MomentViewModelFactory(@NonNull Application application,
                                      @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MomentViewModel(this.application, lifecycleProvider);
        }
    }
}
