// Stand-in for the Hyphenate IM SDK's chat manager (com.hyphenate.chat.EMChatManager). Each
// signed-in member has the conversations kept on this device, in memory. Sending stores the message
// and reports success; deliverMessage is the server's side, bringing a message from another member.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    /** Member name to that member's conversations ("" while nobody is signed in). */
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    synchronized void clear() {
        stores.clear();
    }

    /** The live map of the signed-in member's conversations; callers lock on it while iterating. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> conversations = stores.get(key);
        if (conversations == null) {
            conversations = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            stores.put(key, conversations);
        }
        return conversations;
    }

    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        return getAllConversations().remove(id) != null;
    }

    /** Stores the message in its conversation (made when missing), replacing one with the same id. */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), EMConversation.EMConversationType.Chat, true).insert(message);
    }

    /** Stores the message as sent by the signed-in member and reports to its status callback. */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        message.setDirection(EMMessage.Direct.SEND);
        message.setFrom(user);
        message.setStatus(user == null ? EMMessage.Status.FAIL : EMMessage.Status.SUCCESS);
        saveMessage(message);
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback == null) {
            return;
        }
        if (user == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
        } else {
            callback.onSuccess();
        }
    }

    /**
     * The server's side of this stand-in: a message from another member (its from set) arrives for
     * the signed-in member, unread, and the message listeners are told.
     */
    public void deliverMessage(EMMessage message) {
        message.setDirection(EMMessage.Direct.RECEIVE);
        message.setTo(client.getCurrentUser());
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setUnread(true);
        saveMessage(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }

    public int getUnreadMessageCount() {
        int count = 0;
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    public void markAllConversationsAsRead() {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                conversation.markAllMessagesAsRead();
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
