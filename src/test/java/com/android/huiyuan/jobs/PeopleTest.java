/*
 * Robolectric tests that drive the app's people screens against the HTTP server and shared `store`
 * inherited from `AppTest`. Each test seeds members with `member` or `loggedIn`, then reaches the
 * home tab through `homeTab`, which starts at the login screen. It taps views, waits for server
 * replies to land on screen, and asserts on screen text, on `store` relations and gifts, and on
 * the banners and reports held by `People`. The `@BeforeClass` method registers `People` once. The
 * `@Before` method empties users, posts, gifts, banners and reports, so tests do not depend on
 * their order. The helpers wrap the polling, row scrolling and main-looper idling these
 * asynchronous screens need.
 */
package com.android.huiyuan.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.GiftSendSuccessDialog;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.SearchCityActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMoreAnchorsPlayActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyAlumActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanShopActivity;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.view.activity.rose.PlayVideoActivity;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabHomeFragment;
import com.base.library.util.JsonUtil;
import com.base.library.util.SPUtils;
import com.github.library.BaseQuickAdapter;
import com.lvfq.pickerview.lib.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import standin.People;
import standin.Posts;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** huiyuan: the home list, searching people, hometown/workplace fellows, nearby people, a member's profile, reports. */
public class PeopleTest extends AppTest {

    private static People people;
    /**
     * Counts issued phone numbers and is never reset between tests, so within one run no two
     * members ever share a number, even after the store is emptied.
     */
    private static int phones;

    /** The people endpoints again, on the same store, so the tests can reach the banners and reports. */
    @BeforeClass
    public static void peopleArea() {
        // Built on the same `store` the server reads, so rows that tests put there with
        // `store.set` appear in its replies.
        people = new People(store);
        people.register(server);
    }

    /** Each test sees only its own members. */
    @Before
    public void noMembers() {
        // The three clears are done under the `store` lock, so other code that synchronizes on
        // `store` never sees them half done.
        synchronized (store) {
            store.users.clear();
            store.posts.clear();
            store.gifts.clear();
        }
        // `banners` and `reports` live in `People` rather than in `store`, so they are emptied
        // separately.
        people.banners.clear();
        people.reports.clear();
    }

    // ---- the jobs ----

    @Test
    public void homeListPagesMembersAndOpensTheCityChoice() {
        loggedIn();
        // Twelve other members plus me, while the list's first page holds ten rows. The later-made
        // members come first: names 12 down to 3 fill page one, and 2 and 1 arrive only after the
        // load-more.
        for (int i = 1; i <= 12; i++) {
            // The hometown is stored with slashes; the row is expected to show it joined without
            // them.
            member("会员" + i, "湖南省/长沙市/岳麓区", "1990/5/1");
        }
        people.banners.add(banner("http://127.0.0.1/b.png", 1));
        locateAt(39.903740, 116.397827);
        Fragment tab = homeTab();
        RecyclerView list = (RecyclerView) shown(tab, R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> rows.getData().size() == 10);
        String texts = texts(list);
        // The newline after the name keeps a check for member 2 from matching inside member 12;
        // the same holds for member 1 below.
        assertTrue(texts, texts.contains("会员12") && texts.contains("湖南省长沙市岳麓区") && !texts.contains("会员2\n"));
        com.zhouwei.mzbanner.MZBannerView banner = tab.getView().findViewById(R.id.banner_normal);
        assertEquals(1, banner.getViewPager().getAdapter().getCount());

        // The load-more fires when the last row shows; the second scroll reaches the rows it
        // appended.
        list.scrollToPosition(rows.getItemCount() - 1); // the last row shows: the next page comes
        waitUntil(() -> rows.getData().size() == 12);
        list.scrollToPosition(rows.getItemCount() - 1);
        waitUntil(() -> texts(list).contains("会员1\n"));

        TextView city = tab.getView().findViewById(R.id.toolbar_subtitle);
        // The subtitle is the city resolved from the position set by `locateAt`.
        assertEquals("北京市", city.getText().toString());
        tap(city);
        assertEquals(SearchCityActivity.class, follow().getClass());
    }

    @Test
    public void searchingPeopleByKeywordKeepsTheWordInTheHistory() {
        loggedIn();
        member("小红", "湖南省/长沙市/岳麓区", "1990/5/1");
        member("小明", "湖南省/长沙市/岳麓区", "1991/5/1");
        member("大壮", "湖南省/长沙市/岳麓区", "1992/5/1");
        // Search history is kept in SharedPreferences under the user id as a string, as a JSON map
        // from word to time, oldest first.
        String key = UserInfoUtils.getUserInfo().getUser_id() + "";
        LinkedHashMap<String, Object> older = new LinkedHashMap<>();
        for (int i = 0; i < 19; i++) {
            older.put("旧词" + i, "2026-01-01");
        }
        // With 19 words stored, one new search must evict the oldest and keep 19, which the
        // asserts below check.
        SPUtils.put(RuntimeEnvironment.getApplication(), key, JsonUtil.serialize(older)); // 19 words searched before
        tap(shown(homeTab(), R.id.toolbar_comp));
        Activity search = follow();
        ((TextView) search.findViewById(R.id.search_cet)).setText("小");
        tap(search.findViewById(R.id.search_tv));
        // Both names contain the keyword, and the third does not, so it must be absent.
        assertFalse(shows(search, "小红", "小明").contains("大壮"));
        Map<String, Object> history = JsonUtil.parseJsonToLinkedHashMap((String) SPUtils.get(RuntimeEnvironment.getApplication(), key, ""));
        assertEquals(19, history.size()); // the oldest word makes room for the newest
        assertFalse(history.containsKey("旧词0"));
        assertTrue(history.containsKey("小"));

        ((TextView) search.findViewById(R.id.search_cet)).setText(""); // the history comes back
        assertFalse(screen(search).contains("小红"));
        // Tapping a history word searches again and puts the word back in the box.
        tap(find(search.getWindow().getDecorView(), "小"));
        shows(search, "小红", "小明");
        assertEquals("小", ((TextView) search.findViewById(R.id.search_cet)).getText().toString());
    }

    @Test
    public void hometownFellowsNarrowByEducationAndByTheCityWheel() {
        loggedIn();
        member("阿甲", "广东省/广州市/越秀区", "1995/1/1");
        // All members default to the 本科 education level; this one is set lower so the education
        // filter can drop them.
        store.set(member("阿乙", "广东省/广州市/海珠区", "1985/1/1"), "education", "大专");
        // Same province but another city, so this member is not a hometown fellow of me (广州市). The
        // first two match even in other districts.
        member("阿丙", "广东省/深圳市/南山区", "1995/1/1");
        tap(shown(homeTab(), R.id.textView104));
        Activity fellows = follow();
        RecyclerView list = list(fellows, R.id.recyclerView);
        assertFalse(rows(list, "阿甲", "阿乙").contains("阿丙"));

        // Row 0 of the fellows list is the filter header; its views open the pickers and start the
        // search.
        tap(row(list, 0).findViewById(R.id.layout_3)); // education
        tap(find(popup(), "本科"));
        waitLastPage(list);
        tap(row(list, 0).findViewById(R.id.start_search_tv));
        waitUntil(() -> !rows(list).contains("阿乙"));
        rows(list, "阿甲");

        tap(row(list, 0).findViewById(R.id.textView151)); // the city wheel of 广东省 (area.db)
        View wheels = popup();
        // Moving the wheel one row picks a different city of the same province. That city is read
        // back from the header rather than assumed.
        turnOneRow(wheels.findViewById(R.id.wv_1)); // from 广州市 to the next city
        tap(wheels.findViewById(R.id.btnSubmit));
        String city = text(row(list, 0), R.id.textView151);
        assertFalse(city.equals("广州市"));
        // Added only after the city is chosen, so the next search must return this member and not
        // the 广州市 one.
        member("阿丁", "广东省/" + city + "/城区", "1995/1/1");
        waitLastPage(list);
        tap(row(list, 0).findViewById(R.id.start_search_tv));
        assertFalse(rows(list, "阿丁").contains("阿甲"));
    }

    @Test
    public void workplaceFellowsShareTheHometownAndTheWorkCity() {
        loggedIn();
        member("阿甲", "广东省/广州市/越秀区", "1995/1/1");
        // Same hometown as me but a different work city. Me and the other members keep the default
        // work city, so this member drops out and only the first one stays.
        store.set(member("阿乙", "广东省/广州市/海珠区", "1995/1/1"), "workcity", "浙江省/杭州市/西湖区");
        member("阿丙", "广东省/深圳市/南山区", "1995/1/1");
        tap(shown(homeTab(), R.id.textView105));
        Activity fellows = follow();
        String texts = rows(list(fellows, R.id.recyclerView), "阿甲");
        assertFalse(texts, texts.contains("阿乙") || texts.contains("阿丙"));
    }

    @Test
    public void nearbyPeopleNearestFirst() {
        Map<String, Object> me = loggedIn();
        locateAt(39.903740, 116.397827);
        located(member("远一点", "湖南省/长沙市/岳麓区", "1990/5/1"), 39.914268, 116.410966);
        // This member is 0.001° of latitude north of me, about 111 m, which the page must show as
        // 距你111m. The member above is more than a kilometre away.
        located(member("很近", "湖南省/长沙市/岳麓区", "1990/5/1"), 39.904740, 116.397827);
        // A member with no stored position must not appear in nearby results at all.
        member("没定位", "湖南省/长沙市/岳麓区", "1990/5/1");
        Fragment tab = homeTab();
        // `me` is the live `store` record; the home tab sends my position to the server, and the
        // nearby query needs it first.
        waitUntil(() -> me.get("lat") != null); // home reported where I am
        tap(shown(tab, R.id.textView106));
        Activity nearby = follow();
        String texts = shows(nearby, "远一点", "很近");
        assertTrue(texts, texts.indexOf("很近") < texts.indexOf("远一点") && texts.contains("距你111m"));
        assertFalse(texts.contains("没定位"));
    }

    @Test
    public void profileFollowsUnfollowsAndCountsAsAVisit() {
        Map<String, Object> me = loggedIn();
        Map<String, Object> her = member("小雅", "广东省/广州市/越秀区", "1995/6/1");
        Activity detail = profileOf(homeTab(), her);
        // Opening a profile alone records a "see" relation from me to her.
        assertTrue(store.related("see", me.get("id"), her.get("id")));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The same button toggles: the first tap follows, and the second tap unfollows and resets
        // the label.
        tap(row(list, 0).findViewById(R.id.textView167));
        waitUntil(() -> "已关注".equals(text(row(list, 0), R.id.textView167)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.related("attention", me.get("id"), her.get("id")));

        tap(row(list, 0).findViewById(R.id.textView167));
        waitUntil(() -> "关注".equals(text(row(list, 0), R.id.textView167)));
        assertFalse(store.related("attention", me.get("id"), her.get("id")));
    }

    @Test
    public void blockingAMemberClosesTheProfileAndTheHomeListDropsThem() {
        Map<String, Object> me = loggedIn();
        Map<String, Object> her = member("阿紫", "广东省/广州市/越秀区", "1995/6/1");
        member("阿蓝", "广东省/广州市/越秀区", "1995/6/1");
        Fragment tab = homeTab();
        Activity detail = profileOf(tab, her);
        // The toolbar's search view serves as the "more" button on this screen; its popup holds
        // the block entry, which asks for confirmation.
        tap(detail.findViewById(R.id.toolbar_search)); // "more"
        tap(popup().findViewById(R.id.textView27));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(detail::isFinishing);
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.related("shield", me.get("id"), her.get("id")));
        RecyclerView home = (RecyclerView) shown(tab, R.id.recyclerView);
        // The home list must refresh without the blocked member while still showing the other one,
        // so an emptied list would not pass.
        waitUntil(() -> !texts(home).contains("阿紫"));
        assertTrue(texts(home).contains("阿蓝"));
    }

    @Test
    public void aBoughtGiftIsSentToTheMember() throws IOException {
        Map<String, Object> me = loggedIn();
        // The balance covers the gift paid by balance (`Yuepay`). Buying goes through `post`, as
        // the shop screen would send it, so she already owns the gift when the profile opens.
        store.set(me, "balance", "500.00");
        String order = (String) post("buygift", "token", me.get("token"), "gift_id", "101", "number", "1").get("data");
        post("Payment", "token", me.get("token"), "order_sn", order, "type", "Yuepay");
        Map<String, Object> her = member("小雅", "广东省/广州市/越秀区", "1995/6/1");
        Activity detail = profileOf(homeTab(), her);
        tap(row(detail.findViewById(R.id.recyclerView), 1).findViewById(R.id.textView172));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        rows(popup().findViewById(R.id.recyclerView), "红玫瑰花束");
        tap(find(popup(), "红玫瑰花束"));
        // The send popup offers a recipient choice; this view sends the gift to the member whose
        // profile is open.
        tap(popup().findViewById(R.id.textView290)); // to the member herself
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftSendSuccessDialog);
        assertEquals(1, store.gifts.size());
        assertEquals(her.get("id"), store.gifts.get(0).get("accept_id"));
        // The sent gift points back to the purchase through its order number.
        assertEquals(order, store.gifts.get(0).get("order_sn"));
    }

    @Test
    public void aMembersAlbumOpensByDayAndItsPhotosInThePager() {
        loggedIn();
        Map<String, Object> her = member("小美", "广东省/广州市/越秀区", "1995/6/1");
        store.set(her, "avatar", "http://127.0.0.1/avatar.png");
        store.set(her, "photos_images", Arrays.asList(photo(2, "http://127.0.0.1/2.png", "2024-05-02"),
                photo(1, "http://127.0.0.1/1.png", "2024-05-01")));
        Activity detail = profileOf(homeTab(), her);
        View header = row(detail.findViewById(R.id.recyclerView), 0);
        tap(header.findViewById(R.id.roundRectImageView14));
        Activity pager = follow();
        assertEquals(ImagePagerActivity.class, pager.getClass());
        // Tapping the avatar opens the pager with only the avatar, not the album photos.
        assertEquals(Arrays.asList("http://127.0.0.1/avatar.png"), pager.getIntent().getStringArrayListExtra("imgurls"));

        RecyclerView photos = header.findViewById(R.id.recyclerView4);
        waitUntil(() -> photos.getChildCount() == 2);
        // Of the two header thumbnails, the second is tapped and opens the whole album rather than
        // a single photo.
        tap(photos.getChildAt(1));
        Activity album = follow();
        assertEquals(HuiyuanMyAlumActivity.class, album.getClass());
        // The album groups photos by day with the later day first, so row 0 holds photo 2 alone.
        shows(album, "TA的相册", "2024-05-02", "2024-05-01");
        RecyclerView days = album.findViewById(R.id.recyclerView);
        RecyclerView firstDay = row(days, 0).findViewById(R.id.recyclerView);
        waitUntil(() -> firstDay.getChildCount() == 1);
        tap(firstDay.getChildAt(0));
        assertEquals(Arrays.asList("http://127.0.0.1/2.png"), follow().getIntent().getStringArrayListExtra("imgurls"));
    }

    @Test
    public void aMembersVideoPlaysAndChatOpens() {
        Map<String, Object> me = member("我自己", "广东省/广州市/天河区", "1992/1/1");
        // My account gets both verification flags before logging in, as in the other profile test
        // that opens chat.
        store.set(me, "verification", 1);
        store.set(me, "verifications", 1);
        logIn(me);
        Map<String, Object> her = member("小美", "广东省/广州市/越秀区", "1995/6/1");
        Map<String, String> fields = new HashMap<>();
        fields.put("content", "今天去爬山");
        fields.put("vedio", "http://127.0.0.1/v.mp4");
        // One post with a picture and a video URL; the profile footer shows its text, and her post
        // count becomes 1.
        Posts.newPost(store, her, fields, Arrays.asList("http://127.0.0.1/p.png"));
        Activity detail = profileOf(homeTab(), her);
        View footer = row(detail.findViewById(R.id.recyclerView), 1);
        assertTrue(texts(footer).contains("今天去爬山"));
        assertEquals("1", text(footer, R.id.textView173)); // her posts
        tap(footer.findViewById(R.id.paly_iv));
        Activity video = follow();
        assertEquals(PlayVideoActivity.class, video.getClass());
        assertEquals("http://127.0.0.1/v.mp4", video.getIntent().getStringExtra("url"));

        tap(detail.findViewById(R.id.send_message_tv));
        // Chat is only requested, not started, so the test reads the started intent; the member id
        // travels as a string.
        Intent chat = nextIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(her.get("id")), chat.getStringExtra("member_id"));
    }

    @Test
    public void profileShowsTheRealNameAsksTheMatchmakerOpensTheShopAndTheLiveRoom() throws IOException {
        Map<String, Object> me = member("我自己", "广东省/广州市/天河区", "1992/1/1");
        store.set(me, "verification", 1);
        store.set(me, "verifications", 1);
        logIn(me);
        Map<String, Object> her = member("小主播", "广东省/广州市/越秀区", "1995/6/1");
        store.set(her, "verification", 1);
        store.set(her, "realname", "李小花");
        // Her room is made with her own token; the reply's `data` is the room id that the
        // live-room intent must carry.
        String room = (String) post("createroom", "token", store.login(her), "name", "晚上好").get("data");
        Activity detail = profileOf(homeTab(), her);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        tap(row(list, 0).findViewById(R.id.textView168)); // her real-name check
        assertEquals("姓名：李小花", text(popup(), R.id.textView302));

        tap(detail.findViewById(R.id.match_maker_tv));
        // Confirming the matchmaker request records a relation on the server, and then a second
        // dialog reports success.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> store.related("matchmaker", me.get("id"), her.get("id")));
        waitUntil(() -> texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("你的申请已成功"));

        tap(row(list, 1).findViewById(R.id.textView175)); // the gift shop, by category
        Activity shop = next();
        assertEquals(HuiyuanShopActivity.class, shop.getClass());

        // The header's live area is tapped while she has a room, and it requests the play screen
        // with that room.
        tap(row(list, 0).findViewById(R.id.constraintLayout1)); // she is on air
        Intent play = nextIntent();
        assertEquals(HuiyuanMoreAnchorsPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(room, play.getStringExtra("ROOM_ID"));
    }

    @Test
    public void reportingAMemberSendsTheReasonPicturesAndText() throws IOException {
        Map<String, Object> me = loggedIn();
        Map<String, Object> her = member("阿骗", "广东省/广州市/越秀区", "1995/6/1");
        Activity detail = profileOf(homeTab(), her);
        tap(row(detail.findViewById(R.id.recyclerView), 1).findViewById(R.id.report_tv));
        Activity report = follow();
        tap(find(report.findViewById(R.id.recyclerView), "广告骚扰"));
        // Three pictures are written to the device's pictures folder so the picker has exactly
        // three to choose.
        pictures(3);
        tap(row(report.findViewById(R.id.recyclerView1), 0)); // the "+" cell opens the picker
        Activity picker = follow();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < 3; i++) {
            grid.performItemClick(null, i, i);
        }
        tap(find(picker.getWindow().getDecorView(), "完成(3/3)"));
        // Robolectric does not deliver activity results by itself, so the picker's result is
        // handed to the report screen by hand.
        shadowOf(report).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((TextView) report.findViewById(R.id.shuomin_tv)).setText("加微信卖货");
        tap(report.findViewById(R.id.submit_btn));
        waitUntil(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // The report reaches `People`, which records the sender, the reported member, the reason,
        // the text and the pictures.
        Map<String, Object> sent = people.reports.get(0);
        assertEquals(me.get("id"), sent.get("from"));
        assertEquals(her.get("id"), sent.get("report_id"));
        assertEquals("广告骚扰", sent.get("type"));
        assertEquals("加微信卖货", sent.get("content"));
        assertEquals(3, ((List<?>) sent.get("images")).size());
    }

    // ---- rules, branches and error paths ----

    @Test
    public void theHomeListWithNoOneElseShowsItsEmptyHint() {
        loggedIn();
        Fragment tab = homeTab();
        View hint = shown(tab, R.id.null_tv);
        // With only me in the store the list is empty, so the empty hint must become visible.
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWordThatFindsNoOneShowsTheEmptyPageAndTheHistoryCanBeCleared() {
        loggedIn();
        member("小红", "湖南省/长沙市/岳麓区", "1990/5/1");
        tap(shown(homeTab(), R.id.toolbar_comp));
        Activity search = follow();
        ((TextView) search.findViewById(R.id.search_cet)).setText("查无此人");
        tap(search.findViewById(R.id.search_tv));
        shows(search, "暂无数据");

        ((TextView) search.findViewById(R.id.search_cet)).setText("");
        shows(search, "查无此人");
        // Clearing the history asks for confirmation; after "确定" the word is gone.
        tap(search.findViewById(R.id.tv_hostory));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertFalse(screen(search).contains("查无此人"));
    }

    @Test
    public void anyEducationLiftsTheFilterAndNobodyLocatedLeavesNearbyEmpty() {
        loggedIn();
        locateAt(39.903740, 116.397827);
        store.set(member("阿乙", "广东省/广州市/海珠区", "1985/1/1"), "education", "大专");
        Fragment tab = homeTab();
        tap(shown(tab, R.id.textView104));
        Activity fellows = follow();
        RecyclerView list = list(fellows, R.id.recyclerView);
        rows(list, "阿乙");
        tap(row(list, 0).findViewById(R.id.layout_3));
        tap(find(popup(), "本科"));
        tap(row(list, 0).findViewById(R.id.start_search_tv));
        waitUntil(() -> !rows(list).contains("阿乙"));
        tap(row(list, 0).findViewById(R.id.layout_3));
        // "不限" sends no education filter, so the member with the lower level returns.
        tap(find(popup(), "不限")); // sent as no filter
        tap(row(list, 0).findViewById(R.id.start_search_tv));
        rows(list, "阿乙");

        tap(shown(tab, R.id.textView106)); // nobody has a known place
        Activity nearby = follow();
        // Only my device has a position, and no member has a stored one, so nearby shows the empty
        // page.
        shows(nearby, "暂无数据");
    }

    @Test
    public void aProfileThatCannotBeLoadedOffersARetry() {
        loggedIn();
        // Launched directly, not from the home list, with a fixed id that no test here creates.
        // The page is expected to show its retry text instead of a profile.
        Activity detail = launch(HuiyuanFriendDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HuiyuanFriendDetailActivity.class).putExtra("id", 99));
        shows(detail, "加载失败，点击重试");
    }

    @Test
    public void aReportNeedsAReasonAndAPicture() {
        loggedIn();
        Map<String, Object> her = member("阿骗", "广东省/广州市/越秀区", "1995/6/1");
        Activity detail = profileOf(homeTab(), her);
        tap(row(detail.findViewById(R.id.recyclerView), 1).findViewById(R.id.report_tv));
        Activity report = follow();
        tap(report.findViewById(R.id.submit_btn));
        // The checks run in order: a reason first, then at least one picture. The screen stays
        // open and nothing is sent.
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast());
        tap(find(report.findViewById(R.id.recyclerView), "色情低俗"));
        tap(report.findViewById(R.id.submit_btn));
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertTrue(people.reports.isEmpty());
    }

    // ---- helpers ----

    private static String phone() {
        // The base is a long, so the sum never overflows an int. Pre-increment makes the first
        // number 13920000001.
        return String.valueOf(13920000000L + ++phones);
    }

    /** A member of the server's store with a profile as the registration steps leave it. */
    private static Map<String, Object> member(String nickname, String hometown, String birthday) {
        // Other tests rely on these defaults: education 本科 and the shared work city are the
        // baseline the filter tests change one field from.
        Map<String, Object> user = store.newUser(phone(), "secret1");
        store.set(user, "nickname", nickname);
        store.set(user, "hometowncity", hometown);
        store.set(user, "workcity", "北京市/北京市/海淀区");
        store.set(user, "birthday", birthday);
        store.set(user, "height", "170");
        store.set(user, "education", "本科");
        store.set(user, "marriage", "未婚");
        store.set(user, "income", "8000-12000元");
        return user;
    }

    /** Me, logged in as a finished login leaves it (see StartTest). */
    private static Map<String, Object> loggedIn() {
        return logIn(member("我自己", "广东省/广州市/天河区", "1992/1/1"));
    }

    private static Map<String, Object> logIn(Map<String, Object> me) {
        // The token and saved user info are what the login screen checks to go straight home. The
        // store's view of the user goes through JSON into `LoginBean.DataBean`, in the shape a
        // login reply has.
        UserInfoUtils.setToken(store.login(me));
        UserInfoUtils.saveUserInfo(JsonUtil.parseJsonToBean(StandInServer.GSON.toJson(store.view(me)), LoginBean.DataBean.class));
        return me;
    }

    private static void located(Map<String, Object> user, double lat, double lng) {
        // Positions are stored as strings, not as numbers.
        store.set(user, "lat", String.valueOf(lat));
        store.set(user, "lng", String.valueOf(lng));
    }

    /** The device is at a place (the location stand-in reads the platform's last fix). */
    private static void locateAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the fix is set, so the app's location request is
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locate(lat, lng);
    }

    private static Map<String, Object> banner(String image, int jumpType) {
        // Insertion order is kept, so the fields serialize in a stable order.
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("image", image);
        banner.put("jumpType", jumpType);
        return banner;
    }

    private static Map<String, Object> photo(int id, String image, String day) {
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("id", id);
        photo.put("image", image);
        photo.put("createtime", day);
        return photo;
    }

    /** Pictures in the device's pictures folder, for the picker stand-in. */
    private static void pictures(int count) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public pictures folder may not exist in the test sandbox, so it is created before
        // writing.
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                // Each file is a small valid PNG; try-with-resources closes each stream before the
                // next file.
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** A form POST to the server, as another screen of the app sends it; the reply's fields. */
    private static Map<?, ?> post(String path, Object... pairs) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // `pairs` alternates key and value; only values are URL-encoded, and an odd count
            // fails with an index error. For `("buygift", "token", t, "gift_id", "101")` the body
            // is `token=t&gift_id=101`.
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // The `\A` delimiter makes `next()` return the whole response body as one token.
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            Map<?, ?> reply = StandInServer.GSON.fromJson(in.next(), Map.class);
            // Gson reads JSON numbers into a `Map` as doubles, hence 200.0. Any other code fails
            // the test at the call.
            assertEquals(200.0, reply.get("code"));
            return reply;
        }
    }

    /** The program from its start: the stored member goes home, where the home tab shows. */
    private static Fragment homeTab() {
        // With a token saved by `logIn`, the login screen goes straight to home; the home tab is
        // then found among its support fragments.
        launch(HuiyuanLoginactivity.class);
        Activity home = follow();
        assertEquals(HuiyuanHomeActivity.class, home.getClass());
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof HuiyuanHomeTabHomeFragment) {
                return f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** A tap on the member's row of the home list opens their profile, once it has loaded. */
    private static Activity profileOf(Fragment tab, Map<String, Object> user) {
        String name = (String) user.get("nickname");
        RecyclerView list = (RecyclerView) shown(tab, R.id.recyclerView);
        rows(list, name);
        // Row 0 is the list header with the people searches, so members start at 1. The loop ends
        // because `rows` has already seen the name in the list.
        for (int i = 1; ; i++) {
            if (texts(row(list, i)).contains(name)) {
                tap(row(list, i));
                break;
            }
        }
        Activity detail = follow();
        assertEquals(HuiyuanFriendDetailActivity.class, detail.getClass());
        // Waiting for the name ensures the profile's data has loaded before the test taps anything
        // on it.
        shows(detail, name);
        return detail;
    }

    /** The row of a list at an adapter position, scrolled into view (null when the list no longer has it). */
    private static View row(RecyclerView list, int position) {
        // The row may not be laid out until it is scrolled to, so the wait polls for its view
        // holder.
        list.scrollToPosition(position);
        // (a new answer may shorten the list meanwhile: then there is no such row)
        waitUntil(() -> position >= list.getAdapter().getItemCount() || list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String screen(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Waits until the screen shows every text (the server has answered); what it shows. */
    private static String shows(Activity screen, String... wanted) {
        try {
            waitUntil(() -> Arrays.stream(wanted).allMatch(screen(screen)::contains));
        } catch (AssertionError e) {
            // Rethrown with the screen's text, so a failure shows what was shown instead.
            throw new AssertionError("no " + Arrays.toString(wanted) + " in:\n" + screen(screen));
        }
        return screen(screen);
    }

    /** A view of the home tab once its list has loaded (the list's header holds the people searches). */
    private static View shown(Fragment tab, int id) {
        // The id may be absent until the list's header is inflated, which happens after the first
        // page loads.
        waitUntil(() -> tab.getView().findViewById(id) != null);
        return tab.getView().findViewById(id);
    }


    /** The next screen the app asks for, not opened (it belongs to another part: chat, live). */
    private static Intent nextIntent() {
        // A one-element array lets the lambda keep the intent it read. Intents with no component
        // are read and skipped until one with a target class appears.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /** A list of a screen, once it shows (a screen puts it back when its page has loaded). */
    private static RecyclerView list(Activity screen, int id) {
        waitUntil(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /** The texts of every row of a list, each scrolled into view, once they hold every text wanted. */
    private static String rows(RecyclerView list, String... wanted) {
        StringBuilder out = new StringBuilder();
        try {
            waitUntil(() -> {
                // `waitUntil` may run this block many times, so each pass starts with an empty
                // buffer.
                out.setLength(0);
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    View row = row(list, i);
                    // `row` returns null when a reply shortens the list mid-pass; that row then
                    // adds nothing.
                    out.append(row == null ? "" : texts(row));
                }
                return Arrays.stream(wanted).allMatch(out.toString()::contains);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + Arrays.toString(wanted) + " in:\n" + out);
        }
        return out.toString();
    }

    /** A tap, then the app's main thread runs on (a tap on a view ButterKnife binds holds off every such tap till then). */
    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, including the deferred release
        // that lets the next click through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the popup on screen. */
    private static View popup() {
        // Idling first lets a popup posted by the last tap be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The clickable view (a list row, a button) that shows a text, the innermost first. */
    private static View find(View root, String text) {
        // Invisible subtrees are skipped, so hidden views with the same text are never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    // The match rises to the nearest clickable ancestor. Suppose a plain TextView
                    // sits in a clickable row, which sits in a non-clickable list: the row
                    // replaces the text, and the list keeps the row. A clickable match is kept as
                    // it is.
                    return found.isClickable() || root.isClickable() == found.isClickable() ? found : root;
                }
            }
        }
        return root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? root : null;
    }

    /** A tap one row below the middle of a wheel turns it on by one. */
    private static void turnOneRow(WheelView wheel) {
        // A row is taken as 16 sp scaled by 2.2; at density 1 and font scale 1 that is 35.2 px
        // below the centre.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP at the same point form a tap, not a drag; each event is recycled after
            // dispatch.
            MotionEvent event = MotionEvent.obtain(0, 0, action, wheel.getWidth() / 2f, wheel.getHeight() / 2f + row, 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
