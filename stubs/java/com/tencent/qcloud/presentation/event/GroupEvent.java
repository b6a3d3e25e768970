// Stand-in for the IM SDK demo module "presentation": group events (the app uses no groups, so none fire).
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

public class GroupEvent extends Observable {
    private static GroupEvent instance;

    public static synchronized GroupEvent getInstance() {
        if (instance == null) {
            instance = new GroupEvent();
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
