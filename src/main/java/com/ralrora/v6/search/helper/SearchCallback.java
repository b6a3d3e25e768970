/*
 * Receives a search outcome on completion: converted results, or an error message.
 */
package com.ralrora.v6.search.helper;

import com.ralrora.v6.search.model.search.SearchResult;

import java.util.List;

public interface SearchCallback {
    public void showResults(List<SearchResult> list);

    public void showError(String errorMsg);
}
