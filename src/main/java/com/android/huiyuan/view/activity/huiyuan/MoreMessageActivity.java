/*
 * Lists system hint messages fetched through HomePresenter.messagelist(), each row showing its
 * content and a relative time. initData builds an inline adapter and sends the first request
 * behind a loading page. Pull-to-refresh and the empty-page retry send the same request again. The
 * answer arrives in getBannerSuccess, which stops the spinner and posts the event before it looks
 * at the data. It then shows either the empty page or the new list.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.HuiyuanSystemMessageHintBean;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import de.greenrobot.event.EventBus;

/**
 * 更多消息：系统提示消息列表（HomePresenter.messagelist）。读到列表后发事件 24，消息页刷新红点。
 */
public class MoreMessageActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.more_message_refresh)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.more_message_recycler)
    RecyclerView mRecyclerView;

    /**
     * Anonymous adapter defined in initData; its convert method fills each row from one
     * HuiyuanSystemMessageHintBean.DataBean.
     */
    private BaseQuickAdapter<HuiyuanSystemMessageHintBean.DataBean, BaseViewHolder> mAdapter;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        mToolbarTitle.setText("更多消息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data; rows arrive only through setNewData in getBannerSuccess.
        mAdapter = new BaseQuickAdapter<HuiyuanSystemMessageHintBean.DataBean, BaseViewHolder>(R.layout.item_more_message_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, HuiyuanSystemMessageHintBean.DataBean item) {
                // createtime is parsed as a millisecond timestamp and turned into interval text by
                // DateUtil. An empty createtime gives an empty time label and is not parsed.
                helper.setText(R.id.more_message_content, item.getContent())
                        .setText(R.id.more_message_time, EmptyUtils.isNotEmpty(item.getCreatetime())
                                ? DateUtil.getInterval(DateUtil.getDateTimeFromMillisecond(Long.parseLong(item.getCreatetime())))
                                : "");
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        showPageLoading();
        getPresenter().messagelist();
    }

    @Override
    public void initListener() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().messagelist();
            }
        });
    }

    public void getBannerSuccess(HuiyuanSystemMessageHintBean bean) {
        mRefreshView.setRefreshing(false);
        // Posted on every response, empty or not, so listeners learn the list was read even when
        // there is nothing to show.
        EventBus.getDefault().post(new EventCenter<>(24));
        if (EmptyUtils.isEmpty(bean.getData())) {
            showPageEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().messagelist();
                }
            });
            return;
        }
        // Replaces rather than appends, so a refresh does not duplicate rows.
        mAdapter.setNewData(bean.getData());
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_more_message_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return mRefreshView;
    }
}
