package com.ralrora.yaymodule.life;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * Shared by the order list screen and its tabs: holds the order type whose tab must reload.
 */
public class OrderListLife extends ViewModel {
    private final MutableLiveData<String> liveData = new MutableLiveData<>();

    public MutableLiveData<String> getLiveData() {
        return liveData;
    }
}
