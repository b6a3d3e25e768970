package com.ralrora.v6.api;

/**
 * {@link ApiRequests} under the name some callers call its factory by.
 */
public final class RxLifecycleRequests extends ApiRequests {
}
