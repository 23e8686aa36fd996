/*
 * Shows a list of TestBean rows from item_text_select_layout. Each row shows its name in textView,
 * and image_4 is selected only when on_line is 1. A tap on a row goes to an optional
 * MyOnItemClickListener with the row's position at click time. The constructor passes no data, so
 * items come in later through the base adapter.
 */
package com.android.huiyuan.adapter;

import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class TextAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public TextAdapter() {
        super(R.layout.item_text_select_layout);
    }

    /**
     * Read only when a row is tapped, so it can be set at any time; while it is null, taps are
     * ignored.
     */
    private MyOnItemClickListener mMyOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        mMyOnItemClickListener = myOnItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

        helper.setText(R.id.textView, item.getName());
        if (item.getOn_line() == 1) {
            helper.getView(R.id.image_4).setSelected(true);
        } else {
            helper.getView(R.id.image_4).setSelected(false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
    }
}
