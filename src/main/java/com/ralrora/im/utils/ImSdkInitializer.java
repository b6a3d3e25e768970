package com.ralrora.im.utils;

import com.ralrora.im.data.contact.ContactStore;
import com.tencent.qcloud.presentation.event.RefreshEvent;

/**
 * What runs after each IM login: the friend list is loaded and the lists are refreshed.
 */
public final class ImSdkInitializer {

    private ImSdkInitializer() {
    }

    public static void init() {
        ContactStore.getInstance();
        RefreshEvent.getInstance().onRefresh();
    }
}
