/*
 * Helpers for the chat lists: the digest text shown for a message, and the letter that sorts a
 * contact, taken from its nickname or user name.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.base.library.pinyin.GetCountryNameSort;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {

    /**
     * 会话列表里显示的消息摘要：文字消息即其文字（本 SDK 只有文字消息）。
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        // Callers must pass text messages, since any other body type makes this cast throw; the
        // context is not used.
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    /**
     * 设置联系人排序用的首字母：取昵称（没有昵称时取用户名）的首字母，汉字取拼音首字母，其余为 "#"。
     */
    public static void setUserInitialLetter(EaseUser user) {
        // An empty or null nickname falls back to the user name.
        String name = TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname();
        user.setInitialLetter(GetCountryNameSort.getSortLetter(name));
    }
}
