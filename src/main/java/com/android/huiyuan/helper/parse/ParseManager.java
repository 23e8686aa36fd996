/*
 * Keeps chat profile data for the signed-in chat user on the device and looks up other users'
 * profiles. Nickname and avatar address go into the "parse_user" preferences under keys that start
 * with the current chat user name, so each account on the device gets its own entries.
 * asyncGetUserInfo checks the contact list first, then answers for the current user from the
 * profile manager, and only then asks the server for that one id, saving what it finds as a
 * contact. onInit may be skipped, because the helpers fall back to the application context from
 * MyApplication.
 */
package com.android.huiyuan.helper.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.huiyuan.helper.easeui.DemoHelper;
import com.base.library.net.MyApplication;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天用户的资料存储：当前用户的昵称、头像保存在本机（按聊天用户名），
 * 其他用户的资料先查联系人，再向服务器取。
 */
public class ParseManager {

    private static final ParseManager INSTANCE = new ParseManager();
    private Context appContext;

    public static ParseManager getInstance() {
        return INSTANCE;
    }

    public void onInit(Context context) {
        appContext = context.getApplicationContext();
    }

    private Context context() {
        // The fallback lets the preference and file helpers work even when onInit was never
        // called.
        return appContext != null ? appContext : MyApplication.getContext();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences("parse_user", Context.MODE_PRIVATE);
    }

    private String currentUser() {
        String user = EMClient.getInstance().getCurrentUser();
        // A null user (nobody logged in) becomes an empty string, so key concatenation never
        // inserts the text "null".
        return user == null ? "" : user;
    }

    public boolean updateParseNickName(String nickname) {
        // commit writes synchronously and returns whether the write succeeded, so the caller gets
        // a real result, unlike the apply used for the avatar key.
        return prefs().edit().putString(currentUser() + "_nick", nickname).commit();
    }

    /** 保存头像文件，返回它的地址；写入失败返回 null */
    public String uploadParseAvatar(byte[] data) {
        // There is one file per chat user in internal storage, and a later upload for the same
        // user overwrites it.
        File file = new File(context().getFilesDir(), "avatar_" + currentUser() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            return null;
        }
        String url = Uri.fromFile(file).toString();
        prefs().edit().putString(currentUser() + "_avatar", url).apply();
        return url;
    }

    public void asyncGetUserInfo(final String username, final EMValueCallBack<EaseUser> callback) {
        EaseUser contact = DemoHelper.getInstance().getContactList().get(username);
        if (contact != null) {
            callback.onSuccess(contact);
            return;
        }
        if (username.equals(currentUser())) {
            callback.onSuccess(DemoHelper.getInstance().getUserProfileManager().getCurrentUserInfo());
            return;
        }
        List<String> ids = new ArrayList<>();
        ids.add(username);
        // The server is asked with a one-element list, and the reply is searched for the matching
        // username rather than trusting its first entry.
        DemoHelper.getInstance().getUserProfileManager().asyncFetchContactInfosFromServer(ids, new EMValueCallBack<List<EaseUser>>() {
            @Override
            public void onSuccess(List<EaseUser> users) {
                for (EaseUser user : users) {
                    if (username.equals(user.getUsername())) {
                        DemoHelper.getInstance().saveContact(user);
                        callback.onSuccess(user);
                        return;
                    }
                }
                // An empty reply, or one without the requested name, is reported as GENERAL_ERROR.
                callback.onError(EMError.GENERAL_ERROR, "user not found: " + username);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
