/*
 * Shows one of six paged member lists: those who viewed, followed or guarded the current user, and
 * those the user viewed, followed or guarded. The list is picked by type, which must be set before
 * initData runs. initData resets to page 1 and asks the presenter for that page through getValue.
 * It also builds an adapter whose row layout, button labels, click targets and ids all switch on
 * the same type. The presenter calls back getDataSuccess to replace or append rows, and calls
 * deleteSuccess, cancleSucces or cancelattention after a row action. Those callbacks read
 * mDataBean and mAdapterPosition, which the row click handlers store first, so a row tap must come
 * before its callback.
 */
package com.android.huiyuan.view.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.port.huiyuan.HuiyuanReportThreeView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanReportThreePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class HuiyuanReportFragment extends MvpFragment<HuiyuanReportThreeView, HuiyuanReportThreePresenter> implements HuiyuanReportThreeView {

    /**
     * Values for type. Even values are lists of people acting on the current user; odd values are
     * lists of people the user acted on. Any other value takes the default branches, which request
     * the first list but skip its row fields and header text.
     */
    private static final int FRAGMENT_ONE = 0;
    private static final int FRAGMENT_TWO = 1;
    private static final int FRAGMENT_THREE = 2;
    private static final int FRAGMENT_FOUR = 3;
    private static final int FRAGMENT_FIVE = 4;
    private static final int FRAGMENT_SIX = 5;
    Unbinder unbinder;
    @BindView(R.id.textView198)
    TextView mTextView198;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.constraintLayout_4)
    ConstraintLayout mConstraintLayout4;

    private BaseQuickAdapter<MyseeBean.DataBeanX.DataBean, BaseViewHolder> mAdapter;
    /**
     * Read on every bind and click rather than captured once, so setType has to be called before
     * initData. Changing it later would mix rows already loaded with another list's labels and
     * ids.
     */
    private int type = 0;
    /**
     * 1-based page number sent to the presenter; reset in initData and raised by one on each
     * load-more request.
     */
    private int page = 1;
    /**
     * Row item chosen by the last delete confirmation or more-button tap; deleteSuccess and
     * cancleSucces remove this object from the adapter list.
     */
    private MyseeBean.DataBeanX.DataBean mDataBean;
    private int mCount;// 今日浏览人数
    /**
     * Adapter position of the row whose more button was last tapped; cancelattention reads the
     * attention id of the row at this position.
     */
    private int mAdapterPosition;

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
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_fragment_report_layout;
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


    @Override
    protected void initData() {
        // Reset before the request so the first call always asks for page 1, and an empty reply is
        // treated as an empty page rather than the end of load-more.
        page = 1;
        showPageLoading();
        getValue();
        // Runs before any data arrives, so the header first shows a count of 0; getDataSuccess
        // calls it again once the first page supplies the real count.
        setValue();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // convert runs every time a recycled row holder is bound, so each branch sets the icon,
        // label, text and listeners again instead of relying on what the previous item left in the
        // views.
        mAdapter = new BaseQuickAdapter<MyseeBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_huiyuan_report_layout) {
            @Override
            protected void convert(BaseViewHolder holder, MyseeBean.DataBeanX.DataBean item) {
                TextView view = holder.getView(R.id.textView200);
                // 点击进入用户详情
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // -1 remains only if type matches no case, and the detail screen is still
                        // opened with it.
                        int memberId = -1;
                        // Lists about the current user open the other person through user_id.
                        // Lists of the user's own actions use the target's see_id, attention_id or
                        // guard_id.
                        switch (type) {
                            case FRAGMENT_ONE: // 浏览我的
                                memberId = item.getUser_id();
                                break;
                            case FRAGMENT_TWO: // 我浏览过的
                                memberId = item.getSee_id();
                                break;
                            case FRAGMENT_THREE: // 关注我的
                                memberId = item.getUser_id();
                                break;
                            case FRAGMENT_FOUR: // 我关注的
                                memberId = item.getAttention_id();
                                break;
                            case FRAGMENT_FIVE: // 守护我的
                                memberId = item.getUser_id();
                                break;
                            case FRAGMENT_SIX: // 我守护的
                                memberId = item.getGuard_id();
                                break;
                            default:
                                break;
                        }
                        HuiyuanFriendDetailActivity.getInstance(getActivity(), memberId);
                    }
                });
                // 判断不同的类型设置不同的数据
                switch (type) {
                    // The viewing lists use the delete icon and setOneValue. The follow and guard
                    // lists use the more icon and setTwoValue, then fill textView279 themselves.
                    // The guard lists label the chat button as direct chat with a different icon.
                    case FRAGMENT_ONE: // 浏览我的
                        holder.setImageResource(R.id.textView110, R.drawable.ic_delete_photo);
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.faxiaoxi, 0, 0, 0);
                        view.setText(R.string.send_message);
                        setOneValue(holder, item);
                        chatOnClick(view, item.getUser_id());
                        break;
                    case FRAGMENT_TWO: // 我浏览过的
                        holder.setImageResource(R.id.textView110, R.drawable.ic_delete_photo);
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.faxiaoxi, 0, 0, 0);
                        view.setText(R.string.send_message);
                        setOneValue(holder, item);
                        chatOnClick(view, item.getSee_id());
                        break;
                    case FRAGMENT_THREE: // 关注我的
                        holder.setImageResource(R.id.textView110, R.drawable.gengduo_hui);
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.faxiaoxi, 0, 0, 0);
                        view.setText(R.string.send_message);
                        setTwoValue(holder, item);
                        holder.setText(R.id.textView279, getString(R.string.guangzhulewo));
                        chatOnClick(view, item.getUser_id());
                        break;
                    case FRAGMENT_FOUR: // 我关注的
                        holder.setImageResource(R.id.textView110, R.drawable.gengduo_hui);
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.faxiaoxi, 0, 0, 0);
                        view.setText(R.string.send_message);
                        setTwoValue(holder, item);
                        // Builds the status line from two string resources placed around the
                        // interval DateUtil computes from the row's time.
                        holder.setText(R.id.textView279, getString(R.string.yu) + DateUtil.getInterval(item.getTime()) + getString(R.string.fouse));
                        chatOnClick(view, item.getAttention_id());
                        break;
                    case FRAGMENT_FIVE: // 守护我的
                        holder.setImageResource(R.id.textView110, R.drawable.gengduo_hui);
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zhiliaotubiao, 0, 0, 0);
                        view.setText(R.string.direct_chat);
                        holder.setText(R.id.textView279, getString(R.string.shouhulewo));
                        setTwoValue(holder, item);
                        chatOnClick(view, item.getUser_id());
                        break;
                    case FRAGMENT_SIX: // 我守护的
                        holder.setImageResource(R.id.textView110, R.drawable.gengduo_hui);
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zhiliaotubiao, 0, 0, 0);
                        view.setText(R.string.direct_chat);
                        setTwoValue(holder, item);
                        // Skipped when time is empty, so DateUtil.getInterval is only called with
                        // a non-empty time.
                        if (!TextUtils.isEmpty(item.getTime())) {
                            holder.setText(R.id.textView279, getString(R.string.yu) + DateUtil.getInterval(item.getTime()) + getString(R.string.fouse));
                        }
                        chatOnClick(view, item.getGuard_id());
                        break;
                    // Reached only for an unknown type: no profile fields are bound and the chat
                    // button targets see_id.
                    default:
                        holder.setImageResource(R.id.textView110, R.drawable.ic_delete_photo);
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.faxiaoxi, 0, 0, 0);
                        view.setText(R.string.send_message);
                        chatOnClick(view, item.getSee_id());
                        break;
                }
            }

            /**
             * The row's message button opens the chat with memberId.
             */
            private void chatOnClick(TextView view, final int memberId) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric id is passed to the chat screen as a string under the
                        // member_id key.
                        Router.newIntent(getActivity())
                                .to(ChatActivity.class)
                                .putString("member_id", String.valueOf(memberId))
                                .launch();
                    }
                });
            }

            /**
             * 浏览类页面的通用设置(浏览我的,我浏览过的)
             */
            private void setOneValue(BaseViewHolder helper, MyseeBean.DataBeanX.DataBean item) {
                RoundRectImageView view = helper.getView(R.id.imageView19); // 头像
                GlideUtils.with().load(item.getAvatar()).into(view);
                // Empty fields fall back to the unfilled string, or to a separate fallback for the
                // nickname. Height gets a cm suffix, so 170 shows as 170cm. The unused views are
                // hidden on every bind because holders are reused, and textView279 shows the
                // item's description.
                helper.setText(R.id.textView109, EmptyUtils.isNotEmpty(item.getNickname()) ? item.getNickname() : mContext.getString(R.string.zanwunicheng)) // 昵称
                        .setVisible(R.id.textView111, false)
                        .setVisible(R.id.textView112, false)
                        .setVisible(R.id.textView113, false)
                        .setVisible(R.id.textView114, false)
                        .setVisible(R.id.textView115, false)
                        .setVisible(R.id.textView116, false)
                        .setVisible(R.id.textView117, false)
                        .setText(R.id.textView279, item.getDes())
                        .setText(R.id.textView118, EmptyUtils.isNotEmpty(item.getProfessional()) ? item.getProfessional() : getString(R.string.unfilled)) // 职业
                        .setText(R.id.textView119, EmptyUtils.isNotEmpty(item.getHeight()) ? item.getHeight() + "cm" : getString(R.string.unfilled)) // 身高
                        .setText(R.id.textView120, EmptyUtils.isNotEmpty(item.getIncome()) ? item.getIncome() : getString(R.string.unfilled)) // 收入
                        .setVisible(R.id.textView122, false);
                // Each of the three badges is set both ways, because a reused row could otherwise
                // still show a badge from the item it held before.
                if (item.getIs_vip() == 1) { // 判断是否VIP
                    helper.setVisible(R.id.imageView21, true);
                } else {
                    helper.setVisible(R.id.imageView21, false);
                }
                if (item.getVerification() == 1) {
                    helper.setVisible(R.id.imageView22, true);
                } else {
                    helper.setVisible(R.id.imageView22, false);
                }
                if (item.getVerifications() == 1) {
                    helper.setVisible(R.id.imageView23, true);
                } else {
                    helper.setVisible(R.id.imageView23, false);
                }
                // 点击确认后删除记录
                helper.setOnClickListener(R.id.textView110, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is removed locally until the presenter reports success.
                        // Confirming sends the record id to delsee, and deleteSuccess then removes
                        // the stored item; cancelling does nothing.
                        DialogUtil.showBaseDialog(getActivity(),
                                MyApplication.getContext().getString(R.string.tishi),
                                MyApplication.getContext().getString(R.string.shifouquerenshangchujilu),
                                MyApplication.getContext().getString(R.string.quxiao),
                                MyApplication.getContext().getString(R.string.sure),
                                new DialogUtil.OnDialogClickListener() {
                                    @Override
                                    public void onLeft() {
                                    }

                                    @Override
                                    public void onRight() {
                                        // Stored before the request so deleteSuccess knows which
                                        // row to drop when the reply comes back.
                                        mDataBean = item;
                                        getPresenter().delsee(item.getId());
                                    }
                                });
                    }
                });
            }

            // Binds the same fields as setOneValue, except that textView279 is made visible while
            // its text is left to the caller, and the row button opens more actions instead of a
            // delete dialog.
            private void setTwoValue(BaseViewHolder helper, MyseeBean.DataBeanX.DataBean item) {
                RoundRectImageView view = helper.getView(R.id.imageView19); // 头像
                GlideUtils.with().load(item.getAvatar()).into(view);
                helper.setText(R.id.textView109, EmptyUtils.isNotEmpty(item.getNickname()) ? item.getNickname() : mContext.getString(R.string.zanwunicheng)) // 昵称
                        .setVisible(R.id.textView111, false)
                        .setVisible(R.id.textView112, false)
                        .setVisible(R.id.textView113, false)
                        .setVisible(R.id.textView114, false)
                        .setVisible(R.id.textView115, false)
                        .setVisible(R.id.textView116, false)
                        .setVisible(R.id.textView117, false)
                        .setVisible(R.id.textView279, true)
                        .setText(R.id.textView118, EmptyUtils.isNotEmpty(item.getProfessional()) ? item.getProfessional() : getString(R.string.unfilled)) // 职业
                        .setText(R.id.textView119, EmptyUtils.isNotEmpty(item.getHeight()) ? item.getHeight() + "cm" : getString(R.string.unfilled)) // 身高
                        .setText(R.id.textView120, EmptyUtils.isNotEmpty(item.getIncome()) ? item.getIncome() : getString(R.string.unfilled)) // 收入
                        .setVisible(R.id.textView122, false);
                if (item.getIs_vip() == 1) { // 判断是否VIP
                    helper.setVisible(R.id.imageView21, true);
                } else {
                    helper.setVisible(R.id.imageView21, false);
                }
                if (item.getVerification() == 1) {
                    helper.setVisible(R.id.imageView22, true);
                } else {
                    helper.setVisible(R.id.imageView22, false);
                }
                if (item.getVerifications() == 1) {
                    helper.setVisible(R.id.imageView23, true);
                } else {
                    helper.setVisible(R.id.imageView23, false);
                }
                // 点击弹出更多操作
                helper.setOnClickListener(R.id.textView110, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position and item are stored before the presenter call, because
                        // cancelattention and cancleSucces run later as callbacks and read these
                        // fields instead of receiving the row.
                        mAdapterPosition = helper.getAdapterPosition();
                        mDataBean = item;
                        getPresenter().showDeleteFouse(v);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Each load-more request asks for the next page of the same list; getDataSuccess then
        // completes or ends the load-more state.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                getValue();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setValue() {
        // The header shows only for the "of me" lists, with today's count.
        switch (type) {
            case FRAGMENT_ONE:
                mConstraintLayout.setVisibility(View.VISIBLE);
                // With mCount 3 the header reads 今日被3人浏览; the count comes from the first page of
                // the reply.
                mTextView198.setText("今日被" + mCount + "人浏览");
                break;
            case FRAGMENT_TWO:
                mConstraintLayout.setVisibility(View.GONE);
                break;
            case FRAGMENT_THREE:
                mConstraintLayout.setVisibility(View.VISIBLE);
                mTextView198.setText("今日被" + mCount + "人关注");
                break;
            case FRAGMENT_FOUR:
                mConstraintLayout.setVisibility(View.GONE);
                break;
            case FRAGMENT_FIVE:
                mTextView198.setText("今日被" + mCount + "人守护");
                mConstraintLayout.setVisibility(View.VISIBLE);
                break;
            case FRAGMENT_SIX:
                mConstraintLayout.setVisibility(View.GONE);
                break;
            // Unknown types show the header without setting its text.
            default:
                mConstraintLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Maps type to the presenter request for that list and page; the reply arrives later in
     * getDataSuccess.
     */
    private void getValue() {
        switch (type) {
            case FRAGMENT_ONE:
                getPresenter().mysee(page);
                break;
            case FRAGMENT_TWO:
                getPresenter().ismysee(page);
                break;
            case FRAGMENT_THREE:
                getPresenter().attention(page);
                break;
            case FRAGMENT_FOUR:
                getPresenter().isattention(page);
                break;
            case FRAGMENT_FIVE:
                getPresenter().guard(page);
                break;
            case FRAGMENT_SIX:
                getPresenter().isguard(page);
                break;
            default:
                getPresenter().mysee(page);
                break;
        }
    }

    @Override
    public void getDataSuccess(MyseeBean bean) {
        // A result EmptyUtils treats as empty is ignored, with no change to the page or load-more
        // state.
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        // No data block at all: on the first page the empty page is shown, otherwise load-more is
        // marked as finished.
        if (EmptyUtils.isEmpty(bean.getData())) {
            if (page == 1) {
                showPageEmpty();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        // The server's current_page, not the local page, decides between replacing and appending.
        // Page 1 replaces the rows and is the only place mCount and the header are updated. Later
        // pages append and complete load-more, or end it when the page has no rows.
        if (bean.getData().getCurrent_page() == 1) {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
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
    public void cancleSucces() {
        // Removes by object through List.remove(Object), which matches with equals rather than by
        // position, then redraws the whole list.
        mAdapter.getData().remove(mDataBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelattention() {
        // Uses the attention_id of the row at mAdapterPosition, so it relies on a more-button tap
        // having stored that position first.
        getPresenter().cancelattention(mAdapter.getData().get(mAdapterPosition).getAttention_id());
    }

    @Override
    public void deleteSuccess() {
        // Same removal as cancleSucces, here for the record deleted through delsee.
        mAdapter.getData().remove(mDataBean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * No work is done here; the first request is sent from initData.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Listeners are attached in initData and in convert, so nothing is added here.
     */
    @Override
    protected void initListener() {

    }
}
