/*
 * Holds typed references to the views of a comment detail screen, fourteen in all, each handed in
 * once through the constructor and kept in a public final field. A concrete subclass finds the
 * views in the inflated tree and passes them up, so callers reach each view by field instead of by
 * id lookup. The first three constructor arguments go straight to ViewDataBinding, which owns root
 * tracking and rebinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class CommentDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.ralrora.v6.component.comment.CommentListView commentListView;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final com.ralrora.v6.component.comment.ComInputBoxView inputBox;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView labelCommentNum;
    @NonNull
    public final com.ralrora.v6.component.comment.RelatedRecommendationListView recommendListView;
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat recommendLayout;
    @NonNull
    public final android.webkit.WebView webContent;

    /**
     * The view arguments arrive in the same order as the fields are declared, and each is stored
     * unchanged. localFieldCount tells the superclass how many observed fields to track, and the
     * subclass shown passes 0.
     */
    protected CommentDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.ralrora.v6.component.comment.CommentListView commentListView, android.support.design.widget.CoordinatorLayout coordinatorLayout, android.widget.ImageView shareButton, android.widget.LinearLayout infoLayout, com.ralrora.v6.component.comment.ComInputBoxView inputBox, android.widget.TextView labelText, android.widget.TextView labelCommentNum, com.ralrora.v6.component.comment.RelatedRecommendationListView recommendListView, me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout, android.support.v4.widget.NestedScrollView scrollView, android.widget.RelativeLayout titleLayout, android.support.v7.widget.Toolbar toolbar, android.support.v7.widget.LinearLayoutCompat recommendLayout, android.webkit.WebView webContent
    ) {
        // Java requires the superclass call to come first, so the view fields are still unset
        // while ViewDataBinding's constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.commentListView = commentListView;
        this.coordinatorLayout = coordinatorLayout;
        this.shareButton = shareButton;
        this.infoLayout = infoLayout;
        this.inputBox = inputBox;
        this.labelText = labelText;
        this.labelCommentNum = labelCommentNum;
        this.recommendListView = recommendListView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.recommendLayout = recommendLayout;
        this.webContent = webContent;
    }

}
