/*
 * Keeps the HomeApi passed to its constructor in a private field.
 */
package com.ralrora.v6.api.repository;

import com.ralrora.v6.api.endpoints.HomeApi;

@SuppressWarnings("ALL")
public class ServiceHolder {
    private HomeApi apiService;

    public ServiceHolder(HomeApi service) {
        apiService = service;

    }

}
