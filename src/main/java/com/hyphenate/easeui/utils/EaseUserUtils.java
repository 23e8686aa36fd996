/*
 * Fills chat views with a contact's avatar, nickname and profile summary, each looked up by
 * username in the contact map held by the DemoHelper singleton. When the contact or the field is
 * missing, the avatar and nickname methods call the caller's MyListener.loadImg(), so the caller
 * decides what to show. The summary has no callback and just ends up empty.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.huiyuan.helper.easeui.DemoHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.listener.MyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示会话对方的资料。资料取自联系人列表（会话列表从服务器取来后存入）；资料缺少时交给调用方的
 * MyListener 显示默认内容。
 */
public class EaseUserUtils {

    /**
     * 用户名为 username 的联系人，不在联系人列表里时为 null
     */
    private static EaseUser getUserInfo(String username) {
        // Reads the map on every call; nothing is cached here, so a later change to the contact
        // list shows on the next call.
        return DemoHelper.getInstance().getContactList().get(username);
    }

    /**
     * 显示头像；没有头像地址时调用 listener.loadImg()
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView, MyListener listener) {
        EaseUser user = getUserInfo(username);
        // A contact that exists but has an empty avatar URL takes the same fallback as an unknown
        // username.
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(context)
                    .load(user.getAvatar())
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        } else {
            listener.loadImg();
        }
    }

    /**
     * 显示昵称；没有昵称时调用 listener.loadImg()
     */
    public static void setUserNick(String username, TextView textView, MyListener listener) {
        EaseUser user = getUserInfo(username);
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            textView.setText(user.getNickname());
        } else {
            listener.loadImg();
        }
    }

    /**
     * 显示资料摘要“工作城市 | 学历 | 家乡”，空的项略去；没有资料时为空
     */
    public static void setinfoText(Context context, String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        List<String> items = new ArrayList<>();
        if (user != null) {
            // The order is fixed: work city, education, hometown. Null or empty entries are
            // skipped, so the text never has an empty segment or two separators in a row.
            for (String item : new String[]{user.getWorkcity(), user.getEducation(), user.getHometowncity()}) {
                if (!TextUtils.isEmpty(item)) {
                    // Slashes are removed, so a value stored as A/B/C shows as ABC inside its
                    // segment.
                    items.add(item.replaceAll("/", ""));
                }
            }
        }
        // With no items the join gives an empty string, which also clears any text the view showed
        // for an earlier user.
        textView.setText(TextUtils.join(" | ", items));
    }
}
