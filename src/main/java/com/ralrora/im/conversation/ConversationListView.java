/*
 * Shows the user's conversation list in a vertical RecyclerView and serves as the view for both a
 * ConversationPresenter and a FriendshipManagerPresenter. After inflation it owns one list that
 * the adapter also reads. initView rebuilds that list from the SDK's conversations, updateMessage
 * inserts or moves one-to-one conversations, and onGetFriendshipLastMessage keeps a single
 * friendship entry in it. Most updates end by sorting with the Conversation ordering and notifying
 * the adapter. Callers must set a renderer through setConversationAdapter before the list is
 * shown, and the presenters exist only after onFinishInflate.
 */
package com.ralrora.im.conversation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ralrora.im.adapter.ConversationViewFactory;
import com.ralrora.im.chat.model.CustomMessage;
import com.ralrora.im.chat.model.MessageFactory;
import com.ralrora.im.data.conversation.C2cConversation;
import com.ralrora.im.data.conversation.Conversation;
import com.ralrora.im.data.conversation.FriendshipConversation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：conversation列表
 */

public class ConversationListView extends RecyclerView implements ConversationView, FriendshipMessageView {
  
  private ConversationPresenter presenter;
  /**
   * Created in onFinishInflate and shared with the adapter, so it stays null for a view built in
   * code without inflation.
   */
  private List<Conversation> conversations;
  private ConversationAdapter adapter;
  private FriendshipManagerPresenter freindshipPresenter;
  /**
   * Reused across callbacks, so the same object is removed and re-added rather than duplicated;
   * created on the first non-null friendship message.
   */
  private FriendshipConversation friendshipConversation;
  
  public ConversationListView(Context context) {
    super(context);
    initLayout();
  }
  
  public ConversationListView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initLayout();
  }
  
  public ConversationListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initLayout();
  }
  
  /**
   * Every constructor installs a linear layout manager, so rows stack vertically.
   */
  private void initLayout() {
    this.setLayoutManager(new LinearLayoutManager(this.getContext()));
  }
  
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    conversations = new ArrayList<>();
    setNestedScrollingEnabled(false);
    adapter = new ConversationAdapter(getContext(), conversations);
    freindshipPresenter = new FriendshipManagerPresenter(this);
    presenter = new ConversationPresenter(this);
  }
  
  public ConversationPresenter getPresenter() {
    return presenter;
  }
  
  /**
   * The renderer is set before the adapter is attached, because attaching can trigger
   * onCreateViewHolder, which calls the renderer.
   */
  public void setConversationAdapter(ConversationViewFactory factory) {
    this.adapter.setRenderer(factory);
    setAdapter(adapter);
  }
  
  public List<Conversation> getConversationList() {
    return conversations;
  }
  
  /**
   * 删除会话
   *
   * @param index
   */
  public void removeConversationAt(int index) {
    // The row is dropped only if the entry has an SDK conversation and the presenter reports a
    // successful delete; an index outside the list throws from get.
    Conversation exited = getConversationList().get(index);
    if (exited.getTimConversation() != null && presenter.deleteConversation(exited.getTimConversation(), exited.getPeer())) {
      conversations.remove(index);
      // Notifies one removed row instead of doing a full refresh, so the list is not re-sorted
      // here.
      adapter.notifyItemRangeRemoved(index, 1);
    }
  }
  
  /**
   * 获取会话列表
   */
  public void get() {
    presenter.loadConversations();
  }
  
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }
  
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }
  
  @Override
  public void initView(List<TIMConversation> conversationList) {
    // Only C2C conversations are rebuilt and every other type is skipped. The adapter is notified
    // later, when the friendship lookup calls back into onGetFriendshipLastMessage, which
    // refreshes in both of its branches.
    conversations.clear();
    for (TIMConversation conversation : conversationList) {
      switch (conversation.getType()) {
        case C2C:
          conversations.add(new C2cConversation(conversation));
          break;
        default:
          break;
      }
    }
    //获取系统消息的最后一条显示
    freindshipPresenter.getFriendshipLastMessage();
  }
  
  @Override
  public void updateMessage(TIMMessage message) {
    if (message == null) {
      return;
    }
    // Group, system and invalid conversations never become rows; only messages that pass every
    // filter below reach the list.
    if (message.getConversation().getType() == TIMConversationType.Group) {
      return;
    } else if (message.getConversation().getType() == TIMConversationType.System) {
      return;
    } else if (message.getConversation().getType() == TIMConversationType.Invalid) {
      return;
    }
    // 过滤系统账号的会话
    if ( message.getConversation() != null && ("9000000001".equalsIgnoreCase(message.getConversation().getPeer())
    || "admin".equalsIgnoreCase(message.getConversation().getPeer())
    || "official_service".equalsIgnoreCase(message.getConversation().getPeer())
    || "official_notice".equalsIgnoreCase(message.getConversation().getPeer())
    || "admin1".equalsIgnoreCase(message.getConversation().getPeer()) ) ) {
      return;

    }


    // These peers are dropped by the same case-insensitive exact match on the peer id.
    if ( message.getConversation() != null && ("10000".equalsIgnoreCase(message.getConversation().getPeer())
        || "10002".equalsIgnoreCase(message.getConversation().getPeer()) ) ) {
      return;

    }

    // A custom message in the INVALID state is dropped; MessageFactory.create runs again at each
    // use, so each check works on a fresh object.
    if(MessageFactory.create(message) instanceof CustomMessage){
      if(((CustomMessage) MessageFactory.create(message)).getState() == CustomMessage.CustomState.INVALID){
        return;
      }
    }
    
    // Builds a probe from the message's conversation. If an equal entry is already listed, that
    // existing object is taken out and reused so its state carries over. Either way the entry is
    // appended, and the sort then places it.
    C2cConversation c2cConversation = new C2cConversation(message.getConversation());
    Iterator<Conversation> iterator = conversations.iterator();
    //查询会话，存在则替换update
    while (iterator.hasNext()) {
      Conversation conversation = iterator.next();
      if (c2cConversation.equals(conversation)) {
        c2cConversation = (C2cConversation) conversation;
        iterator.remove();
        break;
      }
    }
    c2cConversation.setLastMessage(MessageFactory.create(message));
    conversations.add(c2cConversation);
    // 将会话列表排序
    Collections.sort(conversations);
    refresh();
  }
  
  @Override
  public void updateFriendshipMessage() {
    freindshipPresenter.getFriendshipLastMessage();
  }
  
  @Override
  public void removeConversation(String id) {
    // Matches by peer id and removes at most the first match. It redraws without sorting, because
    // removal keeps the order of the other entries.
    Iterator<Conversation> iterator = conversations.iterator();
    while (iterator.hasNext()) {
      Conversation c = iterator.next();
      if (c.getPeer() != null && c.getPeer().equals(id)) {
        iterator.remove();
        adapter.notifyDataSetChanged();
        break;
      }
    }
  }
  
  @Override
  public void updateGroupInfo(TIMGroupCacheInfo info) {
    // Group info does not change the list; a matching group id only triggers a redraw.
    for (Conversation conversation : conversations) {
      if (conversation.getPeer() != null && conversation.getPeer().equals(info.getGroupInfo().getGroupId())) {
        adapter.notifyDataSetChanged();
        break;
      }
    }
  }
  
  @Override
  public void refresh() {
    // Sorting before notifyDataSetChanged keeps the adapter's positions in step with the sorted
    // list.
    Collections.sort(conversations);
    adapter.notifyDataSetChanged();
  }
  
  @Override
  public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unRead) {
    // With no friendship message, the list is only re-sorted and redrawn, and any existing
    // friendship entry stays as it is.
    if (message == null) {
      refresh();
      return;
    }
    if (friendshipConversation == null) {
      friendshipConversation = new FriendshipConversation(message);
    } else {
      friendshipConversation.update(message);
    }
    // Removing before adding keeps a single friendship entry whether or not it was already listed.
    conversations.remove(friendshipConversation);
    conversations.add(friendshipConversation);
    // The unread count is set after the entry is listed, and the sort plus refresh below pick up
    // the new position.
    friendshipConversation.setUnreadCount(unRead);
    Collections.sort(conversations);
    refresh();
  }
  
  @Override
  public void onGetFriendshipMessage(List<TIMFriendFutureItem> message) {
    //当有新的系统好友消息到来的时候，获取最新消息显示
    freindshipPresenter.getFriendshipLastMessage();
  }
}
