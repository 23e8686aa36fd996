/*
 * Hosts a one-to-one chat, shown in a ChatFragment added to the container layout, with the user
 * whose id arrives in the member_id extra. The first time a given member id is opened, a locally
 * stored hint message is inserted, tracked by a per-id flag in SPUtils. initData requests
 * microphone permission and calls friendDetail and goodscategory on the presenter. getSuccess and
 * goodCategoryBean pass received data on to the fragment, and sendMessageResult either triggers
 * the fragment's real send or opens a verification dialog. Events 9 and 32 refresh the fragment or
 * reload the message record.
 */
package com.android.huiyuan.view.activity.rose;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.meigui.ChatView;
import com.android.huiyuan.presenter.meigui.ChatPresenter;
import com.android.huiyuan.view.fragment.ChatFragment;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.UserInfoBean;
import com.hyphenate.easeui.listener.MyDataMannage;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.UUID;

public class ChatActivity extends BaseAppActivity<ChatView, ChatPresenter> implements ChatView {

    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.container)
    FrameLayout mContainer;
    private EaseChatFragment chatFragment;
    /**
     * The member id serves as the SPUtils key, as the hint message's sender and, parsed as an int,
     * as the messagerecord argument, so it must be numeric for event 32.
     */
    String toChatUsername;
    /**
     * Holds the latest picker result from request code 188.
     */
    private List<LocalMedia> mSelectList;
    private String mUrl;
    private EMMessage mEMMessage;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Event 9 redraws the fragment; event 32 asks the presenter for the message record of this
        // member.
        if (eventCenter.getEventCode() == 9) {
            chatFragment.refreshUi();
        } else if (eventCenter.getEventCode() == 32) {
            getPresenter().messagerecord(Integer.parseInt(toChatUsername));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets the EaseUI notifier each time the chat comes back to the foreground.
        EaseUI.getInstance().getNotifier().reset();
    }


    @Override
    public void initBefore(Bundle savedInstanceState) {
        // The extras must contain member_id; the whole extras bundle is also handed to the
        // fragment below as its arguments.
        toChatUsername = getIntent().getExtras().getString("member_id");
        chatFragment = new ChatFragment();
        // A flag of 0, the default when nothing is stored, means no hint has been inserted yet.
        // Setting it to 1 afterwards makes later visits to the same member skip the hint.
        if ((int) SPUtils.get(getActivity(), toChatUsername, 0) == 0) {
            sendHintMessage();
            SPUtils.put(getActivity(), toChatUsername, 1);
        }
        chatFragment.setArguments(getIntent().getExtras());
        // commit() schedules the add, but the chatFragment field is set at once.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    /**
     * Builds a text message that appears to come from the other user, marks it with
     * is_hint_message, and gives it a random UUID id and SUCCESS status. saveMessage stores it
     * locally instead of sending it, so it shows in the conversation as an incoming message.
     */
    private void sendHintMessage() {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(toChatUsername);
        EMTextMessageBody body = new EMTextMessageBody(getActivity().getString(R.string.hint_4));
        message.setAttribute("is_hint_message", true);
        message.addBody(body);
        message.setMsgId(UUID.randomUUID().toString());
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(message);
    }


    @Override
    public void initData() {
        // Permission request code 1005 covers only RECORD_AUDIO.
        requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1005);
        getPresenter().friendDetail(toChatUsername);
        getPresenter().goodscategory();
    }


    @NonNull
    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the soft keyboard pan the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.zaixianxiadan;
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results with code 188 are forwarded to the MyDataMannage singleton.
        if (188 == requestCode) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            MyDataMannage.getInstance().easeTongyiOnclick(mSelectList);
        }
    }

    @Override
    public void getSuccess(UserInfoBean userInfoBean) {
        // Skips both the fragment update and the title change when chatFragment is empty;
        // otherwise the toolbar shows the other user's nickname.
        if (EmptyUtils.isNotEmpty(chatFragment)) {
            chatFragment.setuserInfo(userInfoBean);
            mToolbarTitle.setText(userInfoBean.getData().getNickname());
        }
    }

    /**
     * 有发消息权限时发送消息，否则弹出验证对话框
     *
     * @param sendMessageResult
     */
    @Override
    public void sendMessageResult(boolean sendMessageResult) {
        if (sendMessageResult) {
            chatFragment.realSendMessage();
        } else {
            showVerificationDialog(409);
        }
    }

    public void goodCategoryBean(GoodCategoryBean goodCategoryBean) {
        // An empty bean is ignored, so the fragment keeps whatever it had before.
        if (EmptyUtils.isNotEmpty(goodCategoryBean)) {
            chatFragment.setGoodCategoryBean(goodCategoryBean);
        }
    }
}
