package com.ralrora.v6.fragment.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.swipevg.SwipeRevealManager;
import com.ralrora.im.adapter.ConversationViewFactory;
import com.ralrora.im.data.conversation.Conversation;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.OfficialNoticeListActivity;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.activity.message.MessageActivity;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.ConversationBinding;
import com.ralrora.v6.databinding.MessageItemBinding;
import com.ralrora.v6.fragment.message.vm.MessageExtInfo;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;

/**
 * Message tab page that lists IM conversations. When the list has no rows it shows an empty view
 * with a send shortcut.
 */
public class ConversationListFragment extends BaseBindingFragment<ConversationBinding> {


    private ConversationAdapter conversationAdapter;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmet_conversation_list;
    }

    @Override
    public void initView() {
        conversationAdapter = new ConversationAdapter();
        getBinding().conversationList.setConversationAdapter(conversationAdapter);
        getBinding().titleBar.setOnClickListener(this::openNoticeList);
        // Only a LoginEvent with success set reloads the conversation list. Other objects on this
        // channel are ignored.
        EventBus.observe2(Subject.SUBJECT_LOGIN, this, this::onLoginChanged);
        // The observer is registered here and removed in onDestroyView, so each created view adds
        // exactly one. Without the unregister, the observer (and this fragment) would stay
        // attached to the adapter.
        getBinding().conversationList.getAdapter().registerAdapterDataObserver(dataObserver);
    }



    private void openNoticeList(View view) {
        startActivity(new Intent(getContext(), OfficialNoticeListActivity.class));
    }

    private void onLoginChanged(Object object) {
        if(object instanceof LoginEvent) {
            if(((LoginEvent)object).success) {
                getBinding().conversationList.get();
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding().conversationList.getAdapter().unregisterAdapterDataObserver(dataObserver);
    }

    private View emptyView;
    /**
     * Keeps the empty view in step with the row count. A full change toggles it either way. A
     * range removal only shows it once the last row is gone. Only onChanged hides it again.
     */
    RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            if(getBinding().conversationList.getAdapter().getItemCount() > 0) {
                hideEmptyView();
            }else {
                showEmptyView();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            if(getBinding().conversationList.getAdapter().getItemCount() <= 0) {
                showEmptyView();
            }

        }
    };

    private void showEmptyView() {
        // emptyView is assigned only here, so hideEmptyView does nothing until the view has been
        // shown once.
        emptyView = getBinding().presenter.stateContainer;
        emptyView.findViewById(R.id.send).setOnClickListener(this::onSendClick);
        if(emptyView != null && emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void onSendClick(View view) {
        MessageActivity.startTabFour(getContext());
    }

    private void hideEmptyView() {
        if(emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible() is false while this tab is hidden, so resuming behind another tab skips the
        // reload.
        if(isVisible()) {
            getBinding().conversationList.get();
        }
    }

    /**
     * Binds conversation rows. Swipe rows are tracked by peer id, so each row is expected to have
     * a distinct peer id.
     */
    class ConversationAdapter extends ConversationViewFactory{

        private final SwipeRevealManager swipeHelper = new SwipeRevealManager();
        private final RequestOptions imageOptions = new RequestOptions()
                .error(R.drawable.head_other)
                .placeholder(R.drawable.head_other)
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        ConversationAdapter() {
            swipeHelper.setMutualExclusive(true);
        }

        public int getLayoutId() {
            return R.layout.item_conversation;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindItem(Object item, RecyclerView.ViewHolder holder, int position) {
            bindItem((Conversation) item, (ConversationViewHolder) holder, position);
        }

        public ConversationViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new ConversationViewHolder(DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), parent,
            false));
        }

        public void bindItem(Conversation item, ConversationViewHolder holder, int position) {

            // Reset on every bind because holders are recycled.
            holder.binding.delete.setVisibility(View.VISIBLE);

            parseExtInfo(holder.binding, item);
            // Rows without a swipe action cannot be dragged and their avatar is not clickable.
            // Both branches set drag and the click listener so a recycled holder does not keep the
            // previous row's state.
            if(item.getSwipeAction() != null) {
                holder.binding.swipeLayout.setLockDrag(false);
                swipeHelper.bind(holder.binding.swipeLayout, item.getPeerId());
                holder.binding.avatar.setOnClickListener(view -> openProfile(item, view));
            }else {
                holder.binding.swipeLayout.setLockDrag(true);
                holder.binding.avatar.setOnClickListener(null);
            }

            //头像
            Glide.with(holder.itemView.getContext())
                    .load(TextUtils.isEmpty(item.getAvatarUrl()) ? item.getAvatarRes() : item.getAvatarUrl())
                    .apply(imageOptions)
                    .into(holder.binding.avatar);

            holder.binding.name.setText(item.getNickName());

            holder.binding.lastMessage.setText(item.getLastMessageText(getContext()));
            holder.binding.messageTime.setText(RelativeTimeFormatter.formatRelativeTime(item.getLastTime()));
            // Example: 0 or less hides the badge but keeps its space (INVISIBLE). 5 shows "5" on
            // point1, 42 shows "42" on point2, and 150 shows "99+" on point2.
            long unReadCount = item.getUnreadCount();
            if(unReadCount <= 0) {
                holder.binding.unreadNum.setVisibility(View.INVISIBLE);
            }else {
                holder.binding.unreadNum.setVisibility(View.VISIBLE);

                String unreadText = String.valueOf(unReadCount);
                if(unReadCount < 10) {
                    holder.binding.unreadNum.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.point1));
                }
                else {
                    holder.binding.unreadNum.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.point2));
                    if (unReadCount > 99) {
                        unreadText = "99+";
                    }
                }
                holder.binding.unreadNum.setText(unreadText);

            }

            // Both listeners capture item, so they are replaced on every bind to follow the
            // recycled holder.
            holder.binding.content.setOnClickListener(view -> openConversation(item, holder, view));
            holder.binding.delete.setOnClickListener(view -> deleteConversation(item, holder, view));
        }

        private void openProfile(Conversation item, View view) {
            // no profile page is opened for these two ids
            if(!(item.getPeerId().equalsIgnoreCase("3377271179") ||
                    item.getPeerId().equalsIgnoreCase("4113142680"))) {
                Router.openUserProfile(getContext(), item.getPeerId());
            }

        }

        private void openConversation(Conversation conversation, ConversationViewHolder holder, View view) {
            // Closes the open swipe row before leaving and marks the conversation read before the
            // message screen opens.
            swipeHelper.closeItem(conversation.getPeerId());
            conversation.markRead();
            MessageNavigator.getInstance().openMessage(holder.itemView.getContext(), conversation);
        }

        private void deleteConversation(Conversation conversation, ConversationViewHolder holder, View view) {
            swipeHelper.closeItem(conversation.getPeerId());
            // The position is read at click time rather than bind time, so earlier removals that
            // shift rows still delete the clicked one.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            getBinding().conversationList.removeConversationAt(holder.getAdapterPosition());
        }


        class ConversationViewHolder extends SingleBindingViewHolder<MessageItemBinding> {

            ConversationViewHolder(MessageItemBinding b) {
                super(b);
            }
        }

        /**
         * Only the first Custom element of the last message is decoded: its payload is read as
         * JSON into MessageExtInfo and its from text is shown. An empty payload clears the label.
         * With no last message or TIM message nothing is changed. bindItem ignores the return
         * value.
         */
        private MessageExtInfo parseExtInfo(MessageItemBinding holder, Conversation item) {
            if(item.getLastMessage() == null) {
                return null;
            }
            if(item.getLastMessage().getMessage() == null) {
                return null;
            }
            for (int i = 0; i < item.getLastMessage().getMessage().getElementCount(); i++) {
                TIMElem e = item.getLastMessage().getMessage().getElement(i);

                switch (e.getType()) {
                    case Custom:
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String ext = new String(((TIMCustomElem) e).getData());
                        if(!TextUtils.isEmpty(ext)) {
                            MessageExtInfo info = NetworkManager.getInstance().getGson().fromJson(ext, MessageExtInfo.class);
                            holder.txMsgFrom.setText(info.getFromText());
                            return info;
                        }else {
                            holder.txMsgFrom.setText("");
                            return null;
                        }
                    default:
                        break;
                }
            }
            return null;
        }
    }
}
