/*
 * Robolectric tests that drive a logged-in member through the notices page, the "my" tab and the
 * screens it opens, settings included, against the test store and server. Each test first seeds
 * the store (members, notices, requests, relations, datings), then opens screens with the static
 * helpers here, so that the first load already sees that data. home() creates and logs in a
 * member, my() and notices() reach tab fragments through FragmentFactory, open() and follow()
 * catch the screen a tap starts, and pick() plays the picker and hands its result back. Network
 * work finishes asynchronously, so checks wait on the store or on the text shown rather than
 * asserting right away.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.FragmentFactory;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.XiangceBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;
import com.android.huiyuan.view.activity.rose.MessageSendSettingActivity;
import com.android.huiyuan.view.fragment.SystemMessageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.android.huiyuan.jobs.RoseAccountsTest.click;
import static com.android.huiyuan.jobs.RoseAccountsTest.logIn;
import static com.android.huiyuan.jobs.RoseAccountsTest.member;
import static com.android.huiyuan.jobs.RoseAccountsTest.row;
import static com.android.huiyuan.jobs.RoseAccountsTest.tapText;
import static com.android.huiyuan.jobs.RoseAccountsTest.text;
import static com.android.huiyuan.jobs.RoseAccountsTest.type;
import static com.android.huiyuan.jobs.RoseAccountsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rose: the notices, the "my" tab and what it opens, the settings. */
public class RoseMineTest extends AppTest {

    /** A member logged in from the program's start, at home. */
    static HomeActivity home(String phone) {
        // Every member made here shares one password, so logIn below must use the same one.
        member(phone, "pass01");
        logIn(phone, "pass01");
        // The screen after login is cast to HomeActivity; landing anywhere else fails here with a
        // ClassCastException.
        return (HomeActivity) next();
    }

    static Object id(String phone) {
        // The id is returned untyped, as the store keeps it, so callers can pass it straight back
        // to store calls.
        return store.byMobile(phone).get("id");
    }

    /** Another member with a nickname. */
    static Map<String, Object> other(String phone, String nick) {
        // Other members get a second password so they can never be confused with the logged-in
        // one.
        Map<String, Object> user = member(phone, "pass02");
        store.set(user, "nick_name", nick);
        return user;
    }

    static String shown(Activity screen) {
        // Collects the text of the whole window, not just one view, so dialogs drawn into the
        // decor view count too.
        return texts(screen.getWindow().getDecorView());
    }

    static void waitShown(Activity screen, String text) {
        waitUntil(() -> shown(screen).contains(text));
    }

    /** The notices page of the messages tab. */
    static View notices(HomeActivity home) {
        // The tab fragment is looked up through FragmentFactory by tab index; the wait below only
        // succeeds if that is the instance on screen.
        click(home, R.id.rose_home_tab_2);
        Fragment tab = FragmentFactory.createFragment(2);
        // Scanning before both child pages are attached could miss the notices page and end in the
        // AssertionError below.
        waitUntil(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof SystemMessageFragment) {
                return page.getView();
            }
        }
        throw new AssertionError();
    }

    /** The "my" tab, once it shows the member's nickname. */
    static View my(HomeActivity home) {
        click(home, R.id.rose_home_tab_3);
        // The fragment's view is taken once; the wait then polls the same view until its profile
        // text arrives.
        View my = FragmentFactory.createFragment(3).getView();
        // The nickname is the signal that the member's data has loaded; a member whose nickname
        // differs would never satisfy this wait.
        waitUntil(() -> texts(my).contains("小玫"));
        return my;
    }

    /** Taps a row of the "my" tab and opens the screen it asks for. */
    static Activity open(View my, int id) {
        my.findViewById(id).performClick();
        // Idling the main looper runs the click's posted work, so the started activity has been
        // recorded before follow() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = follow();
        // the like lists load once located
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** Files in the device's pictures folder, for the picker. */
    /** Opens a row of the my tab whose label is the title of the list it opens. */
    static Activity openNamed(View my, int id) {
        // The label is read before the tap, since the row belongs to the tab that the new screen
        // covers.
        String label = texts(my.findViewById(id)).trim();
        Activity screen = open(my, id);
        // The new screen's toolbar title must equal the row's trimmed label, so renaming one
        // without the other fails here.
        assertEquals(label, ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        return screen;
    }

    static void pictures(String... names) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored: it is false when the folder already exists, which is
        // fine.
        pictures.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                // Each file is a real 8×8 PNG so decoders accept it; PNG is lossless, so the
                // quality argument has no effect.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** In the picker the screen opened: taps files (by place), "完成" when several, and hands the result back. */
    static void pick(Activity from, boolean several, int... places) {
        Activity picker = follow();
        // Only the first GridView in the picker's window is used, so places index that grid's
        // adapter.
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        for (int place : places) {
            // No item view is passed, and the position doubles as the item id; places are adapter
            // positions, zero-based.
            grid.performItemClick(null, place, place);
        }
        if (several) {
            // Matching by prefix lets the finish button be found even when its text carries more
            // after the word.
            tapStart(picker.getWindow().getDecorView(), "完成");
        }
        // The picker's result is delivered by hand to the calling screen, keyed by the picker's
        // intent, as if the picker had returned; a single pick finishes without the finish button,
        // so only the code and data it set are forwarded.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void tapStart(View root, String start) {
        // Every TextView whose text starts with the prefix is clicked, not only the first, and the
        // walk goes on into its children.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
            root.performClick();
        }
        // The loop condition checks the ViewGroup type on each step, so leaf views run zero
        // iterations.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tapStart(((ViewGroup) root).getChildAt(i), start);
        }
    }

    static void locate() {
        // One fixed position serves every test that needs the member located before the like lists
        // load.
        locate(39.9037, 116.3978);
    }

    /** A dating (type 1) or dynamic (type 2) of a member, as publishing keeps one. */
    static Map<String, Object> dating(int id, Object owner, int type, String desc) {
        // A LinkedHashMap keeps the fields in insertion order, in the same shape as a published
        // dating.
        Map<String, Object> dating = new LinkedHashMap<>();
        dating.put("id", id);
        dating.put("user_id", owner);
        dating.put("type", type);
        // Only type 1 gets dating_type 1; a dynamic (type 2) gets 0.
        dating.put("dating_type", type == 1 ? 1 : 0);
        dating.put("city", "北京市");
        dating.put("dating_date", "2027-01-01");
        dating.put("date_section", "晚上");
        dating.put("desc", desc);
        dating.put("images", "");
        dating.put("prohibit_comments", 0);
        // The time is in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        dating.put("time", System.currentTimeMillis() / 1000);
        // The list is changed under the store's lock so it does not interleave with other code
        // that locks the store while reading it.
        synchronized (store) {
            store.datings.add(dating);
        }
        return dating;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> album(Object id) {
        // The cast is unchecked; a member with no album gets a fresh empty list, which is not
        // stored back.
        return (List<Map<String, Object>>) store.byId(id).getOrDefault("album", new ArrayList<>());
    }

    // ---- 1. notices, album requests to me, push settings ----

    @Test
    public void noticesShowWhatIsNewAndOpenTheirLists() {
        Map<String, Object> jie = other("13900170002", "阿杰");
        HomeActivity home = home("13900170001");
        Object me = id("13900170001");
        // All notices and the request are stored before the page opens, so its first load lists
        // each kind.
        store.notice(me, "dating", jie.get("id"), "阿杰赞了你的约会", 7);
        store.notice(me, "system", null, "欢迎来到玫瑰园", null);
        store.notice(me, "comment", jie.get("id"), "阿杰评价了你：很守时", null);
        store.apply(jie.get("id"), me, server.url() + "files/a.png");
        View page = notices(home);
        waitUntil(() -> texts(page).contains("欢迎来到玫瑰园"));
        String texts = texts(page);
        // The joined page text is the assertion message, so a failure shows what was on screen.
        assertTrue(texts, texts.contains("阿杰赞了你的约会") && texts.contains("阿杰请求查看你的相册") && texts.contains("阿杰评价了你：很守时"));

        // Rows 1, 2 and 4 are opened here; row 3 (album requests) has its own test below.
        page.findViewById(R.id.constraintLayout_1).performClick();
        Activity dating = follow();
        // Nickname and content are separate views, so the collected text joins them with a
        // newline.
        waitShown(dating, "阿杰\n阿杰赞了你的约会");
        page.findViewById(R.id.constraintLayout_2).performClick();
        waitShown(follow(), "欢迎来到玫瑰园");
        page.findViewById(R.id.constraintLayout_4).performClick();
        waitShown(follow(), "阿杰评价了你：很守时");
    }

    @Test
    public void anAlbumRequestToMeIsAgreed() {
        Map<String, Object> jie = other("13900170012", "阿杰");
        HomeActivity home = home("13900170011");
        // The returned request map is kept so its status can be read after the tap.
        Map<String, Object> apply = store.apply(jie.get("id"), id("13900170011"), server.url() + "files/a.png");
        View page = notices(home);
        waitUntil(() -> texts(page).contains("阿杰请求查看你的相册"));
        page.findViewById(R.id.constraintLayout_3).performClick();
        Activity requests = follow();
        waitUntil(() -> requests.findViewById(R.id.recyclerView) != null); // in place of the loading view
        // The agree button of the first request row.
        row(requests.findViewById(R.id.recyclerView), 0).findViewById(R.id.textView63).performClick();
        waitToast(requests.getString(R.string.yitongyi));
        // Agreeing leaves the request with status 2.
        assertEquals(2, apply.get("status"));
        store.login(jie);
        // Notice recipients are compared as strings, so the requester's id is converted before the
        // check.
        assertTrue(store.notices.stream().anyMatch(n -> n.get("to").equals(String.valueOf(jie.get("id")))
                && "小玫同意了你查看相册的申请".equals(n.get("content"))));
    }

    @Test
    public void pushSettingsAreTurnedOff() {
        HomeActivity home = home("13900170021");
        click(home, R.id.rose_home_tab_2);
        // The toolbar button of the messages tab opens the push settings.
        FragmentFactory.createFragment(2).getView().findViewById(R.id.toolbar_comp).performClick();
        Activity settings = follow();
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // Waiting for three rows ensures the settings have loaded before the first is read.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Row 1 starts selected; one tap must both clear the flag in the store and unselect its
        // image.
        assertTrue(row(list, 1).findViewById(R.id.image_4).isSelected());
        row(list, 1).performClick();
        waitUntil(() -> Integer.valueOf(0).equals(store.byMobile("13900170021").get("new_dating_jpush")));
        assertFalse(row(list, 1).findViewById(R.id.image_4).isSelected());
    }

    // ---- 2. the my tab: album, evaluations, profile ----

    @Test
    @SuppressWarnings("unchecked")
    public void myAlbumIsAddedToSortedAndDeletedFrom() throws Exception {
        // Three pictures make places 0, 1 and 2 in the picker.
        pictures("album1.png", "album2.png", "album3.png");
        HomeActivity home = home("13900170031");
        View my = my(home);
        my.findViewById(R.id.constraintLayout_5).performClick();
        pick(home, true, 0, 1, 2);
        Object me = id("13900170031");
        RecyclerView grid = my.findViewById(R.id.recyclerView);
        // The grid shows one more cell than the album holds: three pictures give four cells.
        waitUntil(() -> album(me).size() == 3 && grid.getAdapter().getItemCount() == 4);

        List<Object> before = new ArrayList<>();
        // The ids before the drag, e.g. [a, b, c].
        album(me).forEach(image -> before.add(image.get("id")));
        // Dragging place 0 to place 2 turns [a, b, c] into [b, c, a]: the first ends last and the
        // second comes first.
        drag(FragmentFactory.createFragment(3), grid, 0, 2);
        waitUntil(() -> album(me).get(2).get("id").equals(before.get(0)));
        assertEquals(before.get(1), album(me).get(0).get("id"));
        // the tab has the album again, in its new order
        java.lang.reflect.Field loaded = FragmentFactory.createFragment(3).getClass().getDeclaredField("mUserDetailBeanData");
        loaded.setAccessible(true);
        waitUntil(() -> {
            try {
                // The stored id is unboxed with an int cast, so this needs the store to keep ids
                // as Integer.
                return ((List<XiangceBean.DataBean>) loaded.get(FragmentFactory.createFragment(3))).get(0).getId() == (int) before.get(1);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        ((ViewGroup) row(grid, 2)).getChildAt(2).performClick();
        waitUntil(() -> album(me).size() == 2 && grid.getAdapter().getItemCount() == 3);
        // The remaining order must be exactly the old second and third ids.
        assertEquals(before.subList(1, 3), Arrays.asList(album(me).get(0).get("id"), album(me).get(1).get("id")));
    }

    /** A picture dragged onto another's place: what the grid's touch helper does while the finger moves, and when it lets go. */
    static void drag(Fragment my, RecyclerView grid, int from, int to) throws ReflectiveOperationException {
        // The fragment's touch helper and that helper's callback are reached by reflection, so
        // renaming either field breaks this helper.
        java.lang.reflect.Field field = my.getClass().getDeclaredField("helper");
        field.setAccessible(true);
        java.lang.reflect.Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) callbackField.get(field.get(my));
        // The row is fetched first so its holder is bound; findViewHolderForAdapterPosition gives
        // null for positions without one.
        row(grid, from);
        RecyclerView.ViewHolder dragged = grid.findViewHolderForAdapterPosition(from);
        // One onMove per step with the same dragged holder, as a finger passes each cell: 0 to 2
        // makes two moves, onto 1 and then 2.
        for (int place = from + 1; place <= to; place++) {
            row(grid, place);
            callback.onMove(grid, dragged, grid.findViewHolderForAdapterPosition(place));
        }
        // clearView stands for letting go; the test expects the store's order to change only after
        // it.
        callback.clearView(grid, dragged);
    }

    @Test
    public void myEvaluationsAreCounted() {
        Map<String, Object> jie = other("13900170042", "阿杰");
        HomeActivity home = home("13900170041");
        // One evaluation of the second type is stored as given to the member before the tab opens.
        store.relate("comment2", jie.get("id"), id("13900170041"));
        View my = my(home);
        my.findViewById(R.id.constraintLayout_6).performClick();
        // The evaluations appear in a popup window, not a new screen, so the test waits for the
        // latest popup.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        // Row 1 holds the given evaluation with count 1 and row 0 an untouched one with 0; each
        // row's text ends with a newline.
        assertEquals("很守时\n1\n", texts(row(list, 1)));
        assertEquals("颜值高\n0\n", texts(row(list, 0)));
    }

    @Test
    public void myProfileIsEdited() throws IOException {
        pictures("face.png");
        HomeActivity home = home("13900170051");
        Map<String, Object> user = store.byMobile("13900170051");
        // These fields are stored before the edit screen opens so its form loads them filled in.
        store.set(user, "dating_addr", "北京市");
        store.set(user, "birthday", "1995-05-05");
        store.set(user, "job", "教师");
        store.set(user, "dating_program", "吃饭");
        store.set(user, "dating_activity", "聊天");
        store.set(user, "wechat", "rose_wx");
        View my = my(home);
        Activity edit = open(my, R.id.toolbar_comp);
        // The WeChat field being filled shows the form has loaded, before any edit.
        waitUntil(() -> "rose_wx".equals(text(edit, R.id.cet_weixin)));
        click(edit, R.id.iv_upload);
        pick(edit, false, 0);
        // The header picture is uploaded as soon as it is picked, before saving.
        waitUntil(() -> String.valueOf(user.get("header_pic")).endsWith("face.png"));
        type(edit, R.id.cet_input_nick_name, "玫瑰花");
        click(edit, R.id.login_tv);
        waitToast(edit.getString(R.string.tijiaochenggong));
        // A successful save shows its toast and closes the edit screen.
        assertTrue(edit.isFinishing());
        assertEquals("玫瑰花", user.get("nick_name"));
        // Untouched fields must keep their values after saving.
        assertEquals("北京市", user.get("dating_addr"));
        waitUntil(() -> texts(my).contains("玫瑰花"));
        // Only the part after the age is checked, so the test does not depend on the current year.
        assertTrue(texts(my).contains("岁.金牛座\n教师"));
    }

    // ---- 3. my datings and dynamics, likes and blacklist, my album requests ----

    @Test
    @SuppressWarnings("unchecked")
    public void anothersDynamicIsLikedAndCommentedAndMyDatingDeleted() {
        Map<String, Object> jie = other("13900170062", "阿杰");
        // The member is located before home opens, so the like lists can load.
        locate();
        HomeActivity home = home("13900170061");
        Object me = id("13900170061");
        store.relate("like", me, jie.get("id"));
        // Mine is a dating (type 1), the other member's a dynamic (type 2), under fixed ids.
        Map<String, Object> mine = dating(9061, me, 1, "周末一起吃饭");
        Map<String, Object> his = dating(9062, jie.get("id"), 2, "今天天气真好");
        View my = my(home);

        // The like list opens the liked member's profile, and from there their dynamics.
        Activity likes = open(my, R.id.constraintLayout_8);
        waitShown(likes, "阿杰");
        row(likes.findViewById(R.id.recyclerView), 0).performClick();
        Activity profile = follow();
        waitShown(profile, "阿杰");
        click(profile, R.id.constraintLayout_4);
        Activity dynamics = follow();
        waitShown(dynamics, "今天天气真好");
        row(dynamics.findViewById(R.id.recyclerView), 0).findViewById(R.id.dianzan_ll).performClick();
        // The like button shows the liked count in brackets, here 1.
        waitUntil(() -> shown(dynamics).contains(dynamics.getString(R.string.zan) + "(1)"));
        // The like is stored in the dynamic's praises list.
        assertEquals(1, ((List<?>) his.get("praises")).size());
        row(dynamics.findViewById(R.id.recyclerView), 0).findViewById(R.id.pinglun_ll).performClick();
        // The comment input is the latest popup window.
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) input.findViewById(R.id.cet_input_content)).setText("真不错");
        input.findViewById(R.id.send_tv).performClick();
        waitUntil(() -> shown(dynamics).contains("真不错"));
        assertEquals("真不错", ((List<Map<String, Object>>) his.get("comments")).get(0).get("content"));
        // my comment: tapped, deleted
        row(dynamics.findViewById(R.id.recyclerView), 0).findViewById(R.id.commentTv).performClick();
        // Tapping one's own comment offers a dialog whose delete button removes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTv).performClick();
        // Both the store and the screen must lose the comment.
        waitUntil(() -> ((List<?>) his.get("comments")).isEmpty() && !shown(dynamics).contains("真不错"));

        // Only the title of this list is checked; the datings list is opened next from the same
        // tab.
        openNamed(my, R.id.constraintLayout_4);
        Activity datings = openNamed(my, R.id.constraintLayout_7);
        waitShown(datings, "周末一起吃饭");
        // The time view of my dating opens a popup whose action deletes it.
        row(datings.findViewById(R.id.recyclerView), 0).findViewById(R.id.time_tv).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.textView28).performClick();
        // contains compares maps by equality, so this holds once the dating's map has left the
        // list.
        waitUntil(() -> !store.datings.contains(mine) && !shown(datings).contains("周末一起吃饭"));
    }

    @Test
    public void aLikeIsTakenBackAndAMemberLeavesTheBlacklist() {
        Map<String, Object> jie = other("13900170072", "阿杰");
        // A birthday is set so the like row shows an age and sign.
        store.set(jie, "birthday", "1990-05-20");
        Map<String, Object> bo = other("13900170073", "阿博");
        locate();
        HomeActivity home = home("13900170071");
        Object me = id("13900170071");
        store.relate("like", me, jie.get("id"));
        store.relate("black", me, bo.get("id"));
        View my = my(home);

        Activity likes = open(my, R.id.constraintLayout_8);
        waitShown(likes, "阿杰");
        // the list is in place once the screen no longer shows its loading
        View liked = row(likes.findViewById(R.id.recyclerView), 0);
        // The expected age counts full years, e.g. born 30 years and one day ago gives 30.
        int age = java.time.Period.between(java.time.LocalDate.of(1990, 5, 20), java.time.LocalDate.now()).getYears();
        assertEquals(age + "岁.金牛座", ((TextView) liked.findViewById(R.id.textView3)).getText().toString());
        // With no online status, the row shows the offline text.
        assertEquals("离线", ((TextView) liked.findViewById(R.id.textView6)).getText().toString());
        liked.findViewById(R.id.iv_like).performClick();
        // Tapping the heart takes the like back in the store.
        waitUntil(() -> !store.related("like", me, jie.get("id")));

        Activity black = openNamed(my, R.id.constraintLayout_9);
        waitShown(black, "阿博");
        // The delete action of the first blacklist row.
        row(black.findViewById(R.id.recyclerView), 0).findViewById(R.id.shangchu_ll).performClick();
        waitToast(black.getString(R.string.yichuheimindanchenon));
        assertFalse(shown(black).contains("阿博"));
        assertFalse(store.related("black", me, bo.get("id")));
        // Leaving the blacklist must not turn the member into a liked one.
        assertFalse(store.related("like", me, bo.get("id")));
    }

    @Test
    public void myAlbumRequestIsWithdrawn() {
        Map<String, Object> jie = other("13900170082", "阿杰");
        HomeActivity home = home("13900170081");
        // This request goes from the logged-in member to the other one, the reverse of the earlier
        // request test.
        Map<String, Object> apply = store.apply(id("13900170081"), jie.get("id"), server.url() + "files/me.png");
        Activity mine = open(my(home), R.id.constraintLayout_14);
        waitShown(mine, "阿杰");
        // A pending request shows its in-progress text before being withdrawn.
        assertTrue(shown(mine).contains(mine.getString(R.string.application_ing)));
        row(mine.findViewById(R.id.recyclerView), 0).findViewById(R.id.textView64).performClick();
        waitShown(mine, mine.getString(R.string.yichexiao));
        // Withdrawing leaves the request with status 4.
        assertEquals(4, apply.get("status"));
    }

    // ---- 4. video check, VIP, wallet, privacy ----

    @Test
    public void aVideoIsSentForTheCheck() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File video = new File(pictures, "me.mp4");
        // The file only needs to exist; its width and height come from metadata registered with
        // ShadowMediaMetadataRetriever for that path.
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "480");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "640");
        HomeActivity home = home("13900170091");
        View my = my(home);
        // For a member without a check, the first row of the my tab opens the video check.
        Activity check = open(my, R.id.constraintLayout_1);
        click(check, R.id.login_tv);
        // The video is picked in the picker's several-item mode, so the finish button is tapped.
        pick(check, true, 0);
        Map<String, Object> user = store.byMobile("13900170091");
        // Sending the video sets is_real to 2 while the check is pending.
        waitUntil(() -> Integer.valueOf(2).equals(user.get("is_real")));
        assertTrue(String.valueOf(user.get("real_video")).endsWith(".mp4"));
        waitUntil(() -> check.getString(R.string.zhengzairenzhonzhon).equals(text(check, R.id.login_tv)));
        // The my tab then shows the pending-check text too.
        waitUntil(() -> texts(my).contains(check.getString(R.string.renzhengdaishenhe)));
    }

    @Test
    public void buyingVipMakesAnOrderThatStaysUnpaid() {
        // With is_real already 1, set before login, the same first row opens the VIP screen
        // instead.
        store.set(member("13900170101", "pass01"), "is_real", 1);
        logIn("13900170101", "pass01");
        View my = my((HomeActivity) next());
        assertTrue(texts(my).contains(my.getContext().getString(R.string.shengjihuiyuan)));
        Activity vip = open(my, R.id.constraintLayout_1);
        click(vip, R.id.login_tv);
        // Buying only makes an unpaid order; the screen stays open and the member is not made VIP.
        waitToast("会员订单已生成，尚未支付");
        assertFalse(vip.isFinishing());
        assertNull(store.byMobile("13900170101").get("is_vip"));
    }

    @Test
    public void theWalletIsStillBeingBuilt() {
        Activity wallet = open(my(home("13900170111")), R.id.constraintLayout_2);
        assertTrue(shown(wallet).contains("我的余额"));
        click(wallet, R.id.textView46);
        // The withdraw button only toasts the under-construction message.
        waitToast(wallet.getString(R.string.kaifazhong));
    }

    @Test
    public void privacyIsSet() {
        Activity privacy = open(my(home("13900170121")), R.id.constraintLayout_3);
        Map<String, Object> user = store.byMobile("13900170121");
        click(privacy, R.id.layout_2);
        // Each tap waits until its image is selected, so the next tap starts from a settled
        // screen.
        waitUntil(() -> privacy.findViewById(R.id.image_2).isSelected());
        // The second state option is stored as 2.
        assertEquals(2, user.get("state"));
        click(privacy, R.id.image_4);
        waitUntil(() -> privacy.findViewById(R.id.image_4).isSelected());
        click(privacy, R.id.image_5);
        waitUntil(() -> privacy.findViewById(R.id.image_5).isSelected());
        click(privacy, R.id.image_6);
        waitUntil(() -> privacy.findViewById(R.id.image_6).isSelected());
        // Each of the three hide switches stores 1.
        assertEquals(1, user.get("is_hidden"));
        assertEquals(1, user.get("hidden_distance"));
        assertEquals(1, user.get("hidden_social"));
    }

    // ---- 5. settings ----

    @Test
    public void thePasswordIsChangedAndTheMemberLogsInAgain() {
        Activity settings = open(my(home("13900170131")), R.id.constraintLayout_11);
        // The settings screen shows the member's phone number.
        assertTrue(shown(settings).contains("13900170131"));
        click(settings, R.id.update_password_ll);
        Activity change = follow();
        type(change, R.id.password_1, "pass01");
        type(change, R.id.password_2, "newpw1");
        type(change, R.id.password_3, "newpw1");
        click(change, R.id.update_password_btn);
        // A changed password ends the session: the next screen is the login screen.
        assertEquals(LoginActivity.class, next().getClass());
        assertEquals("newpw1", store.byMobile("13900170131").get("password"));
        // The stored user info is cleared along with the session.
        assertNull(UserInfoUtils.getUserInfo());
    }

    @Test
    public void theCacheIsCleared() throws IOException {
        HomeActivity home = home("13900170141");
        // A 4096-byte file makes the cache size shown differ from 0.0KB.
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "old.tmp"))) {
            out.write(new byte[4096]);
        }
        Activity settings = open(my(home), R.id.constraintLayout_11);
        assertFalse("0.0KB".equals(text(settings, R.id.cache_tv)));
        click(settings, R.id.qinglihuancun_ll);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // One simulated second lets the clearing and the size update finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0.0KB", text(settings, R.id.cache_tv));
        assertFalse(new File(home.getCacheDir(), "old.tmp").exists());
    }

    @Test
    public void logoutGoesBackToTheLogin() {
        Activity settings = open(my(home("13900170151")), R.id.constraintLayout_11);
        // The token is read before logout so it can be shown to have been set.
        String token = (String) store.byMobile("13900170151").get("token");
        click(settings, R.id.message_send_ll);
        // This row only opens the push settings; the test goes on from the settings screen behind
        // it.
        assertEquals(MessageSendSettingActivity.class, follow().getClass());
        click(settings, R.id.login_out_ll);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertEquals(LoginActivity.class, next().getClass());
        assertNull(UserInfoUtils.getUserInfo());
        // Logout clears the token in the store.
        assertNull(store.byMobile("13900170151").get("token"));
        assertFalse(token.isEmpty());
    }
}
