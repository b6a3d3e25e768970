package com.ralrora.im.data.contact;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;
import com.tencent.qcloud.presentation.event.FriendshipEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The logged-in user's friends. The first {@link #getInstance()} loads the friend list and follows
 * the friendship events: added and deleted friends are applied at once from the event, before
 * anyone else is told. Observers of the store are notified after each change.
 */
public final class ContactStore extends Observable implements Observer {
    private static final ContactStore instance = new ContactStore();

    private final Map<String, ContactInfo> contacts = new LinkedHashMap<>();
    private boolean attached;

    public static ContactStore getInstance() {
        if (!instance.attached) {
            instance.attach();
        }
        return instance;
    }

    private ContactStore() {
    }

    private void attach() {
        attached = true;
        FriendshipEvent.getInstance().addObserver(this);
        load();
    }

    /**
     * A failed load (no login yet) detaches, so the next getInstance() tries again.
     */
    private void load() {
        TIMFriendshipManagerExt.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                detach();
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                if (attached) {
                    setFriends(profiles);
                }
            }
        });
    }

    /**
     * Keeps the instances (and their selection) of the friends that stay.
     */
    private void setFriends(List<TIMUserProfile> profiles) {
        Map<String, ContactInfo> old = new LinkedHashMap<>(contacts);
        contacts.clear();
        for (TIMUserProfile profile : profiles) {
            ContactInfo info = old.get(profile.getIdentifier());
            if (info == null) {
                info = new ContactInfo(profile);
            } else {
                info.setProfile(profile);
            }
            contacts.put(profile.getIdentifier(), info);
        }
        changed();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof FriendshipEvent.NotifyCmd)) {
            return;
        }
        FriendshipEvent.NotifyCmd cmd = (FriendshipEvent.NotifyCmd) data;
        switch (cmd.type) {
            case REFRESH:
                load();
                break;
            case ADD:
            case PROFILE_UPDATE:
                for (TIMUserProfile profile : (List<TIMUserProfile>) cmd.data) {
                    ContactInfo info = contacts.get(profile.getIdentifier());
                    if (info != null) {
                        info.setProfile(profile);
                    } else if (cmd.type == FriendshipEvent.NotifyType.ADD) {
                        contacts.put(profile.getIdentifier(), new ContactInfo(profile));
                    }
                }
                changed();
                break;
            case DEL:
                contacts.keySet().removeAll((List<String>) cmd.data);
                changed();
                break;
            default:
                break;
        }
    }

    private void changed() {
        setChanged();
        notifyObservers();
    }

    public List<ContactInfo> getContacts() {
        return new ArrayList<>(contacts.values());
    }

    /**
     * Null when the id is not a friend.
     */
    public ContactInfo getContact(String identifier) {
        return contacts.get(identifier);
    }

    public boolean isFriend(String identifier) {
        return contacts.containsKey(identifier);
    }

    /**
     * Drops the friends (and their selection) and stops following the events; the next
     * getInstance() loads them again.
     */
    public void release() {
        detach();
        contacts.clear();
        changed();
    }

    private void detach() {
        attached = false;
        FriendshipEvent.getInstance().deleteObserver(this);
    }

    /**
     * At logout.
     */
    public void clear() {
        release();
    }
}
