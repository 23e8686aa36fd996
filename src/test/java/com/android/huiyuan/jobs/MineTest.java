/*
 * Robolectric tests of the my tab's jobs, plus the static helpers MineRulesTest shares. member
 * puts a registered member in the store, signIn saves that member's token and user info on the
 * device, and myTab then launches the login screen, expects the home screen and opens tab 4. From
 * there, tap and find reach views by shown text, row and popup reach list rows and popups, and
 * photo, pickPhoto and giveResult drive the photo picker. Results are checked in the member's map,
 * which the server updates in place, and in the relations the store keeps. signIn must come before
 * myTab or launch.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ImageView;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.FangPianKownlegerActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanIdentityPhoneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanInviteFriendActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLinkActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginTwoActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyAlumActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanUpdateNickNameActivity;
import com.android.huiyuan.view.activity.huiyuan.MyCertfictionActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanShopActivity;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.base.library.util.JsonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.Posts;
import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** huiyuan's my tab, my profile, the interaction lists, trust, support and settings. */
@Config(qualifiers = "w400dp-h2400dp")
public class MineTest extends AppTest {

    // ---- the jobs ----

    @Test
    public void myTabShowsMeAndOpensItsScreens() {
        // The member's map doubles as the store's record, so values the server later writes show
        // up here.
        Map<String, Object> me = signIn("13920000001", "小林");
        Activity home = myTab();
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("小林"));
        String shown = texts(home.getWindow().getDecorView());
        // 深圳 and 170cm come from member()'s workcity and height, and the id follows a colon. The
        // age is the whole years between member()'s birthday and today, so the expectation moves
        // with the current date.
        assertTrue(shown, shown.contains(":" + me.get("id")) && shown.contains("深圳") && shown.contains("170cm")
                && shown.contains(java.time.Period.between(java.time.LocalDate.of(1990, 5, 1), java.time.LocalDate.now()).getYears() + "岁"));
        // Each row pairs a label on the tab with the simple class name of the screen it should
        // open.
        String[][] rows = {{"会员中心", "HuiyuanMemberActivity"}, {"谁看过我", "HuiyuanReportThreeActivity"},
                {"我的余额", "HuiyuanAmountEightActivity"}, {"我的活动", "HuiyuanMyActivity"},
                {"线下门店", "HuiyuanOfflineShopActivity"}, {"设置", "HuiyuanSettingActivity"},
                {"我的动态", "HuihuanMyDynamicActivity"}, {"我的爱币", "HuihuanMyAibiActivity"}};
        for (String[] row : rows) {
            tap(home, row[0]);
            // The row's label is the failure message, so a mismatch names the row.
            assertEquals(row[0], row[1], follow().getClass().getSimpleName());
        }
        tap(home, "商城"); // the shop opens with the gift categories
        assertEquals(HuiyuanShopActivity.class, next().getClass());
    }

    @Test
    public void editMyProfileAFieldAndTheAvatar() throws IOException {
        Map<String, Object> me = signIn("13920000002", "小周");
        Activity home = myTab();
        tap(home, "编辑资料");
        Activity edit = follow();
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("170cm"));
        // The height picker is a popup whose list is scrolled until the 175CM item is bound.
        tap(edit, "身高");
        RecyclerView heights = popup().findViewById(R.id.rv_province);
        heights.scrollToPosition(35);
        waitUntil(() -> find(heights, "175CM") != null);
        tap(heights, "175CM");
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("175cm"));
        // The store keeps the bare number as a string, while the screen adds "cm".
        assertEquals("175", me.get("height"));

        tap(edit, "头像");
        // The chosen photo is uploaded, and the server stores a URL under its files path as the
        // avatar.
        pickPhoto(edit, "face.png");
        waitUntil(() -> me.get("avatar") != null);
        assertTrue(String.valueOf(me.get("avatar")).startsWith(backend.url() + "files/"));
        // The device's saved user info is updated to the same avatar URL.
        waitUntil(() -> me.get("avatar").equals(UserInfoUtils.getUserInfo().getAvatar()));
    }

    @Test
    public void myAlbumTakesPhotosAndDeletesOne() throws IOException {
        Map<String, Object> me = signIn("13920000003", "小吴");
        Activity home = myTab();
        tap(home, "编辑资料");
        Activity edit = follow();
        tap(edit, "相册");
        Activity album = follow();
        assertEquals(HuiyuanMyAlumActivity.class, album.getClass());
        album.findViewById(R.id.textView234).performClick();
        // The two photos are written before follow() brings up the picker, so its grid can list
        // them.
        photo("a.png");
        photo("b.png");
        Activity picker = follow();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        // The button counts the picks against a maximum: 2 chosen of 9.
        tap(picker, "完成(2/9)");
        giveResult(album, picker);
        waitUntil(() -> images(album).size() == 2);
        // The server keeps the photo count as a string.
        assertEquals("2", me.get("photos_num"));

        // A long click puts the album into delete mode and shows the delete button on each cell.
        images(album).get(0).performLongClick();
        waitUntil(() -> true);
        ((View) images(album).get(0).getParent()).findViewById(R.id.delete_iv).performClick();
        waitUntil(() -> images(album).size() == 1);
        assertEquals("1", me.get("photos_num"));
    }

    @Test
    public void myMonologueAndNicknameAreSaved() {
        Map<String, Object> me = signIn("13920000004", "小郑");
        Activity home = myTab();
        tap(home, "编辑资料");
        Activity edit = follow();
        tap(edit, "内心独白");
        Activity monologue = follow();
        ((EditText) monologue.findViewById(R.id.clearEditText3)).setText("喜欢爬山和读书");
        monologue.findViewById(R.id.textView236).performClick();
        // Saving closes the monologue screen.
        waitUntil(monologue::isFinishing);
        assertEquals("喜欢爬山和读书", me.get("monologue"));
        // The home tab's profile shows the saved monologue.
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("喜欢爬山和读书"));

        // Back on the edit screen, its data is reloaded before the nickname row is tapped.
        waitUntil(() -> find(edit.getWindow().getDecorView(), "小郑") != null);
        tap(edit, "昵称");
        Activity nickname = follow();
        assertEquals(HuiyuanUpdateNickNameActivity.class, nickname.getClass());
        ((EditText) nickname.findViewById(R.id.updata_nickname_iv)).setText("郑小满");
        tap(nickname, "完成");
        waitUntil(nickname::isFinishing);
        assertEquals("郑小满", me.get("nickname"));
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("郑小满"));
    }

    @Test
    public void visitorsSawMeAndISawThemAndARecordGoes() {
        Map<String, Object> me = signIn("13920000005", "小冯");
        Map<String, Object> visitor = member("13920000006", "来访的阿杰");
        Map<String, Object> seen = member("13920000007", "被看的小美");
        // relate("see", a, b) records that a viewed b, so this is the visitor viewing me.
        store.relate("see", visitor.get("id"), me.get("id"));
        Map<String, Object> earlier = member("13920000030", "前天来的阿月");
        store.relate("see", earlier.get("id"), me.get("id"));
        // Only the visit from 阿杰 is today's, which gives the count of 1.
        daysAgo(2, "see", earlier.get("id")); // a visit two days ago is not today's
        store.relate("see", me.get("id"), seen.get("id"));
        Activity home = myTab();
        tap(home, "谁看过我");
        Activity visits = follow();
        waitUntil(() -> texts(visits.getWindow().getDecorView()).contains("来访的阿杰"));
        assertTrue(texts(visits.getWindow().getDecorView()).contains("今日被1人浏览"));
        tap(visits, "我看过谁");
        waitUntil(() -> texts(visits.getWindow().getDecorView()).contains("被看的小美"));

        View row = row(visits, "来访的阿杰");
        row.findViewById(R.id.textView110).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> !texts(visits.getWindow().getDecorView()).contains("来访的阿杰"));
        // Only the deleted record goes: my own visit to 小美 stays.
        assertFalse(store.related("see", visitor.get("id"), me.get("id")));
        assertTrue(store.related("see", me.get("id"), seen.get("id")));
    }

    @Test
    public void likesFollowsAndGuardiansListWhatOthersDid() {
        Map<String, Object> me = signIn("13920000008", "小陈");
        Map<String, Object> fan = member("13920000009", "点赞的阿强");
        Map<String, Object> idol = member("13920000010", "我关注的阿兰");
        Map<String, Object> guardian = member("13920000011", "守护我的阿峰");
        // The post made here is what the like below points at.
        Map<String, Object> post = Posts.newPost(store, me, Collections.singletonMap("content", "周末去爬山"), new ArrayList<>());
        store.relate("admire", fan.get("id"), post.get("dynamic_id")); // the posts area's like of my post
        store.relate("attention", me.get("id"), idol.get("id"));
        store.relate("guard", guardian.get("id"), me.get("id"));
        // 阿强 also follows me today, so the follows list shows him first.
        store.relate("attention", fan.get("id"), me.get("id"));
        Map<String, Object> old = member("13920000031", "老朋友阿东"); // followed and guarded me days ago
        store.relate("attention", old.get("id"), me.get("id"));
        store.relate("guard", old.get("id"), me.get("id"));
        // 阿东's follow and guard are moved three days back, so each today's count holds only one
        // member.
        daysAgo(3, "attention", old.get("id"));
        daysAgo(3, "guard", old.get("id"));
        Activity home = myTab();

        tap(home, "点赞");
        Activity likes = follow();
        waitUntil(() -> texts(likes.getWindow().getDecorView()).contains("点赞的阿强"));
        assertTrue(texts(likes.getWindow().getDecorView()).contains("赞了我的动态"));

        tap(home, "我的关注");
        Activity follows = follow();
        waitUntil(() -> texts(follows.getWindow().getDecorView()).contains("点赞的阿强"));
        assertTrue(texts(follows.getWindow().getDecorView()).contains("今日被1人关注"));
        tap(follows, "我关注的");
        waitUntil(() -> texts(follows.getWindow().getDecorView()).contains("我关注的阿兰"));
        // Each row's textView110 opens the popup whose 删除 removes that relation.
        row(follows, "我关注的阿兰").findViewById(R.id.textView110).performClick();
        tap(popup(), "删除");
        waitUntil(() -> !texts(follows.getWindow().getDecorView()).contains("我关注的阿兰"));
        assertFalse(store.related("attention", me.get("id"), idol.get("id")));

        tap(home, "我的守护");
        Activity guards = follow();
        waitUntil(() -> texts(guards.getWindow().getDecorView()).contains("守护我的阿峰"));
        assertTrue(texts(guards.getWindow().getDecorView()).contains("守护了我"));
        assertTrue(texts(guards.getWindow().getDecorView()).contains("今日被1人守护"));
        // In the guard list, the row's textView200 opens a chat with that member.
        row(guards, "守护我的阿峰").findViewById(R.id.textView200).performClick();
        Activity chat = follow();
        assertEquals(ChatActivity.class, chat.getClass());
        // The chat screen gets the member's id as a string extra.
        assertEquals(String.valueOf(guardian.get("id")), chat.getIntent().getStringExtra("member_id"));
    }

    /** Moves the relations of a kind made by a member back by days, as if made then. */
    @SuppressWarnings("unchecked")
    static void daysAgo(int days, String kind, Object from) {
        // The store's private list of relations is read by reflection. Each entry is an Object[]
        // holding the kind at index 0, the maker's id as a string at index 1, and the time in
        // seconds at index 3. Every relation of that kind made by that member moves, whoever it
        // points at. For days = 2 the time becomes now − 172800.
        try {
            java.lang.reflect.Field relations = Store.class.getDeclaredField("relations");
            relations.setAccessible(true);
            // Entries are rewritten while holding the store's lock.
            synchronized (store) {
                for (Object[] r : (List<Object[]>) relations.get(store)) {
                    if (r[0].equals(kind) && r[1].equals(String.valueOf(from))) {
                        r[3] = Store.now() - days * 86400L;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void giftsReceivedAndGivenWithTheirLogistics() {
        Map<String, Object> me = signIn("13920000012", "小褚");
        Map<String, Object> giver = member("13920000013", "送礼的阿伟");
        Map<String, Object> friend = member("13920000014", "收礼的阿娟");
        // give returns the gift's map, and the test edits it in place so the list shows it.
        Map<String, Object> received = store.give(giver.get("id"), me.get("id"), "G20240001", "玫瑰花束", null);
        // A state of "1" makes the received row show 已发货.
        received.put("state", "1");
        ((List<String>) received.get("logistics")).add("已揽收，发往深圳");
        store.give(me.get("id"), friend.get("id"), "G20240002", "巧克力", null);
        Activity home = myTab();
        tap(home, "我的礼物");
        Activity gifts = follow();
        waitUntil(() -> texts(gifts.getWindow().getDecorView()).contains("送礼的阿伟"));
        assertTrue(texts(row(gifts, "送礼的阿伟")).contains("已发货"));
        tap(gifts, "送出的礼物");
        waitUntil(() -> texts(gifts.getWindow().getDecorView()).contains("收礼的阿娟"));

        // Tapping the gift's card opens a popup with the order number and its logistics lines.
        row(gifts, "送礼的阿伟").findViewById(R.id.constraintLayout3).performClick();
        assertTrue(texts(popup()).contains("G20240001"));
        assertTrue(texts(popup()).contains("已揽收，发往深圳"));
    }

    @Test
    public void fateStatusGoesOnAndOffAndTheFraudNoticeOpens() {
        Map<String, Object> me = signIn("13920000015", "小卫");
        Activity home = myTab();
        tap(home, "各项状态");
        Activity fate = follow();
        // The status screen starts with imageView57 selected.
        waitUntil(() -> fate.findViewById(R.id.imageView57).isSelected());
        // Choosing imageView58 sends the change, and the server stores fate as 1.
        fate.findViewById(R.id.imageView58).performClick();
        waitUntil(() -> Integer.valueOf(1).equals(me.get("fate")));
        waitUntil(() -> fate.findViewById(R.id.imageView58).isSelected() && !fate.findViewById(R.id.imageView57).isSelected());
        fate.findViewById(R.id.imageView57).performClick();
        waitUntil(() -> Integer.valueOf(0).equals(me.get("fate")));

        tap(home, "欺诈鉴识");
        Activity notice = follow();
        assertEquals(FangPianKownlegerActivity.class, notice.getClass());
        // The notice is a WebView showing a picture from the server.
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("fangpian.png"));
    }

    @Test
    public void customerServiceCallsSendsFeedbackAndShowsTheCompany() {
        signIn("13920000016", "小蒋");
        Activity home = myTab();
        tap(home, "客服中心");
        Activity service = follow();
        waitUntil(() -> texts(service.getWindow().getDecorView()).contains("4001234567"));
        tap(service, "客服电话");
        // Screens started earlier are still queued in the application's started-activity list, so
        // they are popped until the dial intent comes up.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("tel:4001234567", dial.getDataString());

        tap(service, "问题反馈");
        Activity feedback = follow();
        ((EditText) feedback.findViewById(R.id.input_content_et)).setText("希望多办线下活动");
        feedback.findViewById(R.id.submit_btn).performClick();
        waitUntil(feedback::isFinishing);
        // Sending feedback closes its screen after a 成功 toast.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        tap(service, "公司介绍");
        Activity company = follow();
        assertEquals(HuiyuanLinkActivity.class, company.getClass());
        assertTrue(shadowOf((WebView) company.findViewById(R.id.tiantian_web)).getLastLoadedUrl().endsWith("company.png"));
    }

    @Test
    public void inviteAFriendWithTheCodeItsQrAndAShare() {
        Map<String, Object> me = signIn("13920000017", "小沈");
        Activity home = myTab();
        tap(home, "呼朋唤友");
        HuiyuanInviteFriendActivity invite = (HuiyuanInviteFriendActivity) follow();
        // The invitation data is loaded by a request into the screen's field, which is read
        // directly.
        waitUntil(() -> invite.mInvitationBean != null);
        assertTrue(invite.mInvitationBean.getData().getImage().startsWith(backend.url() + "files/"));
        // The share content carries my id as the vid parameter.
        assertTrue(invite.mInvitationBean.getData().getContent().contains("vid=" + me.get("id")));

        tap(invite, "面对面邀请");
        // 面对面邀请 shows a popup whose image holds a generated QR bitmap with a nonzero width.
        assertTrue(((BitmapDrawable) ((ImageView) popup().findViewById(R.id.imageView70)).getDrawable()).getBitmap().getWidth() > 0);
        popup().findViewById(R.id.imageView71).performClick();
        tap(invite, "分享");
        // Sharing to WeChat friends shows a toast, because WeChat is absent on the test device.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = MediaStoreInsert.class) // the presenter puts the face photo in the media store
    public void realNameAndFaceVerificationFromMyCertification() throws IOException {
        Map<String, Object> me = signIn("13920000018", "小韩");
        Activity home = myTab();
        tap(home, "商家认证");
        Activity certification = follow();
        assertEquals(MyCertfictionActivity.class, certification.getClass());
        tap(certification, "去认证");
        Activity verified = follow();
        ((EditText) verified.findViewById(R.id.clearEditText4)).setText("韩梅梅");
        ((EditText) verified.findViewById(R.id.clearEditText5)).setText("11010519491231002X");
        // Registering a camera for the capture intent makes it resolve, so the face screen can
        // start a capture.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        // The DCIM folder has to exist before the face photo is saved there.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        verified.findViewById(R.id.textView247).performClick();
        // The name and ID check passes first, and the server sets verification to 1.
        waitUntil(() -> Integer.valueOf(1).equals(me.get("verification")));

        Activity face = follow(); // the real-name service's face capture, which asks the camera
        // The face screen's capture request is answered with a 40×40 bitmap as its "data" extra.
        Intent asked = shadowOf(face).getNextStartedActivityForResult().intent;
        shadowOf(face).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // The face screen's result goes back to the verification screen, which then closes.
        giveResult(verified, face);
        waitUntil(verified::isFinishing);
        assertEquals(1, me.get("verifications"));
        // The certification screen closes along with it.
        assertTrue(certification.isFinishing());
        // The saved user info picks up the new verification state.
        waitUntil(() -> UserInfoUtils.getUserInfo().getVerifications() == 1);
    }

    @Test
    public void changeMyPhoneWithTheCaptchaThenTheNewPhonesCode() {
        Map<String, Object> me = signIn("13920000019", "小杨");
        Activity home = myTab();
        tap(home, "设置");
        Activity settings = follow();
        tap(settings, "更换手机号");
        Activity change = follow();
        // The change screen starts filled with the current number.
        assertEquals("13920000019", ((EditText) change.findViewById(R.id.clearEditText)).getText().toString());
        waitUntil(() -> store.codeFor("captcha") != null); // the captcha image came from the server
        ((EditText) change.findViewById(R.id.clearEditText1)).setText(store.codeFor("captcha"));
        tap(change, "下一步");
        Activity identity = next();
        assertEquals(HuiyuanIdentityPhoneActivity.class, identity.getClass());
        ((EditText) identity.findViewById(R.id.identity_phone_et)).setText("13920000119");
        tap(identity, "获取验证码");
        // The code sent to the new number is recorded in the store under that number.
        waitUntil(() -> store.codeFor("13920000119") != null);
        ((EditText) identity.findViewById(R.id.identity_code_et)).setText(store.codeFor("13920000119"));
        tap(identity, "确定");
        waitUntil(identity::isFinishing);
        // Confirming closes both the identity screen and the change screen.
        assertTrue(change.isFinishing());
        assertEquals("13920000119", me.get("mobile"));
    }

    @Test
    public void changeMyPasswordThenLogInWithTheNewOne() {
        signIn("13920000020", "小朱");
        Activity home = myTab();
        tap(home, "设置");
        Activity settings = follow();
        tap(settings, "修改密码");
        Activity password = follow();
        ((EditText) password.findViewById(R.id.password_1)).setText("secret1");
        ((EditText) password.findViewById(R.id.password_2)).setText("newpass9");
        ((EditText) password.findViewById(R.id.password_3)).setText("newpass9");
        password.findViewById(R.id.update_password_btn).performClick();
        // A successful change closes the screen and leads to the login screen.
        waitUntil(password::isFinishing);
        Activity login = follow();
        assertEquals(HuiyuanLoginactivity.class, login.getClass());
        tap(login, "登录");
        Activity two = follow();
        ((EditText) two.findViewById(R.id.clearEditText)).setText("13920000020");
        ((EditText) two.findViewById(R.id.clearEditText2)).setText("newpass9");
        two.findViewById(R.id.textView82).performClick();
        assertEquals(HuiyuanHomeActivity.class, next().getClass());
    }

    @Test
    public void blockedMembersClearTheCacheAndLogOut() {
        Map<String, Object> me = signIn("13920000021", "小秦");
        Map<String, Object> blocked = member("13920000022", "被屏蔽的阿坤");
        store.relate("shield", me.get("id"), blocked.get("id"));
        Activity home = myTab();
        tap(home, "设置");
        Activity settings = follow();
        tap(settings, "屏蔽列表");
        Activity shields = follow();
        waitUntil(() -> texts(shields.getWindow().getDecorView()).contains("被屏蔽的阿坤"));
        // Removing a block deletes the shield relation in the store.
        row(shields, "被屏蔽的阿坤").findViewById(R.id.shangchu_ll).performClick();
        waitUntil(() -> !store.related("shield", me.get("id"), blocked.get("id")));

        tap(settings, "清除缓存");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Clearing the cache finishes after a delay, so the main looper is run one second ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0.0KB", ((TextView) settings.findViewById(R.id.textView233)).getText().toString());

        tap(settings, "退出登录");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitUntil(settings::isFinishing);
        // Logging out closes settings, opens the second login screen and clears the member's token
        // in the store.
        assertEquals(HuiyuanLoginTwoActivity.class, follow().getClass());
        assertEquals(null, me.get("token"));
    }

    // ---- helpers ----

    /** The media store on this host: Robolectric's legacy graphics can't decode a file through
     *  ImageDecoder, which insertImage does, so the photo's file stands for its entry. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreInsert {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // The path is returned as a file URI, so the presenter gets the photo's file location
            // without a decode.
            return Uri.fromFile(new File(path)).toString();
        }
    }

    /** The list row (a RecyclerView's child) showing the text. */
    static View row(Activity screen, String text) {
        // The text must be shown inside a RecyclerView: this climbs from the text's view to the
        // list's direct child.
        View view = find(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }


    /**
     * Waits for the latest toast to match. On failure, the message names the toast actually shown.
     */
    static void toastShows(String text) {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("the toast shows " + ShadowToast.getTextOfLatestToast() + ", not " + text);
        }
    }

    /** The popup the screen showed last, once it shows. */
    static View popup() {
        // Only the most recent popup window counts, so an older one still shown as latest also
        // ends the wait.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A photo in the device's pictures folder, where the picker looks. */
    static void photo(String name) throws IOException {
        // Writes a 30×20 PNG into the public pictures folder, replacing any file with the same
        // name.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Picks one photo in the picker the screen opened and hands the result back. */
    static void pickPhoto(Activity screen, String name) throws IOException {
        // The photo is written before follow() brings up the picker, and the grid's first item is
        // chosen.
        photo(name);
        Activity picker = follow();
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
        giveResult(screen, picker);
    }

    static void giveResult(Activity screen, Activity picker) {
        // The picker must have finished, which means it has set its result.
        assertTrue(picker.isFinishing());
        // Passes the picker's intent, result code and result data to the screen, as returning from
        // it does.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> true);
    }

    /** The photos the album screen shows. */
    private static List<View> images(Activity album) {
        // Only visible photo views count, so hidden cells are not counted.
        List<View> images = new ArrayList<>();
        collect(album.findViewById(R.id.recyclerView), R.id.imageView20, images);
        return images;
    }

    private static void collect(View view, int id, List<View> into) {
        // Depth first, with a view added before its children.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            into.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, into);
        }
    }

    /** A member with the profile a finished registration leaves. */
    static Map<String, Object> member(String mobile, String nickname) {
        // Every member gets the password "secret1", which the password tests rely on.
        Map<String, Object> user = store.newUser(mobile, "secret1");
        store.set(user, "nickname", nickname);
        store.set(user, "gender", 1);
        store.set(user, "birthday", "1990/5/1"); // as the register screens send it
        store.set(user, "height", "170");
        store.set(user, "income", "5000-8000元");
        store.set(user, "education", "本科");
        store.set(user, "marriage", "未婚");
        store.set(user, "workcity", "广东/深圳");
        store.set(user, "hometowncity", "湖南/长沙");
        // The avatar URL points at the backend's files path and differs per mobile.
        store.set(user, "avatar", backend.url() + "files/avatar-" + mobile + ".png");
        return user;
    }

    /** A member logged in on this device, as a finished login leaves it. */
    static Map<String, Object> signIn(String mobile, String nickname) {
        return signIn(member(mobile, nickname));
    }

    static Map<String, Object> signIn(Map<String, Object> user) {
        // store.login returns the token, which is kept on the device as a finished login leaves
        // it.
        UserInfoUtils.setToken(store.login(user));
        // The store's view of the member goes through GSON into the app's LoginBean.DataBean, so
        // the saved user info has the shape a real login gives.
        UserInfoUtils.saveUserInfo(JsonUtil.parseJsonToBean(StandInServer.GSON.toJson(store.view(user)), LoginBean.DataBean.class));
        // The same map is returned, so later server changes can be seen through it.
        return user;
    }

    /** The program's start with a stored member, then the "my" tab. */
    static Activity myTab() {
        // The login screen is expected to forward a stored member straight to the home screen.
        launch(HuiyuanLoginactivity.class);
        Activity home = follow();
        assertEquals(HuiyuanHomeActivity.class, home.getClass());
        home.findViewById(R.id.huiyuan_home_tab_4).performClick();
        // Tab 4's fragment is added asynchronously, so the wait ends only once it is visible.
        waitUntil(() -> fragment(home) != null);
        return home;
    }

    private static Fragment fragment(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // The fragment is matched by simple class name and must be visible, otherwise null
            // comes back.
            if (f.isVisible() && f.getClass().getSimpleName().equals("HuiyuanHomeTabMyFragment")) {
                return f;
            }
        }
        return null;
    }

    /** Taps the view showing the text (its nearest clickable parent), as a finger does. */
    static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs to the nearest ancestor with a click listener, since the text itself is often not
        // clickable.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            // The failure lists every text shown under the root, to help find the right label.
            throw new AssertionError("nothing to tap showing " + text + " in\n" + texts(root));
        }
        view.performClick();
        waitUntil(() -> true);
    }

    static View find(View view, String text) {
        // Views that are not VISIBLE are skipped with their whole subtree, so hidden rows never
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text also matches.
        // The first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
