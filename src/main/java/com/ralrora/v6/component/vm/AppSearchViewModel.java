/*
 * Exposes one lazily created LiveData of TitledCount, so search screens sharing this view model
 * see the same results.
 */
package com.ralrora.v6.component.vm;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class AppSearchViewModel extends ViewModel {

    private MutableLiveData<TitledCount> searchResults;

    public MutableLiveData<TitledCount> getSearchResults() {
        if (searchResults == null) {
            searchResults = new MutableLiveData<>();
        }
        return searchResults;
    }
}
