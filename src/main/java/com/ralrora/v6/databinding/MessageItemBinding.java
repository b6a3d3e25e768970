/*
 * Abstract binding for a message row that holds nine final view fields: the SwipeRevealLayout
 * root, a delete TextView, a content layout, a CircleImageView avatar, and name, lastMessage,
 * messageTime, unreadNum and txMsgFrom texts. MessageItemBindingImpl finds them and passes them
 * through the protected constructor, which stores each once.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.swipevg.SwipeRevealLayout;
import com.ralrora.v6.style.view.CircleImageView;
import com.ralrora.v6.style.view.UnderlineConstraintLayout;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final UnderlineConstraintLayout content;
    @NonNull
    public final TextView delete;
    @NonNull
    public final AppCompatTextView lastMessage;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final SwipeRevealLayout swipeLayout;
    @NonNull
    public final AppCompatTextView txMsgFrom;
    @NonNull
    public final TextView unreadNum;

    /**
     * Parameters run in alphabetical field order, while the Impl casts from slots in layout order.
     * Several share TextView types, so a misordered argument would still compile.
     */
    protected MessageItemBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount
        , CircleImageView avatar
        , UnderlineConstraintLayout content
        , TextView delete
        , AppCompatTextView lastMessage
        , TextView messageTime
        , AppCompatTextView name
        , SwipeRevealLayout swipeLayout
        , AppCompatTextView txMsgFrom
        , TextView unreadNum
        ) {
        super(component, view, localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.delete = delete;
        this.lastMessage = lastMessage;
        this.messageTime = messageTime;
        this.name = name;
        this.swipeLayout = swipeLayout;
        this.txMsgFrom = txMsgFrom;
        this.unreadNum = unreadNum;
    }

}
