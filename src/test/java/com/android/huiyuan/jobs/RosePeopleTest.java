/*
 * Drives the app's rose screens from a logged-in home and checks both what the screens show and
 * what the shared store records: nearby people and search, a member's profile, the dating board,
 * and publishing. Each test first seeds members through member(), and datings or comments through
 * call(), which posts to the server the way the app does. It then opens home(), which must come
 * before tab, peopleList or board can find their views. The helpers tap views, wait for popups,
 * dialogs and toasts, and poll with waitUntil until the screen catches up. The area is registered
 * once per class, and clear() empties the store's lists before each test.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.FragmentFactory;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.android.huiyuan.view.activity.rose.DatingDetailActivity;
import com.android.huiyuan.view.activity.rose.DatingTypeActivity;
import com.android.huiyuan.view.activity.rose.FriendDetailActivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.view.activity.rose.LinkActivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;
import com.android.huiyuan.view.activity.rose.PlayVideoActivity;
import com.android.huiyuan.view.activity.rose.RePortActivity;
import com.android.huiyuan.view.activity.rose.SearchActivity;
import com.android.huiyuan.view.activity.rose.SendDynaminActivity;
import com.android.huiyuan.view.activity.rose.ToDatingActivity;
import com.base.library.util.JsonUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.RosePeople;
import standin.StandInServer;

import static com.android.huiyuan.jobs.RoseAccountsTest.pick;
import static com.android.huiyuan.jobs.RoseAccountsTest.row;
import static com.android.huiyuan.jobs.RoseAccountsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** rose: nearby people and search, a member's profile, the dating board, publishing datings and dynamics. */
public class RosePeopleTest extends AppTest {

    /**
     * The people area shares the class-wide store, so tests can add banners and read reports
     * beside the store's own lists.
     */
    static RosePeople people;
    /**
     * Counter behind the phone numbers. clear() never resets it, so every member made in this
     * class gets a phone not used before.
     */
    private static int phones;

    /** The area again, on the same store, so the tests can reach the banners and reports. */
    @BeforeClass
    public static void peopleArea() {
        // Registered once for the class; every later request to the server can then reach the
        // area's endpoints.
        people = new RosePeople(store);
        people.register(server);
    }

    /** Each test sees only its own members and datings. */
    @Before
    public void nobody() {
        // Members, datings, applications, notices, banners and reports left by an earlier test
        // would otherwise show up in this test's lists and in its index-based checks such as
        // store.datings.get(0).
        clear();
    }

    static void clear() {
        // The four store lists are cleared while holding the store's lock. The area's banners and
        // reports are cleared outside that lock.
        synchronized (store) {
            store.users.clear();
            store.datings.clear();
            store.applies.clear();
            store.notices.clear();
        }
        people.banners.clear();
        people.reports.clear();
    }

    /**
     * Makes a member with password pass01, a nickname, sex, picture and city. The phone is 1390017
     * plus the counter padded to four digits, so the first member gets 13900170001. A lat of 0
     * stores no position at all, which is how the tests make the viewing member unplaced.
     */
    static Map<String, Object> member(String name, int sex, String city, double lat, double lng) {
        Map<String, Object> user = store.newUser(String.format("1390017%04d", ++phones), "pass01");
        store.set(user, "sex", sex);
        store.set(user, "nick_name", name);
        store.set(user, "header_pic", server.url() + "files/none.png");
        store.set(user, "dating_addr", city);
        if (lat != 0) {
            user.put("lat", String.valueOf(lat));
            user.put("lng", String.valueOf(lng));
        }
        return user;
    }

    /** The program's start for a member who logged in before, located in Beijing: home, once the lists asked. */
    static HomeActivity home(Map<String, Object> me) {
        // Places the device in central Beijing. A member at 39.9163, 116.3972 is then about 0.0126
        // degrees of latitude north, roughly 1.4 km, which is the distance several tests expect to
        // see.
        locate(39.9037, 116.3978);
        UserInfoUtils.setToken(store.login(me));
        // The saved token and user info let LoginActivity pass straight on to home. The wait for a
        // map location and the extra second of looper time let the lists send their first
        // requests.
        UserInfoUtils.saveUserInfo(JsonUtil.parseJsonToBean(StandInServer.GSON.toJson(store.view(me)), LoginBean.DataBean.class));
        launch(LoginActivity.class);
        HomeActivity home = (HomeActivity) follow();
        waitUntil(() -> home.getMapLocation() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /** A call to the server as the member's app makes it (to prepare what other members did). */
    static void call(Map<String, Object> user, String path, String... fields) throws IOException {
        // Builds a form body that starts with the member's token. The fields are name/value pairs:
        // ("id", "7") adds &id=7, and only values are URL-encoded. An odd number of fields fails
        // at fields[i + 1].
        StringBuilder body = new StringBuilder("token=" + store.login(user));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test here, so seeding never silently does nothing.
        assertEquals(200, http.getResponseCode());
    }

    /** A dating of the member, published as the app publishes one. */
    static void dating(Map<String, Object> owner, String desc) throws IOException {
        // Posts type 1 with a fixed Beijing city and date. The dynamic published from the app
        // later is checked as type 2, which is how the two kinds stay apart in store.datings.
        call(owner, "addynamic", "type", "1", "dating_type", "1", "city", "北京市", "province", "北京市", "dating_date", "2030-05-01",
                "date_section", "晚上", "desc", desc, "expect", "聊得来", "images", "", "prohibit_comments", "0", "same_sex_hidden", "1");
    }

    static View tab(int index) {
        return FragmentFactory.createFragment(index).getView();
    }

    /** The home's people list of a tab (0 nearby, 1 new, 2 checked). */
    static View peopleList(int index) {
        // The child fragments of the first tab's page are the three lists, picked by index.
        Fragment page = FragmentFactory.createFragment(0).getChildFragmentManager().getFragments().get(index);
        // the list is in place once the page no longer shows its loading
        waitUntil(() -> page.getView().findViewById(R.id.recyclerView) != null);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The texts of a list laid out as the screen would. */
    static String shown(View list) {
        // A fixed 480 by 6000 layout gives the list room to bind many rows before its texts are
        // read. It runs on every call, so texts reflect the latest data.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return texts(list);
    }

    /** Taps the row of a list that shows the text (a line of its own). */
    static void tapRow(View list, String text) {
        shown(list);
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Both sides get a newline before them and the text gets one after, so only a whole
            // line matches. Tapping 吃饭 picks the kind row whose line is exactly 吃饭, not a row
            // showing 周末一起吃饭.
            if (("\n" + texts(rows.getChildAt(i))).contains("\n" + text + "\n")) {
                tap(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static void waitShown(View list, String text) {
        try {
            waitUntil(() -> shown(list).contains(text));
        } catch (AssertionError e) {
            // On timeout, the message carries what the list did show, laid out again.
            throw new AssertionError("no " + text + " in " + shown(list), e);
        }
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run once more. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the popup shown last, once one that has it shows. */
    static View popup(int id) {
        waitUntil(() -> {
            // Robolectric keeps only the latest popup window. Its content must also hold the id,
            // so an older popup that is still showing does not satisfy the wait.
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** A view of the screen once it is in place (a loading or empty page stands in for a list until the answer). */
    static View found(Activity screen, int id) {
        waitUntil(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    static View dialog() {
        // The decor view of the most recent dialog, so its buttons and texts can be tapped by id
        // or text.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void waitToast(String text) {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // On timeout, reports the toast that did appear.
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** The next screen the app opens, once a request has answered. */
    /** A picture in the device's pictures folder, for the media picker. */
    static void picture() throws IOException {
        // Writes an 8 by 8 PNG named me.png. Tests that apply or join with a photo then check that
        // the stored image path ends with that name.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Picks the first picture in the picker the screen opened; its result goes back to the screen. */
    static void pickPicture(Activity screen) {
        Activity picker = follow();
        // Clicks the first grid item. A single-choice picker finishes on that click.
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
        if (!picker.isFinishing()) {
            // a picker of several pictures: then its done button
            tapText(picker.getWindow().getDecorView(), "完成(1/1)");
        }
        // Robolectric does not pass results between activities by itself. The picker's request
        // intent, result code and result intent are handed to the screen by hand.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    // ---- 1. nearby people, search ----

    @Test
    public void nearbyPeopleBySexOnlineAndCityAndALike() {
        // Only the viewer has no position. Men sit 1.4 km and about 9.6 km north, which orders 近哥
        // before 远哥. 小芳 and 杭妹 are logged in, so they count as online later.
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        member("远哥", 1, "北京市", 39.99, 116.40);
        member("近哥", 1, "北京市,天津市", 39.9163, 116.3972);
        store.login(member("小芳", 2, "北京市", 39.91, 116.40));
        member("小丽", 2, "北京市", 39.92, 116.40);
        Map<String, Object> hz = member("杭妹", 2, "杭州市", 30.27, 120.15);
        store.login(hz);
        home(me);
        View nearby = peopleList(0);
        waitShown(nearby, "远哥");
        String men = shown(nearby);
        // The first list shows only the other sex: 小芳 is a woman and must be absent. 近哥's city
        // list also names 天津市, yet he still shows under Beijing.
        assertTrue(men, men.indexOf("近哥") < men.indexOf("远哥") && men.contains("1.4km") && !men.contains("小芳"));

        waitLastPage(nearby);
        // The sex switch swaps the list to women, so 小丽 appears and 近哥 goes.
        tap(tab(0).findViewById(R.id.iv_sex));
        waitShown(nearby, "小丽");
        waitUntil(() -> !shown(nearby).contains("近哥"));
        waitLastPage(nearby);
        // The toolbar option keeps only the online woman: 小丽 never logged in, while 小芳 did.
        tap(tab(0).findViewById(R.id.toolbar_comp));
        waitUntil(() -> !shown(nearby).contains("小丽"));
        assertTrue(shown(nearby), shown(nearby).contains("小芳"));

        waitLastPage(nearby);
        tap(tab(0).findViewById(R.id.toolbar_title));
        // The third province's first city is the one holding 杭妹. Her row is then the first, and
        // its like button records a like from me to her.
        pick(popup(R.id.rv_province), 2);
        row(popup(R.id.rv_city), 0).performClick();
        waitShown(nearby, "杭妹");
        waitUntil(() -> !shown(nearby).contains("小芳"));
        row(nearby, 0).findViewById(R.id.iv_like).performClick();
        waitUntil(() -> store.related("like", me.get("id"), hz.get("id")));
    }

    /**
     * Searching 阿杰 also finds 阿杰哥 in Shanghai, but not 小芳. The history on the second search reruns
     * the same query.
     */
    @Test
    public void searchesByNicknameAndAgainFromTheHistory() {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        member("阿杰", 1, "北京市", 39.9163, 116.3972);
        member("阿杰哥", 1, "上海市", 31.23, 121.47);
        member("小芳", 2, "北京市", 39.91, 116.40);
        home(me);
        tap(tab(0).findViewById(R.id.iv_search));
        Activity search = follow();
        ((EditText) search.findViewById(R.id.search_cet)).setText("阿杰");
        tap(search.findViewById(R.id.search_tv));
        View results = found(search, R.id.people_recyclerview);
        waitShown(results, "阿杰哥");
        // 1.4km is 阿杰's distance from the Beijing position set by home().
        assertTrue(shown(results).contains("1.4km") && !shown(results).contains("小芳"));

        tap(search.findViewById(R.id.cancle_tv));
        tap(tab(0).findViewById(R.id.iv_search));
        Activity again = follow();
        assertEquals(SearchActivity.class, again.getClass());
        View history = again.getWindow().getDecorView();
        waitUntil(() -> texts(history).contains("阿杰"));
        // Tapping the history entry fills the query and searches again without typing.
        tapText(again.findViewById(R.id.flow_hostory), "阿杰");
        waitShown(found(again, R.id.people_recyclerview), "阿杰哥");

        // the home and search screens, once closed, no longer ask for the device's location
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location listeners are still registered while the screens are open; closeScreens must
        // remove all of them.
        assertTrue(!shadowOf(manager).getLocationUpdateListeners().isEmpty());
        closeScreens();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    // ---- 2. a member's profile ----

    static Map<String, Object> photo(int id, String url) {
        // One album entry as the profile reads it: an id and an image address.
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("id", id);
        photo.put("image", url);
        return photo;
    }

    /** A member with WeChat, QQ, a checked video and an album of two photos that all may see. */
    static Map<String, Object> ajie() {
        // Placed at the 1.4 km spot so he comes first on the nearby list, which profile() relies
        // on. The birthday 1995-08-08 makes the profile show 狮子座.
        Map<String, Object> user = member("阿杰", 1, "北京市", 39.9163, 116.3972);
        store.set(user, "wechat", "ajie_wx");
        store.set(user, "qq", "12345");
        store.set(user, "is_real", 1);
        store.set(user, "real_video", server.url() + "files/v.mp4");
        store.set(user, "birthday", "1995-08-08");
        // A mutable list, so tests can change the album.
        user.put("album", new ArrayList<>(Arrays.asList(photo(1, server.url() + "files/a1.png"), photo(2, server.url() + "files/a2.png"))));
        return user;
    }

    /** The profile of the first member on the nearby list. */
    static FriendDetailActivity profile(Map<String, Object> me, String name) {
        home(me);
        View nearby = peopleList(0);
        waitShown(nearby, name);
        // Row 0 is taken as the named member. This holds only when that member is the nearest or
        // only placed member of the other sex.
        row(nearby, 0).performClick();
        FriendDetailActivity detail = (FriendDetailActivity) follow();
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(name));
        return detail;
    }

    @Test
    public void aProfileWithItsAlbumLikeEvaluationChatVideoAndWeChat() {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        Map<String, Object> ajie = ajie();
        FriendDetailActivity detail = profile(me, "阿杰");
        String shown = texts(detail.getWindow().getDecorView());
        // The WeChat id, QQ number, zodiac sign and distance must all be on the profile.
        assertTrue(shown, shown.contains("ajie_wx") && shown.contains("12345") && shown.contains("狮子座") && shown.contains("1.4km"));
        RecyclerView album = detail.findViewById(R.id.recyclerView);
        // The album must bind both photos; row 1's picture opens the image pager.
        waitUntil(() -> album.getAdapter().getItemCount() == 2);
        row(album, 1).findViewById(R.id.fiv).performClick();
        assertEquals(ImagePagerActivity.class, follow().getClass());

        // Liking swaps the button text to the cancel-like string and records the relation in the
        // store.
        tap(detail.findViewById(R.id.textView12));
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.quxiaoxihuan)));
        assertTrue(store.related("like", me.get("id"), ajie.get("id")));

        tap(detail.findViewById(R.id.tv_pingjia));
        // Picks the second evaluation tag and submits it. The popup's list then counts one vote
        // under 很守时.
        row(popup(R.id.recyclerView), 1).performClick();
        tap(popup(R.id.login_tv));
        waitUntil(() -> store.related("comment2", me.get("id"), ajie.get("id")));
        waitUntil(() -> shown(popup(R.id.recyclerView)).contains("很守时\n1"));

        // The WeChat button copies the id to the clipboard. The video button opens the player, and
        // chat opens ChatActivity with his id as a string extra.
        tap(detail.findViewById(R.id.tv_weixin));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ajie_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(detail.findViewById(R.id.textView34));
        assertEquals(PlayVideoActivity.class, follow().getClass());
        tap(detail.findViewById(R.id.tv_chat));
        Activity chat = follow();
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals(String.valueOf(ajie.get("id")), chat.getIntent().getStringExtra("member_id"));
    }

    @Test
    public void asksToSeeAnAlbumWithAPhoto() throws IOException {
        // The picture must exist before the picker opens.
        picture();
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        Map<String, Object> ajie = ajie();
        // With state set to 3, the album offers the apply text instead of the photos.
        store.set(ajie, "state", 3);
        FriendDetailActivity detail = profile(me, "阿杰");
        View album = detail.findViewById(R.id.recyclerView);
        waitShown(album, detail.getString(R.string.shengqing));
        tapText(album, detail.getString(R.string.shengqing));
        // Confirming the dialog opens the picker, and the picked photo is sent with the
        // application.
        tapText(dialog(), detail.getString(R.string.sure));
        pickPicture(detail);
        waitToast(detail.getString(R.string.ninyishenqing));
        waitShown(album, detail.getString(R.string.shengqingchengogn));
        // The store keeps one application, addressed to 阿杰 and carrying the picked photo.
        assertEquals(ajie.get("id"), store.applies.get(0).get("to_id"));
        assertTrue(String.valueOf(store.applies.get(0).get("apply_image")).endsWith("me.png"));
    }

    @Test
    public void blacklistsAMemberWhoThenIsGoneAndReportsOne() {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        Map<String, Object> ajie = ajie();
        FriendDetailActivity detail = profile(me, "阿杰");
        // The toolbar menu's first entry blacklists after confirmation. The second entry opens the
        // report screen.
        tap(detail.findViewById(R.id.toolbar_search));
        tap(popup(R.id.textView29));
        tapText(dialog(), detail.getString(R.string.queren));
        waitUntil(() -> store.related("black", me.get("id"), ajie.get("id")));
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.yijiaruheimindan)));
        // One more second lets the home's list refresh before it is checked. A blacklisted member
        // must drop out of nearby.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> !shown(peopleList(0)).contains("阿杰"));

        tap(detail.findViewById(R.id.toolbar_search));
        tap(popup(R.id.textView30));
        Activity report = follow();
        assertEquals(RePortActivity.class, report.getClass());
        View types = report.findViewById(R.id.recyclerView);
        waitShown(types, "广告骚扰");
        // Row 1 of the report kinds arrives at the server as type "2" together with the typed
        // text. A successful report closes the screen.
        row(types, 1).performClick();
        ((EditText) report.findViewById(R.id.shuomin_tv)).setText("发广告");
        tap(report.findViewById(R.id.toolbar_comp));
        waitToast(report.getString(R.string.jubaochenggong));
        assertTrue(report.isFinishing());
        assertEquals("2", people.reports.get(0).get("type"));
        assertEquals("发广告", people.reports.get(0).get("content"));
    }

    // ---- 3. the dating board ----

    /** Opens the board tab of home; its list once it shows the text. */
    static View board(HomeActivity home, String text) {
        // Switches home to its second tab; the board's list is read from that tab's view.
        tap(home.findViewById(R.id.rose_home_tab_1));
        View list = tab(1).findViewById(R.id.guangbo_recyclerview);
        waitShown(list, text);
        return list;
    }

    /** The comment lines of a dating row of the board. */
    static ViewGroup comments(View list, int position) {
        // Lays the list out first so the row at that position is bound before its comment lines
        // are read.
        shown(list);
        return row(list, position).findViewById(R.id.commentList);
    }

    @Test
    public void theBoardLikesCommentsRepliesAndDeletes() throws IOException {
        // None of the three is placed, so the board, not the nearby list, is what shows them.
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        Map<String, Object> ajie = member("阿杰", 1, "北京市", 0, 0);
        Map<String, Object> mei = member("小美", 2, "北京市", 0, 0);
        dating(ajie, "周末一起吃饭");
        // 小美's comment is posted before the board opens, so it shows on the first load.
        call(mei, "app/dating/commentDating", "id", String.valueOf(store.datings.get(0).get("id")), "content", "我也去");
        View list = board(home(me), "周末一起吃饭");
        assertTrue(shown(list).contains("小美: 我也去"));

        // Row 0 is the board's header, which holds the kinds list. The seeded dating sits at row
        // 1.
        tap(row(list, 1).findViewById(R.id.dianzan_ll));
        waitShown(list, "赞(1)");
        // After one like, the liker list under the row has one entry and the store's praises have
        // one.
        assertEquals(1, ((RecyclerView) row(list, 1).findViewById(R.id.recyclerView5)).getAdapter().getItemCount());
        tap(row(list, 1).findViewById(R.id.pinglun_ll));
        ((EditText) popup(R.id.cet_input_content)).setText("好呀");
        tap(popup(R.id.send_tv));
        waitShown(list, "小玫: 好呀");
        // Tapping 小美's comment line opens the input as a reply to her. It shows as 小玫 回复 小美.
        tap(comments(list, 1).getChildAt(0).findViewById(R.id.commentTv));
        ((EditText) popup(R.id.cet_input_content)).setText("带上我");
        tap(popup(R.id.send_tv));
        waitShown(list, "小玫 回复 小美: 带上我");
        Map<String, Object> dating = store.datings.get(0);
        assertEquals(1, ((java.util.List<?>) dating.get("praises")).size());

        // my comment, then my reply: each goes by its own endpoint
        String comment = shown(list);
        // The comment lines are fetched again on each pass because the row rebinds after every
        // delete. Each matching line's text opens the dialog with its delete button.
        for (String line : new String[]{"小玫: 好呀", "小玫 回复 小美: 带上我"}) {
            ViewGroup lines = comments(list, 1);
            for (int i = 0; i < lines.getChildCount(); i++) {
                if (texts(lines.getChildAt(i)).contains(line)) {
                    tap(lines.getChildAt(i).findViewById(R.id.commentTv));
                }
            }
            tap(dialog().findViewById(R.id.deleteTv));
            waitUntil(() -> !shown(list).contains(line));
        }
        // The snapshot taken before deleting counted three: 小美's comment, my comment and my reply.
        assertTrue(comment.contains("评论(3)"));
        // Only 小美's comment is left, and the reply was removed from her comment's backs.
        Map<String, Object> left = RosePeopleTest.<Map<String, Object>>only(dating, "comments");
        assertEquals("我也去", left.get("content"));
        assertTrue(((java.util.List<?>) left.get("backs")).isEmpty());
    }

    @SuppressWarnings("unchecked")
    static <T> T only(Map<String, Object> map, String key) {
        // Fails unless the list under the key holds exactly one entry, then returns it.
        java.util.List<T> list = (java.util.List<T>) map.get(key);
        assertEquals(1, list.size());
        return list.get(0);
    }

    @Test
    public void theBoardsBannerAndKindsOpenTheirPages() throws IOException {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        dating(member("阿杰", 1, "北京市", 0, 0), "周末一起吃饭");
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("image", server.url() + "files/banner.png");
        // Added to the area before home opens, so the board loads one banner.
        people.banners.add(banner);
        View list = board(home(me), "周末一起吃饭");
        android.support.v4.view.ViewPager banners = find(tab(1), android.support.v4.view.ViewPager.class);
        waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 1);
        // Lays the board out so the banner page and the header's kinds list exist before they are
        // clicked.
        shown(list);
        banners.getChildAt(0).performClick();
        Activity link = follow();
        assertEquals(LinkActivity.class, link.getClass());
        // The kind row 吃饭 opens a page of that kind, which lists the dating published by dating().
        tapRow(list.findViewById(R.id.recyclerView), "吃饭");
        Activity kind = follow();
        assertEquals(DatingTypeActivity.class, kind.getClass());
        waitShown(found(kind, R.id.recyclerView), "周末一起吃饭");
    }

    @Test
    public void aDatingsPageLikesCommentsAndJoinsWithAPhoto() throws IOException {
        // The photo for joining must be in place before the picker opens.
        picture();
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        dating(member("阿杰", 1, "北京市", 0, 0), "周末一起吃饭");
        View list = board(home(me), "周末一起吃饭");
        // Tapping the dating's row opens its own page. Its row 0 offers the same like and comment
        // actions as the board.
        tap(row(list, 1).findViewById(R.id.root_layout));
        Activity page = follow();
        assertEquals(DatingDetailActivity.class, page.getClass());
        View detail = found(page, R.id.recyclerView);
        waitShown(detail, "周末一起吃饭");
        tap(row(detail, 0).findViewById(R.id.dianzan_ll));
        waitShown(detail, "赞(1)");
        tap(row(detail, 0).findViewById(R.id.pinglun_ll));
        ((EditText) popup(R.id.cet_input_content)).setText("几点？");
        tap(popup(R.id.send_tv));
        waitShown(detail, "小玫: 几点？");
        // Joining needs a confirmation and a photo. The join count then reads (1) and the store
        // keeps one join with me.png.
        tap(row(detail, 0).findViewById(R.id.woyao_baomin_ll));
        tapText(dialog(), page.getString(R.string.sure));
        pickPicture(page);
        waitShown(detail, page.getString(R.string.woyaobaoming) + "(1)");
        Map<String, Object> join = only(store.datings.get(0), "joins");
        assertTrue(String.valueOf(join.get("join_image")).endsWith("me.png"));
    }

    // ---- 4. publishing ----

    @Test
    public void publishesADatingAndADynamicThatShowOnTheBoard() {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        // The form shows the member's gold, which must read 30.
        me.put("gold", "30");
        HomeActivity home = home(me);
        tap(home.findViewById(R.id.rose_home_tab_1));
        // The board's toolbar opens a popup that offers a dating or a dynamic.
        tap(tab(1).findViewById(R.id.toolbar_comp));
        tap(popup(R.id.tv_dating));
        Activity form = follow();
        assertEquals(ToDatingActivity.class, form.getClass());
        waitUntil(() -> texts(form.getWindow().getDecorView()).contains("30"));
        tap(form.findViewById(R.id.yuehui_zhudti_ll));
        // The theme list loads in the popup before 看电影 can be tapped.
        waitShown(popup(R.id.recyclerView2), "看电影");
        tapRow(popup(R.id.recyclerView2), "看电影");
        tap(form.findViewById(R.id.yuehui_qiwang_ll));
        // The first expectation is picked and confirmed with the popup's button.
        pick(popup(R.id.recyclerView), 0);
        tap(popup(R.id.sure_tv));
        tap(form.findViewById(R.id.yuehui_chengshi_ll));
        waitShown(popup(R.id.recyclerView), "北京市");
        // The first tap picks the province and the second picks the city of the same name.
        tapRow(popup(R.id.recyclerView), "北京市");
        tapRow(popup(R.id.recyclerView), "北京市");
        // another province picked and its city list closed leaves the chosen city as it was
        tap(form.findViewById(R.id.yuehui_chengshi_ll));
        // Picking 江苏省 and closing the popup without a city must leave Beijing chosen, as the
        // stored province shows.
        tapRow(popup(R.id.recyclerView), "江苏省");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // The date dialog is accepted with whatever date it offers.
        tap(form.findViewById(R.id.yuehuiriqi_ll));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        tap(form.findViewById(R.id.yuehui_shijian_ll));
        tapRow(popup(R.id.recyclerView), "晚上");
        ((EditText) form.findViewById(R.id.shuomin_tv)).setText("一起看电影");
        // Submitting closes the form after the success toast. The board then shows the text and
        // the theme, and the store keeps the time section and province.
        tap(form.findViewById(R.id.login_btn));
        waitToast("发布成功");
        assertTrue(form.isFinishing());
        View list = tab(1).findViewById(R.id.guangbo_recyclerview);
        waitShown(list, "一起看电影");
        assertTrue(shown(list).contains("看电影"));
        assertEquals("晚上", store.datings.get(0).get("date_section"));
        assertEquals("北京市", store.datings.get(0).get("province"));

        // A dynamic is published from the same popup. Its screen closes before its toast is read.
        tap(tab(1).findViewById(R.id.toolbar_comp));
        tap(popup(R.id.tv_dynamic));
        Activity send = follow();
        assertEquals(SendDynaminActivity.class, send.getClass());
        ((EditText) send.findViewById(R.id.shuomin_tv)).setText("今天天气真好");
        tap(send.findViewById(R.id.login_btn));
        waitUntil(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        waitShown(list, "今天天气真好");
        // The dynamic is stored second, as type 2.
        assertEquals(2, store.datings.get(1).get("type"));

        // my own dynamic's menu deletes it
        tap(row(list, 1).findViewById(R.id.time_tv));
        // Row 1, just after the header, holds my dynamic here. Its time opens a menu whose entry
        // deletes it, leaving only the dating in the store.
        tap(popup(R.id.textView28));
        waitToast(send.getString(R.string.shangchuchenggong));
        waitUntil(() -> !shown(list).contains("今天天气真好"));
        assertEquals(1, store.datings.size());
    }
}
