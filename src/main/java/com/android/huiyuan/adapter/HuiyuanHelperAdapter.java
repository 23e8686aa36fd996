/*
 * Binds topic rows, each showing a release time, a title, a short title and a cover image. Only
 * the textView295 child reacts to taps, and it opens HuiyuanTopicActivity with the whole row bean
 * passed as a serializable extra under "info". The activity given to the constructor is what the
 * Router launches from.
 */
package com.android.huiyuan.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.HelperBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanTopicActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

/**
 * @desc HuiyuanHelperAdapter
 */
public class HuiyuanHelperAdapter extends BaseQuickAdapter<HelperBean.DataBean, BaseViewHolder> {

    private final FragmentActivity mFragmentActivity;
    private BaseQuickAdapter<HelperBean.DataBean, BaseViewHolder> mAlbumAdapter;

    /**
     * The activity is kept as the launch context for the topic screen, and the base class gets the
     * row layout.
     */
    public HuiyuanHelperAdapter(FragmentActivity mFragmentActivity) {
        super(R.layout.item_huiyuan_helper_layout);
        this.mFragmentActivity = mFragmentActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, final HelperBean.DataBean item) {
        helper.setText(R.id.textView291, item.getReleasetime())
                .setText(R.id.textView292, item.getTopic_title())
                .setText(R.id.textView293, item.getShort_title());

        RoundRectImageView view = helper.getView(R.id.roundRectImageView19);
        GlideUtils.with().load(item.getImage()).into(view);

        // The tap handler captures the final item of this bind, so each row opens its own topic
        // even after its view is recycled.
        helper.setOnClickListener(R.id.textView295, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(mFragmentActivity).to(HuiyuanTopicActivity.class)
                        .putSerializable("info", item)
                        .launch();
            }
        });
    }

}
