/*
 * Runs one of three search requests chosen by an integer type, converts each backend response into
 * a list of SearchResult, and reports it to a SearchCallback on the main thread. Every request's
 * Disposable is held in one CompositeDisposable that is created lazily on the first search. The
 * helper registers itself as an observer of the owner's lifecycle at construction, and on
 * ON_DESTROY disposes pending requests and detaches, so no callback is invoked after the owner is
 * destroyed.
 */
package com.ralrora.v6.search.helper;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.ArrayMap;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.search.model.search.SearchResult;
import com.ralrora.v6.search.model.v6.V6BaseEntity;
import com.ralrora.v6.search.model.v6.V6HotBean;
import com.ralrora.v6.search.model.v6.V6SearchBean;
import com.ralrora.v6.search.model.v6.V6UserBean;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SearchHelper implements LifecycleObserver {
    private NetworkManager apiManager;
    private Lifecycle lifecycle;
    private LifecycleOwner owner;
    /**
     * Stays null until the first search call, so onViewDestroy checks for null before clearing it.
     */
    CompositeDisposable disposables;

    /**
     * Registers with the owner's Lifecycle at once, so the annotated ON_CREATE and ON_DESTROY
     * methods are called until onViewDestroy removes the observer.
     */
    public SearchHelper(LifecycleOwner owner, NetworkManager apiManager) {
        this.apiManager = apiManager;
        this.owner = owner;
        lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
    }

    /**
     * createService is called again for each request; params is sent as form fields for types 1
     * and 3 and not read for type 4. Each request is added to disposables, so several can run at
     * once and all are cancelled together on destroy.
     */
    public void search(int type, ArrayMap<String, Object> params, SearchCallback callback) {
        Disposable disposable;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // 1: posts, 3: users, 4: hot topics; any other type is ignored
        switch (type) {
            case 1:
                disposable = requestSearch(apiManager.createService(SearchApi.class), params, callback);
                disposables.add(disposable);
                break;
            case 3:
                disposable = requestUserSearch(apiManager.createService(SearchApi.class), params, callback);
                disposables.add(disposable);
                break;
            case 4:
                disposable = requestHotSearch(apiManager.createService(SearchApi.class), params, callback);
                disposables.add(disposable);
                break;
            default:
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onViewCreate() {
        Timber.d("----------------onViewCreate-----------------------");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onViewDestroy() {
        Timber.d("----------------onViewDestroy-----------------------");
        // Every Lifecycle.State is at least DESTROYED, so this block runs on each ON_DESTROY
        // event.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.DESTROYED)) {
            if (disposables != null) {
                // clear disposes the pending requests but leaves the container usable, so nothing
                // reaches the callback afterwards.
                disposables.clear();
            }
            lifecycle.removeObserver(this);
            lifecycle = null;
            // Dropping the references lets the owner be collected even if this helper is still
            // held elsewhere.
            owner = null;
        }
    }

    /**
     * Conversion runs in map before delivery; subscribeOn moves the subscription to the io
     * scheduler and observeOn delivers both the result and the error consumer on the Android main
     * thread.
     */
    private Disposable requestSearch(SearchApi apiService, ArrayMap<String, Object> queryMap, SearchCallback callback) {

        return apiService.searchPosts(queryMap)
                .map(entity -> convertSearchResults(entity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The cast is needed because convertSearchResults returns a raw ArrayList
                        // and the consumer is typed Object.
                        handleResults((ArrayList<SearchResult>) o);
                    }

                    public void handleResults(ArrayList<SearchResult> resultList) {
                        // A failed backend code or empty data still arrives here as an empty list
                        // and goes to showResults; only exceptions from the request or the
                        // conversion reach showError.
                        if (resultList != null) {
                            callback.showResults(resultList);
                        } else {
                            callback.showError("搜索失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) {
                        handleError(o);
                    }

                    public void handleError(Throwable e) {
                        // getMessage can return null, in which case null is passed to showError.
                        callback.showError(e.getMessage());
                    }
                });
    }

    /**
     * Returns an empty list when the entity is null, its code is not 0, or data is null or empty;
     * otherwise one SearchResult per bean, in order. For example, code 0 with two beans gives two
     * results, each using the nickname as both title and user name.
     */
    private static ArrayList convertSearchResults(V6BaseEntity<ArrayList<V6SearchBean>> entity) {
        ArrayList<SearchResult> resultList = new ArrayList<>(0);
        if (entity == null || entity.getCode() != 0 || entity.getData() == null || entity.getData().size() <= 0) {
            return resultList;
        }

        for (V6SearchBean bean : entity.getData()) {
            SearchResult result = new SearchResult();
            result.setId(bean.getId());
            result.setSecondId(bean.getMemberId());
            result.setTitle(bean.getNickName());
            result.setUserName(bean.getNickName());
            result.setContent(bean.getCircleContent());
            // Pictures are copied only when the list has at least one entry; an empty list leaves
            // the result's picture list unset.
            if (bean.getCirclePicture() != null && bean.getCirclePicture().size() > 0) {
                result.setPictureList(bean.getCirclePicture());
            }
            result.setAvatar(bean.getUserUrl());
            result.setCommentUserName(bean.getMaxCommentUserName());
            result.setCommentContent(bean.getMaxCommentContent());
            result.setPublishTime(bean.getITime());
            result.setGlanceOverCount(bean.getGlanceVver());
            result.setPraiseCount(bean.getPraiseNumber());
            result.setCommentCount(bean.getCommentNumber());
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, so "2"
            // gives 2 but "x" throws; thrown inside map, that ends the stream and the caller gets
            // showError with the exception message.
            result.setStatus(Integer.valueOf(bean.getPublishStatus()));
            result.setPraiseType(bean.getCirclePraiseType());
            if (bean.getCircleVideo() != null) {
                result.setVideoBean(bean.getCircleVideo());
            }
            if (bean.getPicture() != null) {
                result.setImage(bean.getPicture());
            }
            resultList.add(result);
        }
        return resultList;
    }

    /**
     * Same pipeline as requestSearch, but results and errors go through the shared static
     * deliverResults and deliverError.
     */
    private Disposable requestUserSearch(SearchApi apiService, ArrayMap<String, Object> queryMap, SearchCallback callback) {

        return apiService.searchNicknames(queryMap)
                .map(entity -> convertUserResults(entity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> deliverResults(callback, list), e -> deliverError(callback, e));
    }

    /**
     * Same empty-list rule as convertSearchResults; for a code-0 reply each user maps to id, name,
     * avatar and fans count.
     */
    private static ArrayList convertUserResults(V6BaseEntity<ArrayList<V6UserBean>> entity) {
        ArrayList<SearchResult> resultList = new ArrayList<>(0);
        if (entity == null || entity.getCode() != 0 || entity.getData() == null || entity.getData().size() <= 0) {
            return resultList;
        }

        for (V6UserBean bean : entity.getData()) {
            SearchResult result = new SearchResult();
            result.setId(bean.vipId);
            result.setUserName(bean.nickName);
            result.setAvatar(bean.avatar);
            result.setFansNumber(bean.fansNumber);
            // Title and content are fixed texts, identical on every user row, not taken from the
            // response.
            result.setTitle("绝地求生");
            result.setContent("查看战绩详情");
            resultList.add(result);
        }
        return resultList;
    }

    /**
     * Shared result handler; the list is raw-typed to match the map output.
     */
    private static void deliverResults(SearchCallback callback, ArrayList list) {
        if (list != null) {
            callback.showResults(list);
        } else {
            callback.showError("搜索失败");
        }
    }

    private static void deliverError(SearchCallback callback, Throwable e) {
        callback.showError(e.getMessage());
    }

    /**
     * queryMap is not read: the request always posts the same fixed hot value, so every call
     * fetches the same hot list.
     */
    private Disposable requestHotSearch(SearchApi apiService, ArrayMap<String, Object> queryMap, SearchCallback callback) {

        return apiService.searchHot("")
                .map(new Function<V6BaseEntity<ArrayList<V6HotBean>>, ArrayList<SearchResult>>() {
                    @Override
                    public ArrayList<SearchResult> apply(V6BaseEntity<ArrayList<V6HotBean>> entity) {
                        ArrayList<SearchResult> resultList = new ArrayList<>();
                        if (entity == null || entity.getCode() != 0 || entity.getData() == null || entity.getData().size() <= 0) {
                            return resultList;
                        }
                        for (V6HotBean bean : entity.getData()) {
                            SearchResult result = new SearchResult();
                            result.setTitle(bean.getContent());
                            result.setContent(bean.getContent());
                            // The integer hot badge is stored in the status field; title and
                            // content both carry the topic text.
                            result.setStatus(bean.getHotBadge());
                            resultList.add(result);
                        }
                        return resultList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        handleResults((ArrayList<SearchResult>) o);
                    }

                    public void handleResults(ArrayList<SearchResult> resultList) {
                        if (resultList != null) {
                            callback.showResults(resultList);
                        } else {
                            callback.showError("搜索失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) {
                        handleError(o);
                    }

                    public void handleError(Throwable e) {
                        callback.showError(e.getMessage());
                    }
                });
    }

}
