/*
 * Exposes the views of a video card as public final fields: cover, icon and picture images, a
 * header layout, title and description text, and a VideoPalyController player. The protected
 * constructor assigns each once from a subclass. It takes them in the order coverImage,
 * rootLayout, iconImage, headerLayout, pictureImage, descText, titleText, videoPlayer, which
 * differs from the field order.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.view.video.VideoPalyController;

public abstract class VideoCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final SpannableTextView descText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final VideoPalyController videoPlayer;
    /**
     * The three ImageView parameters share a type, so a subclass can swap them without a compile
     * error.
     */
    protected VideoCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView coverImage
        , ConstraintLayout rootLayout
        , ImageView iconImage
        , RelativeLayout headerLayout
        , ImageView pictureImage
        , SpannableTextView descText
        , TextView titleText
        , VideoPalyController videoPlayer
    ) {
        // localFieldCount is handed to ViewDataBinding to size its table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.pictureImage = pictureImage;
        this.descText = descText;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
    }

}
