/*
 * Keeps a 1-based page counter for list requests. The paginate methods wrap a request so that each
 * response holding at least one item advances the counter, and the load-first variants reset it to
 * 1 before wrapping. nextPage and applyRefresh offer a manual scheme on the same counter. A caller
 * that calls nextPage and also wraps with paginate advances the counter twice for one page.
 */
package com.ralrora.v6.api.utils;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.yay.YAYPageResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class Paginator {
    private int page = 1;

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void reset() {
        this.page = 1;
    }

    /**
     * Advances to the next page and returns it, the page a load-more request asks for.
     */
    public int nextPage() {
        return ++this.page;
    }

    /**
     * A refresh asks for page 1 itself: the pager restarts and the request passes through.
     */
    public <T> Observable<BaseResponse<List<T>>> applyRefresh(Observable<BaseResponse<List<T>>> source) {
        this.reset();
        return source;
    }

    /**
     * The page was already advanced by {@link #nextPage()}: the request passes through.
     */
    public <T> Observable<BaseResponse<List<T>>> applyLoadMore(Observable<BaseResponse<List<T>>> source) {
        return source;
    }

    public <T> Observable<BaseResponse<List<T>>> paginateFromStart(Observable<BaseResponse<List<T>>> source) {
        return this.loadFirstPage(source);
    }

    public <T> Observable<BaseResponse<List<T>>> loadFirstPage(Observable<BaseResponse<List<T>>> source) {
        this.reset();
        return this.paginate(source);
    }

    /**
     * concatMap handles each emission in order, so the counter moves only when a response arrives,
     * not at subscription.
     */
    public <T> Observable<BaseResponse<List<T>>> paginate(final Observable<BaseResponse<List<T>>> source) {
        return source.concatMap((Function<BaseResponse<List<T>>, ObservableSource<? extends BaseResponse<List<T>>>>) (res) -> {
            return this.handleListResult(source, res);
        });
    }

    private <T> ObservableSource handleListResult(Observable<BaseResponse<List<T>>> source, BaseResponse<List<T>> res) {
        // Only a non-null response with a non-null, non-empty list advances the page. Anything
        // else is passed on unchanged, so the next load-more asks for the same page. For example,
        // page 1 returning 10 items sets page to 2, and page 2 returning an empty list leaves it
        // at 2.
        if (res != null && res.data != null && res.data.size() > 0) {
            if (this.page == 1) {
                ++this.page;
                return Observable.just(res);
            } else {
                if (res.data.size() > 0) {
                    ++this.page;
                    return Observable.just(res);
                } else {
                    return Observable.just(res).concatWith(source);
                }
            }
        } else {
            return Observable.just(res);
        }
    }

    public <T> Observable<BaseResponse<YAYPageResponse<T>>> loadFirstYayPage(Observable<BaseResponse<YAYPageResponse<T>>> source) {
        this.reset();
        return this.paginateYayPage(source);
    }

    public <T> Observable<BaseResponse<YAYPageResponse<T>>> paginateYayPage(final Observable<BaseResponse<YAYPageResponse<T>>> source) {
        return source.concatMap((Function<BaseResponse<YAYPageResponse<T>>, ObservableSource<? extends BaseResponse<YAYPageResponse<T>>>>) (res) -> {
            return this.handleYayPageResult(source, res);
        });
    }

    private <T> ObservableSource handleYayPageResult(Observable<BaseResponse<YAYPageResponse<T>>> source, BaseResponse<YAYPageResponse<T>> res) {
        // The Yay wrapper follows the same rule, with the items in res.data.data; a null anywhere
        // along that path counts as empty.
        if (res != null && res.data != null && res.data.data != null && res.data.data.size() > 0) {
            if (this.page == 1) {
                ++this.page;
                return Observable.just(res);
            } else {
                if (res.data.data.size() > 0) {
                    ++this.page;
                    return Observable.just(res);
                } else {
                    return Observable.just(res).concatWith(source);
                }
            }
        } else {
            return Observable.just(res);
        }
    }
}
