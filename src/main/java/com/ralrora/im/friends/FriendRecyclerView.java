/*
 * Lists contacts in a RecyclerView whose rows are created and bound by a ConversationViewFactory.
 * The view keeps its own copy of the contacts, filled either from ContactStore by get or from a
 * caller's list by setFriends. While attached to a window it observes ContactStore. Each change
 * re-reads the store, but only when no search result is showing, so a result stays on screen until
 * get is called again. setFriendListAdapter must come first, because the adapter creates its rows
 * through the factory.
 */
package com.ralrora.im.friends;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ralrora.im.adapter.ConversationViewFactory;
import com.ralrora.im.data.contact.ContactInfo;
import com.ralrora.im.data.contact.ContactStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * The friend list. Rows are made by the factory given to {@link #setFriendListAdapter}. While
 * attached it follows the friend store, unless a search result is showing.
 */
public class FriendRecyclerView extends RecyclerView implements Observer {
    /**
     * A copy that backs the adapter; show replaces its whole contents each time.
     */
    private final List<ContactInfo> friends = new ArrayList<>();
    /**
     * Null until setFriendListAdapter, which is also the only place the adapter is set.
     */
    private ConversationViewFactory factory;
    /**
     * Set to true by setFriends and back to false by get; while it is true, store updates are
     * ignored.
     */
    private boolean showingSearch;

    public FriendRecyclerView(Context context) {
        super(context);
    }

    public FriendRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFriendListAdapter(ConversationViewFactory factory) {
        this.factory = factory;
        setLayoutManager(new LinearLayoutManager(getContext()));
        // Fills the list from the store straight away, so the rows appear without waiting for a
        // change.
        setAdapter(new FriendAdapter());
        get();
    }

    /**
     * Shows all friends.
     */
    public void get() {
        showingSearch = false;
        // getContacts returns a fresh list. getInstance may also start a load if the store was
        // released or is not attached yet.
        show(ContactStore.getInstance().getContacts());
    }

    /**
     * Friends whose name or id contains the text, ignoring case.
     */
    public List<ContactInfo> searchFriends(String text) {
        // Locale.ROOT keeps the lowercasing the same on every device locale. Example: "an" matches
        // a friend named "Ann". An empty text matches everyone, because contains("") is true.
        String key = text.toLowerCase(Locale.ROOT);
        List<ContactInfo> result = new ArrayList<>();
        for (ContactInfo contact : ContactStore.getInstance().getContacts()) {
            if (contact.getName().toLowerCase(Locale.ROOT).contains(key)
                    || contact.getIdentifier().toLowerCase(Locale.ROOT).contains(key)) {
                result.add(contact);
            }
        }
        return result;
    }

    /**
     * Shows the given friends, e.g. a search result.
     */
    public void setFriends(List<ContactInfo> list) {
        // This stays on screen through store changes until get is called.
        showingSearch = true;
        show(list);
    }

    private void show(List<ContactInfo> list) {
        friends.clear();
        friends.addAll(list);
        // Before setFriendListAdapter there is no adapter; the list is still filled and shows once
        // an adapter is set.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Receives the notifications that ContactStore sends after each change.
        ContactStore.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the store from calling this view after it has left the window.
        ContactStore.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // While a search result is showing it is kept, not replaced by the full list.
        if (!showingSearch) {
            get();
        }
    }

    private class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return factory.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position indexes the local copy, the same list that getItemCount measures.
            factory.bindViewHolder(friends.get(position), holder, position);
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }
    }
}
