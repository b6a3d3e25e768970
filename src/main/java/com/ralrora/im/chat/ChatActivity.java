/*
 * Shows one conversation's messages in a list and sends text typed into the input. It loads the
 * latest page once in onCreate. After that, it listens to the shared message and refresh events to
 * add incoming messages and to update the title. A sent message is shown before the SDK confirms
 * it, and the list is redrawn when the SDK answers. The conversation is marked read on resume, and
 * again on each incoming message while the screen is in the foreground.
 */
package com.ralrora.im.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrora.app.router.Router;
import com.ralrora.im.R;
import com.ralrora.im.chat.list.MessageAdapter;
import com.ralrora.im.chat.list.ViewHolderFactory;
import com.ralrora.im.chat.model.ChatMessage;
import com.ralrora.im.chat.model.CustomMessage;
import com.ralrora.im.chat.model.MessageFactory;
import com.ralrora.im.chat.model.TextMessage;
import com.ralrora.im.data.contact.ContactInfo;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.im.data.local.LocalConversationStore;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The one-to-one chat: the latest messages with the peer, new ones as they come, and a text input
 * that sends. Each sent message carries the sender's name, avatar and client as extra info.
 */
@Route(path = Router.PATH_CHAT)
public class ChatActivity extends AppCompatActivity implements Observer {
    /**
     * The number of messages fetched by the single load in onCreate; no older page is requested.
     */
    private static final int PAGE_SIZE = 20;

    private TIMConversation conversation;
    private Toolbar toolbar;
    /**
     * Given to the adapter in onCreate; each change to it here is followed by a notify call on the
     * adapter.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private MessageAdapter<ChatMessage> adapter;
    private RecyclerView messageList;
    private EditText input;
    /**
     * True between onResume and onPause; it decides whether an incoming message marks the
     * conversation read.
     */
    private boolean resumed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_chat);
        String peer = getIntent().getStringExtra(Router.EXTRA_CHAT_PEER);
        // The extra holds an ordinal of TIMConversationType and must be a valid index into
        // values(); when it is missing, C2C is used.
        int type = getIntent().getIntExtra(Router.EXTRA_CHAT_TYPE, TIMConversationType.C2C.ordinal());
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.values()[type], peer);

        toolbar = findViewById(R.id.chat_toolbar);
        toolbar.setTitle(getPeerName(peer));
        toolbar.setNavigationOnClickListener(v -> finish());

        messageList = findViewById(R.id.chat_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list against the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        adapter = new MessageAdapter<>(messages, new ViewHolderFactory(), getLayoutInflater());
        messageList.setAdapter(adapter);

        input = findViewById(R.id.chat_input);
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText();
                return true;
            }
            return false;
        });
        findViewById(R.id.chat_send).setOnClickListener(v -> sendText());

        // Both observers are removed again in onDestroy.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        loadMessages();
    }

    private String getPeerName(String peer) {
        // The title is the contact's name if the peer is a friend, then a nickname kept in the
        // local store, and then the raw peer id.
        ContactInfo contact = ContactStore.getInstance().getContact(peer);
        if (contact != null) {
            return contact.getName();
        }
        String nick = LocalConversationStore.getInstance().getNickName(peer);
        return TextUtils.isEmpty(nick) ? peer : nick;
    }

    /**
     * The latest messages, oldest first. Custom (notice) messages are not shown here.
     */
    private void loadMessages() {
        conversation.getMessage(PAGE_SIZE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(ChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<TIMMessage> result) {
                // Clearing first makes a repeated call replace the list instead of adding to it.
                messages.clear();
                // Walks the result from its last element to its first, so the list is in reverse
                // order of the SDK's result. Each add compares its time with the message appended
                // just before it.
                for (int i = result.size() - 1; i >= 0; i--) {
                    add(result.get(i));
                }
                adapter.notifyDataSetChanged();
                scrollToLast();
            }
        });
    }

    private boolean add(TIMMessage timMessage) {
        ChatMessage message = MessageFactory.create(timMessage);
        // Returns false for messages that are not shown, so callers skip the adapter notification.
        if (message == null || message instanceof CustomMessage) {
            return false;
        }
        // The first message is given null as its predecessor; every later one is given the
        // underlying message of the current last entry.
        message.updateShowTime(messages.isEmpty() ? null : messages.get(messages.size() - 1).getMessage());
        messages.add(message);
        return true;
    }

    /**
     * A refresh may bring the peer's name; a new message of this conversation is added unless it
     * is listed already (a message sent here comes back once it has been sent).
     */
    @Override
    public void update(Observable observable, Object data) {
        // A refresh only renames the title; it never reloads the messages.
        if (observable instanceof RefreshEvent) {
            toolbar.setTitle(getPeerName(conversation.getPeer()));
            return;
        }
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage timMessage = (TIMMessage) data;
        TIMConversation from = timMessage.getConversation();
        // Messages for any other conversation, or with a different type but the same peer, are
        // ignored.
        if (from == null || from.getType() != conversation.getType() || !from.getPeer().equals(conversation.getPeer())) {
            return;
        }
        // Compares by reference, so only an entry that holds this very TIMMessage object counts as
        // a duplicate.
        for (ChatMessage message : messages) {
            if (message.getMessage() == timMessage) {
                return;
            }
        }
        if (add(timMessage)) {
            adapter.notifyItemInserted(messages.size() - 1);
            scrollToLast();
        }
        // Runs even when the message was not added, for example a custom message.
        if (resumed) {
            markRead();
        }
    }

    private void sendText() {
        // Input that is empty or only whitespace sends nothing; otherwise the text is sent
        // untrimmed.
        if (TextUtils.isEmpty(input.getText().toString().trim())) {
            return;
        }
        // The message is built before the input is cleared and is shown at once, before the SDK
        // has answered.
        TextMessage message = new TextMessage(input.getText(), buildExtInfo());
        input.setText("");
        message.updateShowTime(messages.isEmpty() ? null : messages.get(messages.size() - 1).getMessage());
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToLast();
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Redraws every row on failure as well, so the shown message reflects the result
                // of the send.
                adapter.notifyDataSetChanged();
                Toast.makeText(ChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                adapter.notifyDataSetChanged();
                // Publishes the sent message to every MessageEvent observer, including this
                // activity, which skips it only if it is the same object already listed.
                MessageEvent.getInstance().onNewMessage(timMessage);
            }
        });
    }

    /**
     * Who sends, read by the receiver's conversation list ("来自…" and the name and avatar).
     */
    private String buildExtInfo() {
        // org.json drops a key whose value is null, so an extra missing from the intent is left
        // out of the info.
        JSONObject ext = new JSONObject();
        try {
            ext.put("user_nick", getIntent().getStringExtra(Router.EXTRA_CHAT_NICK));
            ext.put("user_avatar", getIntent().getStringExtra(Router.EXTRA_CHAT_AVATAR));
            ext.put("vip", getIntent().getStringExtra(Router.EXTRA_CHAT_VIP));
            ext.put("login_type", getIntent().getStringExtra(Router.EXTRA_CHAT_LOGIN_TYPE));
            ext.put("os", "android");
            // Missing extra means false, so the default source tag is "v6".
            ext.put("from", getIntent().getBooleanExtra(Router.EXTRA_CHAT_FROM_YAY, false) ? "yay" : "v6");
        } catch (JSONException e) {
            // put only throws for non-finite numbers
        }
        return ext.toString();
    }

    private void scrollToLast() {
        if (!messages.isEmpty()) {
            // Skipped for an empty list, where position size-1 would be -1.
            messageList.scrollToPosition(messages.size() - 1);
        }
    }

    private void markRead() {
        // Both outcomes are ignored; a failed mark is not retried.
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before markRead so that messages arriving from now on are also marked.
        resumed = true;
        markRead();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the event singletons would keep the finished activity and keep calling
        // update on it.
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }
}
