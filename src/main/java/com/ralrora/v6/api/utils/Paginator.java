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

    public void nextPage() {
        ++this.page;
    }

    public <T> Observable<BaseResponse<List<T>>> loadFirstPage(Observable<BaseResponse<List<T>>> source) {
        this.reset();
        return this.paginate(source);
    }

    public <T> Observable<BaseResponse<List<T>>> paginate(final Observable<BaseResponse<List<T>>> source) {
        return source.a((Function<BaseResponse<List<T>>, ObservableSource<? extends BaseResponse<List<T>>>>) (res) -> {
            return this.handleListResult(source, res);
        });
    }

    private <T> ObservableSource handleListResult(Observable<BaseResponse<List<T>>> source, BaseResponse<List<T>> res) {
        if (res != null && res.data != null && res.data.size() > 0) {
            if (this.page == 1) {
                ++this.page;
                return Observable.b(res);
            } else {
                if (res.data.size() > 0) {
                    ++this.page;
                    return Observable.b(res);
                } else {
                    return Observable.b(res).c(source);
                }
            }
        } else {
            return Observable.b(res);
        }
    }

    public <T> Observable<BaseResponse<YAYPageResponse<T>>> loadFirstYayPage(Observable<BaseResponse<YAYPageResponse<T>>> source) {
        this.reset();
        return this.paginateYayPage(source);
    }

    public <T> Observable<BaseResponse<YAYPageResponse<T>>> paginateYayPage(final Observable<BaseResponse<YAYPageResponse<T>>> source) {
        return source.a((Function<BaseResponse<YAYPageResponse<T>>, ObservableSource<? extends BaseResponse<YAYPageResponse<T>>>>) (res) -> {
            return this.handleYayPageResult(source, res);
        });
    }

    private <T> ObservableSource handleYayPageResult(Observable<BaseResponse<YAYPageResponse<T>>> source, BaseResponse<YAYPageResponse<T>> res) {
        if (res != null && res.data != null && res.data.data != null && res.data.data.size() > 0) {
            if (this.page == 1) {
                ++this.page;
                return Observable.b(res);
            } else {
                if (res.data.data.size() > 0) {
                    ++this.page;
                    return Observable.b(res);
                } else {
                    return Observable.b(res).c(source);
                }
            }
        } else {
            return Observable.b(res);
        }
    }
}
