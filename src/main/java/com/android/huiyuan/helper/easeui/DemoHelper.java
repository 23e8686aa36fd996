/*
 * Wraps the chat SDK client as a process-wide singleton. init sets up preferences, the UI kit and
 * the profile manager. login forwards to the client and, on success, starts a contact fetch that
 * fills contactList and then notifies every registered DataSyncListener. logout clears the contact
 * state and resets the profile manager, but only on success. The contact map and the listener list
 * are the shared state between SDK callbacks and callers.
 */
package com.android.huiyuan.helper.easeui;

import android.content.Context;

import com.android.huiyuan.helper.parse.UserProfileManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天（环信）的初始化、登录、退出，以及联系人资料和同步监听。
 */
public class DemoHelper {

    /** 联系人资料同步完成的监听 */
    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    private static DemoHelper sInstance;

    /**
     * Written from SDK callbacks and handed out live by getContactList, hence a concurrent map.
     * Keys are usernames, so a second save for the same user replaces the first.
     */
    private final Map<String, EaseUser> contactList = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners during notifyContactsSyncListener
     * without disturbing the loop.
     */
    private final List<DataSyncListener> syncContactsListeners = new CopyOnWriteArrayList<>();
    private UserProfileManager userProManager;

    public static synchronized DemoHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DemoHelper();
        }
        return sInstance;
    }

    /** 在 Application.onCreate 中调用一次 */
    public void init(Context context) {
        // PreferenceManager is set up first, so later getInstance calls use this context instead
        // of the fallback.
        PreferenceManager.init(context);
        EaseUI.getInstance().init(context, new EMOptions());
        getUserProfileManager().init(context);
    }

    public synchronized UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
        }
        return userProManager;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** 登录聊天；成功后同步会话对方的资料 */
    public void login(String username, String password, final EMCallBack callback) {
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The fetch is asynchronous, so the caller's onSuccess may run before contactList
                // is filled; wait for onSyncComplete before reading contacts. callback must be
                // non-null here, unlike in logout.
                asyncFetchContactsFromServer();
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
                callback.onProgress(progress, status);
            }
        });
    }

    /** 退出聊天；成功后清掉联系人和当前用户的资料 */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Contacts and profile data are cleared only on a successful logout; on error they
                // stay as they were.
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    private void reset() {
        contactList.clear();
        getUserProfileManager().reset();
    }

    /** 向服务器取所有会话对方的资料，存为联系人后通知同步监听 */
    private void asyncFetchContactsFromServer() {
        // The keys are copied into a new list, so the fetch works on a snapshot of the
        // conversation ids. With no conversations, listeners get success at once and no server
        // call is made.
        List<String> ids = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet());
        if (ids.isEmpty()) {
            notifyContactsSyncListener(true);
            return;
        }
        getUserProfileManager().asyncFetchContactInfosFromServer(ids, new EMValueCallBack<List<EaseUser>>() {
            @Override
            public void onSuccess(List<EaseUser> users) {
                for (EaseUser user : users) {
                    saveContact(user);
                }
                notifyContactsSyncListener(true);
            }

            @Override
            public void onError(int code, String error) {
                notifyContactsSyncListener(false);
            }
        });
    }

    private void notifyContactsSyncListener(boolean success) {
        for (DataSyncListener listener : syncContactsListeners) {
            listener.onSyncComplete(success);
        }
    }

    public void addSyncContactListener(DataSyncListener listener) {
        // Null and already-registered listeners are ignored, so each listener gets at most one
        // call per sync.
        if (listener != null && !syncContactsListeners.contains(listener)) {
            syncContactsListeners.add(listener);
        }
    }

    public void removeSyncContactListener(DataSyncListener listener) {
        syncContactsListeners.remove(listener);
    }

    /** 联系人，以聊天用户名为键 */
    public Map<String, EaseUser> getContactList() {
        // Returns the live map, not a copy: edits by callers change the helper's state, and reset
        // clears whatever they hold.
        return contactList;
    }

    public void saveContact(EaseUser user) {
        contactList.put(user.getUsername(), user);
    }
}
