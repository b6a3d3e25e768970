/*
 * Exposes a player FrameLayout and a VideoItemPlayController as final fields. They are set once
 * through the protected constructor, in the order playerLayout then videoPlayer. The base
 * ViewDataBinding receives the component, root and observed-field count.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrora.v6.view.video.VideoItemPlayController;

public abstract class VideoPlayBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout playerLayout;
    @NonNull
    public final VideoItemPlayController videoPlayer;
    protected VideoPlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout playerLayout
        , VideoItemPlayController videoPlayer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.playerLayout = playerLayout;
        this.videoPlayer = videoPlayer;
    }

}
