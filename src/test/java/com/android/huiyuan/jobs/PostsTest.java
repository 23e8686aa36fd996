/*
 * Drives the app's posts screens end to end under Robolectric against an in-memory store, checking
 * what the screen shows and what the store records. Each test first seeds members, posts, comments
 * or topics straight into the store, then logs a member in by saving a token and profile, then
 * opens screens from the login activity. The private helpers find views only once they appear,
 * since lists show a loading page until their data arrives. Activities opened by a click are
 * picked up with follow(), and a picked result is passed back by hand with receiveResult. Popups
 * are read from the shadow window manager and confirm dialogs from the latest shadow dialog.
 */
package com.android.huiyuan.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanDynamicAdapter;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;
import com.android.huiyuan.view.fragment.DynamicFramgent;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabDynamicFragment;
import com.android.huiyuan.wight.BaseDialog;
import com.base.library.util.JsonUtil;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.widget.MyViewpager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Posts;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts: the feeds, a post's page, publishing, my posts, topics. */
public class PostsTest extends AppTest {

    /**
     * Counter behind each new member's phone number; it is static and never reset here, so every
     * member made while this class is loaded gets a different number.
     */
    private static int phones;

    /** A member in a city who passed both real-name checks. */
    private static Map<String, Object> member(String nickname, String city) {
        // The first call makes the number 13710100001, the second 13710100002; %04d pads to four
        // digits and only widens past 9999 members.
        Map<String, Object> user = store.newUser(String.format("1371010%04d", ++phones), "secret1");
        store.set(user, "nickname", nickname);
        store.set(user, "workcity", city);
        store.set(user, "hometowncity", city);
        // Both real-name flags set to 1 count as passed; aMemberWithoutTheRealNameCheckIsOfferedIt
        // sets verification back to 0 to get the unverified case.
        user.put("verification", 1);
        user.put("verifications", 1);
        return user;
    }

    /** Stores the member as a finished login does. */
    private static void logIn(Map<String, Object> user) {
        // Saves the token the store hands out and the member's profile, sent through JSON into the
        // app's login bean, so the app starts as if it had just logged in.
        UserInfoUtils.setToken(store.login(user));
        UserInfoUtils.saveUserInfo(JsonUtil.parseJsonToBean(StandInServer.GSON.toJson(store.view(user)), LoginBean.DataBean.class));
    }

    /** A post as addynamic stores it; place "city title" and lat/lng when a place is given. */
    private static Map<String, Object> post(Map<String, Object> author, String content, String place, double lat, double lng) {
        Map<String, String> fields = new HashMap<>();
        fields.put("content", content);
        if (place != null) {
            fields.put("place", place);
            // The place must hold a space, since the second word becomes the address; "北京市 故宫博物院"
            // gives "故宫博物院旁", which the map screen later shows.
            fields.put("address", place.split(" ")[1] + "旁");
            fields.put("lat", String.valueOf(lat));
            fields.put("lng", String.valueOf(lng));
        }
        // Posts without a place leave out place, address, lat and lng, so the nearby tab can skip
        // them.
        return Posts.newPost(store, author, fields, new ArrayList<>());
    }

    /** Starts the program (a stored member goes home) and opens a tab of home. */
    private static FragmentActivity home(int tab) {
        // Launching the login screen with a saved member moves on to home, and follow() returns
        // that activity.
        launch(HuiyuanLoginactivity.class);
        FragmentActivity home = (FragmentActivity) follow();
        home.findViewById(tab).performClick();
        // waitUntil with a condition that is already true returns on its first check and is used
        // only to let the app run what it has pending after the click.
        waitUntil(() -> true);
        return home;
    }

    /** Opens the posts tab of home and returns its page for a tab (0 city, 1 followed, 2 nearby). */
    private static DynamicFramgent feed(int tab) {
        // Searches home's fragments for the posts tab, then switches its pager to the wanted page
        // before asking the adapter for that page.
        for (Fragment f : home(R.id.huiyuan_home_tab_1).getSupportFragmentManager().getFragments()) {
            if (f instanceof HuiyuanHomeTabDynamicFragment) {
                MyViewpager pager = f.getView().findViewById(R.id.viewpage);
                pager.setCurrentItem(tab);
                waitUntil(() -> true);
                // The adapter's getItem for the tab is taken as the shown page, so callers read
                // its view after the pager has moved.
                return (DynamicFramgent) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            }
        }
        // Reached only when home holds no posts tab fragment.
        throw new AssertionError("no posts tab");
    }

    /** The view with the id once the screen shows it: a loading page stands in for a list until it has loaded. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(View root, int id) {
        // One-element array so the lambda can store the view it found while checking; the loop
        // ends as soon as findViewById stops returning null.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = root.findViewById(id)) != null);
        return (T) found[0];
    }

    /** The row of a post that shows the text, once it shows. */
    private static View row(View list, String text) {
        return find(list, R.id.constraintLayout, text);
    }

    /** The post at the top of its own page. */
    private static View header(View list) {
        waitUntil(() -> ((RecyclerView) list).findViewHolderForAdapterPosition(0) != null);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(0).itemView;
    }

    /** The innermost view with the id that shows the text, once it shows. */
    private static View find(View root, int id, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = search(root, id, text)) != null);
        // Searching again after the wait picks up the view the app shows once it has settled,
        // since a list can rebind its rows after the first match; if that second search misses,
        // the first match is returned.
        View settled = search(root, id, text); // as it is once the app has settled
        return settled != null ? settled : found[0];
    }

    /**
     * Depth-first search that tries children before the view itself, so the innermost match wins;
     * with id -1 (View.NO_ID) it matches views that have no id.
     */
    private static View search(View view, int id, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = search(((ViewGroup) view).getChildAt(i), id, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        // texts returns a String here, so an empty text matches any view with the id.
        return view.getId() == id && texts(view).contains(text) ? view : null;
    }

    /** The item of a list that holds the view. */
    private static View itemOf(View view) {
        // Climbs parents until the parent is a RecyclerView, so the view must sit inside a list or
        // the climb fails at the window root.
        return view.getParent() instanceof RecyclerView ? view : itemOf((View) view.getParent());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The window last opened over the screen (a popup). */
    private static View popup() {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
        // The last view added is the newest popup; with no window open the list is empty and
        // get(-1) throws.
        return views.get(views.size() - 1);
    }

    /** Types into the comment popup and sends. */
    private static void sendComment(String content) {
        View popup = popup();
        ((EditText) popup.findViewById(R.id.cet_input_content)).setText(content);
        popup.findViewById(R.id.send_tv).performClick();
    }

    /**
     * Presses the right-hand button of the latest dialog, which must be a BaseDialog, the confirm
     * step after delete.
     */
    private static void confirm() {
        ((BaseDialog) ShadowDialog.getLatestDialog()).getRighrButton().performClick();
    }

    /** The posts a feed page lists (once it has loaded), in order. */
    private static List<String> contents(DynamicFramgent page) {
        RecyclerView list = shown(page.getView(), R.id.recyclerView1);
        // A feed with no posts never passes this wait.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        List<String> contents = new ArrayList<>();
        for (DynamicBean.DataBeanX.DataBean post : ((HuiyuanDynamicAdapter) list.getAdapter()).getData()) {
            contents.add(post.getContent());
        }
        return contents;
    }

    /** The device's location, as the location service reports it. */
    private static void standAt(double lat, double lng) {
        // The location permission must be granted before locate so the app may read the reported
        // position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locate(lat, lng);
    }

    @Test
    public void feedsLikeFollowCommentDeleteAndShowThePlace() {
        // Two members in the same city: the other member's post has a place, the logged-in
        // member's post has none.
        Map<String, Object> me = member("小林", "北京市/北京市/东城区");
        Map<String, Object> wang = member("小王", "北京市/北京市/东城区");
        // Birthday in the slash form; the row shows the age worked out from it.
        store.set(wang, "birthday", "1995/3/15"); // as the register screens send it
        Map<String, Object> his = post(wang, "故宫看雪", "北京市 故宫博物院", 39.916345, 116.397155);
        Map<String, Object> mine = post(me, "我的第一条动态", null, 0, 0);
        logIn(me);

        RecyclerView list = shown(feed(0).getView(), R.id.recyclerView1);
        View row = row(list, "故宫看雪");
        assertTrue(texts(row).contains("小王"));
        // Whole years from the birthday to today; a member born 1995/3/15 is 30 on 2025/3/15 and
        // 29 the day before.
        int age = java.time.Period.between(java.time.LocalDate.of(1995, 3, 15), java.time.LocalDate.now()).getYears();
        assertTrue(texts(row), texts(row).contains("北京市/北京市/东城区 | " + age + " | "));

        row.findViewById(R.id.imageView28).performClick();
        // Like toggles: the first click sets the count to 1 and records an admire relation, the
        // second sets it back to 0; the row is looked up again after each change because the list
        // may have rebound it.
        waitUntil(() -> text(row(list, "故宫看雪"), R.id.textView138).equals("1"));
        assertTrue(store.related("admire", me.get("id"), his.get("dynamic_id")));
        row(list, "故宫看雪").findViewById(R.id.imageView28).performClick();
        waitUntil(() -> text(row(list, "故宫看雪"), R.id.textView138).equals("0"));

        // Follow on the row toggles between 已关注 and 关注 and adds or drops the attention relation.
        row(list, "故宫看雪").findViewById(R.id.textView133).performClick();
        waitUntil(() -> text(row(list, "故宫看雪"), R.id.textView133).equals("已关注"));
        assertTrue(store.related("attention", me.get("id"), wang.get("id")));
        row(list, "故宫看雪").findViewById(R.id.textView133).performClick();
        waitUntil(() -> text(row(list, "故宫看雪"), R.id.textView133).equals("关注"));
        assertFalse(store.related("attention", me.get("id"), wang.get("id")));

        // The comment button opens the input popup; sending raises the row's comment count to 1.
        row(list, "故宫看雪").findViewById(R.id.imageView29).performClick();
        sendComment("真好看");
        waitUntil(() -> text(row(list, "故宫看雪"), R.id.textView139).equals("1"));

        // Tapping the place opens the map activity, which shows the address built by post().
        row(list, "故宫看雪").findViewById(R.id.textView135).performClick();
        Activity map = follow();
        assertEquals(EaseBaiduMapActivity.class, map.getClass());
        assertTrue(texts(map.getWindow().getDecorView()).contains("故宫博物院旁"));

        // The delete control is hidden on another member's post and shown on one's own; deleting
        // asks for confirmation, toasts and removes the post from the store.
        assertFalse(row(list, "故宫看雪").findViewById(R.id.textView256).isShown());
        row(list, "我的第一条动态").findViewById(R.id.textView256).performClick();
        confirm();
        waitUntil(() -> !texts(list).contains("我的第一条动态"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(store.posts.contains(mine));
    }

    @Test
    public void aPostsPageListsAddsRepliesToAndDeletesComments() {
        // One post with a single comment by its author, seen by another member who opens the
        // post's own page.
        Map<String, Object> me = member("小林", "上海市/上海市/黄浦区");
        Map<String, Object> zhang = member("小张", "上海市/上海市/黄浦区");
        Map<String, Object> his = post(zhang, "外滩夜景", "上海市 外滩", 31.24027, 121.490317);
        Posts.newComment(store, zhang, his, "欢迎来玩", null);
        logIn(me);

        row(feed(0).getView(), "外滩夜景").performClick();
        Activity page = follow();
        View list = shown(page.getWindow().getDecorView(), R.id.recyclerView);
        find(list, R.id.constraintLayout8, "欢迎来玩");
        // The post heads its own page as item 0; clicking it there starts no activity, so follow()
        // returns null.
        header(list).performClick(); // the post on its own page opens nothing more
        assertNull(follow());
        header(list).findViewById(R.id.imageView28).performClick();
        waitUntil(() -> text(header(list), R.id.textView138).equals("1"));

        // A comment from the head's comment button joins the page's comment rows.
        header(list).findViewById(R.id.imageView29).performClick();
        sendComment("拍得真好");
        find(list, R.id.constraintLayout8, "拍得真好");

        // Clicking a comment row opens the popup with a reply hint naming that comment's author,
        // and the reply shows as "小林回复小张:".
        find(list, R.id.constraintLayout8, "欢迎来玩").performClick();
        assertEquals("回复小张:", ((EditText) popup().findViewById(R.id.cet_input_content)).getHint().toString());
        sendComment("一定去");
        assertTrue(texts(find(list, R.id.constraintLayout8, "一定去")).contains("小林回复小张:"));

        // Both comments the member wrote can be deleted, while the author's comment shows no
        // delete control; the store keeps just that one comment.
        find(list, R.id.constraintLayout8, "一定去").findViewById(R.id.textView255).performClick();
        confirm();
        waitUntil(() -> !texts(list).contains("一定去"));
        find(list, R.id.constraintLayout8, "拍得真好").findViewById(R.id.textView255).performClick();
        confirm();
        waitUntil(() -> !texts(list).contains("拍得真好"));
        assertFalse(find(list, R.id.constraintLayout8, "欢迎来玩").findViewById(R.id.textView255).isShown());
        assertEquals(1, ((List<?>) his.get("comments")).size());
    }

    @Test
    public void publishAPostWithPicturesAndAPlace() throws IOException {
        Map<String, Object> me = member("小林", "北京市/北京市/东城区");
        logIn(me);
        standAt(39.9163, 116.3972);
        // Two 4 by 4 PNG files are written to the public pictures folder so the picture picker has
        // something to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        DynamicFramgent city = feed(0);
        city.getParentFragment().getView().findViewById(R.id.movableView).performClick();
        Activity send = follow();
        ((EditText) send.findViewById(R.id.shuomin_tv)).setText("春天来了");

        RecyclerView grid = send.findViewById(R.id.recyclerView);
        // The last cell of the picture grid is the add button; it opens a popup whose textView251
        // opens the picker.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        popup().findViewById(R.id.textView251).performClick();
        Activity picker = follow();
        // The picker's grid is found through the label of the first file, two levels up from it.
        GridView files = (GridView) find(picker.getWindow().getDecorView(), -1, "a.png").getParent().getParent();
        files.performItemClick(files.getChildAt(0), 0, 0);
        files.performItemClick(files.getChildAt(1), 1, 1);
        // The done button counts picked pictures out of nine, so "完成(2/9)" proves both clicks
        // took.
        find(picker.getWindow().getDecorView(), -1, "完成(2/9)").performClick();
        // Robolectric does not return the picker's result by itself, so it is handed to the
        // publish screen here.
        shadowOf(send).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Picking a place goes through the place list and its search; choosing a result fills the
        // label as name, two spaces, address.
        send.findViewById(R.id.location_ll).performClick();
        Activity places = follow();
        places.findViewById(R.id.ll_search_location).performClick();
        Activity search = follow();
        ((EditText) search.findViewById(R.id.search_cet)).setText("故宫");
        search.findViewById(R.id.search_tv).performClick();
        itemOf(find(search.findViewById(R.id.people_recyclerview), R.id.title_tv, "故宫博物院")).performClick();
        assertEquals("故宫博物院  东城区景山前街4号", ((TextView) send.findViewById(R.id.current_location_tv)).getText().toString());

        // Publishing toasts, closes the screen and puts the post in the city feed with its place
        // and both pictures, in the store and in the row.
        send.findViewById(R.id.login_btn).performClick();
        View row = row(city.getView(), "春天来了");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        assertEquals("北京市 故宫博物院", text(row, R.id.textView135));
        assertEquals(2, ((List<?>) store.posts.get(store.posts.size() - 1).get("image")).size());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.recyclerView3)).getAdapter().getItemCount());
    }

    @Test
    public void aPlacePickedFromTheNearbyList() {
        logIn(member("小林", "北京市/北京市/东城区"));
        standAt(39.9163, 116.3972);
        DynamicFramgent city = feed(0);
        city.getParentFragment().getView().findViewById(R.id.movableView).performClick();
        Activity send = follow();
        send.findViewById(R.id.location_ll).performClick();
        Activity places = follow();
        // Choosing from the nearby list closes the place screen, and its result is passed back by
        // hand.
        itemOf(find(shown(places.getWindow().getDecorView(), R.id.people_recyclerview), R.id.title_tv, "故宫博物院")).performClick();
        assertTrue(places.isFinishing());
        shadowOf(send).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        String label = ((TextView) send.findViewById(R.id.current_location_tv)).getText().toString();
        // The address may or may not start with the city name, so both label forms are accepted.
        assertTrue(label, label.matches("故宫博物院  (北京市)?东城区景山前街4号"));
    }

    @Test
    public void myPostsAndAMembersPosts() {
        // Each of two members has one post, so each posts page must show only its owner's.
        Map<String, Object> me = member("小林", "广东省/广州市/天河区");
        Map<String, Object> li = member("小李", "广东省/广州市/天河区");
        post(me, "我在广州塔", "广州市 广州塔", 23.106431, 113.32452);
        post(li, "小李的早茶", null, 0, 0);
        logIn(me);

        FragmentActivity home = home(R.id.huiyuan_home_tab_4);
        // An empty text matches any view, so this clicks the first imageView32 on the me tab,
        // which opens the member's own posts.
        find(home.getWindow().getDecorView(), R.id.imageView32, "").performClick();
        Activity mine = follow();
        String shown = texts(row(mine.getWindow().getDecorView(), "我在广州塔"));
        assertTrue(texts(mine.getWindow().getDecorView()).contains("我的动态"));
        assertFalse(texts(mine.getWindow().getDecorView()).contains("小李的早茶"));
        assertTrue(shown, shown.contains("广州市 广州塔"));

        home.findViewById(R.id.huiyuan_home_tab_1).performClick();
        // Tapping a post author's avatar in the city feed opens that member's profile.
        row(home.getWindow().getDecorView(), "小李的早茶").findViewById(R.id.roundRectImageView12).performClick();
        Activity profile = follow();
        RecyclerView card = shown(profile.getWindow().getDecorView(), R.id.recyclerView);
        // The post count sits near the end of the profile list, so the list must be attached and
        // filled before scrolling to its last item.
        waitUntil(() -> card.getAdapter().getItemCount() > 1 && card.isAttachedToWindow());
        card.scrollToPosition(card.getAdapter().getItemCount() - 1);
        // The count of 1 opens that member's posts page.
        find(profile.getWindow().getDecorView(), R.id.textView173, "1").performClick();
        Activity his = follow();
        row(his.getWindow().getDecorView(), "小李的早茶");
        assertTrue(texts(his.getWindow().getDecorView()).contains("TA的动态"));
        assertFalse(texts(his.getWindow().getDecorView()).contains("我在广州塔"));
    }

    @Test
    public void topicsFromTheMessagesTab() {
        Map<String, Object> me = member("小林", "广东省/深圳市/南山区");
        Map<String, Object> wang = member("小王", "广东省/深圳市/南山区");
        // A topic with one post by another member, reached from the messages tab.
        Map<String, Object> topic = Posts.newTopic(store, "周末去哪儿", "说说你的周末", "分享你的周末去处", null);
        Map<String, String> fields = new HashMap<>();
        fields.put("content", "去深圳湾骑车");
        fields.put("topic_id", String.valueOf(topic.get("id")));
        Posts.newPost(store, wang, fields, new ArrayList<>());
        logIn(me);

        // The messages tab's chat_swipe_layout opens a screen listing topics; textView295 there
        // opens a topic's page.
        home(R.id.huiyuan_home_tab_3).findViewById(R.id.chat_swipe_layout).performClick();
        Activity helper = follow();
        find(helper.getWindow().getDecorView(), R.id.textView292, "周末去哪儿");
        helper.findViewById(R.id.textView295).performClick();
        Activity page = follow();
        View list = shown(page.getWindow().getDecorView(), R.id.recyclerView);
        row(list, "去深圳湾骑车");
        // The page's head holds the topic's title, its description and a join count of one for the
        // single post.
        String head = texts(find(list, -1, "分享你的周末去处"));
        assertTrue(head, head.contains("周末去哪儿") && head.contains("1人参加"));
        // Opening the topic page records a readtopic relation for the member.
        assertTrue(store.related("readtopic", me.get("id"), topic.get("id")));

        // The follow button toggles between 关注话题 and 已关注 and records an attentiontopic relation.
        TextView follow = list.findViewById(R.id.textView297);
        assertEquals("关注话题", follow.getText().toString());
        follow.performClick();
        waitUntil(() -> ((TextView) list.findViewById(R.id.textView297)).getText().toString().equals("已关注"));
        assertTrue(store.related("attentiontopic", me.get("id"), topic.get("id")));
        list.findViewById(R.id.textView297).performClick();
        waitUntil(() -> ((TextView) list.findViewById(R.id.textView297)).getText().toString().equals("关注话题"));
    }

    @Test
    public void eachTabListsItsOwnPosts() {
        // Two members in one city and one in another, with the logged-in member following the one
        // elsewhere and standing in the same city.
        Map<String, Object> me = member("小林", "北京市/北京市/海淀区");
        Map<String, Object> wang = member("小王", "北京市/北京市/海淀区");
        Map<String, Object> zhao = member("小赵", "上海市/上海市/黄浦区");
        post(wang, "颐和园划船", "北京市 颐和园", 39.999982, 116.275461);
        post(wang, "没有地点的动态", null, 0, 0);
        post(zhao, "外滩散步", "上海市 外滩", 31.24027, 121.490317);
        store.relate("attention", me.get("id"), zhao.get("id"));
        logIn(me);
        standAt(39.9163, 116.3972);

        DynamicFramgent city = feed(0);
        MyViewpager pager = city.getView().getRootView().findViewById(R.id.viewpage);
        List<String> inCity = contents(city);
        // Pages 1 and 2 are read from the same pager adapter as page 0.
        List<String> followed = contents((DynamicFramgent) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1));
        List<String> nearby = contents((DynamicFramgent) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2));
        // The city tab shows posts from members in the member's city whether or not they have a
        // place; the followed tab shows only the followed member's post.
        assertTrue(inCity.toString(), inCity.contains("颐和园划船") && inCity.contains("没有地点的动态") && !inCity.contains("外滩散步"));
        assertEquals(Collections.singletonList("外滩散步"), followed);
        assertFalse(nearby.contains("没有地点的动态"));
        // The nearby tab drops posts with no place and orders by distance: the first post is about
        // 14 km away, the other more than 1000 km, so it comes first.
        assertTrue(nearby.toString(), nearby.indexOf("颐和园划船") < nearby.indexOf("外滩散步"));
    }

    @Test
    public void loadMoreAsksForTheNextPageWhenTheLastRowShows() {
        Map<String, Object> me = member("小林", "浙江省/杭州市/西湖区");
        Map<String, Object> sun = member("小孙", "浙江省/杭州市/西湖区");
        // Twelve posts, two more than fit on the first page.
        for (int i = 1; i <= 12; i++) {
            post(sun, "西湖第" + i + "天", null, 0, 0);
        }
        logIn(me);
        RecyclerView list = shown(feed(0).getView(), R.id.recyclerView1);
        row(list, "西湖第12天");
        // The first page holds ten posts, the last-made among them.
        assertEquals(10, list.getAdapter().getItemCount());
        // Showing the last row, position 9, asks for the next page, which adds the other two.
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        row(list, "西湖第1天");
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWithoutTheRealNameCheckIsOfferedIt() {
        Map<String, Object> me = member("小林", "北京市/北京市/朝阳区");
        // Passing only the second check is not enough: with verification 0, commenting offers the
        // real-name check.
        me.put("verification", 0);
        post(me, "还没实名", null, 0, 0);
        logIn(me);
        row(feed(0).getView(), "还没实名").findViewById(R.id.imageView29).performClick();
        BaseDialog offer = (BaseDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("实名提升个人信誉"));
        // The dialog's right button starts the verification activity, read from the shadow
        // application's next started activity.
        offer.getRighrButton().performClick();
        assertEquals(HuiyuanVerifiedActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingToSayIsStoppedOnTheDevice() {
        Map<String, Object> me = member("小林", "北京市/北京市/朝阳区");
        post(me, "空评论", null, 0, 0);
        logIn(me);
        DynamicFramgent city = feed(0);
        row(city.getView(), "空评论").findViewById(R.id.imageView29).performClick();
        // A comment of only spaces is refused on the device with a toast.
        sendComment("   ");
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());

        city.getParentFragment().getView().findViewById(R.id.movableView).performClick();
        Activity send = follow();
        // Publishing with no text shows the same toast, adds nothing to the store and leaves the
        // screen open.
        int posts = store.posts.size();
        send.findViewById(R.id.login_btn).performClick();
        waitUntil(() -> true);
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, store.posts.size());
        assertFalse(send.isFinishing());
    }

    @Test
    public void aRefusedLikeLeavesThePostAsItWas() {
        Map<String, Object> me = member("小林", "北京市/北京市/丰台区");
        Map<String, Object> wang = member("小王", "北京市/北京市/丰台区");
        Map<String, Object> gone = post(wang, "马上删掉", null, 0, 0);
        logIn(me);
        View city = feed(0).getView();
        View row = row(city, "马上删掉");
        // The post is removed from the store after its row shows, so the like request is refused
        // with 动态不存在 and the count stays 0.
        store.posts.remove(gone);
        row.findViewById(R.id.imageView28).performClick();
        waitUntil(() -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(row(city, "马上删掉"), R.id.textView138));
    }

    @Test
    public void deletingMyPostOnItsPageClosesThePageAndTheFeedDropsIt() {
        Map<String, Object> me = member("小林", "北京市/北京市/西城区");
        post(me, "发错了", null, 0, 0);
        logIn(me);
        View city = feed(0).getView();
        row(city, "发错了").performClick();
        Activity page = follow();
        // Deleting from the post's own page closes that page, and the feed behind it drops the
        // row.
        header(shown(page.getWindow().getDecorView(), R.id.recyclerView)).findViewById(R.id.textView256).performClick();
        confirm();
        waitUntil(page::isFinishing);
        waitUntil(() -> !texts(city).contains("发错了"));
    }

    @Test
    public void aPostSentFromATopicsPageJoinsTheTopic() {
        Map<String, Object> me = member("小林", "广东省/深圳市/福田区");
        Map<String, Object> topic = Posts.newTopic(store, "晒晒早餐", "今天吃什么", "拍下你的早餐", null);
        Map<String, String> fields = new HashMap<>();
        fields.put("content", "豆浆油条");
        fields.put("topic_id", String.valueOf(topic.get("id")));
        // The topic starts with one post by another member.
        Posts.newPost(store, member("小周", "广东省/深圳市/福田区"), fields, new ArrayList<>());
        logIn(me);
        home(R.id.huiyuan_home_tab_3).findViewById(R.id.chat_swipe_layout).performClick();
        Activity helper = follow();
        itemOf(find(helper.getWindow().getDecorView(), R.id.textView292, "晒晒早餐")).findViewById(R.id.textView295).performClick();
        Activity page = follow();
        View list = shown(page.getWindow().getDecorView(), R.id.recyclerView);
        row(list, "豆浆油条");

        // Publishing from a topic page labels the button 发布评论 and sends the post with that topic's
        // id.
        page.findViewById(R.id.movableView).performClick();
        Activity send = follow();
        assertEquals("发布评论", ((TextView) send.findViewById(R.id.login_btn)).getText().toString());
        ((EditText) send.findViewById(R.id.shuomin_tv)).setText("小笼包");
        send.findViewById(R.id.login_btn).performClick();
        row(list, "小笼包");
        // Three items: the topic head and the two posts.
        assertEquals(3, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals(topic.get("id"), store.posts.get(store.posts.size() - 1).get("topic_id"));
    }
}
