/*
 * Robolectric tests of the Rose notices page, the "my" tab and its settings screens. They use
 * helpers from RoseAccountsTest and RoseMineTest to sign in, open the home activity and reach a
 * tab or screen. Tests seed notices, album requests and member flags straight into the store. They
 * then check badge counts, paging, toasts, button states, and that refused actions leave the
 * stored values as they were.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.view.activity.rose.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.android.huiyuan.jobs.RoseAccountsTest.click;
import static com.android.huiyuan.jobs.RoseAccountsTest.logIn;
import static com.android.huiyuan.jobs.RoseAccountsTest.member;
import static com.android.huiyuan.jobs.RoseAccountsTest.row;
import static com.android.huiyuan.jobs.RoseAccountsTest.text;
import static com.android.huiyuan.jobs.RoseAccountsTest.type;
import static com.android.huiyuan.jobs.RoseAccountsTest.waitToast;
import static com.android.huiyuan.jobs.RoseMineTest.home;
import static com.android.huiyuan.jobs.RoseMineTest.id;
import static com.android.huiyuan.jobs.RoseMineTest.my;
import static com.android.huiyuan.jobs.RoseMineTest.notices;
import static com.android.huiyuan.jobs.RoseMineTest.open;
import static com.android.huiyuan.jobs.RoseMineTest.other;
import static com.android.huiyuan.jobs.RoseMineTest.shown;
import static com.android.huiyuan.jobs.RoseMineTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rose notices, "my" tab and settings: counts, paging, refusals, and the checks of the screens. */
public class RoseMineRulesTest extends AppTest {

    /** A badge counts the unread notices (album requests: the unanswered ones) and hides at none. */
    @Test
    public void badgesCountWhatIsUnread() {
        Map<String, Object> jie = other("13900180002", "阿杰");
        HomeActivity home = home("13900180001");
        Object me = id("13900180001");
        // Two unread dating notices make the count 2.
        store.notice(me, "dating", jie.get("id"), "阿杰赞了你的约会", 7);
        store.notice(me, "dating", jie.get("id"), "阿杰报名了你的约会", 7);
        store.notice(me, "system", null, "欢迎来到玫瑰园", null);
        // The system notice, the last one added, is marked read, so it adds nothing to any badge.
        store.notices.get(store.notices.size() - 1).put("read", true);
        // Status 3 makes the album request count as answered, so it shows no badge either.
        store.apply(jie.get("id"), me, null).put("status", 3);
        View page = notices(home);
        // Waiting for the system notice's text means the page has loaded before the badges are
        // read.
        waitUntil(() -> texts(page).contains("欢迎来到玫瑰园"));
        assertEquals("2", ((android.widget.TextView) page.findViewById(R.id.textView53)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.textView53).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.textView54).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.textView55).getVisibility());
        assertTrue(texts(page).contains("阿杰报名了你的约会"));
    }

    /** Twenty notices a page: the next page comes when the last row shows. */
    @Test
    public void noticesLoadTheirNextPage() {
        HomeActivity home = home("13900180011");
        // 21 notices: one more than a page of twenty.
        for (int i = 1; i <= 21; i++) {
            store.notice(id("13900180011"), "system", null, "第" + i + "条通知", null);
        }
        notices(home).findViewById(R.id.constraintLayout_2).performClick();
        Activity system = follow();
        // 第21条通知 is on the first page, so the list shows the newest first.
        waitShown(system, "第21条通知");
        RecyclerView list = system.findViewById(R.id.recyclerView);
        list.scrollToPosition(19);
        // Laying out row 19, the last of the first page, is what brings the next page.
        row(list, 19);
        waitUntil(() -> list.getAdapter().getItemCount() >= 21);
        list.scrollToPosition(20);
        // With newest first, the first page holds notices 21 down to 2, and the second page puts
        // notice 1 at position 20.
        assertTrue(texts(row(list, 20)).contains("第1条通知"));
    }

    /** A request withdrawn meanwhile can't be answered: the server's refusal is shown. */
    @Test
    public void aWithdrawnRequestCantBeAnswered() {
        Map<String, Object> jie = other("13900180022", "阿杰");
        HomeActivity home = home("13900180021");
        // A fresh request with a null status, shown as pending on the notices page.
        Map<String, Object> apply = store.apply(jie.get("id"), id("13900180021"), null);
        View page = notices(home);
        waitUntil(() -> texts(page).contains("阿杰请求查看你的相册"));
        page.findViewById(R.id.constraintLayout_3).performClick();
        Activity requests = follow();
        // The list only exists after loading, so the wait is on the view itself.
        waitUntil(() -> requests.findViewById(R.id.recyclerView) != null); // in place of the loading view
        View request = row(requests.findViewById(R.id.recyclerView), 0);
        // The request is withdrawn after its row shows and before it is answered.
        apply.put("status", 4);
        request.findViewById(R.id.textView64).performClick();
        waitToast("申请不存在");
        // The refused answer leaves the withdrawn status in place.
        assertEquals(4, apply.get("status"));
    }

    /** The password form asks for each field; a wrong old password is refused and nothing changes. */
    @Test
    public void aPasswordChangeNeedsEachFieldAndTheOldPassword() {
        Activity settings = open(my(home("13900180031")), R.id.constraintLayout_11);
        click(settings, R.id.update_password_ll);
        Activity change = follow();
        click(change, R.id.update_password_btn);
        // With every field empty, the old password is asked for first.
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.password_1, "wrong1");
        click(change, R.id.update_password_btn);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.password_2, "newpw1");
        // The two new passwords differ, yet the server's wrong-old-password answer comes first.
        type(change, R.id.password_3, "newpw2");
        click(change, R.id.update_password_btn);
        waitToast("原密码错误");
        type(change, R.id.password_1, "pass01");
        click(change, R.id.update_password_btn);
        // The mismatch is reported only once the old password is right.
        waitToast("两次输入的密码不一致");
        // The stored password is unchanged after both refusals.
        assertEquals("pass01", store.byMobile("13900180031").get("password"));
        assertNull(follow());
    }

    /** A member who is VIP is told so and buys nothing. */
    @Test
    public void aVipIsToldSo() {
        Map<String, Object> vip = member("13900180041", "pass01");
        store.set(vip, "is_real", 1);
        store.set(vip, "is_vip", 1);
        // The end date shows on the "my" tab with the R.string.daoqi text after it.
        store.set(vip, "end_date", "2027-12-31");
        logIn("13900180041", "pass01");
        View my = my((HomeActivity) next());
        assertTrue(texts(my).contains("2027-12-31" + my.getContext().getString(R.string.daoqi)));
        Activity member = open(my, R.id.constraintLayout_1);
        click(member, R.id.login_tv);
        assertEquals(member.getString(R.string.ninyijingshi), ShadowToast.getTextOfLatestToast());
        // The member screen stays open after the toast.
        assertFalse(member.isFinishing());
    }

    /** A member whose video is in the check is told to wait and can't send another. */
    @Test
    public void aMemberInTheCheckIsToldToWait() {
        // is_real 2 puts the member's video in the check.
        store.set(member("13900180042", "pass01"), "is_real", 2);
        logIn("13900180042", "pass01");
        View my = my((HomeActivity) next());
        assertTrue(texts(my).contains(my.getContext().getString(R.string.renzhengdaishenhe)));
        Activity check = open(my, R.id.constraintLayout_1);
        // The button already carries the in-check text before it is tapped, and tapping it repeats
        // that text as a toast.
        assertEquals(check.getString(R.string.zhengzairenzhonzhon), text(check, R.id.login_tv));
        click(check, R.id.login_tv);
        assertEquals(check.getString(R.string.zhengzairenzhonzhon), ShadowToast.getTextOfLatestToast());
        assertNull(follow());
    }

    /** The profile form checks the nickname before it sends anything. */
    @Test
    public void theProfileNeedsANickname() {
        Map<String, Object> user = member("13900180051", "pass01");
        store.set(user, "dating_addr", "北京市");
        logIn("13900180051", "pass01");
        Activity edit = open(my((HomeActivity) next()), R.id.toolbar_comp);
        // The wait is for the stored range to appear, so the form has loaded before the nickname
        // is cleared.
        waitUntil(() -> "北京市".equals(text(edit, R.id.tv_dating_range)));
        type(edit, R.id.cet_input_nick_name, "");
        click(edit, R.id.login_tv);
        assertEquals(edit.getString(R.string.qingshuru1dao20gezifu), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.cet_input_nick_name, "玫瑰花");
        click(edit, R.id.login_tv);
        // With the nickname filled in, the form stops at the birthday instead.
        assertEquals(edit.getString(R.string.qingshezhishengri), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Neither refusal sent anything: the stored nickname is the one member() set.
        assertEquals("小玫", user.get("nick_name"));
    }

    /** A privacy flag turned on goes off again at the next tap. */
    @Test
    public void privacyFlagsToggle() {
        Activity privacy = open(my(home("13900180061")), R.id.constraintLayout_3);
        click(privacy, R.id.image_4);
        // Each tap is followed by a wait for the selected state, so the store's answer has come
        // before the next tap.
        waitUntil(() -> privacy.findViewById(R.id.image_4).isSelected());
        click(privacy, R.id.image_4);
        waitUntil(() -> !privacy.findViewById(R.id.image_4).isSelected());
        // Two taps bring is_hidden back to 0.
        assertEquals(0, store.byMobile("13900180061").get("is_hidden"));
        assertTrue(shown(privacy).contains("公开相册"));
    }
}
