/*
 * Shows a paged list of gift records in one of two modes chosen by type: FRAGMENT_ONE asks the
 * presenter for mygift, FRAGMENT_TWO for ismygift. initData sets up the header and the adapter and
 * requests page 1. Each load-more event bumps page and requests again. The presenter reports back
 * through getDataSuccess, which either replaces or appends the adapter's data based on the
 * server's current page. Row clicks lead to logistics, a friend profile or a chat, and the
 * logistics result comes back through getMyseeBean.
 */
package com.android.huiyuan.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.huiyuan.LogisticsBean;
import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanReportThreeView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanReportThreePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class HuiyuanGiftFragment extends MvpFragment<HuiyuanReportThreeView, HuiyuanReportThreePresenter>
        implements HuiyuanReportThreeView {


    @BindView(R.id.textView198)
    TextView mTextView198;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.constraintLayout_4)
    ConstraintLayout mConstraintLayout4;
    /**
     * Next page to request, starting at 1. It only ever increases, through the load-more listener.
     */
    private int page = 1;
    Unbinder unbinder;
    /**
     * Count shown in the FRAGMENT_ONE header. It stays 0 until a response whose current page is 1
     * has data.
     */
    private int mCount;
    private static final int FRAGMENT_ONE = 0;
    private static final int FRAGMENT_TWO = 1;
    /**
     * Read by initData, so setType has to be called before the fragment's data setup runs. A
     * change made afterwards only takes effect on later requests and clicks.
     */
    private int type = FRAGMENT_ONE;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取布局文件 ID
     *
     * @return fragment布局Id
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_fragment_report_layout;
    }

    @NonNull
    @Override
    public HuiyuanReportThreePresenter createPresenter() {
        return new HuiyuanReportThreePresenter();
    }


    /**
     * 获取当前显示状态布局视图
     */
    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }


    /**
     * 是否需要事件分发
     *
     * @return true or false
     */
    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * EventBus 接收处理事件
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 初始化Views
     */
    @Override
    protected void initData() {
        // setValue runs before any response, so in FRAGMENT_ONE the header first shows the text
        // built around a count of 0 until getDataSuccess calls it again.
        showPageLoading();
        setValue();
        getValue();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<MyseeBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_huiyuan_gift_layout) {
            @Override
            protected void convert(BaseViewHolder holder, MyseeBean.DataBeanX.DataBean item) {
                RoundRectImageView imageView19 = holder.getView(R.id.imageView19);
                RoundRectImageView roundRectImageView17 = holder.getView(R.id.roundRectImageView17);
                ImageView imageView51 = holder.getView(R.id.imageView51);
                GlideUtils.with().load(item.getAvatar()).into(imageView19);
                GlideUtils.with().load(item.getGift_image()).into(roundRectImageView17);
                GlideUtils.with().load(item.getGift_image()).into(imageView51);
                // Falls back to a string resource when the nickname is empty. createtime is parsed
                // as milliseconds, so text that is not numeric throws NumberFormatException while
                // the row is being bound.
                holder.setText(R.id.textView109, EmptyUtils.isNotEmpty(item.getNickname()) ? item.getNickname() : mContext.getString(R.string.zanwunicheng))
                        .setText(R.id.textView201, item.getDes())
                        .setText(R.id.textView209, DateUtil.getInterval(DateUtil.getDateTimeFromMillisecond(Long.valueOf(Long.parseLong(item.getCreatetime())))))
                        .setText(R.id.textView211, item.getRemake());
                // Maps the server state string to a status label. Any state outside -1, 0, 1 and 2
                // gets the same label as 0.
                switch (item.getState()) {
                    case "-1":
                        holder.setText(R.id.textView210, getString(R.string.jujueqianshou));
                        break;
                    case "0":
                        holder.setText(R.id.textView210, getString(R.string.weifahuo));
                        break;
                    case "1":
                        holder.setText(R.id.textView210, getString(R.string.yifahuo));
                        break;
                    case "2":
                        holder.setText(R.id.textView210, getString(R.string.yiqianshou));
                        break;
                    default:
                        holder.setText(R.id.textView210, getString(R.string.weifahuo));
                        break;
                }
                holder.setVisible(R.id.textView122, false);
                holder.setOnClickListener(R.id.constraintLayout3, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the order number to the presenter for logistics. A successful
                        // result arrives in getMyseeBean.
                        getPresenter().logistics(item.getOrder_sn(), item);
                    }
                });
                holder.setOnClickListener(R.id.imageView19, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In FRAGMENT_ONE the avatar opens the sender's profile (user_id),
                        // otherwise the recipient's (accept_id). The chat button below always uses
                        // accept_id, whatever the type.
                        if (type == FRAGMENT_ONE) {
                            HuiyuanFriendDetailActivity.getInstance(getActivity(), item.getUser_id());
                        } else {
                            HuiyuanFriendDetailActivity.getInstance(getActivity(), item.getAccept_id());
                        }

                    }
                });
                holder.setOnClickListener(R.id.textView200, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.newIntent((Activity) mContext)
                                .to(ChatActivity.class)
                                .putString("member_id", String.valueOf(item.getAccept_id()))
                                .launch();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The page is incremented before the request. A request that fails leaves it advanced, and
        // the next load-more asks for the page after it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getValue();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setValue() {
        // Only FRAGMENT_ONE fills the header text. FRAGMENT_TWO hides the header, and any other
        // type shows it unchanged.
        switch (type) {
            case FRAGMENT_ONE:
                mConstraintLayout.setVisibility(View.VISIBLE);
                mTextView198.setText("\u4eca\u65e5\u88ab" + mCount + "\u4eba\u6d4f\u89c8");
                break;
            case FRAGMENT_TWO:
                mConstraintLayout.setVisibility(View.GONE);
                break;
            default:
                mConstraintLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Picks the presenter call from type. An unknown type sends no request and only shows the
     * header, so such a list never leaves the loading state.
     */
    private void getValue() {
        switch (type) {
            case FRAGMENT_ONE:
                getPresenter().mygift(page);
                break;
            case FRAGMENT_TWO:
                getPresenter().ismygift(page);
                break;
            default:
                mConstraintLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 初始化 Listener
     */
    @Override
    protected void initListener() {

    }

    /**
     * page 第一次显示在屏幕上
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    private BaseQuickAdapter<MyseeBean.DataBeanX.DataBean, BaseViewHolder> mAdapter;

    /**
     * A null bean is ignored. Empty data shows the empty page on page 1 and ends load-more on
     * later pages. Otherwise the server's current_page decides what to do: for page 1, the count
     * is refreshed and the list is replaced. Example: a response with current_page 2 and 10 rows
     * appends them and marks load-more complete.
     */
    public void getDataSuccess(MyseeBean myseeBean) {
        if (EmptyUtils.isEmpty(myseeBean)) {
            return;
        }
        if (EmptyUtils.isEmpty(myseeBean.getData())) {
            if (page == 1) {
                showPageEmpty();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        if (myseeBean.getData().getCurrent_page() == 1) {
            if (EmptyUtils.isNotEmpty(myseeBean.getData().getData())) {
                mCount = myseeBean.getData().getCount();
                setValue();
                mAdapter.setNewData(myseeBean.getData().getData());
            } else {
                showPageEmpty();
            }
        } else {
            if (EmptyUtils.isNotEmpty(myseeBean.getData().getData())) {
                mAdapter.addData(myseeBean.getData().getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    private int mAdapterPosition;

    /**
     * Opens the logistics dialog through the presenter, passing mConstraintLayout4.
     */
    public void getMyseeBean(LogisticsBean bean) {
        getPresenter().showOrderLogisticsDialog(mConstraintLayout4);
    }
}
