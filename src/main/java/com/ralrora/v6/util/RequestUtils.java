/*
 * Attaches list-paging feedback to a lifecycle-bound request. Both the response callback and the
 * error callback finish the refresh on the LoadMoreBinding. For page-load requests, where
 * isRefreshRequest is false, they also call refreshLayout.b, with 2 after a response and 1 after
 * an error.
 */
package com.ralrora.v6.util;

import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.style.LoadMoreBinder;

public final class RequestUtils {

    public static <T> void requestWithFeedback(
            final RxLifecycleRequestBuilder<T> requestBuilder,
            final LoadMoreBinder.LoadMoreBinding loadMoreBinding,
            final boolean isRefreshRequest) {

        requestBuilder.setResponseCallback((code, msg) -> onRequestSuccess(isRefreshRequest, loadMoreBinding, code, msg))
                .execute(e -> onRequestFailure(isRefreshRequest, loadMoreBinding, e));
    }

    private static void onRequestFailure(final boolean isRefreshRequest,
                                         final LoadMoreBinder.LoadMoreBinding loadMoreBinding,
                                         Throwable e) {

        e.printStackTrace();
        if (!isRefreshRequest) {   // 请求下一页失败
            loadMoreBinding.refreshLayout.b(1, true);
        }

        // completeRefresh runs for both refresh and page-load requests, after the b call when
        // there is one.
        loadMoreBinding.completeRefresh();
    }

    private static void onRequestSuccess(final boolean isRefreshRequest,
                                         final LoadMoreBinder.LoadMoreBinding loadMoreBinding,
                                         int code, String msg) {

        if (!isRefreshRequest) {   // 请求下一页结束
            loadMoreBinding.refreshLayout.b(2, true);
        }

        loadMoreBinding.completeRefresh();
    }

}
