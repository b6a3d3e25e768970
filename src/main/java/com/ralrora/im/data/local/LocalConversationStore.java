package com.ralrora.im.data.local;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.RefreshEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Names and avatars of chat peers who are not friends, kept for the conversation list: taken from
 * the extra info ("user_nick", "user_avatar") of the messages they send, else from their profile.
 * Cleared at logout.
 */
public final class LocalConversationStore {
    private static final LocalConversationStore instance = new LocalConversationStore();

    /** peer -> {nick, avatar}; a peer present with empty values has been looked up already. */
    private final Map<String, String[]> peers = new HashMap<>();

    public static LocalConversationStore getInstance() {
        return instance;
    }

    private LocalConversationStore() {
    }

    public String getNickName(String peer) {
        return lookUp(peer)[0];
    }

    public String getAvatarUrl(String peer) {
        return lookUp(peer)[1];
    }

    /**
     * An unknown peer's profile is fetched once; when it arrives the lists are refreshed.
     */
    private String[] lookUp(String peer) {
        String[] values = peers.get(peer);
        if (values != null) {
            return values;
        }
        values = new String[]{"", ""};
        peers.put(peer, values);
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(peer), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                peers.remove(peer);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                if (!profiles.isEmpty() && put(peer, profiles.get(0).getNickName(), profiles.get(0).getFaceUrl())) {
                    RefreshEvent.getInstance().onRefresh();
                }
            }
        });
        return values;
    }

    /**
     * Takes the name and avatar from the first custom element of a received message that carries
     * them.
     */
    public void putFromMessage(String peer, TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i).getType() != TIMElemType.Custom) {
                continue;
            }
            try {
                JSONObject ext = new JSONObject(new String(((TIMCustomElem) message.getElement(i)).getData(), Charset.forName("UTF-8")));
                if (ext.has("user_nick") || ext.has("user_avatar")) {
                    put(peer, ext.optString("user_nick"), ext.optString("user_avatar"));
                    return;
                }
            } catch (JSONException e) {
                // not an extra info payload
            }
        }
    }

    /**
     * Non-empty values replace the stored ones. Returns whether anything changed.
     */
    private boolean put(String peer, String nick, String avatar) {
        String[] values = peers.get(peer);
        if (values == null) {
            values = new String[]{"", ""};
            peers.put(peer, values);
        }
        boolean changed = false;
        if (!TextUtils.isEmpty(nick) && !nick.equals(values[0])) {
            values[0] = nick;
            changed = true;
        }
        if (!TextUtils.isEmpty(avatar) && !avatar.equals(values[1])) {
            values[1] = avatar;
            changed = true;
        }
        return changed;
    }

    public void clear() {
        peers.clear();
    }
}
