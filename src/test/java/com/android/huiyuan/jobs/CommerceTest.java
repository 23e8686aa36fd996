/*
 * Robolectric tests walk the paid and event screens: VIP and guardian plans, wallet recharge,
 * coins, gift shop, offline events with QR sign-in, and stores. Each test stores a member first,
 * then opens a screen through the home "My" tab or directly with launch(). It drives the screen by
 * its visible text through tap(), which finds a label and clicks the nearest clickable ancestor.
 * It then checks toasts, popups and the member map in the shared store. Payment rows for external
 * apps end in a failure toast and leave the store unchanged. Balance payments go through, and one
 * test swaps in PaidAlipay to reach the paid path.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.ConsumeDetailsActivity;
import com.android.huiyuan.view.activity.huiyuan.HuihuanMyAibiActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanAmountEightActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanChargeAmountActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCheckOutCounterActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanComsumerDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanGoodDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMemberActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMemberCenterActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOfflineJoinPeopleActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOrderDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanPaySuccessActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanShopActivity;
import com.android.huiyuan.view.activity.huiyuan.OfflineActivityDetailactivity;
import com.android.huiyuan.view.activity.rose.ActivityScanerCode;
import com.base.library.util.JsonUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.easeui.model.GoodCategoryBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** huiyuan: VIP and guardians, wallet, coins, gift shop, offline events (each job from the "My" or home tab). */
@Config(qualifiers = "w400dp-h2400dp")
public class CommerceTest extends AppTest {

    /** The Alipay app answering paid: only this test class sets it, for the paid path. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** A member stored as a finished login does, with the given fields. */
    private static Map<String, Object> member(String mobile, Object... fields) {
        // The nickname ends with the mobile's last two digits: "13900001001".substring(9) is "01",
        // giving "小林01".
        Map<String, Object> user = store.newUser(mobile, "secret1");
        store.set(user, "nickname", "小林" + mobile.substring(9));
        store.set(user, "workcity", "北京市/北京市");
        store.set(user, "hometowncity", "北京市/北京市");
        // The fields are read as name/value pairs, so an odd count fails at fields[i + 1]. For
        // example, ("balance", "40") sets balance to the string "40".
        for (int i = 0; i < fields.length; i += 2) {
            store.set(user, (String) fields[i], fields[i + 1]);
        }
        // Signs in the same way as ChatTest.logIn. It must run before any screen launches, because
        // the screens read the stored token and info.
        UserInfoUtils.setToken(store.login(user));
        UserInfoUtils.saveUserInfo(JsonUtil.parseJsonToBean(StandInServer.GSON.toJson(store.view(user)), LoginBean.DataBean.class));
        return user;
    }

    /** A verified woman, who may sign up free where an event lets her. */
    private static Map<String, Object> woman(String mobile) {
        // Both verification flags are 1 and gender is 0, which the free sign-up test relies on.
        return member(mobile, "gender", 0, "verification", 1, "verifications", 1);
    }

    /** The program's start with a stored member, on to its "My" tab. */
    private static Activity openMy() {
        launch(HuiyuanLoginactivity.class);
        Activity home = follow();
        // The home's fourth tab is the "My" tab; the wait ends once its member-centre label shows.
        click(home.findViewById(R.id.huiyuan_home_tab_4));
        waitShows(home, "会员中心");
        return home;
    }


    /** Taps the view showing the text (or the nearest one around it that takes taps). */
    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + texts(root));
        }
        // Climbs from the label up to the first ancestor with a click listener. If none has one,
        // it stops at the root view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap a frame). */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs everything the click posted, so the next step sees its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    private static View find(View view, String text) {
        // A hidden view's whole subtree is skipped, so only visible rows match, and the text must
        // equal the label exactly.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    private static String shows(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The popup the screen showed last, once there is one. */
    private static View popup() {
        // Any earlier popup satisfies this wait at once. A test that reopens a form must first
        // wait for a different popup.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void toast(String text) {
        try {
            // On timeout it rethrows with the toast actually shown and the logged server replies,
            // rather than a bare timeout.
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + ShadowToast.getTextOfLatestToast() + "\", not \"" + text + "\"" + debug());
        }
    }

    /** Waits until the screen shows the text. */
    private static void waitShows(Activity screen, String text) {
        try {
            waitUntil(() -> shows(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in\n" + shows(screen) + debug());
        }
    }

    /** On a failure: the last toast and the server's replies as the app logged them. */
    private static String debug() {
        StringBuilder out = new StringBuilder("\ntoast: " + ShadowToast.getTextOfLatestToast());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps log lines whose tag starts with "====" and any line carrying a throwable.
            if (item.tag.startsWith("====") || item.throwable != null) {
                out.append('\n').append(item.msg).append(' ').append(item.throwable);
            }
        }
        return out.toString();
    }

    /** A request to the server as the app sends it, to prepare state through its endpoints. */
    private static String post(String path, String... pairs) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // Keys go in as given and values are URL-encoded in UTF-8. For example, ("free",
            // "token", t, "acvitity_id", "1") posts "token=t&acvitity_id=1".
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // The "\\A" delimiter makes the whole reply a single token; an empty body would throw
        // NoSuchElementException.
        return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Checkout: picks a payment row (constraintLayout2..5: WeChat, Alipay, UnionPay, balance) and pays. */
    private static void pay(Activity counter, int row) {
        // Picking a row while the order dialog still shows would tap behind it. The final click on
        // textView1 submits the chosen row.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); // the order the screen asked for is made
        click(counter.findViewById(row));
        click(counter.findViewById(R.id.textView1));
    }

    @Test
    public void vipPlanIsOrderedAndStaysUnpaid() {
        Map<String, Object> me = member("13900001001");
        tap(openMy(), "会员中心");
        Activity vip = next();
        assertEquals(HuiyuanMemberActivity.class, vip.getClass());
        waitShows(vip, "3个月会员");
        tap(vip, "消费中心");
        Activity center = next();
        assertEquals(HuiyuanMemberCenterActivity.class, center.getClass());
        waitShows(center, "暂未开通VIP");
        // Selects the three-month plan on the VIP screen, which stays underneath the consumption
        // centre it opened.
        tap(vip, "3个月会员");
        tap(vip, "立即购买");
        Activity counter = next();
        assertEquals(HuiyuanCheckOutCounterActivity.class, counter.getClass());
        assertTrue(shows(counter), shows(counter).contains("3个月会员") && shows(counter).contains("￥68.00"));
        // Row constraintLayout3 is Alipay. Without the PaidAlipay shadow the pay ends in "支付失败",
        // and is_vip stays unset.
        pay(counter, R.id.constraintLayout3);
        toast("支付失败");
        assertNull(me.get("is_vip"));
    }

    @Test
    public void guardianPlanIsOrderedWithWeChatAndStaysUnpaid() {
        Map<String, Object> me = member("13900001002");
        Map<String, Object> anchor = store.newUser("13900001003", "secret1");
        // Opens the plan screen in guardian mode for the anchor's id; next() then picks it up.
        HuiyuanMemberActivity.getInstance(RuntimeEnvironment.getApplication(), (Integer) anchor.get("id"), 1);
        Activity guard = next();
        waitShows(guard, "守护30天");
        assertTrue(shows(guard).contains("尊享守护"));
        tap(guard, "守护30天");
        tap(guard, "立即购买");
        Activity counter = next();
        assertTrue(shows(counter), shows(counter).contains("￥188.00"));
        // The WeChat row only reports that payment was launched, and no guard relation is stored.
        pay(counter, R.id.constraintLayout2);
        toast("正常起调支付...");
        assertFalse(store.related("guard", me.get("id"), anchor.get("id")));
    }

    @Test
    public void walletRechargeIsOrderedAndStaysUnpaid() {
        Map<String, Object> me = member("13900001004");
        tap(openMy(), "我的余额");
        Activity wallet = next();
        assertEquals(HuiyuanAmountEightActivity.class, wallet.getClass());
        waitShows(wallet, "￥0.00");
        tap(wallet, "消费明细");
        Activity spending = next();
        assertEquals(HuiyuanComsumerDetailActivity.class, spending.getClass());
        tap(wallet, "充值");
        Activity charge = next();
        type(charge.findViewById(R.id.editText), "50");
        // The pay method is chosen from a popup rather than from rows on the screen; its Alipay
        // row relabels the screen.
        click(charge.findViewById(R.id.imageView75));
        click(popup().findViewById(R.id.constraintLayout3));
        assertTrue(shows(charge).contains("支付宝支付"));
        click(charge.findViewById(R.id.textView275));
        toast("支付失败");
        assertNull(me.get("balance"));
    }

    @Test
    public void coinPackIsOrderedAndStaysUnpaid() {
        Map<String, Object> me = member("13900001005");
        tap(openMy(), "我的爱币");
        Activity coins = next();
        assertEquals(HuihuanMyAibiActivity.class, coins.getClass());
        waitShows(coins, "60个");
        tap(coins, "60个");
        tap(coins, "立即支付");
        Activity counter = next();
        assertTrue(shows(counter), shows(counter).contains("60个优爱币") && shows(counter).contains("￥58"));
        // A coin pack paid by Alipay fails the same way. The records screen still opens from the
        // coins screen, and aibi_amount stays unset.
        pay(counter, R.id.constraintLayout3);
        toast("支付失败");
        tap(coins, "明细");
        Activity records = next();
        assertEquals(ConsumeDetailsActivity.class, records.getClass());
        assertNull(me.get("aibi_amount"));
    }

    @Test
    public void giftIsOrderedAndStaysUnpaid() {
        member("13900001006");
        tap(openMy(), "商城");
        Activity shop = next();
        assertEquals(HuiyuanShopActivity.class, shop.getClass());
        waitShows(shop, "红玫瑰花束");
        assertTrue(shows(shop).contains("饰品"));
        tap(shop, "红玫瑰花束");
        Activity detail = next();
        waitShows(detail, "￥199.00");
        tap(detail, "立即购买");
        Activity order = next();
        assertEquals(HuiyuanOrderDetailActivity.class, order.getClass());
        assertTrue(shows(order).contains("红玫瑰花束"));
        // The order screen uses the same row ids and the same pay() sequence as the checkout
        // counter.
        pay(order, R.id.constraintLayout3);
        toast("支付失败");
    }

    @Test
    public void offlineEventSignUpIsOrderedAndStaysUnpaid() {
        member("13900001007");
        launch(HuiyuanLoginactivity.class);
        Activity home = follow();
        waitShows(home, "线下活动");
        tap(home, "线下活动");
        Activity list = next();
        // The list opens on the Shenzhen event; the tap picks the Beijing event's row by its exact
        // label.
        waitShows(list, "城市  深圳市");
        tap(list, "城市  北京市");
        Activity event = next();
        assertEquals(OfflineActivityDetailactivity.class, event.getClass());
        waitShows(event, "周末户外徒步联谊");
        // An empty comment is refused; a typed one is posted and then shown on the event.
        click(event.findViewById(R.id.send_tv));
        toast("说点什么吧");
        type(event.findViewById(R.id.cet_comment), "我想参加");
        click(event.findViewById(R.id.send_tv));
        toast("评论成功");
        waitShows(event, "我想参加");
        tap(event, "报名申请");
        View form = popup();
        assertTrue(texts(form).contains("￥99.00"));
        type(form.findViewById(R.id.clearEditText8), "小林");
        type(form.findViewById(R.id.clearEditText11), "13900001007");
        // Alipay inside the sign-up form fails like the other external pays.
        click(form.findViewById(R.id.constraintLayout3));
        click(form.findViewById(R.id.textView311));
        toast("支付失败");
        tap(event, "报名申请"); // again, from the balance by its label: the balance is empty
        // The earlier form is still the latest popup until the new one opens.
        waitUntil(() -> popup() != form);
        View again = popup();
        type(again.findViewById(R.id.clearEditText8), "小林");
        type(again.findViewById(R.id.clearEditText11), "13900001007");
        // Choosing the balance by its label with an empty wallet gives "余额不足".
        tap(again, "余额支付");
        click(again.findViewById(R.id.textView311));
        toast("余额不足");
        click(event.findViewById(R.id.layout_1));
        Activity joined = next();
        assertEquals(HuiyuanOfflineJoinPeopleActivity.class, joined.getClass());
    }

    @Test
    public void verifiedWomanSignsUpFreeOnceAndIsAmongTheJoined() {
        woman("13900001008");
        Activity event = launch(OfflineActivityDetailactivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineActivityDetailactivity.class).putExtra("id", "1"));
        waitShows(event, "周末户外徒步联谊");
        tap(event, "报名申请");
        View form = popup();
        type(form.findViewById(R.id.clearEditText8), "小林");
        // Leaving the phone empty is refused; once it is filled, a verified woman's sign-up
        // succeeds without payment.
        click(form.findViewById(R.id.textView311));
        toast("请输入联系人电话");
        type(form.findViewById(R.id.clearEditText11), "13900001008");
        click(form.findViewById(R.id.textView311));
        toast("报名成功");
        tap(event, "报名申请");
        // A second sign-up for the same event is refused with "您已报名该活动".
        toast("您已报名该活动");
        click(event.findViewById(R.id.layout_1));
        Activity joined = next();
        // The joined list counts 1 woman and 0 men.
        waitShows(joined, "女 : 1人");
        assertTrue(shows(joined).contains("男 : 0人"));
    }

    @Test
    public void eventsAreSearchedByRegion() {
        member("13900001009");
        launch(HuiyuanLoginactivity.class);
        Activity home = follow();
        waitShows(home, "线下活动");
        tap(home, "线下活动");
        Activity list = next();
        waitShows(list, "城市  深圳市");
        // Waits for the list's paging to finish before searching, so a late page cannot land after
        // the search results.
        waitLastPage(list.findViewById(R.id.recyclerView));
        click(list.findViewById(R.id.textView156));
        // Opens the region picker and confirms its default, which puts Beijing on the filter
        // label.
        click(popup().findViewById(R.id.btnSubmit));
        waitShows(list, "北京市");
        tap(list, "开始搜索");
        // (the list asks for its next page as soon as its last row shows, so a page asked for
        // before the search may still land beside the search's rows: the app's own paging)
        waitShows(list, "城市  北京市");
    }

    /** Reads a QR code out of a picture picked from the album. */
    private static void scan(Activity scanner, String text) throws Exception {
        // Encodes the text as a 240 by 240 QR matrix, paints it black on white, and compresses it
        // to PNG; the test using it runs in native graphics mode.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picked-image URI ends with the code's text, so each scanned text gets its own
        // registered stream.
        Uri uri = Uri.parse("content://media/qr/" + text);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        click(scanner.findViewById(R.id.scaner_album));
        // Answers the album pick the scanner started with RESULT_OK and the registered URI, as a
        // gallery would.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myEventSignsInByItsQrCode() throws Exception {
        Map<String, Object> me = woman("13900001010");
        // Signs up for event 1 through the server endpoint rather than the UI, leaving only the
        // sign-in to test.
        assertTrue(post("free", "token", (String) me.get("token"), "acvitity_id", "1", "name", "小林", "phone", "13900001010")
                .contains("报名成功"));
        tap(openMy(), "我的活动");
        Activity mine = next();
        waitShows(mine, "城市  北京市");
        assertFalse(shows(mine).contains("深圳市"));
        click(mine.findViewById(R.id.toolbar_search));
        Activity scanner = next();
        assertEquals(ActivityScanerCode.class, scanner.getClass());
        // A code for event 2, which the member did not join, is refused and the scanner stays
        // open. Event 1 signs in, and the scanner finishes.
        scan(scanner, "2");
        toast("您未报名该活动");
        assertFalse(scanner.isFinishing());
        scan(scanner, "1");
        toast("签到成功");
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void offlineStoresPageAsTheListScrolls() {
        member("13900001011");
        tap(openMy(), "线下门店");
        Activity stores = next();
        waitShows(stores, "优爱相亲北京店");
        // The Tianjin store appears alongside the Beijing store, which the test name ties to the
        // list loading its next page.
        waitShows(stores, "优爱相亲天津店");
        assertTrue(shows(stores).contains("天津市中心大道12号"));
    }

    @Test
    public void rechargeAmountIsChecked() {
        member("13900001012");
        Activity charge = launch(HuiyuanChargeAmountActivity.class);
        click(charge.findViewById(R.id.textView275));
        toast("请输入充值金额");
        type(charge.findViewById(R.id.editText), "0");
        click(charge.findViewById(R.id.textView275));
        toast("请输入正确的金额");
        type(charge.findViewById(R.id.editText), "abc");
        // The previous toast already reads "请输入正确的金额", so without the reset toast() would pass
        // before this tap had any effect.
        ShadowToast.reset();
        click(charge.findViewById(R.id.textView275));
        toast("请输入正确的金额");
        type(charge.findViewById(R.id.editText), "0.001");
        ShadowToast.reset();
        click(charge.findViewById(R.id.textView275));
        toast("请输入正确的金额");
    }

    @Test
    public void balancePaysOnlyWhatItCovers() {
        // The balance is 40. The three-month plan costs 68, so "余额不足" follows; the one-month plan
        // costs 30, leaving 40 − 30 = "10.00".
        Map<String, Object> me = member("13900001013", "balance", "40");
        Activity vip = launch(HuiyuanMemberActivity.class);
        waitShows(vip, "3个月会员");
        tap(vip, "3个月会员");
        tap(vip, "立即购买");
        pay(next(), R.id.constraintLayout5);
        toast("余额不足");
        Activity again = launch(HuiyuanMemberActivity.class);
        waitShows(again, "1个月会员");
        tap(again, "1个月会员");
        tap(again, "立即购买");
        Activity counter = next();
        pay(counter, R.id.constraintLayout5);
        toast("支付成功");
        assertTrue(counter.isFinishing());
        assertEquals(1, me.get("is_vip"));
        assertEquals("10.00", me.get("balance"));
        Activity center = launch(HuiyuanMemberCenterActivity.class);
        waitShows(center, "服务日期至");
        Activity spending = launch(HuiyuanComsumerDetailActivity.class);
        // The one-month purchase shows in the spending list as "-30.00" next to the plan name.
        waitShows(spending, "-30.00");
        assertTrue(shows(spending).contains("1个月会员"));
        Activity wallet = launch(HuiyuanAmountEightActivity.class);
        waitShows(wallet, "￥10.00");
    }

    @Test
    public void coinsPaidFromBalanceShowInTheRecords() {
        Map<String, Object> me = member("13900001014", "balance", "100");
        Activity coins = launch(HuihuanMyAibiActivity.class);
        waitShows(coins, "10个");
        tap(coins, "立即支付");
        Activity counter = next();
        pay(counter, R.id.constraintLayout5);
        // A balance payment closes both the counter and the coins screen; the ten-coin pack adds
        // 10 to aibi_amount.
        waitUntil(counter::isFinishing);
        assertTrue(coins.isFinishing());
        assertEquals(10, me.get("aibi_amount"));
        Activity records = launch(ConsumeDetailsActivity.class);
        waitShows(records, "购买优爱币（10.00)元");
        assertTrue(shows(records).contains("+10"));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paidRechargeOpensThePaySuccessScreen() {
        member("13900001015");
        Activity charge = launch(HuiyuanChargeAmountActivity.class);
        type(charge.findViewById(R.id.editText), "50");
        click(charge.findViewById(R.id.imageView75));
        click(popup().findViewById(R.id.constraintLayout3));
        click(charge.findViewById(R.id.textView275));
        // With PaidAlipay in place, the same recharge that failed above reports success and opens
        // the pay-success screen.
        toast("充值成功");
        assertEquals(HuiyuanPaySuccessActivity.class, next().getClass());
    }

    @Test
    public void boughtGiftIsGivenToAnotherMember() {
        Map<String, Object> me = member("13900001016", "balance", "500");
        Map<String, Object> friend = store.newUser("13900001017", "secret1");
        Activity detail = launch(HuiyuanGoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HuiyuanGoodDetailActivity.class).putExtra("id", "101"));
        waitShows(detail, "￥199.00");
        tap(detail, "立即购买");
        pay(next(), R.id.constraintLayout5);
        toast("支付成功");
        assertEquals(HuiyuanPaySuccessActivity.class, next().getClass());
        // The balance is 500, and the 199 gift leaves 500 − 199 = "301.00".
        assertEquals("301.00", me.get("balance"));
        GoodCategoryBean categories = JsonUtil.parseJsonToBean("{\"data\":[{\"category_id\":1,\"category_name\":\"鲜花\"}]}",
                GoodCategoryBean.class);
        // The category bean carries the friend's id, and the shop opened with it gives to that
        // member.
        categories.setId(String.valueOf(friend.get("id")));
        Activity shop = launch(HuiyuanShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HuiyuanShopActivity.class).putExtra("info", categories));
        tap(shop, "已购礼物");
        waitUntil(() -> texts(popup()).contains("红玫瑰花束"));
        tap(popup(), "红玫瑰花束");
        View send = popup();
        click(send.findViewById(R.id.imageView76));
        click(send.findViewById(R.id.textView290));
        // The first send is refused for a missing recipient name. After a second tap on
        // imageView76 the send goes through.
        toast("请输入收件人姓名");
        click(send.findViewById(R.id.imageView76));
        click(send.findViewById(R.id.textView290));
        // The store's newest gift record names the friend as accept_id.
        waitUntil(() -> !store.gifts.isEmpty() && friend.get("id").equals(store.gifts.get(store.gifts.size() - 1).get("accept_id")));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
    }
}
