/*
 * Extends the library chat fragment and replaces two of its hooks. The send request becomes an
 * event-bus message, and a gift tap launches the shop screen.
 */
package com.android.huiyuan.view.fragment;

import com.android.huiyuan.view.activity.huiyuan.HuiyuanShopActivity;
import com.base.library.Event.EventCenter;
import com.base.library.util.router.Router;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.hyphenate.easeui.ui.EaseChatFragment;

import de.greenrobot.event.EventBus;

/**
 * ChatActivity 里的聊天页。发消息前要查发送权限：发事件 32，ChatActivity 查过后
 * 能发则调用 realSendMessage，不能发则弹出开通提示。礼物在礼物商店里送给对方。
 */
public class ChatFragment extends EaseChatFragment {

    @Override
    protected void requestSendMessage() {
        // Returns at once without sending anything. Nothing here waits for the permission check or
        // its result.
        EventBus.getDefault().post(new EventCenter<>(32));
    }

    @Override
    protected void onGiftClick(GoodCategoryBean goodCategoryBean) {
        // 商店把礼物送给 id 指定的会员
        goodCategoryBean.setId(toChatUsername);
        Router.newIntent(getActivity()).to(HuiyuanShopActivity.class).putSerializable("info", goodCategoryBean).launch();
    }
}
