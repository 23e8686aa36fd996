/*
 * Robolectric tests of the Rose sign-in rules. Tests seed the shared store with a full member or a
 * bare user, then drive the login, register, reset, WeChat bind, sex and profile screens through
 * the static helpers of RoseAccountsTest. They check the latest toast, the next activity or the
 * stored record. Each helper tap idles the main looper, so steps run in screen order. Messages a
 * screen gives without waiting are read at once with toast(), and server answers are awaited with
 * waitToast.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.WxListenerManager;
import com.android.huiyuan.view.activity.rose.CompleteMaterialActivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;
import com.android.huiyuan.view.activity.rose.SelectSexActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.android.huiyuan.jobs.RoseAccountsTest.click;
import static com.android.huiyuan.jobs.RoseAccountsTest.code;
import static com.android.huiyuan.jobs.RoseAccountsTest.logIn;
import static com.android.huiyuan.jobs.RoseAccountsTest.loginOne;
import static com.android.huiyuan.jobs.RoseAccountsTest.member;
import static com.android.huiyuan.jobs.RoseAccountsTest.pick;
import static com.android.huiyuan.jobs.RoseAccountsTest.type;
import static com.android.huiyuan.jobs.RoseAccountsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Rose sign-in: the fields the screens check, wrong codes and passwords, and where a login leads. */
public class RoseAccountsRulesTest extends AppTest {

    /**
     * Only the most recent toast text is returned, so each check must follow the tap it belongs
     * to, before another toast can replace it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginChecksItsFieldsAndTheServerRefusesAWrongPassword() {
        member("13900160001", "right1");
        Activity one = loginOne();
        click(one, R.id.login_tv);
        // With both fields empty, the phone is checked before the password.
        assertEquals(one.getString(R.string.please_input_phone), toast());
        type(one, R.id.cet_phone, "13900160001");
        click(one, R.id.login_tv);
        assertEquals(one.getString(R.string.please_input_password), toast());
        type(one, R.id.cet_set_password, "wrong1");
        click(one, R.id.login_tv);
        // This refusal comes back from the server, so the test waits for it instead of reading it
        // at once.
        waitToast("手机号或密码错误");
        // The login screen must have nothing to follow after a refused password.
        assertNull(follow());
    }

    @Test
    public void aMemberWithoutNicknameOrAvatarIsSentToTheProfileForm() {
        // Only sex is set here, with no nickname or avatar, so the login lands on the profile form
        // rather than the sex screen.
        Map<String, Object> user = store.newUser("13900160002", "pass02");
        store.set(user, "sex", 1);
        logIn("13900160002", "pass02");
        assertEquals(CompleteMaterialActivity.class, next().getClass());
    }

    @Test
    public void registerChecksThePhoneAndRefusesAWrongCode() {
        click(launch(LoginActivity.class), R.id.register_tv);
        Activity register = follow();
        // Seven digits: too short, so the send button refuses it.
        type(register, R.id.cet_phone, "1390016");
        click(register, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", toast());
        code(register, R.id.cet_phone, R.id.tv_send_code, R.id.cet_sms_code, "13900160003");
        click(register, R.id.tv_send_code);
        // A second send right after code() has had its answer gets a wait message instead of a new
        // code.
        assertEquals("请耐心等待一会", toast());
        type(register, R.id.cet_set_password, "pass03");
        // code() filled the field, so it is cleared here to reach the empty-code check.
        type(register, R.id.cet_sms_code, "");
        click(register, R.id.login_tv);
        assertEquals(register.getString(R.string.please_input_get_identity_code), toast());
        // "x" can match no sent code, so the refusal must come from the server and is awaited.
        type(register, R.id.cet_sms_code, "x");
        click(register, R.id.login_tv);
        waitToast("验证码错误");
        // A refused code must leave no account behind for the phone.
        assertNull(store.byMobile("13900160003"));
    }

    @Test
    public void resetRefusesAPhoneWithNoAccount() {
        Activity one = loginOne();
        click(one, R.id.toolbar_comp);
        Activity reset = follow();
        // This phone was never seeded, so the code arrives but the reset is refused.
        code(reset, R.id.cet_phone, R.id.tv_send_code, R.id.cet_sms_code, "13900160004");
        type(reset, R.id.cet_set_password, "pass04");
        click(reset, R.id.login_tv);
        waitToast("该手机号未注册");
        // On refusal the reset screen stays open, unlike a successful reset, which finishes it.
        assertFalse(reset.isFinishing());
    }

    @Test
    public void weChatLoginOfABoundOpenidGoesHome() {
        // The openid is written into the member record that member() returns, so the WeChat answer
        // below can match it.
        member("13900160005", "pass05").put("openid", "wx-bound-5");
        // The openid is set before the answer arrives, because the SendAuth.Resp passed to
        // success() below is a bare, empty one.
        Constant.setOpen_id("wx-bound-5");
        launch(LoginActivity.class);
        WxListenerManager.getmWxListenerManager().success(new SendAuth.Resp());
        assertEquals(HomeActivity.class, next().getClass());
    }

    /** A phone that has an account is bound to the openid (no password asked); a wrong code is refused. */
    @Test
    public void weChatBindsAPhoneThatHasAnAccount() {
        member("13900160006", "pass06");
        Constant.setOpen_id("wx-new-6");
        launch(LoginActivity.class);
        WxListenerManager.getmWxListenerManager().success(new SendAuth.Resp());
        Activity bind = next();
        code(bind, R.id.password_1, R.id.get_yanzyengma_tv, R.id.password_3, "13900160006");
        String sent = store.codeFor("13900160006");
        // Picks a code that surely differs from the one sent: "000000", or "111111" if the sent
        // code is "000000".
        type(bind, R.id.password_3, "000000".equals(sent) ? "111111" : "000000");
        click(bind, R.id.update_password_btn);
        waitToast("验证码错误");
        // Retyping the real code on the same screen must now bind and go home.
        type(bind, R.id.password_3, sent);
        click(bind, R.id.update_password_btn);
        assertEquals(HomeActivity.class, next().getClass());
        // The phone's existing account now carries the new openid.
        assertEquals("wx-new-6", store.byMobile("13900160006").get("openid"));
    }

    @Test
    public void sexAndProfileFormAskForWhatIsMissing() {
        // No sex is set, so the login stops at the sex screen first.
        store.newUser("13900160007", "pass07");
        logIn("13900160007", "pass07");
        Activity sex = next();
        assertEquals(SelectSexActivity.class, sex.getClass());
        // Confirming with no sex chosen is refused.
        click(sex, R.id.login_tv);
        assertEquals(sex.getString(R.string.please_select_sex), toast());
        click(sex, R.id.ll_male);
        click(sex, R.id.login_tv);
        Activity form = next();
        // An empty nickname is the first thing the form refuses.
        click(form, R.id.login_tv);
        assertEquals(form.getString(R.string.qingshuru1dao20gezifu), toast());
        type(form, R.id.cet_input_nick_name, "玫瑰");
        click(form, R.id.login_tv);
        // With the nickname filled in, the form moves on to the next missing field.
        assertEquals(form.getString(R.string.qingshuruyuehuifangwei), toast());
    }

    /** At most six cities, counted over every province. */
    @Test
    public void datingRangeTakesSixCitiesAtMost() {
        // Sex is set with no nickname, so the login opens the profile form, whose range row is
        // tapped next.
        store.set(store.newUser("13900160008", "pass08"), "sex", 1);
        logIn("13900160008", "pass08");
        click(next(), R.id.ll_dating_range);
        Activity range = next();
        // Provinces at positions 2 and 3, three cities each: six picks in all, the cap.
        for (int province : new int[]{2, 3}) {
            pick(range.findViewById(R.id.rv_province), province);
            for (int city = 0; city < 3; city++) {
                pick(range.findViewById(R.id.rv_city), city);
            }
        }
        // Province 4's first city would be a seventh.
        pick(range.findViewById(R.id.rv_province), 4);
        // The row is clicked directly, because pick() would wait for the row's text colour to
        // change, and that wait could never end if the screen refuses the pick.
        RoseAccountsTest.row(range.findViewById(R.id.rv_city), 0).performClick();
        waitToast(range.getString(R.string.yuehuiefanwei));
    }
}
