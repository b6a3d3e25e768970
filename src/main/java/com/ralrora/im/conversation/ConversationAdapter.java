/*
 * Backs a RecyclerView with a list of Conversation objects and hands view creation and binding to
 * a ConversationViewFactory renderer. The list is held by reference, so the owner's edits show up
 * once the owner notifies the adapter. setRenderer must run before the RecyclerView creates or
 * binds any row.
 */
package com.ralrora.im.conversation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralrora.im.adapter.ConversationViewFactory;
import com.ralrora.im.data.conversation.Conversation;

import java.util.List;

class ConversationAdapter extends RecyclerView.Adapter {
  
  private List<Conversation> conversations;
  private ConversationViewFactory itemRenderer;
  
  ConversationAdapter(Context context, List<Conversation> list) {
    conversations = list;
  }
  
  void setRenderer(ConversationViewFactory adapter) {
    itemRenderer = adapter;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return itemRenderer.createViewHolder(parent, viewType);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Position indexes the shared list directly, so it must match the list as it stood at the last
    // notification.
    Conversation conversation = conversations.get(position);
    itemRenderer.bindViewHolder(conversation, holder, position);
  }
  
  @Override
  public int getItemCount() {
    return conversations.size();
  }
}
