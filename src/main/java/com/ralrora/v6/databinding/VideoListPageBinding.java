/*
 * Holds a single typed reference, the VideoListPageView, set once by the constructor from a view a
 * subclass supplies.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class VideoListPageBinding extends ViewDataBinding {
    @NonNull
    public final com.ralrora.v6.component.video.VideoListPageView videoListPageView;

    /**
     * Stored unchanged. The subclass shown passes 0 for localFieldCount.
     */
    protected VideoListPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.ralrora.v6.component.video.VideoListPageView videoListPageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.videoListPageView = videoListPageView;
    }

}
