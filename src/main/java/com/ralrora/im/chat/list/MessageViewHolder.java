package com.ralrora.im.chat.list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.e.e;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.b.i;
import com.ralrora.im.R;
import com.ralrora.im.chat.model.ChatMessage;
import com.ralrora.im.chat.model.MessageWrapper;
import com.ralrora.im.message.contact.ContactInfo;
import com.ralrora.im.message.contact.ContactStore;
import com.ralrora.im.user.UserInfoManager;

public abstract class MessageViewHolder<T extends MessageWrapper> extends RecyclerView.ViewHolder {
    /**
     * Read once when the holder is built. A later avatar change does not reach holders that
     * already exist.
     */
    private String avatarUrl = UserInfoManager.getInstance().getAvatarUrl();
    private final e options = new e()
                .e(R.drawable.head_other)
                .f(R.drawable.head_other)
                .o()
                .b(com.bumptech.glide.i.HIGH)
                .b(i.a);

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    protected void loadAvatar(ChatMessage message, ImageView avatar){
        ContactInfo contact = ContactStore.getInstance().getContact(message.getSender());
        if (contact != null){
            e_2.c(itemView.getContext())
                    .b(contact.getAvatarUrl())
                    .b(options)
                    .a(avatar);
        }
        // For own messages with a non-empty cached avatar URL, that URL is applied after the
        // contact's, on the same view.
        if (message.isSelf() && !TextUtils.isEmpty(avatarUrl)){
            e_2.c(itemView.getContext())
                    .b(avatarUrl)
                    .b(options)
                    .a(avatar);
        }
    }

    public abstract void bind(T wrapper, int position);
}
