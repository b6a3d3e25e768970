/*
 * Holds typed references to a video list screen's app bar, toolbar and VideoListView, each set
 * once by the constructor from views a subclass has found.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class VideoListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.ralrora.v6.component.video.VideoListView videoListView;

    /**
     * Arguments are stored unchanged, in field order. The subclass shown passes 0 for
     * localFieldCount.
     */
    protected VideoListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.design.widget.AppBarLayout appBarLayout, android.support.v7.widget.Toolbar toolbar, com.ralrora.v6.component.video.VideoListView videoListView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.videoListView = videoListView;
    }

}
