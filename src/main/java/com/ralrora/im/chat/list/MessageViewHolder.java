/*
 * Base row holder for chat messages. It stores the signed-in user's avatar URL when the holder is
 * built, and it offers loadAvatar, which picks the avatar from the contact store or from the
 * user's own profile. Subclasses implement bind for their message wrapper type.
 */
package com.ralrora.im.chat.list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrora.im.R;
import com.ralrora.im.chat.model.ChatMessage;
import com.ralrora.im.chat.model.MessageWrapper;
import com.ralrora.im.data.contact.ContactInfo;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.im.user.UserInfoManager;

public abstract class MessageViewHolder<T extends MessageWrapper> extends RecyclerView.ViewHolder {
    /**
     * Read once when the holder is created, so a later change to the user's avatar shows only in
     * holders created after it.
     */
    private String avatarUrl = UserInfoManager.getInstance().getAvatarUrl();
    /**
     * A missing or failed avatar falls back to the head_other drawable, which is also shown while
     * loading.
     */
    private final RequestOptions options = new RequestOptions()
                .error(R.drawable.head_other)
                .placeholder(R.drawable.head_other)
                .centerCrop()
                .priority(com.bumptech.glide.Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Loads the contact's avatar when the sender is known. For the user's own messages with a
     * non-empty stored URL, a second load into the same view replaces it. If neither applies, the
     * view keeps whatever a recycled row last showed.
     */
    protected void loadAvatar(ChatMessage message, ImageView avatar){
        ContactInfo contact = ContactStore.getInstance().getContact(message.getSender());
        if (contact != null){
            Glide.with(itemView.getContext())
                    .load(contact.getAvatarUrl())
                    .apply(options)
                    .into(avatar);
        }
        if (message.isSelf() && !TextUtils.isEmpty(avatarUrl)){
            Glide.with(itemView.getContext())
                    .load(avatarUrl)
                    .apply(options)
                    .into(avatar);
        }
    }

    public abstract void bind(T wrapper, int position);
}
