/*
 * Holds the views of a settings screen as thirteen final fields set only by the protected
 * constructor: an icon ImageView, four NormalItemView rows, four divider views, a title text, a
 * toolbar, a SpannableTextView and a LinearLayout container. A subclass locates the views and
 * passes them in; this class binds no data and adds no behaviour of its own.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;

    /**
     * NormalItemView comes from com.ralrora.v6.view. All four item fields share this type, so
     * swapping two constructor arguments compiles but wires the wrong row.
     */
    @NonNull
    public final com.ralrora.v6.view.NormalItemView firstItem;

    @NonNull
    public final com.ralrora.v6.view.NormalItemView secondItem;

    @NonNull
    public final com.ralrora.v6.view.NormalItemView thirdItem;

    @NonNull
    public final com.ralrora.v6.view.NormalItemView fourthItem;

    /**
     * The four dividers are plain View objects, so, as with the items, their order in the
     * constructor call alone decides which field gets which view.
     */
    @NonNull
    public final android.view.View firstDivider;

    @NonNull
    public final android.view.View secondDivider;

    @NonNull
    public final android.view.View thirdDivider;

    @NonNull
    public final android.view.View fourthDivider;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * A SpannableTextView from com.ralrora.core rather than a platform TextView; this binding sets no
     * text on it.
     */
    @NonNull
    public final com.ralrora.core.ui.widgets.textview.stv.SpannableTextView spannableText;

    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * Thirteen view parameters follow localFieldCount, in the same order as the fields above.
     */
    protected SettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage
        , com.ralrora.v6.view.NormalItemView firstItem
        , com.ralrora.v6.view.NormalItemView secondItem
        , com.ralrora.v6.view.NormalItemView thirdItem
        , com.ralrora.v6.view.NormalItemView fourthItem
        , android.view.View firstDivider
        , android.view.View secondDivider
        , android.view.View thirdDivider
        , android.view.View fourthDivider
        , android.support.v7.widget.AppCompatTextView titleText
        , android.support.v7.widget.Toolbar toolbar
        , com.ralrora.core.ui.widgets.textview.stv.SpannableTextView spannableText
        , android.widget.LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.spannableText = spannableText;
        this.container = container;
    }

}
