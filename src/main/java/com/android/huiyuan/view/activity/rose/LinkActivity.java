/*
 * Shows one notice. The screen sets its title and loads the image of the notice passed in the
 * launching intent into an image view. The base activity drives the lifecycle hooks, and only
 * initData does any work here. A presenter is created, but this class itself calls nothing on it.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.NoticeBean;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.LinkView;
import com.android.huiyuan.presenter.meigui.LinkPresenter;
import com.base.library.Event.EventCenter;

/**
 * 电台页轮播公告的详情：extra "info" 是点中的 NoticeBean.DataBean，整张公告图按屏宽显示。
 */
public class LinkActivity extends BaseAppActivity<LinkView, LinkPresenter> implements LinkView {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.link_notice_image)
    ImageView mNoticeImage;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        mToolbarTitle.setText("公告");
        // The extra is read as a Serializable and cast. A missing extra gives null, and then only
        // the title is set and the image view stays empty.
        NoticeBean.DataBean info = (NoticeBean.DataBean) getIntent().getSerializableExtra("info");
        if (info != null) {
            GlideUtils.with(getActivity()).load(info.getImage()).into(mNoticeImage);
        }
    }

    @Override
    public void initListener() {
    }

    @NonNull
    @Override
    public LinkPresenter createPresenter() {
        return new LinkPresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_rose_link_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }
}
