/*
 * Shows a paged list of likes in one of two modes chosen by type. Type 0, and any unknown value,
 * lists who liked the user's posts through praise and shows a header. Type 1 lists posts the user
 * liked through ispraise and hides the header. initData sets up the header and requests page 1,
 * then builds the adapter whose rows show avatar, name, relative time and monologue.
 * getDataSuccess fills or appends rows and refreshes the header count from the first page.
 * Load-more increments page and calls getValue again.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanReportThreeView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanReportThreePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

/**
 * description：点赞我的
 */
public class HuiyuanPraiseFragment extends MvpFragment<HuiyuanReportThreeView, HuiyuanReportThreePresenter> implements HuiyuanReportThreeView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private static final int FRAGMENT_ONE = 0;
    private static final int FRAGMENT_TWO = 1;
    Unbinder unbinder;
    /**
     * Must be set through setType before initData runs, because setValue, getValue and convert all
     * read it. convert reads it at bind time, so a later change affects every row that is redrawn.
     */
    private int type = 0;
    private BaseQuickAdapter<MyseeBean.DataBeanX.DataBean, BaseViewHolder> mAdapter;
    /**
     * One-based page number. getDataSuccess compares it with 1 only when the response has no data
     * object.
     */
    private int page = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public HuiyuanReportThreePresenter createPresenter() {
        return new HuiyuanReportThreePresenter();
    }

    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initData() {
        showPageLoading();
        setValue();
        getValue();
        page = 1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<MyseeBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_huiyuan_praise_layout) {
            // Binds one row. The name falls back to the unfilled string when the nickname is
            // empty.
            @Override
            protected void convert(BaseViewHolder helper, MyseeBean.DataBeanX.DataBean item) {
                RoundRectImageView view = (RoundRectImageView) helper.getView(R.id.imageView19);
                GlideUtils.with().load(item.getAvatar()).into(view);
                helper.setText(R.id.textView109, EmptyUtils.isNotEmpty(item.getNickname()) ? item.getNickname() : getString(R.string.unfilled));
                switch (type) {
                    case FRAGMENT_ONE:  //赞了我的动态
                        helper.setText(R.id.textView201, getString(R.string.zanlewodedongtai));
                        break;
                    case FRAGMENT_TWO:  //赞了他的动态
                        helper.setText(R.id.textView201, getString(R.string.zanletadedongtai));
                        break;
                    default:  //点赞我的列表
                        helper.setText(R.id.textView201, getString(R.string.zanlewodedongtai));
                        break;
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 opens the liker's profile by user_id; every other type opens it
                        // by praise_id.
                        if (type == 0) {
                            HuiyuanFriendDetailActivity.getInstance(getActivity(), item.getUser_id());
                        } else {
                            HuiyuanFriendDetailActivity.getInstance(getActivity(), item.getPraise_id());
                        }
                    }
                });
                // This view is hidden in every row, whatever the mode.
                helper.setVisible(R.id.textView122, false);

                helper.setText(R.id.textView209, DateUtil.getInterval(item.getTime()));
                // The monologue block is shown only when there is text; otherwise it is hidden, so
                // a recycled row does not keep the previous text.
                if (EmptyUtils.isNotEmpty(item.getMonologue())) {
                    helper.setText(R.id.textView121, item.getMonologue());
                    helper.setVisible(R.id.constraintLayout3, true);
                } else {
                    helper.setVisible(R.id.constraintLayout3, false);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getValue();
            }
        });
    }

    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.textView198)
    TextView mTextView198;

    /**
     * Holds 0 until the first non-empty first page arrives. Because of that, the setValue call in
     * initData first shows a count of 0, and getDataSuccess later redraws the header with the real
     * count.
     */
    private int mCount;

    private void setValue() {
        // Only type 0 writes the count text. The default branch shows the header without setting
        // any text.
        switch (type) {
            case FRAGMENT_ONE:  //赞了我的动态,需要展示当日被多少人浏览
                mConstraintLayout.setVisibility(View.VISIBLE);
                mTextView198.setText("今日被" + mCount + "人浏览");
                break;
            case FRAGMENT_TWO:  //赞了他的动态, 不需要展示当日被多少人浏览
                mConstraintLayout.setVisibility(View.GONE);
                break;
            default:  //点赞我的列表
                mConstraintLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getValue() {
        // Also sets the header visibility for type 1 and for the default branch, because load-more
        // calls this method without calling setValue.
        switch (type) {
            case FRAGMENT_ONE:  //点赞我的
                getPresenter().praise(page);
                break;
            case FRAGMENT_TWO:  //我赞过的
                getPresenter().ispraise(page);
                mConstraintLayout.setVisibility(View.GONE);
                break;
            default:  //点赞我的
                getPresenter().praise(page);
                mConstraintLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void getDataSuccess(MyseeBean bean) {
        // A null response is ignored: the loading state is left as it is, and load-more is neither
        // completed nor ended.
        if (EmptyUtils.isEmpty(bean)){
            return;
        }
        if (EmptyUtils.isEmpty(bean.getData())) {
            // When the data object itself is missing, the local page decides the outcome. On page
            // 1 the empty state is shown; on page 3, for example, loadMoreEnd stops further
            // requests.
            if (page == 1) {
                showPageEmpty();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        // From here on, the server-reported page decides whether the rows replace the list or are
        // appended to it.
        if (bean.getData().getCurrent_page() == 1) {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                // The count is taken only from the first page, and setValue redraws the header
                // with it.
                mCount = bean.getData().getCount();
                setValue();
                mAdapter.setNewData(bean.getData().getData());
            } else {
                showPageEmpty();
            }
        } else {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mAdapter.addData(bean.getData().getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_fragment_report_layout;
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }
}
