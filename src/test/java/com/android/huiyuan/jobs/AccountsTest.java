/*
 * Drives the huiyuan account screens end to end under Robolectric against the test server. It
 * types into fields and taps views by id, follows each screen the app opens, and then checks
 * toasts, the next screen's class, the app's saved user and the records in the server's store. The
 * first group covers complete jobs, the second refusals and branches. The helpers build members,
 * walk the eight registration steps, ask for SMS codes, hand the photo picker's result back, and
 * read the picker wheels by reflection. The static registration answers are reset before each
 * test.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.helper.Constant.ReigsterParam;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialOneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateAccountActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateAvActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateNickNameActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanForgetPasswordActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLinkActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginTwoActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** huiyuan accounts: log in, forgot password, register, first profile, the agreements. */
public class AccountsTest extends AppTest {

    /** The registration answers are statics: a program starts with them all "". */
    @Before
    public void freshProcess() {
        // Without this reset, answers left by an earlier test in the same JVM would already be
        // filled in and could be sent again unchanged.
        ReigsterParam.setIs_login("");
        ReigsterParam.setSex_one("");
        ReigsterParam.setFellow_two("");
        ReigsterParam.setWork_place_three("");
        ReigsterParam.setBirthday_four("");
        ReigsterParam.setHeight_five("");
        ReigsterParam.setEducation_six("");
        ReigsterParam.setMarital_statu_seven("");
        ReigsterParam.setMonth_income_eight("");
    }

    // ---- the jobs ----

    @Test
    public void logInWithPasswordThenRestartGoesStraightHome() {
        // A complete member, so login leads to home rather than into the profile steps.
        Map<String, Object> user = member("13910000001", true);
        Activity login = loginScreen();
        type(login, R.id.clearEditText, "13910000001");
        type(login, R.id.clearEditText2, "secret1");
        tap(login, R.id.textView82);
        assertEquals(HuiyuanHomeActivity.class, next().getClass());
        assertEquals(user.get("id"), UserInfoUtils.getUserInfo().getId());

        // Clears only the in-memory user; what the app saved to storage stays, and that is all the
        // launcher can go on.
        UserInfoUtils.userBean = null; // the program starts again: only what it stored remains
        launch(HuiyuanLoginactivity.class);
        // follow() rather than next(): the launcher must go home at once, with no request in
        // between.
        assertEquals(HuiyuanHomeActivity.class, follow().getClass());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        member("13910000002", true);
        Activity login = loginScreen();
        tap(login, R.id.textView91);
        Activity forget = next();
        assertEquals(HuiyuanForgetPasswordActivity.class, forget.getClass());
        type(forget, R.id.clearEditText, "13910000002");
        // Asks the server to send a code; store.codeFor then reads the code the server issued for
        // this phone.
        askCode(forget);
        type(forget, R.id.clearEditText2, "newpass2");
        type(forget, R.id.clearEditText1, store.codeFor("13910000002"));
        tap(forget, R.id.textView82);
        // The screen closes itself once the server accepts the reset. Waiting for that keeps the
        // login attempts below from starting before the new password is stored.
        waitUntil(forget::isFinishing);

        type(login, R.id.clearEditText, "13910000002");
        // The old password must now fail before the new one succeeds, which shows that the server
        // replaced the password.
        type(login, R.id.clearEditText2, "secret1");
        tap(login, R.id.textView82);
        // The refusal text arrives with the server's answer on another thread, so the test waits
        // for it instead of asserting at once.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.clearEditText2, "newpass2");
        tap(login, R.id.textView82);
        assertEquals(HuiyuanHomeActivity.class, next().getClass());
    }

    @Test
    public void registerSendsTheAnswerOfEveryStep() {
        // The tap opens step one of registration, which answerSteps walks through to the account
        // screen.
        tap(launch(HuiyuanLoginactivity.class), R.id.textView67);
        answerSteps(next());
        Activity account = next();
        assertEquals(HuiyuanCreateAccountActivity.class, account.getClass());
        type(account, R.id.clearEditText, "13910000003");
        askCode(account);
        type(account, R.id.clearEditText1, store.codeFor("13910000003"));
        type(account, R.id.clearEditText2, "secret3");
        tap(account, R.id.textView82);
        // After the account is created, the app opens the second login screen rather than home.
        Activity login = next();
        assertEquals(HuiyuanLoginTwoActivity.class, login.getClass());

        // The store's record shows what the app actually sent: the password and every step's
        // answer.
        Map<String, Object> user = store.byMobile("13910000003");
        assertEquals("secret3", user.get("password"));
        assertAnswers(user);
        // the screen keeps the new phone and password: the member logs in and comes to the nickname
        tap(login, R.id.textView82);
        assertEquals(HuiyuanCreateNickNameActivity.class, next().getClass());
    }

    @Test
    public void anIncompleteProfileIsCompletedAfterLogin() throws IOException {
        // An incomplete member has no hometown, nickname or avatar, so the login leads into the
        // profile steps.
        member("13910000004", false);
        Activity login = loginScreen();
        type(login, R.id.clearEditText, "13910000004");
        type(login, R.id.clearEditText2, "secret1");
        tap(login, R.id.textView82);
        Activity one = next();
        assertEquals(HuiyuanCompleteMaterialOneActivity.class, one.getClass());
        answerSteps(one); // the last step saves (edituser); event 29 has the login screen log in again

        Activity nick = next();
        assertEquals(HuiyuanCreateNickNameActivity.class, nick.getClass());
        type(nick, R.id.clearEditText, "小满");
        tap(nick, R.id.textView82);
        Activity avatar = next();
        assertEquals(HuiyuanCreateAvActivity.class, avatar.getClass());
        // The avatar button opens a popup window. The tap on its picture_tv_video view is what
        // starts the picker screen that pickPhoto then follows.
        tap(avatar, R.id.textView323);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.picture_tv_video).performClick();
        pickPhoto(avatar);
        assertEquals(HuiyuanHomeActivity.class, next().getClass());

        assertEquals("小满", UserInfoUtils.getUserInfo().getNickname());
        // The avatar URL must point into the test server's files/ path, which shows the picked
        // image was uploaded there.
        assertTrue(UserInfoUtils.getUserInfo().getAvatar().startsWith(backend.url() + "files/"));
        assertAnswers(store.byMobile("13910000004"));
        // The hometown the app keeps for the user must match the one the server stored from the
        // steps.
        assertEquals(UserInfoUtils.getUserInfo().getHometowncity(), store.byMobile("13910000004").get("hometowncity"));
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        Activity entry = launch(HuiyuanLoginactivity.class);
        TextView links = entry.findViewById(R.id.textView70);
        // The agreement text carries its links as ClickableSpans, and exactly two are expected.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            // Each span is clicked directly, then the page it opens must load the url its intent
            // carried.
            span.onClick(links);
            Activity page = next();
            assertEquals(HuiyuanLinkActivity.class, page.getClass());
            String url = page.getIntent().getStringExtra("url");
            // The WebView's shadow records the last url loaded, and it must equal the intent's url
            // extra.
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.tiantian_web)).getLastLoadedUrl());
        }
    }

    // ---- rules, branches and refusals ----

    @Test
    public void logInWithAnSmsCode() {
        member("13910000005", true);
        Activity login = loginScreen();
        type(login, R.id.clearEditText, "13910000005");
        tap(login, R.id.textView83); // use a code instead of the password
        tap(login, R.id.textView82);
        // Asserted right after the tap with no wait, so this refusal comes from the screen itself,
        // before any request is answered.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        askCode(login);
        tap(login, R.id.textView);
        assertEquals("请耐心等待一会", ShadowToast.getTextOfLatestToast()); // the countdown runs
        type(login, R.id.clearEditText1, store.codeFor("13910000005"));
        tap(login, R.id.textView82);
        assertEquals(HuiyuanHomeActivity.class, next().getClass());
    }

    @Test
    public void refusedLoginsShowTheServersMessage() {
        member("13910000006", true);
        Activity login = loginScreen();
        tap(login, R.id.textView82);
        // Empty fields are refused on the screen, so these toasts are checked without waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.clearEditText, "13910000006");
        tap(login, R.id.textView82);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.clearEditText2, "wrong");
        tap(login, R.id.textView82);
        // A wrong password is refused by the server, whose message arrives later, so the test
        // waits for the toast.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        tap(login, R.id.textView83);
        type(login, R.id.clearEditText, "13910000006");
        // No code was asked for this phone, so any code the test types is wrong.
        type(login, R.id.clearEditText1, "000000");
        tap(login, R.id.textView82);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login opens no screen and saves no user.
        assertNull(follow());
        assertNull(UserInfoUtils.getUserInfo());
    }

    @Test
    public void registerRefusesAWrongCodeAndATakenPhone() {
        member("13910000007", true);
        // The account screen is opened directly, skipping the steps, because only its checks are
        // tested here.
        Activity account = launch(HuiyuanCreateAccountActivity.class);
        tap(account, R.id.textView82);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(account, R.id.clearEditText, "13910000008");
        tap(account, R.id.textView82);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code is typed without one being asked for, so the server must refuse it.
        type(account, R.id.clearEditText1, "000000");
        type(account, R.id.clearEditText2, "secret8");
        tap(account, R.id.textView82);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(account, R.id.clearEditText, "13910000007");
        askCode(account);
        type(account, R.id.clearEditText1, store.codeFor("13910000007"));
        tap(account, R.id.textView82);
        // The taken phone is refused even though the code for it is correct.
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing changed on the server: the new phone got no record, and the existing member
        // keeps the password it was made with.
        assertNull(store.byMobile("13910000008"));
        assertEquals("secret1", store.byMobile("13910000007").get("password"));
        assertNull(follow());
    }

    @Test
    public void aWrongCodeLeavesThePasswordAsItWas() {
        member("13910000009", true);
        Activity forget = launch(HuiyuanForgetPasswordActivity.class);
        type(forget, R.id.clearEditText, "13910000009");
        tap(forget, R.id.textView82);
        // With the password and code both empty, the password is asked for first, so the screen
        // checks the password before the code.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.clearEditText2, "newpass9");
        tap(forget, R.id.textView82);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.clearEditText1, "000000");
        tap(forget, R.id.textView82);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open, unlike after an accepted reset, which closes it.
        assertFalse(forget.isFinishing());
        assertEquals("secret1", store.byMobile("13910000009").get("password"));
    }

    @Test
    public void anEmptyNicknameOrNoPickedPhotoSendsNothing() {
        Map<String, Object> user = member("13910000010", false);
        // These screens are opened directly without logging in, so the token is set by hand.
        UserInfoUtils.setToken(store.login(user));
        Activity nick = launch(HuiyuanCreateNickNameActivity.class);
        tap(nick, R.id.textView82);
        // An empty nickname is refused on the screen, and no next screen is asked for.
        assertEquals("给自己起个网名吧", ShadowToast.getTextOfLatestToast());
        assertNull(follow());

        Activity avatar = launch(HuiyuanCreateAvActivity.class);
        tap(avatar, R.id.textView323);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.picture_tv_video).performClick();
        Activity picker = follow();
        picker.onBackPressed(); // the picker closes with nothing picked
        // Hands the empty result back to the avatar screen, as the system would when the picker
        // finishes.
        giveResult(avatar, picker);
        assertNull(follow());
        // The member's record still has no avatar.
        assertNull(user.get("avatar"));
    }

    // ---- helpers ----

    /** A member made by the server's own code; a complete one has a hometown, nickname and avatar. */
    private static Map<String, Object> member(String phone, boolean complete) {
        // Every member gets the same password, which is the one the login tests type.
        Map<String, Object> user = store.newUser(phone, "secret1");
        if (complete) {
            store.set(user, "hometowncity", "浙江省/杭州市/西湖区");
            store.set(user, "nickname", "阿青");
            store.set(user, "avatar", "http://127.0.0.1/a.png");
        }
        return user;
    }

    /** The entry screen's "log in". */
    private static Activity loginScreen() {
        // Taps the entry screen's log-in button; next() then waits for the login screen it opens.
        tap(launch(HuiyuanLoginactivity.class), R.id.textView69);
        return next();
    }

    /** Steps one to eight: a man, the preselected hometown and workplace, a birthday, 150 cm, the first rows. */
    private static void answerSteps(Activity one) {
        tap(one, R.id.imageView13);
        Activity two = next();
        // idleFor advances the main looper's clock by two seconds, which runs the delayed work
        // that turns the wheels to their preset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the wheels turn to their preset
        tap(two, R.id.textView75);
        Activity three = next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(three, R.id.textView75);
        Activity four = next(); // the wheels are left as they open: the date they show is stored
        // Year and month are read first because the day wheel's row count depends on them.
        int year = shown(four.findViewById(R.id.wv_1)), month = shown(four.findViewById(R.id.wv_2));
        // The day wheel must have as many rows as the shown month has days, for example 29 for
        // February 1996 and 28 for February 1997.
        assertEquals(java.time.YearMonth.of(year, month).lengthOfMonth(), rows(four.findViewById(R.id.wv_3)));
        // Built in the year/month/day form the app stores, without zero padding, for example
        // 1996/2/9.
        String date = year + "/" + month + "/" + shown(four.findViewById(R.id.wv_3));
        tap(four, R.id.textView75);
        // The app keeps the birthday in the static ReigsterParam as soon as step four is
        // confirmed.
        assertEquals(date, ReigsterParam.getBirthday_four());
        Activity five = next();
        // The list fills after a request, so the test waits for the row. Position 2 is the second
        // entry, because position 0 is the header.
        waitUntil(() -> row(five, 2) != null);
        row(five, 2).findViewById(R.id.textView86).performClick();
        // Steps six to eight each pick the first entry of their list; assertAnswers later compares
        // these with the first item of the education, marriage and income arrays.
        for (int step = 6; step <= 8; step++) {
            Activity screen = next();
            waitUntil(() -> row(screen, 1) != null);
            // Clicking the row answers the step and opens the next screen.
            row(screen, 1).performClick();
        }
    }

    /**
     * Compares the server's record with what answerSteps chose: gender "1" for the man, height
     * 150, and the first entry of each list.
     */
    private static void assertAnswers(Map<String, Object> user) {
        assertEquals("1", user.get("gender"));
        // The hometown must have three or four non-empty parts separated by slashes, such as A/B/C
        // or A/B/C/D.
        assertTrue(String.valueOf(user.get("hometowncity")).matches("[^/]+/[^/]+/[^/]+(/[^/]+)?"));
        // The workplace must have three parts, and the last may be empty, as in A/B/.
        assertTrue(String.valueOf(user.get("workcity")).matches("[^/]+/[^/]+/[^/]*"));
        // The birthday year must be between 1960 and 1999 (19, then a digit from 6 to 9, then any
        // digit), followed by an unpadded month and day.
        assertTrue(String.valueOf(user.get("birthday")).matches("19[6-9]\\d/\\d+/\\d+"));
        assertEquals("150", user.get("height"));
        String[] education = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.education_list);
        String[] marriage = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.marry_list);
        String[] income = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.month_income);
        assertEquals(education[0], user.get("education"));
        assertEquals(marriage[0], user.get("marriage"));
        assertEquals(income[0], user.get("income"));
    }

    /** The row of a step's list at an adapter position (0 is the header), once it is laid out. */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Null until the list has laid out that position, which is the condition callers wait on.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Asks for an SMS code and waits for the server's answer (the button counts down). */
    private static void askCode(Activity screen) {
        tap(screen, R.id.textView);
        // The button leaving its initial label shows that the countdown started, which this helper
        // takes as the sign that the request was answered.
        waitUntil(() -> !"获取验证码".equals(((TextView) screen.findViewById(R.id.textView)).getText().toString()));
    }

    /** Picks a photo in the picker stand-in and hands the result back to the screen that asked. */
    private static void pickPhoto(Activity screen) throws IOException {
        // A PNG written to the public Pictures folder gives the picker an image to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity picker = follow();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Clicks the grid's first cell; the picker is then expected to have finished, which
        // giveResult asserts.
        grid.performItemClick(null, 0, 0);
        giveResult(screen, picker);
    }

    private static void giveResult(Activity screen, Activity picker) {
        // The picker must have finished itself, whether by a pick or by going back.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and data to the screen that asked, as
        // onActivityResult. The picker's own intent is passed so the shadow can find the matching
        // request code.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The number a wheel shows in its middle row (a cyclic wheel wraps its index round). */
    private static int shown(WheelView wheel) {
        // floorMod keeps the index in range for a cyclic wheel: on 12 rows, index -1 gives 11 and
        // index 13 gives 1.
        return (Integer) adapter(wheel).getItem(Math.floorMod(wheel.getCurrentItem(), rows(wheel)));
    }

    private static int rows(WheelView wheel) {
        return adapter(wheel).getItemsCount();
    }

    private static WheelAdapter<?> adapter(WheelView wheel) {
        try {
            // WheelView keeps its adapter in a private field, so it is read by reflection; if the
            // field is missing or renamed, the test fails with an AssertionError.
            java.lang.reflect.Field adapter = WheelView.class.getDeclaredField("mAdapter");
            adapter.setAccessible(true);
            return (WheelAdapter<?>) adapter.get(wheel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the text directly with no key events, so the field's text watchers run but no input
     * method is involved.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap, and the moment after it (ButterKnife takes taps again once the main looper has run). */
    private static void tap(Activity screen, int id) {
        // The main looper is idled after the click so the work the click posted runs before the
        // test's next step.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
