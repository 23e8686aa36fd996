/*
 * Robolectric tests of the Rose account journeys, together with the static helpers the other Rose
 * tests import. The helpers seed members in the store, type into EditTexts, tap views and idle the
 * main looper. They also wait for toasts or server-sent codes, and lay out RecyclerViews so rows
 * exist before they are tapped. Each test walks a journey screen by screen: sign-in and staying
 * signed in, registration, password reset, WeChat login and phone bind, the first profile, and the
 * home tabs with a set location.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.helper.utils.WxListenerManager;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginTwoActivity;
import com.android.huiyuan.view.activity.rose.BindPhoneActivity;
import com.android.huiyuan.view.activity.rose.CompleteMaterialActivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;
import com.android.huiyuan.view.activity.rose.ResetActivity;
import com.android.huiyuan.view.activity.rose.SelectSexActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rose from its start: sign in, register, reset the password, WeChat and its bind, first profile, home. */
public class RoseAccountsTest extends AppTest {

    /** A member with sex, nickname and avatar: one a login takes straight home. */
    static Map<String, Object> member(String phone, String password) {
        // Sex 2, a nickname and a header_pic under the test server's url are set, so no profile
        // screen stands between login and home.
        Map<String, Object> user = store.newUser(phone, password);
        store.set(user, "sex", 2);
        store.set(user, "nick_name", "小玫");
        store.set(user, "header_pic", server.url() + "files/none.png");
        return user;
    }


    /**
     * Sets the text without idling the looper; the click that usually follows does the idling.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run once more. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * If the latest toast already has this text from an earlier step, the wait passes at once.
     */
    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps login_tv on a freshly launched LoginActivity and returns the screen it opens, which
     * holds the phone and password fields.
     */
    static Activity loginOne() {
        click(launch(LoginActivity.class), R.id.login_tv);
        return follow();
    }

    /** Types a phone, asks for a code and types the code the server "sent". */
    static void code(Activity screen, int phoneId, int sendId, int codeId, String phone) {
        type(screen, phoneId, phone);
        click(screen, sendId);
        // Two conditions: the store holds a code for the phone, and the send button has left its
        // initial label, so the screen has handled the answer before the code is typed.
        waitUntil(() -> store.codeFor(phone) != null && !"获取验证码".equals(text(screen, sendId)));
        type(screen, codeId, store.codeFor(phone));
    }

    /**
     * Returns the password screen itself, not where the login leads; callers call next() for that.
     */
    static Activity logIn(String phone, String password) {
        Activity one = loginOne();
        type(one, R.id.cet_phone, phone);
        type(one, R.id.cet_set_password, password);
        click(one, R.id.login_tv);
        return one;
    }

    @Test
    public void logsInWithPhoneAndPasswordAndStaysLoggedIn() {
        member("13900150001", "pass01");
        logIn("13900150001", "pass01");
        assertEquals(HomeActivity.class, next().getClass());
        assertEquals("小玫", UserInfoUtils.getUserInfo().getNick_name());
        // The in-memory user is cleared, so reaching home on the relaunch shows the login was kept
        // somewhere beyond that field.
        UserInfoUtils.userBean = null;
        launch(LoginActivity.class);
        assertEquals(HomeActivity.class, follow().getClass());
    }

    @Test
    public void registersWithAnSmsCode() {
        // Each phone goes through a new LoginActivity and register screen.
        for (String phone : new String[]{"13900150002", "13900150012"}) { // a second one in the same run too
            click(launch(LoginActivity.class), R.id.register_tv);
            Activity register = follow();
            code(register, R.id.cet_phone, R.id.tv_send_code, R.id.cet_sms_code, phone);
            type(register, R.id.cet_set_password, "newpw1");
            click(register, R.id.login_tv);
            assertEquals(HuiyuanLoginTwoActivity.class, next().getClass());
            // The store keeps the password exactly as typed.
            assertEquals("newpw1", store.byMobile(phone).get("password"));
        }
    }

    @Test
    public void resetsAForgottenPassword() {
        member("13900150003", "oldpw1");
        Activity one = loginOne();
        click(one, R.id.toolbar_comp);
        Activity reset = follow();
        assertEquals(ResetActivity.class, reset.getClass());
        code(reset, R.id.cet_phone, R.id.tv_send_code, R.id.cet_sms_code, "13900150003");
        type(reset, R.id.cet_set_password, "newpw2");
        click(reset, R.id.login_tv);
        waitToast(reset.getString(R.string.update_success));
        // A successful reset finishes the reset screen, so it sits under the login screen no
        // longer.
        assertTrue(reset.isFinishing());
        assertEquals("newpw2", store.byMobile("13900150003").get("password"));
    }

    @Test
    public void weChatButtonSaysWeChatIsMissing() {
        click(launch(LoginActivity.class), R.id.weixin_iv);
        // The toast is read straight after the tap, with no wait.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(follow());
    }

    /** WeChat's answer for an openid no member has: 205, then a new phone registers for it. */
    @Test
    public void weChatLoginOfANewOpenidRegistersAPhone() {
        // No member holds this openid, so the answer leads to BindPhoneActivity.
        Constant.setOpen_id("wx-13900150004");
        launch(LoginActivity.class);
        WxListenerManager.getmWxListenerManager().success(new SendAuth.Resp());
        Activity bind = next();
        assertEquals(BindPhoneActivity.class, bind.getClass());
        code(bind, R.id.password_1, R.id.get_yanzyengma_tv, R.id.password_3, "13900150004");
        // The first tap, carrying the code, reveals password_login_cet for a phone with no
        // account; the second tap, with the password, registers it.
        click(bind, R.id.update_password_btn);
        waitUntil(() -> bind.findViewById(R.id.password_login_cet).getVisibility() == View.VISIBLE);
        type(bind, R.id.password_login_cet, "wxpw01");
        click(bind, R.id.update_password_btn);
        // The new account has no sex yet, so it goes to the sex screen.
        assertEquals(SelectSexActivity.class, next().getClass());
        assertEquals("wx-13900150004", store.byMobile("13900150004").get("openid"));
    }
    /** The row of a list at a position, the list laid out as the screen would. */
    static View row(View screenList, int position) {
        RecyclerView list = (RecyclerView) screenList;
        // The list is laid out again on each poll, because its data may arrive later than the
        // first layout.
        waitUntil(() -> lay(list).findViewHolderForAdapterPosition(position) != null);
        return lay(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Measures and lays out at an exact 480 by 1600, so the RecyclerView binds the rows that fit
     * in that height; rows further down have no holder until the list is scrolled.
     */
    private static RecyclerView lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** Taps a row and waits for the screen to mark it (the screens count on a worker thread). */
    static void pick(View list, int position) {
        // The text colour before the tap is the baseline; the screen marks a picked row by
        // changing it.
        View text = row(list, position).findViewById(R.id.text);
        int before = ((TextView) text).getCurrentTextColor();
        row(list, position).performClick();
        // The row is fetched afresh on each poll, since a rebind can give it a new view. A tap
        // that leaves the colour unchanged never satisfies this wait.
        waitUntil(() -> ((TextView) row(list, position).findViewById(R.id.text)).getCurrentTextColor() != before);
    }

    static void tapText(View root, String label) {
        // A matching TextView is clicked. A ViewGroup is searched through all its children, so
        // every view with this label is tapped, not just the first.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    /** A list screen (range or career): the first row of the right list, then the toolbar's sure. */
    static void chooseFirst(Activity list) {
        // Row 0 of rv_city under whatever province is shown, then the toolbar button that confirms
        // the choice.
        pick(list.findViewById(R.id.rv_city), 0);
        click(list, R.id.toolbar_comp);
    }

    /** A popup list of the profile form: its first row, then sure. */
    static void popupFirst() {
        // Takes the latest PopupWindow the application has shown, so it must run right after the
        // tap that opens the popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(popup.findViewById(R.id.recyclerView), 0);
        popup.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void firstProfileFromSexToHome() throws Exception {
        // An 8 by 8 PNG in the public Pictures folder gives the picker an image to offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Object> user = store.newUser("13900150005", "pass05");
        logIn("13900150005", "pass05");
        Activity sex = next();
        assertEquals(SelectSexActivity.class, sex.getClass());
        click(sex, R.id.ll_female);
        click(sex, R.id.login_tv);
        Activity form = next();
        assertEquals(CompleteMaterialActivity.class, form.getClass());
        // ll_female stores sex 2 on the user record.
        assertEquals(2, user.get("sex"));

        click(form, R.id.iv_upload);
        Activity picker = follow();
        // Taps the first grid cell of the picker, then hands the picker's result back to the form
        // as if it had returned.
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload is done once header_pic ends with the picked file's name.
        waitUntil(() -> String.valueOf(user.get("header_pic")).endsWith("me.png"));

        type(form, R.id.cet_input_nick_name, "玫瑰");
        click(form, R.id.ll_dating_range);
        Activity range = next();
        pick(range.findViewById(R.id.rv_city), 0); // 北京市, then 南京市 and 苏州市 under 江苏省
        pick(range.findViewById(R.id.rv_province), 1);
        pick(range.findViewById(R.id.rv_city), 1);
        // chooseFirst taps row 0 under province 1 after row 1 was tapped. The text still lists 南京市
        // before 苏州市, so the joined range follows list position, not tap order.
        chooseFirst(range);
        assertEquals("北京市,南京市,苏州市", text(form, R.id.tv_dating_range));
        click(form, R.id.ll_bron);
        // The date dialog is accepted untouched, so the birthday is its starting date; the last
        // assertion expects today.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(form, R.id.ll_career);
        chooseFirst(next());
        assertEquals("程序员", text(form, R.id.tv_career));
        click(form, R.id.ll_dating_program);
        // The dating-program popup, then the expected-object popup, each takes its first row.
        popupFirst();
        click(form, R.id.ll_expected_object);
        popupFirst();
        type(form, R.id.cet_weixin, "rose_wx");
        click(form, R.id.login_tv);
        assertEquals(HomeActivity.class, next().getClass());
        assertEquals("玫瑰", UserInfoUtils.getUserInfo().getNick_name());
        assertEquals("北京市,南京市,苏州市", user.get("dating_addr"));
        assertEquals("rose_wx", user.get("wechat"));
        // Today in yyyy-MM-dd, the date the untouched dialog gave.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), user.get("birthday"));
    }
    @Test
    public void homeTabsGetTheLocation() {
        // Puts the device in Beijing; the nearby member sits at 39.9163, 116.3972.
        locate(39.9037, 116.3978);
        Map<String, Object> near = store.newUser("13900150007", "pass07");
        store.set(near, "sex", 1);
        store.set(near, "nick_name", "阿杰");
        store.set(near, "dating_addr", "北京市");
        // lat and lng go into the record as strings, beside the fields set through store.set.
        near.put("lat", "39.9163");
        near.put("lng", "116.3972");
        member("13900150006", "pass06");
        logIn("13900150006", "pass06");
        HomeActivity home = (HomeActivity) next();
        waitUntil(() -> home.getMapLocation() != null);
        assertEquals("北京市", home.getMapLocation().getCity());
        // The clock is moved on one second before waiting for the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("阿杰\n北京市"));
        // 0.0126 degrees of latitude is about 1.40 km, and 0.0006 degrees of longitude at this
        // latitude about 0.05 km, so the shown distance is 1.4km.
        assertTrue(texts(home.getWindow().getDecorView()).contains("1.4km"));
        click(home, R.id.rose_home_tab_1);
        click(home, R.id.rose_home_tab_2);
        click(home, R.id.rose_home_tab_3);
        // After tabs 1 to 3 are tapped, the city must still show on the home screen.
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("北京市"));
    }
}
