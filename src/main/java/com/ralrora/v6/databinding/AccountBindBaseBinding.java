/*
 * Keeps final references to the views of one layout so callers can reach them as fields instead of
 * looking them up by id. The class is abstract and its constructor is protected, so a concrete
 * subclass must first locate each view and then pass them all in together. Each field is assigned
 * exactly once there and never changes afterwards.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class AccountBindBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SpannableTextView spannableText;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Each argument is stored in the field of matching role. The last two parameters are named
     * toolBar and content but land in the toolbar and contentLayout fields. Keep the argument
     * order in step with any subclass that calls this constructor.
     */
    protected AccountBindBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppCompatButton primaryButton
            , AppCompatButton secondaryButton
            , EditText inputField
            , TextView hintText
            , ImageView iconImage
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , Toolbar toolBar
            , SpannableTextView spannableText
            , LinearLayout content
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputField = inputField;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolBar;
        this.spannableText = spannableText;
        this.contentLayout = content;
    }
}
