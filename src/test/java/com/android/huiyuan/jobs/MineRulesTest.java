/*
 * Robolectric tests of the rules and error paths behind the my tab's screens. Each test first
 * builds and signs in a member with MineTest's static helpers. It then drives the screens by
 * tapping shown text, and checks the toasts, the screens that start or stay open, and the member's
 * map in the store. That map is the same object the store keeps, so a refused request shows up as
 * a field that did not change, and an accepted one shows up through waitUntil. Tests that open
 * screens by hand with launch skip myTab but still need signIn first, so the screens find a token.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.huiyuan.R;
import com.android.huiyuan.AppTest;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanChangePhoneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFeedBackActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanIdentityPhoneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyMonologueActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSendDynaminActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanUpdateNickNameActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanUpdatePasswordActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.android.huiyuan.jobs.MineTest.member;
import static com.android.huiyuan.jobs.MineTest.myTab;
import static com.android.huiyuan.jobs.MineTest.popup;
import static com.android.huiyuan.jobs.MineTest.row;
import static com.android.huiyuan.jobs.MineTest.signIn;
import static com.android.huiyuan.jobs.MineTest.tap;
import static com.android.huiyuan.jobs.MineTest.toastShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error paths under the my tab's jobs. */
@Config(qualifiers = "w400dp-h2400dp")
public class MineRulesTest extends AppTest {

    @Test
    public void anInteractionListAsksForTheNextPageAtItsLastRow() {
        Map<String, Object> me = signIn("13930000001", "小何");
        // Twelve members follow me. Member i has mobile "139300001" + (10 + i), so i = 1 gives
        // 13930000111 and i = 12 gives 13930000122, and nickname 粉丝i.
        for (int i = 1; i <= 12; i++) {
            store.relate("attention", member("139300001" + (10 + i), "粉丝" + i).get("id"), me.get("id"));
        }
        Activity home = myTab();
        tap(home, "我的关注");
        Activity follows = follow();
        // The first page has loaded once the last follower shows.
        waitUntil(() -> texts(follows.getWindow().getDecorView()).contains("粉丝12"));
        RecyclerView list = listShowing(follows.getWindow().getDecorView(), "粉丝12"); // (each tab has one)
        list.scrollToPosition(9); // page 1's last row shows: page 2 comes
        // With 12 followers and 10 rows on page 1, the second page's 2 rows bring the count to 12.
        waitUntil(() -> list.getAdapter().getItemCount() >= 12);
        // Position 11 is the last row, so the last follower's row gets bound and its text is
        // collected.
        list.scrollToPosition(11);
        // The trailing newline stops 粉丝10, 粉丝11 and 粉丝12 from matching 粉丝1, since each contains
        // it.
        waitUntil(() -> texts(list).contains("粉丝1\n"));
    }

    @Test
    public void sexCantChangeAVerifiedBirthdayCantEitherAndTheNationComesFromTheServer() {
        Map<String, Object> me = member("13930000002", "小吕");
        // Both verification flags are set before signIn, so the saved user info carries them and
        // the edit screen locks sex and birthday.
        me.put("verification", 1);
        me.put("verifications", 1);
        signIn(me);
        Activity home = myTab();
        tap(home, "编辑资料");
        Activity edit = follow();
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("小吕"));
        tap(edit, "性别");
        assertEquals("性别不可修改", ShadowToast.getTextOfLatestToast());
        tap(edit, "出生日期");
        assertEquals("生日不可修改", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) row(edit, "昵称").getParent()).scrollToPosition(17);
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("民族"));
        tap(edit, "民族");
        // The nation choices are filled in by a request, so the popup is waited on until one of
        // them shows.
        waitUntil(() -> texts(popup()).contains("回族"));
        tap(popup(), "回族");
        // Picking a nation is sent to the server, which writes it into the member's map.
        waitUntil(() -> "回族".equals(me.get("national")));
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("回族"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        Map<String, Object> me = signIn("13930000003", "小施");
        Activity monologue = launch(HuiyuanMyMonologueActivity.class);
        // Each submit is pressed with its input left empty, and only the toast is checked.
        monologue.findViewById(R.id.textView236).performClick();
        assertEquals("请输入内心独白", ShadowToast.getTextOfLatestToast());
        Activity nickname = launch(HuiyuanUpdateNickNameActivity.class);
        tap(nickname, "完成");
        assertEquals("请输入你的昵称", ShadowToast.getTextOfLatestToast());
        Activity feedback = launch(HuiyuanFeedBackActivity.class);
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        Activity verified = launch(HuiyuanVerifiedActivity.class);
        verified.findViewById(R.id.textView247).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        Activity password = launch(HuiyuanUpdatePasswordActivity.class);
        password.findViewById(R.id.update_password_btn).performClick();
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        // Nothing reached the store for the monologue, so the empty check ran before any request.
        assertNull(me.get("monologue"));
        // A refused submit leaves its screen open.
        assertFalse(monologue.isFinishing() || nickname.isFinishing() || feedback.isFinishing());
    }

    @Test
    public void aMemberNotVerifiedIsSentToVerifyAndAWrongIdNumberFails() {
        Map<String, Object> me = signIn("13930000004", "小孔");
        Activity home = myTab();
        home.findViewById(R.id.huiyuan_home_tab_1).performClick();
        // The post button only exists once tab 1's content has been built, so findViewById returns
        // null until then.
        waitUntil(() -> home.findViewById(R.id.movableView) != null);
        home.findViewById(R.id.movableView).performClick();
        // An unverified member gets a dialog instead of the post screen, and its 去认证 button opens
        // verification.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        Activity verified = follow();
        assertEquals(HuiyuanVerifiedActivity.class, verified.getClass());
        ((EditText) verified.findViewById(R.id.clearEditText4)).setText("孔明");
        ((EditText) verified.findViewById(R.id.clearEditText5)).setText("110105194912310021");
        verified.findViewById(R.id.textView247).performClick();
        toastShows("实名认证失败");
        // A failed check leaves the member unverified in the store.
        assertNull(me.get("verification"));
    }

    @Test
    public void aVerifiedMemberMayPost() {
        Map<String, Object> trusted = member("13930000005", "小曹");
        // Both flags let the post button go straight to the post screen, with no dialog in
        // between.
        trusted.put("verification", 1);
        trusted.put("verifications", 1);
        signIn(trusted);
        Activity home = myTab();
        home.findViewById(R.id.huiyuan_home_tab_1).performClick();
        waitUntil(() -> home.findViewById(R.id.movableView) != null);
        home.findViewById(R.id.movableView).performClick();
        assertEquals(HuiyuanSendDynaminActivity.class, follow().getClass());
    }

    @Test
    public void aWrongCaptchaARegisteredPhoneOrAWrongCodeIsRefused() {
        Map<String, Object> me = signIn("13930000006", "小严");
        // A second member owns 13930000007, which is used below as an already registered number.
        member("13930000007", "小华");
        Activity change = launch(HuiyuanChangePhoneActivity.class);
        // The captcha must exist in the store before a wrong answer can be judged wrong.
        waitUntil(() -> store.codeFor("captcha") != null);
        ((EditText) change.findViewById(R.id.clearEditText1)).setText("000000x");
        tap(change, "下一步");
        toastShows("验证码错误");
        // A refused captcha starts no next screen.
        assertNull(follow());

        Activity identity = launch(HuiyuanIdentityPhoneActivity.class);
        ((EditText) identity.findViewById(R.id.identity_phone_et)).setText("13930000007");
        ((EditText) identity.findViewById(R.id.identity_code_et)).setText("123456");
        tap(identity, "确定");
        toastShows("该手机号已注册");
        ((EditText) identity.findViewById(R.id.identity_phone_et)).setText("13930000107");
        tap(identity, "获取验证码");
        waitUntil(() -> store.codeFor("13930000107") != null);
        ((EditText) identity.findViewById(R.id.identity_code_et)).setText("x" + store.codeFor("13930000107"));
        tap(identity, "确定");
        toastShows("验证码错误");
        assertFalse(identity.isFinishing());
        // Neither refusal changed the member's mobile.
        assertEquals("13930000006", me.get("mobile"));
    }

    @Test
    public void aWrongOldPasswordOrTwoDifferentNewOnesAreRefused() {
        Map<String, Object> me = signIn("13930000008", "小金");
        Activity password = launch(HuiyuanUpdatePasswordActivity.class);
        ((EditText) password.findViewById(R.id.password_1)).setText("guess");
        ((EditText) password.findViewById(R.id.password_2)).setText("newpass9");
        ((EditText) password.findViewById(R.id.password_3)).setText("newpass9");
        password.findViewById(R.id.update_password_btn).performClick();
        toastShows("原密码错误");
        ((EditText) password.findViewById(R.id.password_1)).setText("secret1");
        ((EditText) password.findViewById(R.id.password_3)).setText("newpass8");
        password.findViewById(R.id.update_password_btn).performClick();
        toastShows("两次输入的密码不一致");
        assertFalse(password.isFinishing());
        // The stored password is unchanged and the member is still logged in.
        assertEquals("secret1", me.get("password"));
        assertTrue(me.get("token") != null);
    }

    /** The list that shows a text. */
    private static RecyclerView listShowing(android.view.View view, String text) {
        // The check runs depth first, testing a view before its children. Nested lists therefore
        // return the outer one, the first in child order wins, and null comes back when no list
        // shows the text.
        if (view instanceof RecyclerView && texts(view).contains(text)) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listShowing(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
