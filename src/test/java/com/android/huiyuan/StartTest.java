/*
 * Checks each program's launcher screen. With no saved user, it shows its register and log-in
 * texts and asks for no other screen. With a user saved the way a login saves one, it moves
 * straight to that program's home screen, where one of its tab views must exist. Each test starts
 * from the server and the cleared app state that the AppTest base sets up.
 */
package com.android.huiyuan;

import android.app.Activity;

import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;
import com.base.library.util.JsonUtil;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each program's start: its launcher shows its buttons; a stored user goes on to its home's tabs. */
public class StartTest extends AppTest {

    /** Stores a member as a finished login does. */
    private static void storeUser(String mobile) {
        // Creates the member in the server's store; the password is never used here, since the
        // user is saved directly.
        Map<String, Object> user = store.newUser(mobile, "secret1");
        store.set(user, "nickname", "小林");
        // The token comes from the server's own login. The profile goes through the server's JSON
        // form and is parsed the way the app parses a login answer, so it carries the same fields
        // a real login saves.
        UserInfoUtils.setToken(store.login(user));
        UserInfoUtils.saveUserInfo(JsonUtil.parseJsonToBean(standin.StandInServer.GSON.toJson(store.view(user)),
                LoginBean.DataBean.class));
    }

    @Test
    public void huiyuanOpensWithItsButtons() {
        Activity login = launch(HuiyuanLoginactivity.class);
        String texts = texts(login.getWindow().getDecorView());
        assertTrue(texts, texts.contains("注册") && texts.contains("登录"));
        // A null from follow() means the launcher asked for no further screen.
        assertNull(follow());
    }

    @Test
    public void huiyuanWithAStoredUserGoesHome() {
        storeUser("13800000001");
        launch(HuiyuanLoginactivity.class);
        // follow() does not wait, so the launcher must have asked for home immediately, with no
        // request answered first.
        Activity home = follow();
        assertEquals(HuiyuanHomeActivity.class, home.getClass());
        // Finding the tab view confirms the home screen built its own layout, not just that it was
        // started.
        assertNotNull(home.findViewById(R.id.huiyuan_home_tab_4));
    }

    @Test
    public void roseOpensWithItsButtons() {
        Activity login = launch(LoginActivity.class);
        String texts = texts(login.getWindow().getDecorView());
        assertTrue(texts, texts.contains("注册") && texts.contains("登录"));
        assertNull(follow());
    }

    @Test
    public void roseWithAStoredUserGoesHome() {
        storeUser("13800000002");
        launch(LoginActivity.class);
        Activity home = follow();
        assertEquals(HomeActivity.class, home.getClass());
        assertNotNull(home.findViewById(R.id.rose_home_tab_3));
    }
}
