/*
 * Robolectric tests drive the app's live-room screens end to end, from the live tab through going
 * live, watching, guardians, gifts and sharing the mic, against a local HTTP server and a second
 * in-process Zego engine. Each test creates members in the store, opens rooms with server calls,
 * logs one member in, then follows activities and polls view texts, dialogs, toasts or what a Peer
 * heard until they match. The members and peers lists are per-test state that closeRooms uses to
 * log engines out and close any room still live. Views are found by depth-first search of the
 * decor view, by exact text or by tile stream id.
 */
package com.android.huiyuan.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.adapter.LiveBroadcastAdapter;
import com.android.huiyuan.bean.huiyuan.RoomListBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.KickWheatDialog;
import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.helper.utils.ShouhuDialog;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuihuanMyAibiActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLiveBroadcastOneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMoreAnchorsPlayActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMoreAnchorsPublishActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanPlayLiveActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanShopActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;
import com.android.huiyuan.wight.BaseDialog;
import com.android.huiyuan.wight.ViewLive;
import com.base.library.net.CommonUrl;
import com.base.library.util.JsonUtil;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import standin.Live;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live rooms: the live tab and room lists, going live, watching a room, guardians, gifts, co-host mic. */
@SuppressWarnings("unchecked")
public class LiveTest extends AppTest {

    /**
     * Static, so it counts across every test in the run and each member gets a distinct phone
     * number; past 9999 the suffix grows to five digits.
     */
    private static int phone = 0;
    /** The members this test made; their rooms close when it ends. */
    private final List<Map<String, Object>> members = new ArrayList<>();
    /** The other side of each room this test opened in the Zego stand-in. */
    private final List<Peer> peers = new ArrayList<>();

    /** A member, stored; the city fields as registration keeps them. */
    private Map<String, Object> member(String nickname, String hometown, String workcity) {
        // The counter is zero-padded to four digits, so the eighth member made gets "13912340007".
        Map<String, Object> user = store.newUser("1391234" + String.format("%04d", phone++), "secret1");
        // Recorded so closeRooms can close this member's room if it is still live when the test
        // ends.
        members.add(user);
        store.set(user, "nickname", nickname);
        store.set(user, "hometowncity", hometown);
        store.set(user, "workcity", workcity);
        return user;
    }

    /** Stores the member as a finished login does (token, user, the live settings' id and name). */
    private static void logIn(Map<String, Object> user) {
        // The member's store view goes through GSON into LoginBean.DataBean, so the app reads the
        // same fields a real login reply would carry.
        UserInfoUtils.setToken(store.login(user));
        UserInfoUtils.saveUserInfo(JsonUtil.parseJsonToBean(StandInServer.GSON.toJson(store.view(user)), LoginBean.DataBean.class));
        PreferenceUtil.getInstance().setUserID(String.valueOf(user.get("id")));
        PreferenceUtil.getInstance().setUserName((String) user.get("nickname"));
    }

    /** Calls the stand-in server as the member's app would; returns the reply's text. */
    private static String call(Map<String, Object> user, String path, String... params) {
        try {
            // Uses the member's stored token when present and otherwise asks store.login for one.
            // Params alternate name and value, so an odd count throws at params[i + 1]; only
            // values are URL-encoded, so "name", "a b" becomes "&name=a+b".
            StringBuilder query = new StringBuilder("token=" + (user.get("token") != null ? user.get("token") : store.login(user)));
            for (int i = 0; i < params.length; i += 2) {
                query.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            // Every parameter travels in the query string; the POST sends no body.
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path + "?" + query).openConnection();
            http.setRequestMethod("POST");
            try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The "\A" delimiter makes next() return the whole body in one piece; an empty
                // body would throw NoSuchElementException.
                return s.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // HttpURLConnection raises IOException for error statuses as well, so any failed call
            // fails the test here.
            throw new AssertionError(e);
        }
    }

    /** A host with an open room; returns the room id. */
    private static String openRoom(Map<String, Object> host, String name) {
        String reply = call(host, "createroom", "name", name);
        // Pulls the digits out of a quoted "data" value: a reply of {"code":1,"data":"42"} gives
        // "42". Without a match, replaceAll returns the reply unchanged, and "." does not cross
        // line breaks, so only a one-line reply matches.
        return reply.replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
    }

    /** The first view under root showing exactly this text. */
    private static View find(View root, String text) {
        // Only the TextView's own visibility is checked, not its parents', and the whole text must
        // match exactly, not a part of it.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Children are searched in order and depth-first, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    private static View row(Activity screen, String text) {
        // Climbs from the matched text to the direct child of the RecyclerView, the row item, so
        // the click reaches the row's own listener. Text that is not shown gives a
        // NullPointerException here.
        View view = find(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tapRow(Activity screen, String text) {
        row(screen, text).performClick();
    }

    /** Taps the view; ButterKnife takes the next tap only after the main looper has run. */
    private static void tap(Activity screen, int id) {
        // A missing id makes findViewById return null and the click throw.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String screenTexts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** From the program's start to the live tab. */
    private static Activity liveTab(Map<String, Object> user) {
        // The stored login is expected to make the login screen go straight on to the home screen,
        // which the assert checks.
        logIn(user);
        launch(HuiyuanLoginactivity.class);
        Activity home = follow();
        assertEquals(HuiyuanHomeActivity.class, home.getClass());
        tap(home, R.id.huiyuan_home_tab_2);
        // The tab's content loads after the tap; movableView is the button the tests later use to
        // go live or ask for the mic.
        waitUntil(() -> home.findViewById(R.id.movableView) != null);
        return home;
    }

    /** The other side of a room: a second engine of the Zego stand-in, as another member's device. */
    private static class Peer implements IZegoRoomCallback, IZegoIMCallback {
        /**
         * Each Peer owns its own engine, separate from the app's, so callbacks it receives reflect
         * what another device in the room would see.
         */
        final ZegoLiveRoom engine = new ZegoLiveRoom();
        final List<String> heard = new ArrayList<>();

        Peer(Map<String, Object> user, String room, int role) {
            engine.setZegoRoomCallback(this);
            engine.setZegoIMCallback(this);
            // Set before loginRoom so the room knows this peer by the member's id and nickname.
            ZegoLiveRoom.setUser(String.valueOf(user.get("id")), (String) user.get("nickname"));
            // Streams already in the room are logged in the "type:streamID" form that
            // onStreamUpdated uses, with type 2001, so a test can wait on one string whether the
            // stream existed before the peer joined or arrived later.
            engine.loginRoom(room, role, (code, streams) -> {
                for (ZegoStreamInfo stream : streams) {
                    heard.add("2001:" + stream.streamID);
                }
            });
            // Role 1 publishes a stream named by the member's id, which is the key tests use for
            // tiles and heard entries.
            if (role == 1) {
                engine.startPublishing(String.valueOf(user.get("id")), "", 0);
            }
        }

        /**
         * Sends to this one member only. The command is prefixed with the root URL, which
         * onRecvCustomCommand strips again, so command(me, "+Agreen+7") sends rootUrl +
         * "+Agreen+7".
         */
        void command(Map<String, Object> to, String what) {
            ZegoUser user = new ZegoUser();
            user.userID = String.valueOf(to.get("id"));
            engine.sendCustomCommand(new ZegoUser[]{user}, CommonUrl.getRootUrl() + what, null);
        }

        public void onRecvCustomCommand(String from, String name, String content, String room) {
            // Recorded without the root URL, so heard holds entries such as "+Apply+12".
            heard.add(content.replace(CommonUrl.getRootUrl(), ""));
        }

        public void onRecvRoomMessage(String room, ZegoRoomMessage[] list) {
            // Only the first message of each batch is recorded.
            heard.add(list[0].content);
        }

        public void onStreamUpdated(int type, ZegoStreamInfo[] streams, String room) {
            // Only the first stream of each update is recorded: type 2002 for stream "12" becomes
            // "2002:12".
            heard.add(type + ":" + streams[0].streamID);
        }

        public void onUserUpdate(ZegoUserState[] users, int type) {
            // Stored as "name:flag"; the watching test waits for the viewer's name with flag 2
            // after the viewer leaves.
            heard.add(users[0].userName + ":" + users[0].updateFlag);
        }

        /**
         * This and the remaining callbacks record nothing; tests never wait on them.
         */
        public void onKickOut(int reason, String room) {
        }

        public void onDisconnect(int code, String room) {
        }

        public void onReconnect(int code, String room) {
        }

        public void onTempBroken(int code, String room) {
        }

        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streams, String room) {
        }

        public void onRecvConversationMessage(String room, String id, ZegoConversationMessage message) {
        }

        public void onUpdateOnlineCount(String room, int count) {
        }

        public void onRecvBigRoomMessage(String room, ZegoBigRoomMessage[] list) {
        }
    }

    /**
     * Registered so closeRooms logs its engine out even if the test fails.
     */
    private Peer peer(Map<String, Object> user, String room, int role) {
        Peer peer = new Peer(user, room, role);
        peers.add(peer);
        return peer;
    }

    @Before
    public void grantCameraAndMic() {
        // Granted before every test so the live screens find camera and mic permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void closeRooms() {
        // Engines leave their rooms first; then every member whose map still shows live_status 1
        // has its room closed through the server.
        for (Peer peer : peers) {
            peer.engine.logoutRoom();
        }
        for (Map<String, Object> user : members) {
            // Integer.valueOf(1).equals is false for a null or non-Integer status, so members that
            // never went live are skipped.
            if (Integer.valueOf(1).equals(user.get("live_status"))) {
                call(user, "closeroom", "id", String.valueOf(user.get("room_id")));
            }
        }
    }

    private static String id(Map<String, Object> user) {
        return String.valueOf(user.get("id"));
    }

    /** The video tile that shows the stream, or null. */
    private static ViewLive tile(View root, String stream) {
        // Matches on stream id alone, whatever the tile's visibility; returns null when no tile
        // shows that stream.
        if (root instanceof ViewLive && stream.equals(((ViewLive) root).getStreamID())) {
            return (ViewLive) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ViewLive found = tile(((ViewGroup) root).getChildAt(i), stream);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog dialog() {
        // The most recent dialog Robolectric recorded, null if none has been made.
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    private static String toast() {
        // The text of the latest toast, null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void verified(Map<String, Object> user) {
        // Both verification fields are set to 1; goingLiveNeedsAVerifiedMemberOrThreeTriesAtMost
        // shows the path taken without them.
        store.set(user, "verification", 1);
        store.set(user, "verifications", 1);
    }

    /** From the live tab, opens the room that the list shows under this name. */
    private Activity enterRoom(Map<String, Object> user, String roomName) {
        // Waits until the list shows the room before tapping, then returns the screen the tap
        // starts.
        Activity home = liveTab(user);
        waitUntil(() -> screenTexts(home).contains(roomName));
        tapRow(home, roomName);
        return next();
    }

    @Test
    public void liveTabListsRoomsAndOpensOne() {
        // The host shares the viewer's hometown but not their work city, so the counters below
        // read 1 online, 1 same hometown and 0 same city.
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        Map<String, Object> me = member("小周", "湖南长沙", "北京");
        String room = openRoom(host, "周末相亲");
        Activity home = liveTab(me);
        waitUntil(() -> screenTexts(home).contains("周末相亲"));
        String texts = screenTexts(home);
        assertTrue(texts, texts.contains("在线\n1交友中") && texts.contains("同乡\n1交友中")
                && texts.contains("同城\n0交友中") && texts.contains("阿梅"));
        tapRow(home, "周末相亲");
        Activity play = next();
        assertEquals(HuiyuanMoreAnchorsPlayActivity.class, play.getClass());
        assertEquals(room, play.getIntent().getStringExtra("ROOM_ID"));
        // Entering the room also puts the viewer on the server's watch list.
        assertTrue(call(host, "watchlist", "id", room).contains("小周"));
    }

    @Test
    public void roomListsByKindShowTheirRooms() {
        // The first room shares only the viewer's hometown and the second only their work city, so
        // each list of one kind must show one and not the other.
        openRoom(member("阿梅", "湖南长沙", "广东深圳"), "同乡的房间");
        openRoom(member("阿兰", "四川成都", "北京"), "同城的房间");
        Activity home = liveTab(member("小周", "湖南长沙", "北京"));
        waitUntil(() -> screenTexts(home).contains("同城的房间"));
        tapRow(home, "同乡");
        Activity hometown = next();
        assertEquals(HuiyuanLiveBroadcastOneActivity.class, hometown.getClass());
        waitUntil(() -> screenTexts(hometown).contains("同乡的房间"));
        assertFalse(screenTexts(hometown).contains("同城的房间"));
        // The home screen is still reachable under the first list, so its other kind row can be
        // tapped directly.
        tapRow(home, "同城");
        Activity city = next();
        waitUntil(() -> screenTexts(city).contains("同城的房间"));
        assertFalse(screenTexts(city).contains("同乡的房间"));
        tapRow(city, "同城的房间");
        assertEquals(HuiyuanMoreAnchorsPlayActivity.class, next().getClass());
    }

    @Test
    public void theTabLoadsTheNextPageAtTheLastRow() {
        // Eleven rooms fill more than the first page, since "房间1" must be missing at first; the
        // trailing newline keeps "房间10" and "房间11" from matching it.
        for (int i = 1; i <= 11; i++) {
            openRoom(member("主播" + i, "", ""), "房间" + i);
        }
        Activity home = liveTab(member("小周", "湖南长沙", "北京"));
        waitUntil(() -> screenTexts(home).contains("房间11"));
        assertFalse(screenTexts(home).contains("房间1\n"));
        RecyclerView list = (RecyclerView) row(home, "房间11").getParent();
        List<RoomListBean.DataBeanX.DataBean> rows = ((LiveBroadcastAdapter) list.getAdapter()).getData();
        // A one-element array because the lambda cannot assign a local; it holds the index of the
        // row named "房间1" and stays -1 until the next page has loaded it.
        int[] at = {-1};
        waitUntil(() -> {
            // Scrolling to the last row on every poll is what makes the adapter ask for the next
            // page.
            list.scrollToPosition(rows.size() - 1);
            for (int i = 0; i < rows.size(); i++) {
                at[0] = "房间1".equals(rows.get(i).getName()) ? i : at[0];
            }
            return at[0] > 0;
        });
        // Scrolls back to the found row so it is bound and shown on screen.
        list.scrollToPosition(at[0]);
        waitUntil(() -> screenTexts(home).contains("房间1\n"));
    }

    @Test
    public void aRoomListOfOneKindLoadsTheNextPageAtTheLastRow() {
        for (int i = 1; i <= 11; i++) {
            openRoom(member("主播" + i, "", ""), "房间" + i);
        }
        logIn(member("小周", "湖南长沙", "北京"));
        Activity list = launch(HuiyuanLiveBroadcastOneActivity.class);
        waitUntil(() -> screenTexts(list).contains("房间11"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> {
            // Scrolls to the current last row on each poll, so each page that arrives can trigger
            // the next.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return screenTexts(list).contains("房间1\n");
        });
    }

    @Test
    public void goLiveCreatesARoomThatTheListsShow() {
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        // Verified and of gender 2, so tapping goes straight to the preparation screen with no
        // coin dialog, unlike the gender-1 tests.
        verified(host);
        store.set(host, "gender", 2);
        Activity home = liveTab(host);
        tap(home, R.id.movableView);
        Activity prepare = next();
        assertEquals(HuiyuanPlayLiveActivity.class, prepare.getClass());
        ((TextView) prepare.findViewById(R.id.editText2)).setText("今晚聊聊");
        tap(prepare, R.id.textView317);
        Activity live = next();
        assertEquals(HuiyuanMoreAnchorsPublishActivity.class, live.getClass());
        String room = live.getIntent().getStringExtra("ROOM_ID");
        // The host's own tile appears once publishing has started, keyed by the host id.
        waitUntil(() -> tile(live.getWindow().getDecorView(), id(host)) != null);
        // The server writes the new room's id into the host's map, and it must match the one the
        // intent carries.
        assertEquals(room, String.valueOf(host.get("room_id")));
        // A role-2 peer publishes nothing; it should find the host's stream already present when
        // it logs in.
        Peer viewer = peer(member("小周", "湖南长沙", "北京"), room, 2);
        waitUntil(() -> viewer.heard.contains("2001:" + id(host)));
        Activity list = launch(HuiyuanLiveBroadcastOneActivity.class);
        waitUntil(() -> screenTexts(list).contains("今晚聊聊"));
        // back asks the host before the room is left
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(live.isFinishing());
    }

    @Test
    public void goingLiveNeedsAVerifiedMemberOrThreeTriesAtMost() {
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        store.set(host, "gender", 2);
        // Unverified with living_num at 2: the first tap still offers going live, but after that
        // the next tap offers only verification.
        store.set(host, "living_num", 2);
        Activity home = liveTab(host);
        tap(home, R.id.movableView);
        assertTrue(dialogTexts(), dialogTexts().contains("去开播"));
        ((BaseDialog) dialog()).getLeftButton().performClick();
        assertEquals(HuiyuanPlayLiveActivity.class, next().getClass());
        // The preparation screen was only started, so the home screen can still be tapped.
        tap(home, R.id.movableView);
        assertTrue(dialogTexts(), dialogTexts().contains("要实名才可以下一步") && !dialogTexts().contains("去开播"));
        ((BaseDialog) dialog()).getRighrButton().performClick();
        assertEquals(HuiyuanVerifiedActivity.class, next().getClass());
    }

    @Test
    public void aHostOfGenderOneNeedsCoinsForAMinute() {
        Map<String, Object> host = member("阿强", "湖南长沙", "广东深圳");
        verified(host);
        store.set(host, "gender", 1);
        // One coin short of a minute's price: with 10 per minute, the balance would be 9.
        store.set(host, "aibi_amount", Live.AIBI_PER_MINUTE - 1);
        Activity home = liveTab(host);
        // Waits until the app has loaded the per-minute price into preferences, since the coin
        // check before going live compares against it.
        waitUntil(() -> PreferenceUtil.getInstance().getAibiUseNum() == Live.AIBI_PER_MINUTE);
        tap(home, R.id.movableView);
        assertTrue(dialogTexts(), dialogTexts().contains("优爱币不足"));
        ((BaseDialog) dialog()).getRighrButton().performClick();
        assertEquals(HuihuanMyAibiActivity.class, next().getClass());
    }

    @Test
    public void aHostOfGenderOnePaysEachStartedMinuteWhenLeaving() {
        Map<String, Object> host = member("阿强", "湖南长沙", "广东深圳");
        verified(host);
        store.set(host, "gender", 1);
        // Idling 61 seconds passes into a second minute, so both started minutes are charged: with
        // 10 per minute, 100 drops to 80.
        store.set(host, "aibi_amount", 100);
        Activity home = liveTab(host);
        waitUntil(() -> PreferenceUtil.getInstance().getAibiUseNum() == Live.AIBI_PER_MINUTE);
        tap(home, R.id.movableView);
        Activity prepare = next();
        tap(prepare, R.id.textView317);
        // An empty room name only gives a toast and keeps the preparation screen open.
        assertEquals("请输入房间名称", toast());
        ((TextView) prepare.findViewById(R.id.editText2)).setText("阿强的房间");
        tap(prepare, R.id.textView317);
        assertTrue(dialogTexts(), dialogTexts().contains("申请开播\n" + Live.AIBI_PER_MINUTE + "个优爱币1分钟"));
        ((BaseDialog) dialog()).getRighrButton().performClick();
        Activity live = next();
        String room = live.getIntent().getStringExtra("ROOM_ID");
        waitUntil(() -> tile(live.getWindow().getDecorView(), id(host)) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tap(live, R.id.close_iv);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(live::isFinishing);
        waitUntil(() -> Integer.valueOf(100 - 2 * Live.AIBI_PER_MINUTE).equals(host.get("aibi_amount")));
        assertEquals(0, host.get("live_status"));
        // After leaving, the room is gone from the room list and the server refuses new watchers.
        assertFalse(call(member("小周", "湖南长沙", "北京"), "roomlist").contains("阿强的房间"));
        assertTrue(call(host, "addwatch", "id", room).contains("直播已结束"));
    }

    @Test
    public void watchARoomFollowTheHostTalkAndLeave() {
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        Map<String, Object> me = member("小周", "湖南长沙", "北京");
        verified(me);
        String room = openRoom(host, "周末相亲");
        Peer anchor = peer(host, room, 1);
        Activity play = enterRoom(me, "周末相亲");
        TextView count = play.findViewById(R.id.num_tv);
        // Waits for both the viewer count text and the host's tile, since they arrive separately.
        waitUntil(() -> "2人在看".equals(count.getText().toString()) && tile(play.getWindow().getDecorView(), id(host)) != null);
        assertEquals("阿梅", ((TextView) play.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("阿梅", tile(play.getWindow().getDecorView(), id(host)).getUserName());
        TextView follow = play.findViewById(R.id.fouse_tv);
        assertEquals("关注", follow.getText().toString());
        tap(play, R.id.fouse_tv);
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(store.related("attention", me.get("id"), host.get("id")));
        tap(play, R.id.fouse_tv); // a second tap unfollows, a third follows again
        waitUntil(() -> "关注".equals(follow.getText().toString()));
        assertFalse(store.related("attention", me.get("id"), host.get("id")));
        tap(play, R.id.fouse_tv);
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(store.related("attention", me.get("id"), host.get("id")));
        ((TextView) play.findViewById(R.id.clearEditText12)).setText("你好");
        tap(play, R.id.textView318);
        waitUntil(() -> anchor.heard.contains("你好"));
        // The play screen is expected to show the anchor's room message prefixed with "主播:".
        anchor.engine.sendRoomMessage(1, 1, 2, "欢迎", null);
        waitUntil(() -> screenTexts(play).contains("主播:欢迎"));
        tap(play, R.id.close_iv);
        waitUntil(play::isFinishing);
        // The viewer's exit reaches the anchor as a user update.
        assertTrue(anchor.heard.contains("小周:2"));
        assertFalse(call(host, "watchlist", "id", room).contains("小周"));
    }

    @Test
    public void aClosedRoomCannotBeEntered() {
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        String room = openRoom(host, "周末相亲");
        Activity home = liveTab(member("小周", "湖南长沙", "北京"));
        waitUntil(() -> screenTexts(home).contains("周末相亲"));
        // Closed on the server after the list was shown, so the row is stale; tapping it must give
        // a toast and start no activity.
        call(host, "closeroom", "id", room);
        tapRow(home, "周末相亲");
        waitUntil(() -> "直播已结束".equals(toast()));
        assertNull(follow());
    }

    @Test
    public void anUnverifiedViewerCannotTalkAndIsToldWhenTheHostLeaves() {
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        String room = openRoom(host, "周末相亲");
        Peer anchor = peer(host, room, 1);
        Activity play = enterRoom(member("小周", "湖南长沙", "北京"), "周末相亲");
        waitUntil(() -> tile(play.getWindow().getDecorView(), id(host)) != null);
        ((TextView) play.findViewById(R.id.clearEditText12)).setText("你好");
        tap(play, R.id.textView318);
        // An unverified viewer gets this dialog instead of sending; the later check confirms the
        // anchor heard nothing.
        assertTrue(dialogTexts(), dialogTexts().contains("实名提升个人信誉"));
        // The anchor leaving removes its stream, which should drop the tile and bring up an
        // AlertDialog.
        anchor.engine.logoutRoom();
        waitUntil(() -> dialog() instanceof AlertDialog);
        assertFalse(anchor.heard.contains("你好"));
        assertNull(tile(play.getWindow().getDecorView(), id(host)));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(play::isFinishing);
    }

    @Test
    public void guardiansAndGiftsInTheRoom() {
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        for (String name : new String[]{"守护一", "守护二"}) {
            // Two members made guardians of the host in the store, which the room's guardian count
            // and list must show.
            store.relate("guard", member(name, "", "").get("id"), host.get("id"));
        }
        String room = openRoom(host, "周末相亲");
        peer(host, room, 1);
        Activity play = enterRoom(member("小周", "湖南长沙", "北京"), "周末相亲");
        TextView guardians = play.findViewById(R.id.shouhu_num_tv);
        waitUntil(() -> "2".equals(guardians.getText().toString()) && "阿梅".equals(((TextView) play.findViewById(R.id.name_tv)).getText().toString()));
        tap(play, R.id.shouhu_ll);
        waitUntil(() -> dialog() instanceof ShouhuDialog);
        assertTrue(dialogTexts(), dialogTexts().contains("守护一") && dialogTexts().contains("守护二"));
        // The viewer is not a guardian, so this control only gives a toast.
        tap(play, R.id.imageView88);
        assertEquals("请先开通守护", toast());
        tap(play, R.id.imageView86);
        Activity shop = next();
        assertEquals(HuiyuanShopActivity.class, shop.getClass());
        GoodCategoryBean gifts = (GoodCategoryBean) shop.getIntent().getSerializableExtra("info");
        assertEquals(id(host), gifts.getId());
        // The shop receives a GoodCategoryBean for the host's id with three entries, as the server
        // returns them.
        assertEquals(3, gifts.getData().size());
    }

    @Test
    public void aViewerAsksForTheMicAndLeavesIt() {
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        Map<String, Object> me = member("小周", "湖南长沙", "北京");
        String room = openRoom(host, "周末相亲");
        Peer anchor = peer(host, room, 1);
        Activity play = enterRoom(me, "周末相亲");
        View mic = play.findViewById(R.id.movableView);
        // The mic button is only enabled once the room has loaded; a click then sends "+Apply+"
        // and the viewer's id to the anchor.
        waitUntil(mic::isEnabled);
        mic.performClick();
        waitUntil(() -> anchor.heard.contains("+Apply+" + id(me)));
        // On the anchor's agreement the viewer publishes a stream under its own id, and the server
        // lists the viewer in the room.
        anchor.command(me, "+Agreen+" + id(host));
        waitUntil(() -> anchor.heard.contains("2001:" + id(me)));
        waitUntil(() -> call(host, "roomlist").contains("小周"));
        // A second click leaves the mic: the stream goes and the server drops the viewer again.
        mic.performClick();
        waitUntil(() -> anchor.heard.contains("2002:" + id(me)) && !call(host, "roomlist").contains("小周"));
    }

    @Test
    public void theHostAgreesToACoHostAndTakesTheMicBack() {
        Map<String, Object> host = member("阿梅", "湖南长沙", "广东深圳");
        Map<String, Object> guest = member("小周", "湖南长沙", "北京");
        String room = openRoom(host, "周末相亲");
        // Opening one's own room from the list starts the publishing screen instead of the
        // watching one.
        Activity live = enterRoom(host, "周末相亲");
        assertEquals(HuiyuanMoreAnchorsPublishActivity.class, live.getClass());
        // The guest joins the server's watch list before its engine joins the room.
        call(guest, "addwatch", "id", room);
        Peer viewer = peer(guest, room, 2);
        viewer.command(host, "+Apply+" + id(guest));
        waitUntil(() -> dialog() instanceof AlertDialog);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> viewer.heard.contains("+Agreen+" + id(host)));
        // After agreement the test publishes and calls microphone itself, as the guest's app
        // would.
        viewer.engine.startPublishing(id(guest), "", 0);
        call(guest, "microphone", "id", room);
        waitUntil(() -> tile(live.getWindow().getDecorView(), id(guest)) != null);
        // The server lets only the host take someone off the mic, so the guest's own request is
        // refused.
        assertTrue(call(guest, "clickmicrophone", "id", room, "click_uid", id(guest)).contains("只有主播可以让人下麦"));
        // Tapping the guest's tile opens KickWheatDialog; its "下麦" button sends "+offline" and the
        // host id to the guest, and the guest leaves the room list.
        tile(live.getWindow().getDecorView(), id(guest)).performClick();
        assertTrue(dialog() instanceof KickWheatDialog);
        find(dialog().getWindow().getDecorView(), "下麦").performClick();
        waitUntil(() -> viewer.heard.contains("+offline" + id(host)));
        assertFalse(call(host, "roomlist").contains("小周"));
    }
}
