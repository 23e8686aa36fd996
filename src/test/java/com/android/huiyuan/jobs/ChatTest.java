package com.android.huiyuan.jobs;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.huiyuan.AppTest;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanWangHelperActivity;
import com.android.huiyuan.view.activity.huiyuan.MoreMessageActivity;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;
import com.android.huiyuan.view.fragment.MessageFragment;
import com.android.huiyuan.wight.BaseDialog;
import com.base.library.util.JsonUtil;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Posts;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages and chat of both programs: the messages tab, a chat, the rose messages tab. */
public class ChatTest extends AppTest {

    /**
     * Shared by all tests in the class and never reset, so the mobiles keep counting across tests.
     */
    private static int phones;

    /** A member who may chat: verified both ways, a woman (men without VIP meet the 409 rule). */
    static Map<String, Object> member(String nickname) {
        // The counter is incremented before formatting and padded to four digits: the first call
        // gives "13914140001", the second "13914140002".
        Map<String, Object> user = store.newUser(String.format("1391414%04d", ++phones), "secret1");
        store.set(user, "nickname", nickname);
        store.set(user, "gender", 2);
        // Both verification fields are 1; the unverified-member test sets "verifications" back to
        // 0 to reach the verify dialog.
        store.set(user, "verification", 1);
        store.set(user, "verifications", 1);
        store.set(user, "hometowncity", "广东省/广州市/越秀区");
        return user;
    }

    /** Stores the member as a finished login does (see StartTest). */
    static void logIn(Map<String, Object> user) {
        // The token is set first, then the store's view of the user is round-tripped through GSON
        // into the bean the app reads, so it sees a server-shaped record. This must run before the
        // login screen launches.
        UserInfoUtils.setToken(store.login(user));
        UserInfoUtils.saveUserInfo(JsonUtil.parseJsonToBean(StandInServer.GSON.toJson(store.view(user)), LoginBean.DataBean.class));
    }

    /** Runs the services the app started, as the system does. */
    @SuppressWarnings("unchecked")
    static void runServices() throws ClassNotFoundException {
        Intent intent;
        // Asks for the next started service until there is none, so services queued by the ones
        // just run are picked up in the same loop.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Each service gets onCreate, then onStartCommand with flags 0 and start id 1, as the
            // system would deliver them.
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }

    /** The other member's text arrives through the IM, as its server delivers it. */
    static void say(Map<String, Object> from, String text) {
        // A receive-type text message whose sender is the member's id as a string, which is also
        // the conversation key the tests look up later.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(String.valueOf(from.get("id")));
        message.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().deliverMessage(message);
    }

    /** huiyuan from its start with the member stored: home, signed in to the IM. */
    static HuiyuanHomeActivity huiyuanHome(Map<String, Object> me) throws ClassNotFoundException {
        // Signing in first lets the login screen go straight to home. runServices then starts the
        // IM login, and the wait ends once the IM's current user is this member's id.
        logIn(me);
        launch(HuiyuanLoginactivity.class);
        HuiyuanHomeActivity home = (HuiyuanHomeActivity) follow();
        runServices();
        waitUntil(() -> String.valueOf(me.get("id")).equals(EMClient.getInstance().getCurrentUser()));
        return home;
    }

    /** The conversation list, once its host has put it on screen (under rose, a page of the messages tab). */
    static MessageFragment messages(FragmentActivity host) {
        // A one-slot array, because the lambda can only capture an effectively final local.
        MessageFragment[] found = new MessageFragment[1];
        waitUntil(() -> {
            for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
                // Top-level fragments and each one's child fragments are both searched: under rose
                // the list is a page nested inside a tab.
                List<Fragment> all = new ArrayList<>(tab.getChildFragmentManager().getFragments());
                all.add(tab);
                for (Fragment fragment : all) {
                    // Only a MessageFragment that already has a view counts. Later matches
                    // overwrite earlier ones, so the last one found wins.
                    found[0] = fragment instanceof MessageFragment && fragment.getView() != null ? (MessageFragment) fragment : found[0];
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        View view = parent.findViewById(id);
        // A view that is GONE or INVISIBLE reads as "", which lets tests assert that an unread
        // badge is hidden.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void huiyuanMessagesTab() throws ClassNotFoundException {
        Map<String, Object> me = member("阿明");
        Map<String, Object> her = member("小美");
        // A topic for the helper screen, and her follow of me, which the tab shows as a "关注了你"
        // row.
        Posts.newTopic(store, "周末去哪儿", "出游", "说说你的周末", "http://127.0.0.1/t.png");
        store.relate("attention", her.get("id"), me.get("id"));
        HuiyuanHomeActivity home = huiyuanHome(me);
        say(her, "你好呀");
        // One incoming text makes the home badge read 1.
        waitUntil(() -> "1".equals(text(home, R.id.huiyuan_home_unread)));

        home.findViewById(R.id.huiyuan_home_tab_3).performClick();
        View tab = messages(home).getView();
        waitUntil(() -> texts(tab).contains("小美\n") && texts(tab).contains("小美 关注了你"));
        String texts = texts(tab);
        assertTrue(texts, texts.contains("你好呀") && texts.contains("周末去哪儿"));
        // The badge reads 3 once the tab has loaded its rows, against 1 before the tab opened.
        assertEquals("3", text(home, R.id.huiyuan_home_unread));

        // The first fixed row opens the helper screen listing the topic, and the second opens the
        // follow notices.
        tab.findViewById(R.id.chat_swipe_layout).performClick();
        Activity helper = follow();
        assertEquals(HuiyuanWangHelperActivity.class, helper.getClass());
        waitUntil(() -> texts(helper.getWindow().getDecorView()).contains("周末去哪儿"));

        tab.findViewById(R.id.chat_swipe_layout_two).performClick();
        Activity more = follow();
        assertEquals(MoreMessageActivity.class, more.getClass());
        waitUntil(() -> texts(more.getWindow().getDecorView()).contains("小美 关注了你"));
        // Visiting the follow notices hides that row's unread badge.
        waitUntil(() -> tab.findViewById(R.id.unread_msg_number_two).getVisibility() == View.GONE);

        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // The delete control of the top row, confirmed with the dialog's right button. The row
        // disappears and the IM drops the whole conversation.
        list.getChildAt(0).findViewById(R.id.shangchu_ll).performClick();
        ((BaseDialog) ShadowDialog.getLatestDialog()).getRighrButton().performClick();
        waitUntil(() -> !texts(tab).contains("你好呀"));
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey(String.valueOf(her.get("id"))));
    }

    @Test
    public void chatFromAConversation() throws ClassNotFoundException {
        Map<String, Object> me = member("阿强");
        Map<String, Object> her = member("小红");
        HuiyuanHomeActivity home = huiyuanHome(me);
        say(her, "在吗");
        waitUntil(() -> "1".equals(text(home, R.id.huiyuan_home_unread)));
        home.findViewById(R.id.huiyuan_home_tab_3).performClick();
        RecyclerView list = messages(home).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> texts(list).contains("小红"));
        // The conversation row carries its own unread badge of 1.
        assertEquals("1", text(list.getChildAt(0), R.id.unread_msg_number));

        list.getChildAt(0).findViewById(R.id.item_container_ll).performClick();
        Activity chat = follow();
        assertEquals(ChatActivity.class, chat.getClass());
        ListView messages = chat.findViewById(R.id.chat_message_list);
        // The chat is ready once the title shows her nickname and the gift label has text.
        waitUntil(() -> "小红".equals(text(chat, R.id.toolbar_title)) && !text(chat, R.id.chat_gift_tv).isEmpty());
        assertTrue(texts(messages), texts(messages).contains("在吗") && texts(messages).contains("安全提示"));

        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("在的，你好");
        chat.findViewById(R.id.chat_send_tv).performClick();
        waitUntil(() -> texts(messages).contains("在的，你好"));
        assertTrue(store.related("wrote", me.get("id"), her.get("id")));

        say(her, "周末有空吗");
        waitUntil(() -> texts(messages).contains("周末有空吗") && texts(list).contains("周末有空吗"));
        // A text arriving while the chat is open is marked read, so both the row badge and the
        // IM's unread total stay empty.
        assertEquals("", text(list.getChildAt(0), R.id.unread_msg_number)); // read on the open chat
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        // The conversation holds 4 messages, one more than the three texts exchanged in this test.
        assertEquals(4, EMClient.getInstance().chatManager().getConversation(String.valueOf(her.get("id"))).getAllMsgCount());
    }

    @Test
    public void roseMessagesTab() throws ClassNotFoundException {
        Map<String, Object> me = member("阿亮");
        Map<String, Object> her = member("小兰");
        logIn(me);
        launch(LoginActivity.class);
        HomeActivity home = (HomeActivity) follow();
        runServices();
        // Asserted right after runServices rather than awaited, so the IM login has completed by
        // the time the services have run.
        assertEquals(String.valueOf(me.get("id")), EMClient.getInstance().getCurrentUser());
        home.findViewById(R.id.rose_home_tab_2).performClick();
        RecyclerView list = messages(home).getView().findViewById(R.id.recyclerview);

        // Unlike the huiyuan tests, the text comes in after the list is already showing, so the
        // list must update in place.
        say(her, "晚上好"); // arrives while the list shows
        waitUntil(() -> texts(list).contains("小兰") && texts(list).contains("晚上好"));
        list.getChildAt(0).findViewById(R.id.shangchu_ll).performClick();
        ((BaseDialog) ShadowDialog.getLatestDialog()).getRighrButton().performClick();
        waitUntil(() -> !texts(list).contains("晚上好"));
    }

    @Test
    public void anUnverifiedMemberIsAskedToVerifyBeforeAChatOpens() throws ClassNotFoundException {
        Map<String, Object> me = member("阿杰");
        // Overriding "verifications" to 0 makes opening a conversation show the verify dialog
        // instead of the chat.
        store.set(me, "verifications", 0);
        Map<String, Object> her = member("小芳");
        HuiyuanHomeActivity home = huiyuanHome(me);
        say(her, "嗨");
        home.findViewById(R.id.huiyuan_home_tab_3).performClick();
        RecyclerView list = messages(home).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> texts(list).contains("小芳"));
        list.getChildAt(0).findViewById(R.id.item_container_ll).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("实名提升个人信誉"));
        ((BaseDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        // Declining with the left button leaves no new activity to follow.
        assertEquals(null, follow());
    }

    @Test
    public void theConnectionDropsComesBackAndEndsWhenSignedInElsewhere() throws ClassNotFoundException {
        Map<String, Object> me = member("阿伟");
        HuiyuanHomeActivity home = huiyuanHome(me);
        home.findViewById(R.id.huiyuan_home_tab_3).performClick();
        View bar = messages(home).getView().findViewById(R.id.fl_error_item);
        assertEquals(View.GONE, bar.getVisibility()); // connected: no error bar

        // A general error shows the list's error bar with the cannot-connect text.
        EMClient.getInstance().disconnect(EMError.GENERAL_ERROR);
        waitUntil(() -> bar.getVisibility() == View.VISIBLE);
        assertTrue(texts(bar).contains("无法连接到聊天服务器"));
        ((ViewGroup) bar).getChildAt(0).performClick(); // logs in to the IM again
        runServices();
        waitUntil(() -> bar.getVisibility() == View.GONE);
        assertEquals(String.valueOf(me.get("id")), EMClient.getInstance().getCurrentUser());

        // A sign-in on another device raises a "登录已失效" dialog. Its right button clears the stored
        // user and returns to the login screen.
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已失效"));
        ((BaseDialog) ShadowDialog.getLatestDialog()).getRighrButton().performClick();
        waitUntil(() -> UserInfoUtils.getUserInfo() == null);
        assertEquals(HuiyuanLoginactivity.class, follow().getClass());
    }

    @Test
    public void aManWithoutVipWhomSixDidNotAnswerCannotWriteToAnother() throws ClassNotFoundException {
        Map<String, Object> me = member("阿东");
        // Gender 1 takes this member out of member()'s default. He has written to six members, and
        // none has answered.
        store.set(me, "gender", 1);
        Map<String, Object> other = null;
        for (int i = 0; i < 6; i++) {
            // other is left pointing at the sixth member, who answers later.
            other = member("没回" + i);
            store.relate("wrote", me.get("id"), other.get("id"));
        }
        Map<String, Object> her = member("小青");
        huiyuanHome(me);
        Activity profile = launch(HuiyuanFriendDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HuiyuanFriendDetailActivity.class).putExtra("id", (int) her.get("id")));
        waitUntil(() -> texts(profile.getWindow().getDecorView()).contains("小青"));
        profile.findViewById(R.id.send_message_tv).performClick();
        Activity chat = follow();
        ListView messages = chat.findViewById(R.id.chat_message_list);
        EditText input = chat.findViewById(R.id.chat_input_et);

        // An empty input is refused with a toast before any request is made.
        chat.findViewById(R.id.chat_send_tv).performClick(); // nothing typed
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("你好");
        chat.findViewById(R.id.chat_send_tv).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有购买消息套餐哦"));
        ((BaseDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        // The stored info still counts 6 unanswered members, and the blocked text is not in the
        // list.
        assertEquals(6, UserInfoUtils.getUserInfo().getMessage_people());
        assertFalse(texts(messages).contains("你好\n"));

        // Once one of the six writes back, the count drops to 5 and the same input sends.
        store.relate("wrote", other.get("id"), me.get("id")); // one of the last six answered
        chat.findViewById(R.id.chat_send_tv).performClick();
        waitUntil(() -> texts(messages).contains("你好\n"));
        assertEquals(5, UserInfoUtils.getUserInfo().getMessage_people());
    }
}
