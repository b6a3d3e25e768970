package com.ralrora.v6.api;

/**
 * {@link ApiRequests} under the name some callers import its factory from.
 */
public final class RxRequests extends ApiRequests {
}
