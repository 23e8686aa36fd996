/*
 * Tests of the people lists and the board's rules: who the home lists leave out and how they
 * order, the notes a profile shows, refused duplicate evaluations, album requests, likes and
 * joins, the board's filters and same-sex hiding, and field checks on the publishing forms. One
 * RosePeople area is built over the shared store and registered on the test server before the
 * class runs, and every test starts with it cleared. Tests seed members and posts directly or
 * through call(), which sends a request as a given member, then open the screens as the first
 * member and check the text shown, toasts and the store.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.view.activity.rose.FriendDetailActivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import standin.RosePeople;

import static com.android.huiyuan.jobs.RosePeopleTest.ajie;
import static com.android.huiyuan.jobs.RosePeopleTest.board;
import static com.android.huiyuan.jobs.RosePeopleTest.call;
import static com.android.huiyuan.jobs.RosePeopleTest.dating;
import static com.android.huiyuan.jobs.RosePeopleTest.dialog;
import static com.android.huiyuan.jobs.RosePeopleTest.home;
import static com.android.huiyuan.jobs.RosePeopleTest.member;
import static com.android.huiyuan.jobs.RosePeopleTest.peopleList;
import static com.android.huiyuan.jobs.RosePeopleTest.pickPicture;
import static com.android.huiyuan.jobs.RosePeopleTest.popup;
import static com.android.huiyuan.jobs.RosePeopleTest.profile;
import static com.android.huiyuan.jobs.RosePeopleTest.shown;
import static com.android.huiyuan.jobs.RosePeopleTest.tab;
import static com.android.huiyuan.jobs.RosePeopleTest.tap;
import static com.android.huiyuan.jobs.RosePeopleTest.tapRow;
import static com.android.huiyuan.jobs.RosePeopleTest.waitShown;
import static com.android.huiyuan.jobs.RosePeopleTest.waitToast;
import static com.android.huiyuan.jobs.RoseAccountsTest.pick;
import static com.android.huiyuan.jobs.RoseAccountsTest.row;
import static com.android.huiyuan.jobs.RoseAccountsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rose people and board: whom the lists leave out, a profile's notes, the checks of the screens and refused requests. */
public class RosePeopleRulesTest extends AppTest {

    @BeforeClass
    public static void peopleArea() {
        // The area is kept in RosePeopleTest's static field so the imported helpers use this same
        // one.
        RosePeopleTest.people = new RosePeople(store);
        RosePeopleTest.people.register(server);
    }

    @Before
    public void nobody() {
        // Clearing before each test keeps members, posts and reports from leaking into the next.
        RosePeopleTest.clear();
    }

    private static String id(Map<String, Object> user) {
        // Ids go into request parameters as strings; a member without an id gives "null".
        return String.valueOf(user.get("id"));
    }

    /** A view of the board's filter bar (the one above the list, not the copy in its header). */
    private static View bar(View root, int id) {
        // The search is depth-first and returns the first view with the id, or null.
        if (root.getId() == id) {
            return root;
        }
        // It never enters a RecyclerView, so the filter bar repeated in the list's header is
        // skipped.
        for (int i = 0; root instanceof ViewGroup && !(root instanceof RecyclerView) && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = bar(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeListsLeaveOutTheBlacklistAndTheInvisibleAndKeepTheirOrders() throws IOException {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        member("老王", 1, "北京市", 39.9163, 116.3972);
        store.set(member("真哥", 1, "北京市", 39.95, 116.40), "is_real", 1);
        // This member marks me with type 2 through the like endpoint, which must keep him off my
        // lists.
        call(member("黑哥", 1, "北京市", 39.91, 116.39), "app/user/setMyLikeUser", "uid", id(me), "type", "2");
        // A member who sets is_hidden to 1 must not be listed either.
        call(member("隐哥", 1, "北京市", 39.91, 116.39), "app/user/setIsHidden", "is_hidden", "1");
        member("新哥", 1, "北京市", 39.99, 116.40);
        home(me);
        View nearby = peopleList(0);
        waitShown(nearby, "新哥");
        String all = shown(nearby);
        // The nearby list is checked by the positions of names in one text: each expected order
        // holds and the two excluded names are absent.
        assertTrue(all, all.indexOf("老王") < all.indexOf("真哥") && all.indexOf("真哥") < all.indexOf("新哥") && !all.contains("黑哥") && !all.contains("隐哥"));
        View newcomers = peopleList(1);
        waitShown(newcomers, "老王");
        // The newcomers list puts the later member before the earlier one.
        assertTrue(shown(newcomers).indexOf("新哥") < shown(newcomers).indexOf("真哥"));
        View checked = peopleList(2);
        waitShown(checked, "真哥");
        // The checked list shows only members whose is_real is set.
        assertTrue(!shown(checked).contains("老王") && !shown(checked).contains("新哥"));
    }

    @Test
    public void aPaidAlbumAndHiddenContactsShowTheirNotesAndAReportNeedsAType() {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        Map<String, Object> ajie = ajie();
        // Album state 2 and hidden_social 1 make the profile show the album note instead of the
        // WeChat id.
        store.set(ajie, "state", 2);
        store.set(ajie, "hidden_social", 1);
        FriendDetailActivity detail = profile(me, "阿杰");
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(detail.getString(R.string.dianjishengqingcha)) && !shown.contains("ajie_wx"));
        View album = detail.findViewById(R.id.recyclerView);
        waitShown(album, "解锁相册");
        tapText(album, "解锁相册");
        // Unlocking the album only toasts the under-construction message.
        assertEquals(detail.getString(R.string.kaifazhong), ShadowToast.getTextOfLatestToast());

        tap(detail.findViewById(R.id.toolbar_search));
        tap(popup(R.id.textView30));
        Activity report = follow();
        waitShown(RosePeopleTest.found(report, R.id.recyclerView), "其他");
        // Sending a report with no type chosen toasts instead of storing one.
        tap(report.findViewById(R.id.toolbar_comp));
        assertEquals(report.getString(R.string.zhishaoxuanzeyige), ShadowToast.getTextOfLatestToast());
        assertTrue(RosePeopleTest.people.reports.isEmpty());
    }

    @Test
    public void anEvaluationAndAnAlbumRequestAreNotTakenTwice() throws IOException {
        RosePeopleTest.picture();
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        Map<String, Object> ajie = ajie();
        // Album state 3, together with the evaluation and request made through call() below, sets
        // up the duplicates.
        store.set(ajie, "state", 3);
        call(me, "app/user/setUserComment", "uid", id(ajie), "comment_type_id", "2");
        call(me, "app/myimages/applyForlookImages", "uid", id(ajie), "apply_image", "http://127.0.0.1/me.png");
        FriendDetailActivity detail = profile(me, "阿杰");
        tap(detail.findViewById(R.id.tv_pingjia));
        tap(popup(R.id.login_tv));
        // Row 1 of the popup is chosen, then the evaluation is sent again; the server refuses it.
        row(popup(R.id.recyclerView), 1).performClick();
        tap(popup(R.id.login_tv));
        waitToast("你已给过这个评价");

        View album = detail.findViewById(R.id.recyclerView);
        waitShown(album, detail.getString(R.string.shengqingchengogn));
        tapText(album, detail.getString(R.string.shengqingchengogn));
        tapText(dialog(), detail.getString(R.string.sure));
        pickPicture(detail);
        // The second request is refused, so the store still holds one.
        waitToast("您已申请过");
        assertEquals(1, store.applies.size());
    }

    @Test
    public void theBoardHidesFromTheSameSexAndFiltersBySexAndTime() throws IOException {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        dating(member("阿杰", 1, "北京市", 0, 0), "六月吃饭");
        // A dating sent with same_sex_hidden 1 by a member of the other city and time, plus a
        // dynamic with it 0.
        call(member("大伟", 1, "上海市", 0, 0), "addynamic", "type", "1", "dating_type", "2", "city", "上海市", "dating_date", "2030-01-01",
                "date_section", "下午", "desc", "一月看电影", "same_sex_hidden", "1");
        dating(member("小美", 2, "北京市", 0, 0), "只给男生看");
        call(member("小丽", 2, "北京市", 0, 0), "addynamic", "type", "2", "desc", "大家好", "same_sex_hidden", "0");
        View list = board(home(me), "六月吃饭");
        String all = shown(list);
        // The default order is checked, and the other same-sex dating must be absent for me.
        assertTrue(all, all.indexOf("大家好") < all.indexOf("一月看电影") && all.indexOf("一月看电影") < all.indexOf("六月吃饭") && !all.contains("只给男生看"));

        // The list is paged to its end before the filter is tapped.
        waitLastPage(list);
        // The time filter in the bar above the list reorders by activity time.
        tap(bar(tab(1), R.id.tv_1));
        tapRow(popup(R.id.rv_province), "活动时间");
        waitUntil(() -> shown(list).matches("(?s).*一月看电影.*六月吃饭.*大家好.*"));
        waitLastPage(list);
        tap(bar(tab(1), R.id.tv_2));
        tapRow(popup(R.id.rv_province), "只看女性");
        // The women-only filter drops the first dating and keeps the dynamic.
        waitUntil(() -> !shown(list).contains("六月吃饭") && shown(list).contains("大家好"));
    }

    @Test
    public void theBoardKeepsItsChecksOnLikesCommentsAndJoins() throws IOException {
        RosePeopleTest.picture();
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        Map<String, Object> ajie = member("阿杰", 1, "北京市", 0, 0);
        // This dynamic forbids comments, so its comment button must open no popup.
        call(ajie, "addynamic", "type", "2", "desc", "别评论", "prohibit_comments", "1");
        dating(ajie, "周末一起吃饭");
        // Joining the dating through call() first makes the later join from the screen a
        // duplicate.
        call(me, "app/dating/joinDating", "id", String.valueOf(store.datings.get(1).get("id")), "join_image", "http://127.0.0.1/me.png");
        HomeActivity home = home(me);
        View list = board(home, "别评论");
        waitShown(list, home.getString(R.string.jinzhipinglun));
        tap(row(list, 2).findViewById(R.id.pinglun_ll));
        assertTrue(!popupShows());

        tap(row(list, 1).findViewById(R.id.dianzan_ll));
        waitShown(list, "赞(1)");
        tap(row(list, 1).findViewById(R.id.dianzan_ll));
        // A second like is refused with a toast and is not counted.
        assertEquals(home.getString(R.string.ninyidianzan), ShadowToast.getTextOfLatestToast());
        tap(row(list, 1).findViewById(R.id.pinglun_ll));
        tap(popup(R.id.send_tv));
        // Sending an empty comment is refused.
        assertEquals(home.getString(R.string.shuodianshenmeba), ShadowToast.getTextOfLatestToast());

        tap(row(list, 1).findViewById(R.id.woyao_baomin_ll));
        tapText(dialog(), home.getString(R.string.sure));
        pickPicture(home);
        waitToast("您已报名");
        // The dating keeps the single join from before.
        assertEquals(1, ((java.util.List<?>) store.datings.get(1).get("joins")).size());
    }

    private static boolean popupShows() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup counts only while it is showing, not just because one was created.
        return popup != null && popup.isShowing();
    }

    @Test
    public void myOwnDatingTakesNoCommentFromMe() throws IOException {
        Map<String, Object> me = member("小玫", 2, "北京市", 0, 0);
        dating(me, "我的约会");
        View list = board(home(me), "我的约会");
        // The whole row opens the dating's detail page.
        tap(row(list, 1).findViewById(R.id.root_layout));
        Activity page = follow();
        View detail = RosePeopleTest.found(page, R.id.recyclerView);
        waitShown(detail, "我的约会");
        tap(row(detail, 0).findViewById(R.id.pinglun_ll));
        ((EditText) popup(R.id.cet_input_content)).setText("自己评论");
        tap(popup(R.id.send_tv));
        assertEquals(page.getString(R.string.zijibunengpinglun), ShadowToast.getTextOfLatestToast());
        // My own comment is refused, so the dating has no comments, or no comments key at all.
        assertTrue(((java.util.List<?>) store.datings.get(0).getOrDefault("comments", new java.util.ArrayList<>())).isEmpty());
    }

    @Test
    public void publishingChecksItsFields() {
        HomeActivity home = home(member("小玫", 2, "北京市", 0, 0));
        tap(home.findViewById(R.id.rose_home_tab_1));
        // The board's toolbar button offers publishing a dating or a dynamic.
        tap(tab(1).findViewById(R.id.toolbar_comp));
        tap(popup(R.id.tv_dating));
        Activity form = follow();
        tap(form.findViewById(R.id.login_btn));
        // Submitting empty first asks for a programme.
        assertEquals(form.getString(R.string.qingxuanzeyuehuijiemu), ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.yuehui_qiwang_ll));
        tap(popup(R.id.sure_tv));
        assertEquals(form.getString(R.string.zhishaoxuanzeyige), ShadowToast.getTextOfLatestToast());
        // Four choices are allowed; tapping a fifth shows the limit toast.
        for (int i = 0; i < 4; i++) {
            pick(popup(R.id.recyclerView), i);
        }
        row(popup(R.id.recyclerView), 4).performClick();
        waitToast(form.getString(R.string.zhinengxuanzesige));

        tap(tab(1).findViewById(R.id.toolbar_comp));
        tap(popup(R.id.tv_dynamic));
        Activity send = follow();
        tap(send.findViewById(R.id.login_btn));
        assertEquals(send.getString(R.string.shuodianshenmeba), ShadowToast.getTextOfLatestToast());
        // No failed form stored a post.
        assertTrue(store.datings.isEmpty());
    }
}
