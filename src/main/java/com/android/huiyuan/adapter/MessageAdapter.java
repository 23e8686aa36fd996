/*
 * Binds message rows of two view types from TestBean items. Header rows use the system-message
 * layout, and message rows have a picture that opens the chat screen.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.base.library.util.router.Router;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {

    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;
    private final Activity mActivity;

    public MessageAdapter(List<TestBean> data, Activity mActivity) {
        super(data);
        this.mActivity = mActivity;
        addItemType(ITEM_TYPE_HEAD, R.layout.item_system_message_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_message_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TestBean item) {
        switch (helper.getItemViewType()) {
            // Header rows bind nothing, so they show their layout exactly as it was inflated.
            case ITEM_TYPE_HEAD:

                break;
            case ITEM_TYPE_JOIN_ONE:
                // Only the riv_pic view is clickable, not the whole row. The tap casts mContext to
                // Activity, so the list must live in an Activity context. It always passes
                // member_id as the string 11, whatever the item is.
                helper.setOnClickListener(R.id.riv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.newIntent((Activity)mContext)
                                .to(ChatActivity.class)
                                .putString("member_id", String.valueOf(11))
                                .launch();
                    }
                });
                break;
        }
    }
}
