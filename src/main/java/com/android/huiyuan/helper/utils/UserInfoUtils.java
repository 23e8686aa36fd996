/*
 * Keeps the logged-in user's data as Gson JSON in shared preferences, together with a static
 * in-memory copy. getUserInfo fills that copy lazily, and saveUserInfo and remoreUserInfo keep it
 * in step with storage. The token is stored under its own key and managed separately.
 */
package com.android.huiyuan.helper.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.huiyuan.bean.login.LoginBean;
import com.base.library.net.MyApplication;
import com.base.library.util.EmptyUtils;
import com.base.library.util.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 保存用户信息
 */

public class UserInfoUtils {
    /**
     * Cache that getUserInfo reads first; null means not yet loaded, or logged out.
     */
    public static LoginBean.DataBean userBean;
    public static final String USER_INFO = "userInfo";
    public static final String TOKEN = "token";

    //保存数据
    public static void saveUserInfo(LoginBean.DataBean bean) {
        if (!TextUtils.isEmpty(getToken()))
            setToken(getToken()); //存入token
        String str = new Gson().toJson(bean);
        SPUtils.saveString(MyApplication.getContext(), USER_INFO, str);
        userBean = bean;
    }


    public static void putTokenAndMemberId(HashMap<String, Object> params) {
        // The token is added only while user info exists, which getUserInfo may load from storage.
        if (EmptyUtils.isEmpty(getUserInfo())) return;
        params.put("token", getToken());
    }

    //清除登陆信息
    public static void remoreUserInfo(Context context) {
        // Only the user JSON and the cache are cleared; the token stays until clear or setToken
        // replaces it.
        SPUtils.saveString(context, USER_INFO, "");
        userBean = null;
    }

    public static String getToken() {
        String token = SPUtils.getString(MyApplication.getContext(), TOKEN);
        // A missing or empty token comes back as an empty string, never null.
        return EmptyUtils.isEmpty(token) ? "" : token;
    }


    public static void setToken(String Token) {
        Token = TextUtils.isEmpty(Token) ? "" : Token;
        SPUtils.put(MyApplication.getContext(), TOKEN, Token);
    }

    public static void clear() {
        setToken("");
    }

    //获取用户信息
    public static LoginBean.DataBean getUserInfo() {
        if (null != userBean) return userBean;
        String userInfo = SPUtils.getString(MyApplication.getContext(), USER_INFO);
        if (userInfo.equals("")) {
            return null;
        } else {
            Gson gson = new Gson();
            userBean = gson.fromJson(userInfo, LoginBean.DataBean.class);
            return userBean;
        }
    }

}
