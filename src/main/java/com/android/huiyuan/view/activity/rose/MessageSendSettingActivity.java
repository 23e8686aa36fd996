/*
 * Lists push notification switches and toggles them one at a time. `initData` asks the presenter
 * for the current settings and attaches an empty adapter. `getMessage` then builds one row per
 * entry in the `message_send_setting` string array. Each `TestBean` row holds the label in `name`,
 * a setting key in `des`, and the switch value in `on_line`. A tap on a row flips its value, sends
 * the changed row to the presenter, and redraws the list.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.TextAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.MessageBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.port.meigui.MessageSendSettingView;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.presenter.meigui.MessageSendSettingPresenter;
import com.base.library.Event.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class MessageSendSettingActivity extends BaseAppActivity<MessageSendSettingView, MessageSendSettingPresenter> implements MessageSendSettingView, MyOnItemClickListener {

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
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared between `getMessage`, which fills it, and `OnItemClick`, which reads from it and
     * redraws it.
     */
    private TextAdapter mTextAdapter;

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The settings request is sent before the adapter is created. The adapter is set up later
        // in this same call.
        getPresenter().getJpushSet();
        mTextAdapter = new TextAdapter();
        // Row taps come back to this activity through `OnItemClick`.
        mTextAdapter.setMyOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mTextAdapter);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @NonNull
    @Override
    public MessageSendSettingPresenter createPresenter() {
        return new MessageSendSettingPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_message_send_setting_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.tuisongshezhi;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getMessage(MessageBean s) {
        List<TestBean> list = new ArrayList<>();
        // The string array sets how many rows appear and in what order. The switch below maps each
        // array index to a setting key.
        String[] mMessage_List = getResources().getStringArray(R.array.message_send_setting);
        for (int i = 0; i < mMessage_List.length; i++) {
            TestBean bean = new TestBean();
            bean.setName(mMessage_List[i]);
            // Indexes 0, 1 and 2 map to the chat, new dating and agree apply keys. Any further
            // entries reuse the chat key and value. For example, a 4-entry array gives rows for
            // chat, dating, agree and chat.
            switch (i) {
                case 0:
                    //推送聊天消息
                    bean.setDes("private_chat_jpush");
                    // Reads from `s.getData()`, so the response must carry a data object.
                    bean.setOn_line(s.getData().getPrivate_chat_jpush());
                    break;
                case 1:
                    //推送新约会消息
                    bean.setDes("new_dating_jpush");
                    bean.setOn_line(s.getData().getNew_dating_jpush());
                    break;
                case 2:
                    //推送同意申请消息
                    bean.setDes("agree_apply_jpush");
                    bean.setOn_line(s.getData().getAgree_apply_jpush());
                    break;
                default:
                    //推送聊天消息
                    bean.setDes("private_chat_jpush");
                    bean.setOn_line(s.getData().getPrivate_chat_jpush());
                    break;
            }
            list.add(bean);
        }
        // Replaces any earlier rows, so a repeated response does not create duplicate rows.
        mTextAdapter.setNewData(list);

    }

    @Override
    public void OnItemClick(View view, int position) {
        // The position indexes the adapter's current data, which is the list built in
        // `getMessage`.
        TestBean bean = mTextAdapter.getData().get(position);
        // A value of 1 becomes 0, and any other value becomes 1. For example, 0 becomes 1 and 2
        // becomes 1.
        bean.setOn_line(bean.getOn_line() == 1 ? 0 : 1);
        // The presenter receives the row with its new value and its setting key in `des`. The row
        // is changed before the request, whatever the request's result.
        getPresenter().setJpush(bean);
        // Redraws every row so that the flipped switch shows.
        mTextAdapter.notifyDataSetChanged();
    }
}
