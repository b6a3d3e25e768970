/*
 * Keeps the nine views of a game-nick screen as public final fields of a ViewDataBinding, set once
 * by a subclass constructor. Callers read them directly, and because the fields are final, the
 * view objects stay the same for the life of the binding.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class GameNickBindingBase extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnInvitationRegister;
    @NonNull
    public final com.github.florent37.shapeofview.shapes.RoundRectView content;
    /**
     * Typed as the app's CircleImageView, so the subclass cast for img_header must match that
     * type.
     */
    @NonNull
    public final com.ralrora.v6.style.view.CircleImageView imgHeader;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imgHeaderBg;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView name;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView txtGameNick;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView txtGameNickLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView txtGameNickTitle;
    /**
     * Parameters run in alphabetical order of field name. The subclass's cast list must keep that
     * order, or views land in the wrong fields and fail at the casts.
     */
    protected GameNickBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.AppCompatTextView btnInvitationRegister
        , com.github.florent37.shapeofview.shapes.RoundRectView content
        , com.ralrora.v6.style.view.CircleImageView imgHeader
        , android.support.v7.widget.AppCompatImageView imgHeaderBg
        , android.support.v7.widget.AppCompatTextView name
        , android.support.v7.widget.Toolbar toolbar
        , android.support.v7.widget.AppCompatTextView txtGameNick
        , android.support.v7.widget.AppCompatTextView txtGameNickLabel
        , android.support.v7.widget.AppCompatTextView txtGameNickTitle
    ) {
        // Passes the count of observable fields to ViewDataBinding before any view is stored.
        super(bindingComponent, root_, localFieldCount);
        this.btnInvitationRegister = btnInvitationRegister;
        this.content = content;
        this.imgHeader = imgHeader;
        this.imgHeaderBg = imgHeaderBg;
        this.name = name;
        this.toolbar = toolbar;
        this.txtGameNick = txtGameNick;
        this.txtGameNickLabel = txtGameNickLabel;
        this.txtGameNickTitle = txtGameNickTitle;
    }
}
