/*
 * Gives typed access to the views of a post-publishing screen: a toolbar and publish button, an
 * emoji-aware content editor, a MediaPicker, game name and tag texts with a TagFlowLayout, three
 * image buttons, an EmojiGridView and three divider views. The fifteen final fields are set only
 * through the protected constructor, which a subclass fills with views it has located. Unlike
 * PublishDynamicBinding, it has a Toolbar rather than separate close, title and header views.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class PublishPostBinding extends ViewDataBinding {

    /**
     * This is an AppCompatButton, whereas PublishDynamicBinding types its publishButton as a
     * TextView. Both are TextView subclasses, so code that uses only TextView methods works with
     * either.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton publishButton;

    @NonNull
    public final com.ralrora.v6.style.view.ContainsEmojiEditText contentEdit;

    @NonNull
    public final com.ralrora.third.emoji.EmojiGridView emojiPanel;

    /**
     * This is the same library type as PublishDynamicBinding's flow layout, so tag-handling code
     * typed on TagFlowLayout can take either binding's field.
     */
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout evaluateFlowLayout;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView atButton;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView emojiButton;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView subjectButton;

    @NonNull
    public final android.view.View line1;

    @NonNull
    public final android.view.View line2;

    @NonNull
    public final android.view.View line3;

    /**
     * com.ralrora.v6.component.media.MediaPicker is not the MediaPicker type used by
     * PublishDynamicBinding, so code shared by both bindings cannot treat them as one type.
     */
    @NonNull
    public final com.ralrora.v6.component.media.MediaPicker mediaPicker;

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView gameNameText;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView gameNameLabel;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView tagTitle;

    /**
     * Fifteen views follow localFieldCount. The three same-typed image buttons and the three View
     * dividers mean a misordered argument compiles without error.
     */
    protected PublishPostBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatButton publishButton
        , com.ralrora.v6.style.view.ContainsEmojiEditText contentEdit
        , com.ralrora.third.emoji.EmojiGridView emojiPanel
        , com.zhy.view.flowlayout.TagFlowLayout evaluateFlowLayout
        , android.support.v7.widget.AppCompatImageView atButton
        , android.support.v7.widget.AppCompatImageView emojiButton
        , android.support.v7.widget.AppCompatImageView subjectButton
        , android.view.View line1
        , android.view.View line2
        , android.view.View line3
        , com.ralrora.v6.component.media.MediaPicker mediaPicker
        , android.support.v7.widget.Toolbar toolbar
        , android.support.v7.widget.AppCompatTextView gameNameText
        , android.support.v7.widget.AppCompatTextView gameNameLabel
        , android.support.v7.widget.AppCompatTextView tagTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.publishButton = publishButton;
        this.contentEdit = contentEdit;
        this.emojiPanel = emojiPanel;
        this.evaluateFlowLayout = evaluateFlowLayout;
        this.atButton = atButton;
        this.emojiButton = emojiButton;
        this.subjectButton = subjectButton;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.mediaPicker = mediaPicker;
        this.toolbar = toolbar;
        this.gameNameText = gameNameText;
        this.gameNameLabel = gameNameLabel;
        this.tagTitle = tagTitle;
    }

}
