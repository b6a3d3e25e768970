/*
 * Holds the video player view in a public final field, set once by the subclass constructor after
 * the local field count reaches ViewDataBinding; VideoPlayerBinding supplies it from slot 1.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class VideoPlayerLayoutBinding extends ViewDataBinding {

    protected VideoPlayerLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, cn.jzvd.JzvdStd videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.videoPlayer = videoPlayer;
    }
    @NonNull
    public final cn.jzvd.JzvdStd videoPlayer;
}
