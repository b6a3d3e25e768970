/*
 * A single media grid cell: it inflates media_grid_content_layout into itself and exposes a
 * thumbnail, a duration label and a shadow overlay. Callers drive it through setters that load the
 * thumbnail with Glide, set the duration text and show or hide the shadow.
 */
package com.ralrora.v6.component.media;

import android.content.Context;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralrora.v6.R;

public class SelectView extends ConstraintLayout {

    private View shadowView;

    private AppCompatImageView thumbnailView;

    private AppCompatTextView durationView;

    public SelectView(Context context) {
        super(context);
        init(getContext());
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(getContext());
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(getContext());
    }

    private void init(Context context) {
        // Passing true attaches the inflated layout to this view, so the child lookups below find
        // their views.
        LayoutInflater.from(context).inflate(R.layout.media_grid_content_layout, this, true);

        shadowView = findViewById(R.id.shadow);
        thumbnailView = (AppCompatImageView)  findViewById(R.id.img);
        durationView = findViewById(R.id.duration);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setThumbnail(Uri mediaUri) {
        // Glide is tied to this view's lifecycle, so the load is dropped when the view goes away.
        Glide.with(this).load(mediaUri).into(thumbnailView);
    }

    public void setDuration(String duration) {
        durationView.setText(duration);
    }

    public void showShadow() {
        // The shadow is shown or hidden with GONE rather than changing alpha.
        shadowView.setVisibility(VISIBLE);
    }

    public void hideShadow() {
        shadowView.setVisibility(GONE);
    }
}
