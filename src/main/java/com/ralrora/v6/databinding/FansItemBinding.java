/*
 * Abstract binding for a row that holds seven views as final fields: the SwipeRevealLayout root, a
 * delete TextView, a content layout, a head image, nickname and fan-count texts, and an agree
 * button. FansItemBindingImpl supplies each view through the protected constructor, which only
 * stores them.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.swipevg.SwipeRevealLayout;
import com.ralrora.v6.style.view.UnderlineConstraintLayout;

public abstract class FansItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnAgree;
    @NonNull
    public final UnderlineConstraintLayout content;
    @NonNull
    public final TextView delete;
    @NonNull
    public final AppCompatImageView imgHead;
    @NonNull
    public final SwipeRevealLayout swipeLayout;
    @NonNull
    public final AppCompatTextView txNickName;
    @NonNull
    public final AppCompatTextView txtFansNumber;

    /**
     * Parameters are in alphabetical field order, not layout order. The subclass picks each one
     * from its own array slot, so reordering them here means re-matching every cast there.
     */
    protected FansItemBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount
        , AppCompatButton btnAgree
        , UnderlineConstraintLayout content
        , TextView delete
        , AppCompatImageView imgHead
        , SwipeRevealLayout swipeLayout
        , AppCompatTextView txNickName
        , AppCompatTextView txtFansNumber
        ) {
        super(component, view, localFieldCount);
        this.btnAgree = btnAgree;
        this.content = content;
        this.delete = delete;
        this.imgHead = imgHead;
        this.swipeLayout = swipeLayout;
        this.txNickName = txNickName;
        this.txtFansNumber = txtFansNumber;
    }

}
