/*
 * Holds typed references to the Wi-Fi settings views: three NormalItemView rows, two plain View
 * separators and a toolbar. Each is final and set once by the constructor from views a subclass
 * has found.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SettingsWifiBinding extends ViewDataBinding {
    @NonNull
    public final com.ralrora.v6.view.NormalItemView wifi4gItem;
    @NonNull
    public final com.ralrora.v6.view.NormalItemView wifiItem;
    @NonNull
    public final com.ralrora.v6.view.NormalItemView wifiCloseItem;
    @NonNull
    public final android.view.View lin1;
    @NonNull
    public final android.view.View lin2;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * The six view arguments are stored unchanged, in field order. localFieldCount goes to
     * ViewDataBinding, and the subclass shown passes 0.
     */
    protected SettingsWifiBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.ralrora.v6.view.NormalItemView wifi4gItem, com.ralrora.v6.view.NormalItemView wifiItem, com.ralrora.v6.view.NormalItemView wifiCloseItem, android.view.View lin1, android.view.View lin2, android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.wifi4gItem = wifi4gItem;
        this.wifiItem = wifiItem;
        this.wifiCloseItem = wifiCloseItem;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.toolbar = toolbar;
    }

}
