/*
 * Keeps final references to the eleven views of one layout, including an emoji-capable edit text
 * and an emoji grid panel, so callers use fields instead of id lookups. The abstract class gets
 * its views only through the protected constructor, which a concrete subclass calls after locating
 * them. Each field is set once there.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.third.emoji.EmojiGridView;
import com.ralrora.v6.style.view.ContainsEmojiEditText;

public abstract class DynamicPublishBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView dynamicClose;
    @NonNull
    public final ContainsEmojiEditText dynamicEt;
    @NonNull
    public final TextView dynamicPublish;
    @NonNull
    public final EmojiGridView emoticonPanel;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final AppCompatImageView imgAt;
    @NonNull
    public final AppCompatImageView imgEmoji;
    @NonNull
    public final AppCompatImageView imgForwardCover;
    @NonNull
    public final AppCompatImageView imgSubject;
    @NonNull
    public final TextView publishTitle;
    @NonNull
    public final AppCompatTextView txForwardDesc;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * binding can track. The views follow in a fixed order that a subclass must match argument by
     * argument. Several views share a type, so the compiler would not catch a swap.
     */
    protected DynamicPublishBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView dynamicClose
            , ContainsEmojiEditText dynamicEt
            , TextView dynamicPublish
            , EmojiGridView emoticonPanel
            , RelativeLayout header
            , AppCompatImageView imgAt
            , AppCompatImageView imgEmoji
            , AppCompatImageView imgForwardCover
            , AppCompatImageView imgSubject
            , TextView publishTitle
            , AppCompatTextView txForwardDesc
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dynamicClose = dynamicClose;
        this.dynamicEt = dynamicEt;
        this.dynamicPublish = dynamicPublish;
        this.emoticonPanel = emoticonPanel;
        this.header = header;
        this.imgAt = imgAt;
        this.imgEmoji = imgEmoji;
        this.imgForwardCover = imgForwardCover;
        this.imgSubject = imgSubject;
        this.publishTitle = publishTitle;
        this.txForwardDesc = txForwardDesc;
    }
}
