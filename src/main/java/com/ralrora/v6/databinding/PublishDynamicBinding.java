/*
 * Gives typed access to the views of a publish screen: buttons and a title, an emoji-aware content
 * editor, a MediaPicker, game name and tag texts, a TagFlowLayout with a ConstraintLayout Group,
 * three image buttons, an EmojiGridView and three divider views. Each of the eighteen fields is
 * final and set only by the protected constructor, which a subclass calls with views it has
 * already found. The class holds no data of its own.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class PublishDynamicBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView closeButton;

    /**
     * ContainsEmojiEditText comes from com.ralrora.v6.style.view, the same type PublishPostBinding
     * uses for its editor.
     */
    @NonNull
    public final com.ralrora.v6.style.view.ContainsEmojiEditText contentEdit;

    @NonNull
    public final android.widget.TextView publishButton;

    @NonNull
    public final com.ralrora.third.emoji.EmojiGridView emojiPanel;

    /**
     * A TagFlowLayout from the com.zhy flowlayout library, not a platform view.
     */
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout evaluateFlowLayout;

    @NonNull
    public final android.widget.RelativeLayout header;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView atButton;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView emojiButton;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView subjectButton;

    @NonNull
    public final android.view.View secondLine;

    /**
     * This is com.ralrora.v6.view.MediaPicker, a different class from the one in PublishPostBinding.
     */
    @NonNull
    public final com.ralrora.v6.view.MediaPicker mediaPicker;

    @NonNull
    public final android.widget.TextView publishTitle;

    /**
     * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation changes
     * to every view it references, so hiding it hides them all.
     */
    @NonNull
    public final android.support.constraint.Group tagGroup;

    @NonNull
    public final android.view.View topLine;

    @NonNull
    public final android.view.View twoLine;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView gameNameText;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView gameNameLabel;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView tagTitle;

    /**
     * Eighteen view parameters follow localFieldCount, and their order fixes how a subclass must
     * map its bindings slots. Same-typed parameters, such as the three View dividers or the three
     * image buttons, can be swapped without any compile error.
     */
    protected PublishDynamicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView closeButton
        , com.ralrora.v6.style.view.ContainsEmojiEditText contentEdit
        , android.widget.TextView publishButton
        , com.ralrora.third.emoji.EmojiGridView emojiPanel
        , com.zhy.view.flowlayout.TagFlowLayout evaluateFlowLayout
        , android.widget.RelativeLayout header
        , android.support.v7.widget.AppCompatImageView atButton
        , android.support.v7.widget.AppCompatImageView emojiButton
        , android.support.v7.widget.AppCompatImageView subjectButton
        , android.view.View secondLine
        , com.ralrora.v6.view.MediaPicker mediaPicker
        , android.widget.TextView publishTitle
        , android.support.constraint.Group tagGroup
        , android.view.View topLine
        , android.view.View twoLine
        , android.support.v7.widget.AppCompatTextView gameNameText
        , android.support.v7.widget.AppCompatTextView gameNameLabel
        , android.support.v7.widget.AppCompatTextView tagTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.contentEdit = contentEdit;
        this.publishButton = publishButton;
        this.emojiPanel = emojiPanel;
        this.evaluateFlowLayout = evaluateFlowLayout;
        this.header = header;
        this.atButton = atButton;
        this.emojiButton = emojiButton;
        this.subjectButton = subjectButton;
        this.secondLine = secondLine;
        this.mediaPicker = mediaPicker;
        this.publishTitle = publishTitle;
        this.tagGroup = tagGroup;
        this.topLine = topLine;
        this.twoLine = twoLine;
        this.gameNameText = gameNameText;
        this.gameNameLabel = gameNameLabel;
        this.tagTitle = tagTitle;
    }

}
