/*
 * Runs a one-to-one text chat with the member named by the member_id argument. onViewCreated opens
 * or creates that conversation, wires the list, input, send and gift views, and applies profile or
 * gift data set before the views existed. The fragment listens for messages until onDestroyView.
 * Sending takes two steps: the send button rejects blank input, requestSendMessage lets the
 * subclass decide, and the subclass calls realSendMessage to send. refreshUi reloads the whole
 * conversation into MessageAdapter, marks it read and scrolls to the end; incoming messages for
 * this chat trigger it on the UI thread.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.UserInfoBean;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.hyphenate.easeui.presenter.EaseChatHintPresenter;
import com.hyphenate.easeui.presenter.EaseChatMyPresenter;
import com.hyphenate.easeui.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.List;

/**
 * 和一位会员的单聊：上面是消息列表，下面是输入框、发送和礼物。对方的用户名是参数 member_id。
 * 点发送时先由 requestSendMessage 问能不能发，能发时再调用 realSendMessage 真正发出。
 */
public abstract class EaseChatFragment extends Fragment implements EMMessageListener {

    /**
     * The other member's IM user name, also the conversation id that onMessageReceived matches
     * against.
     */
    protected String toChatUsername;
    protected EMConversation conversation;
    /**
     * These two may arrive before the views exist; onViewCreated applies them again.
     */
    protected UserInfoBean userInfoBean;
    protected GoodCategoryBean goodCategoryBean;

    protected ListView listView;
    protected EditText inputView;
    protected TextView sendView;
    protected TextView giftView;
    protected MessageAdapter messageAdapter;

    /**
     * 输入了要发的文字后点发送：判断能否发出，能发时调用 realSendMessage
     */
    protected abstract void requestSendMessage();

    /**
     * 点礼物：给对方送礼物，礼物分类已由 setGoodCategoryBean 给出
     */
    protected abstract void onGiftClick(GoodCategoryBean goodCategoryBean);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set and must carry member_id; without arguments this line throws.
        toChatUsername = getArguments().getString("member_id");
        // The true flag asks the SDK to create the conversation when it does not exist yet.
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        listView = (ListView) view.findViewById(R.id.chat_message_list);
        inputView = (EditText) view.findViewById(R.id.chat_input_et);
        sendView = (TextView) view.findViewById(R.id.chat_send_tv);
        giftView = (TextView) view.findViewById(R.id.chat_gift_tv);
        messageAdapter = new MessageAdapter();
        listView.setAdapter(messageAdapter);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input made only of spaces count as empty; the subclass is not
                // asked in that case.
                if (TextUtils.isEmpty(inputView.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "消息不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestSendMessage();
            }
        });
        giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGiftClick(goodCategoryBean);
            }
        });
        // Data given before the views existed was only stored, so it is applied now.
        if (userInfoBean != null) {
            setuserInfo(userInfoBean);
        }
        if (goodCategoryBean != null) {
            setGoodCategoryBean(goodCategoryBean);
        }
        // Existing history is shown before the listener starts reporting new messages.
        refreshUi();
        // Removed in onDestroyView, so the SDK stops calling this fragment once its views are
        // gone.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    /**
     * 重新取这段会话的消息显示到最后一条，并标为已读
     */
    public void refreshUi() {
        // Before onViewCreated there is no adapter, so the call is ignored.
        if (messageAdapter == null) {
            return;
        }
        // Everything shown counts as read, including messages that arrive while the chat is open.
        conversation.markAllMessagesAsRead();
        // The adapter copies the list, so messages added to the SDK list appear only on the next
        // refresh.
        messageAdapter.setMessages(conversation.getAllMessages());
        listView.setSelection(messageAdapter.getCount() - 1);
    }

    /**
     * 对方的资料：输入框提示对方的昵称
     */
    public void setuserInfo(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        // The hint changes only when the input exists and the nickname is non-empty, e.g. nickname
        // "A" gives 对A说点什么.
        if (inputView != null && userInfoBean.getData() != null && !TextUtils.isEmpty(userInfoBean.getData().getNickname())) {
            inputView.setHint("对" + userInfoBean.getData().getNickname() + "说点什么");
        }
    }

    /**
     * 可送的礼物分类：有了才显示礼物入口
     */
    public void setGoodCategoryBean(GoodCategoryBean goodCategoryBean) {
        this.goodCategoryBean = goodCategoryBean;
        // Before the view exists only the data is kept; onViewCreated calls this again to show the
        // entry.
        if (giftView != null) {
            giftView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 把输入框的文字发给对方，清空输入框
     */
    public void realSendMessage() {
        // The input is read again here because the subclass may call this after a delay; blank
        // text sends nothing.
        String content = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A text message addressed to the member; its conversation id is toChatUsername, so it
        // joins this chat.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared and the list reloaded so the sent message shows at once.
        inputView.setText("");
        refreshUi();
    }

    /**
     * 收到消息（在 SDK 的线程）：对方发来的显示出来
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The SDK calls this off the UI thread, so the list update is posted with runOnUiThread.
        for (EMMessage message : messages) {
            // When the fragment is detached, getActivity is null and the message is only shown by
            // a later refreshUi.
            if (toChatUsername.equals(message.conversationId()) && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshUi();
                    }
                });
                // One refresh reloads the whole conversation, so the loop stops at the first
                // match; a batch of three messages for this chat posts one refresh.
                return;
            }
        }
    }

    /**
     * 消息列表：提示消息（属性 is_hint_message）用提示行，其余用文字气泡
     */
    protected class MessageAdapter extends BaseAdapter {
        /**
         * View types must stay within 0 to getViewTypeCount() - 1, as ListView requires.
         */
        private static final int TYPE_TEXT = 0;
        private static final int TYPE_HINT = 1;

        /**
         * A private copy, filled only by setMessages, so the list changes only on a refresh.
         */
        private final List<EMMessage> messages = new ArrayList<>();
        /**
         * One presenter per row kind, shared by every row this adapter builds.
         */
        private final EaseChatRowPresenter textPresenter = new EaseChatMyPresenter();
        private final EaseChatRowPresenter hintPresenter = new EaseChatHintPresenter();

        void setMessages(List<EMMessage> list) {
            messages.clear();
            messages.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // A message whose boolean attribute is_hint_message is true gets a hint row; a missing
            // attribute counts as false.
            return getItem(position).getBooleanAttribute("is_hint_message", false) ? TYPE_HINT : TYPE_TEXT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            // ListView recycles rows only within one view type, so a recycled row is refilled
            // through setUpView; the presenter and its receive handling do not run for it.
            if (convertView instanceof EaseChatRow) {
                ((EaseChatRow) convertView).setUpView(message, position);
                return convertView;
            }
            // A new row comes from the presenter matching the message's view type.
            EaseChatRowPresenter presenter = getItemViewType(position) == TYPE_HINT ? hintPresenter : textPresenter;
            return presenter.createChatRow(getActivity(), message, position, this);
        }
    }
}
