/*
 * Drives a feed screen built from one RecyclerView. An inflated header (a notice banner, a
 * 4-column grid of dating types and a three-button filter bar) sits above paged DatingListBean
 * rows. Requests go to HomePresenter, and results come back through the public *Success methods,
 * which fill or patch the adapters. Every datingList request shares the filter fields (city, sex,
 * time_type) and the page counter: a filter change or refresh resets page to 1 so the result
 * replaces the list, while load-more bumps it and appends. Row actions arrive through
 * DynamicOnListener, which stores the tapped row in mBean so the later success callback knows
 * which row to update.
 */
package com.android.huiyuan.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.MyDynamicAdapter;
import com.android.huiyuan.adapter.viewholder.HomeBannerViewHolder;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.homeBean.AreasBean;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.bean.homeBean.DatingTypeBean;
import com.android.huiyuan.bean.homeBean.NoticeBean;
import com.android.huiyuan.bean.homeBean.User;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.DynamicOnListener;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.rose.DatingTypeActivity;
import com.android.huiyuan.view.activity.rose.FriendDetailActivity;
import com.android.huiyuan.view.activity.rose.LinkActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ThreadUtils;
import com.base.library.util.ToastUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the row listener for MyDynamicAdapter, which is registered
 * in initGuangboRecyclerview.
 */
public class HomeTabHomeDiantaiFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView, DynamicOnListener {
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.ll_shaixuan)
    LinearLayout mLlShaixuan;
    MZBannerView bannerNormal;
    RecyclerView mRecyclerView;
    /**
     * The filter bar inside the scrolling header, as opposed to mLlShaixuan, the copy in the
     * fragment layout that is shown pinned; its getTop() is the scroll threshold.
     */
    private LinearLayout ll_shuaixuan;
    Unbinder unbinder1;
    /**
     * Running vertical scroll offset, the sum of every dy from onScrolled; reset to 0 when the
     * list becomes empty.
     */
    private int sum;
    /**
     * Header view: it must exist before initRecyclerview and initGuangboRecyclerview run, because
     * both use views or the header from it.
     */
    private View inflate;

    @Override
    protected void onReceiverEvent(EventCenter event) {
        // Code 5 reloads the first page with the current filters and leaves page at 1.
        if (event.getEventCode() == 5) {
            page = 1;
            getPresenter().datingList(page, city, sex, time_type,0,0);
        } else if (event.getEventCode() == 15) {
            // The cast requires the event data to be a DatingListBean.DataBean; the row and its
            // current comment are kept so that a later replycomment call targets them, and the
            // dialog is opened for that comment's author.
            mBean = (DatingListBean.DataBean) event.getEventData();
            mCommentItem = mBean.getCurrentComment();
            getPresenter().showCommentDialog(mRootLayout,true,mCommentItem.getUser().membername);
        } else if (event.getEventCode() == 13) {
            // Codes 13 and 14 carry the comment id as a String, and the cast requires that type.
            String data = (String) event.getEventData();
            getPresenter().commentDel(data);
        } else if (event.getEventCode() == 14) {
            String data = (String) event.getEventData();
            getPresenter().replyCommentDel(data);
        }
    }

    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.guangbo_recyclerview)
    RecyclerView mGuangboRecyclerview;
    private LinearLayoutManager mLayout;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    /**
     * Row that the last like, comment, join or reply action targeted; every success callback reads
     * it, so it must be set before the matching presenter call.
     */
    private DatingListBean.DataBean mBean;
    private CommentItem mComment;
    /**
     * Comment being replied to, set only by event 15 and consumed by replycomment.
     */
    private CommentItem mCommentItem;
    private int type;
    private int sex;
    /**
     * Filter defaults: empty city, sex 0 and time_type 1, which setTime_type also labels as its
     * default case.
     */
    private String city = "";
    private int time_type = 1;

    /**
     * One-based page index sent with every datingList request; datingListSuccess uses page == 1 to
     * decide between replacing and appending.
     */
    private int page;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_home_tab_diantai_layout;
    }

    @Override
    protected void initData() {
        // Inflated without a parent because it is later attached as an adapter header, not added
        // to this layout.
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.home_tab_home_diantai_header_layout, null);
        bannerNormal = (MZBannerView) inflate.findViewById(R.id.banner_normal);
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        ll_shuaixuan = (LinearLayout) inflate.findViewById(R.id.ll_shaixuan);
        TextView tv_1 = (TextView) inflate.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) inflate.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) inflate.findViewById(R.id.tv_3);
        // Header filter buttons scroll the header bar to the top before opening the filter, unlike
        // the pinned buttons handled in onViewClicked.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setToPostion(0);
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setToPostion(1);
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setToPostion(2);
            }
        });
        // The grid gets its adapter first; the feed adapter then takes the whole header, so the
        // header views must already be configured.
        initRecyclerview();
        initGuangboRecyclerview();
        page = 1;
        // Three independent first loads: page 1 of the feed, the banner notices and the
        // dating-type grid.
        getPresenter().datingList( page, city, sex, time_type,0,0);
        getPresenter().getNotice();
        getPresenter().getDatingTyppe();
    }

    private void setToPostion(int position) {
        // smoothScrollBy is relative, so the current offset is taken from the header bar's top to
        // bring that bar to the top edge.
        mGuangboRecyclerview.smoothScrollBy(0,ll_shuaixuan.getTop() - sum);
        // Waits 500 ms to give the smooth scroll time to move the header bar up, then shows the
        // pinned copy so the dialog has a visible anchor.
        ThreadUtils.runDelayOnMainThread(new Runnable() {
            @Override
            public void run() {
                mLlShaixuan.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0:
                        getPresenter().showHomeDiantaiDialog(mToolbar, mLlShaixuan, position);
                        changeStatus(0);
                        break;
                    case 1:
                        getPresenter().showHomeDiantaiDialog(mToolbar, mLlShaixuan, position);
                        changeStatus(1);
                        break;
                    case 2:
                        // Position 2 does not open a dialog here; the areas are fetched first and
                        // getAreasSuccess opens it.
                        getPresenter().getAreas();
                        changeStatus(2);
                        break;
                }
            }
        },500);
    }

    private List<NoticeBean.DataBean> mNoticeBeanData;

    private void initBanner(List<String> list) {
        bannerNormal.setIndicatorVisible(false);
        bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Page index i is used directly on mNoticeBeanData, which works because getSuccess
                // builds the image list in the same order.
                if (EmptyUtils.isNotEmpty(mNoticeBeanData))
                    Router.newIntent(getActivity())
                            .to(LinkActivity.class)
                            .putSerializable("info", mNoticeBeanData.get(i))
                            .launch();
            }
        });
        // Each page is a HomeBannerViewHolder fed one image URL string.
        bannerNormal.setPages(list, () -> new HomeBannerViewHolder());
        bannerNormal.start();
    }

    private void initRecyclerview() {
        // Also sets up the toolbar: the title and the publish button that initListener wires up.
        mToolbarTitle.setText(R.string.diantai);
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setText(R.string.fabu);
        mToolbarComp.setTextColor(getResources().getColor(R.color.blue));
        // Adapter starts with null data and is filled later by getDatingTyppeSuccess.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        dating_type_adapter = new BaseQuickAdapter<DatingTypeBean.DataBean, BaseViewHolder>(R.layout.item_home_tab_diantai_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, DatingTypeBean.DataBean item) {
                helper.setText(R.id.tv_title, item.getDating_type());
                RoundRectImageView view = helper.getView(R.id.banner_image);
                GlideUtils.with()
                        .load(item.getLogo())
                        .into(view);
                // The listener is reset on every bind, so a recycled holder always opens the item
                // it currently shows, passing its id and name.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.newIntent(getActivity())
                                .to(DatingTypeActivity.class)
                                .putInt("type", item.getId())
                                .putString("name", item.getDating_type())
                                .launch();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(dating_type_adapter);
    }

    private void initGuangboRecyclerview() {

        mGuangboRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("distance", dx + "           " + dy);
                // Example: with the header bar's top at 600, sum 599 keeps the pinned bar
                // INVISIBLE (it still takes space), sum 600 shows it, and sum 700 or more also
                // shows the hint.
                sum = sum + dy;
                Log.e("distance_ll_shuaixuan", ll_shuaixuan.getTop() + "");
                Log.e("distance_sum", sum + "");
                if (sum >= ll_shuaixuan.getTop())
                    mLlShaixuan.setVisibility(View.VISIBLE);
                else
                    mLlShaixuan.setVisibility(View.INVISIBLE);
                if (sum >= ll_shuaixuan.getTop() + 100)
                    mHintTv.setVisibility(View.VISIBLE);
                else
                    mHintTv.setVisibility(View.GONE);
            }
        });
        mLayout = new LinearLayoutManager(getActivity());
        mGuangboRecyclerview.setLayoutManager(mLayout);
        // Created with null data; rows come only from datingListSuccess.
        mAdapter = new MyDynamicAdapter(getActivity(), R.layout.item_my_diantai_list_layout, null);
        ((MyDynamicAdapter) mAdapter).setDynamicOnListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented before the request, so datingListSuccess sees page > 1 and
                // appends.
                page++;
                getPresenter().datingList( page, city, sex, time_type,0,0);
            }
        });
        // The header is added before setAdapter, so it occupies adapter position 0 above the feed
        // rows.
        mAdapter.addHeaderView(inflate);
        mGuangboRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mToolbarComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().showDialogfabu(v);
            }
        });
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1; the refresh spinner is stopped in datingListSuccess.
                page = 1;
                getPresenter().datingList(page, city, sex, time_type,0,0);
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    Unbinder unbinder;

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Buttons of the pinned bar in the fragment layout: the bar is already visible, so the filter
     * opens at once with no scroll or delay.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                getPresenter().showHomeDiantaiDialog(mToolbar, mLlShaixuan, 0);
                changeStatus(0);
                break;
            case R.id.tv_2:
                getPresenter().showHomeDiantaiDialog(mToolbar, mLlShaixuan, 1);
                changeStatus(1);
                break;
            case R.id.tv_3:
                getPresenter().getAreas();
                changeStatus(2);
                break;
        }
    }

    /**
     * The area data is not used here; only the dialog for position 2 is opened.
     */
    public void getAreasSuccess(AreasBean data) {
        getPresenter().showHomeDiantaiDialog(mToolbar, mLlShaixuan, 2);
    }

    private BaseQuickAdapter<DatingTypeBean.DataBean, BaseViewHolder> dating_type_adapter;
    private BaseQuickAdapter<DatingListBean.DataBean, BaseViewHolder> mAdapter;

    public void datingListSuccess(DatingListBean data) {
        // The spinner is stopped before any branch, so it stops for every page, including empty
        // results.
        mRefreshView.setRefreshing(false);
        getPresenter().inserMyData(data);
        if (EmptyUtils.isEmpty(data)) {
            //数据为空
            sum = 0;
            mLlShaixuan.setVisibility(View.INVISIBLE);
        } else {
            // Page 1 with rows replaces the list; page 1 with no rows clears it and shows the
            // empty page; a later page appends and marks load-more complete, or ends load-more
            // when no rows come back.
            if (page == 1) {
                if (EmptyUtils.isNotEmpty(data.getData())) {
                    List<DatingListBean.DataBean> adapterData = data.getData();
                    mAdapter.setNewData(adapterData);
                } else {
                    sum = 0;
                    mLlShaixuan.setVisibility(View.INVISIBLE);
                    showPageEmpty();
                    mAdapter.setNewData(new ArrayList<DatingListBean.DataBean>());
                }
            } else {
                if (EmptyUtils.isNotEmpty(data.getData())) {
                    mAdapter.addData(data.getData());
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    public void getDatingTyppeSuccess(DatingTypeBean data) {
        dating_type_adapter.setNewData(data.getData());
    }

    /**
     * Only a true result changes anything. Example: praise_count 4 on mBean becomes 5, and the row
     * with the same id gets that count, is_praise 1 and the current user's avatar and id appended
     * to its praise_user list.
     */
    public void dianzanSuccess(boolean data) {
        if (data) {
            mBean.setIs_praise(1);
            int praise_count = mBean.getPraise_count();
            mBean.setPraise_count(praise_count + 1);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getId() == mBean.getId()) {
                    mAdapter.getData().get(i).setPraise_count(mBean.getPraise_count());
                    mAdapter.getData().get(i).setIs_praise(1);
                    DatingListBean.DataBean.PraiseUser mPraiseUser = new DatingListBean.DataBean.PraiseUser();
                    mPraiseUser.setHeader_pic(UserInfoUtils.getUserInfo().getHeader_pic());
                    mPraiseUser.setUser_id(UserInfoUtils.getUserInfo().getUser_id());
                    mAdapter.getData().get(i).getPraise_user().add(mPraiseUser);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The chosen tab gets main_color and an up arrow, the other two colorText and a down arrow;
     * any type other than 0–2 leaves all three as they are.
     */
    private void changeStatus(int type) {
        switch (type) {
            case 0:
                mTv1.setTextColor(getResources().getColor(R.color.main_color));
                mTv2.setTextColor(getResources().getColor(R.color.colorText));
                mTv3.setTextColor(getResources().getColor(R.color.colorText));
                mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_up, 0);
                mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
                mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
                break;
            case 1:
                mTv1.setTextColor(getResources().getColor(R.color.colorText));
                mTv2.setTextColor(getResources().getColor(R.color.main_color));
                mTv3.setTextColor(getResources().getColor(R.color.colorText));
                mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
                mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_up, 0);
                mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
                break;
            case 2:
                mTv1.setTextColor(getResources().getColor(R.color.colorText));
                mTv2.setTextColor(getResources().getColor(R.color.colorText));
                mTv3.setTextColor(getResources().getColor(R.color.main_color));
                mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
                mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
                mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_up, 0);
                break;
        }
    }

    public void setSex(int postion) {
        sex = postion;
        page = 1;
        // Unknown values fall back to the first label, but the raw value is still stored in sex
        // and sent.
        switch (postion) {
            case 0:
                mTv2.setText(R.string.buxianxingbie);
                break;
            case 1:
                mTv2.setText(R.string.zhikannanxin);
                break;
            case 2:
                mTv2.setText(R.string.zhikannvxin);
                break;
            default:
                mTv2.setText(R.string.buxianxingbie);
                break;
        }
        getPresenter().datingList( page, city, sex, time_type,0,0);
    }

    public void setCity(String city) {
        this.city = city;
        page = 1;
        // The city string is shown as the label unchanged and sent with page 1.
        mTv3.setText(city);
        getPresenter().datingList( page, city, sex, time_type,0,0);
    }

    public void setTime_type(int postion) {
        time_type = postion;
        page = 1;
        // Only 2 has its own label; every other value shows the default label while the raw value
        // is still sent.
        switch (postion) {
            case 2:
                mTv1.setText(R.string.huodonshijian);
                break;
            case 1:
            default:
                mTv1.setText(R.string.fabushijian);
                break;
        }
        getPresenter().datingList( page, city, sex, time_type,0,0);
    }

    public void comment(String string) {
        // Posts on mBean, which pinglun_ll sets just before opening the comment dialog.
        getPresenter().commentAdd(string, mBean);
    }

    public void replycomment(String string) {
        getPresenter().replyCommentBack(string, mCommentItem);
    }

    /**
     * On success the new comment is appended to the end of the matching row's comments and its
     * count goes up by one.
     */
    public void pinlunSuccess(boolean b, DatingListBean.DataBean.CommentBean bean) {
        if (b) {

            int comment_count = mBean.getComment_count();
            mBean.setComment_count(comment_count + 1);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getId() == mBean.getId()) {
                    mAdapter.getData().get(i).setComment_count(mBean.getComment_count());
                    mAdapter.getData().get(i).setIs_comment(1);
                    CommentItem data = getCommentData(bean);
                    mAdapter.getData().get(i).getComments().add(data);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void replySuccess(boolean isSuccess, DatingListBean.DataBean.CommentBean bean) {
        if (isSuccess) {

            int comment_count = mBean.getComment_count();
            mBean.setComment_count(comment_count + 1);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getId() == mBean.getId()) {
                    mAdapter.getData().get(i).setComment_count(mBean.getComment_count());
                    mAdapter.getData().get(i).setIs_comment(1);
                    CommentItem data = getCommentData(bean);

                    // Inserted at mBean.getPosition() rather than at the end; List.add(index, …)
                    // throws if that position is outside 0..size.
                    mAdapter.getData().get(i).getComments().add(mBean.getPosition(), data);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The author id comes from the response, but the author name is the logged-in user's nick
     * name; the reply target, its name and the replied text come from the response's reply_to
     * fields.
     */
    private CommentItem getCommentData(DatingListBean.DataBean.CommentBean bean) {
        CommentItem item = new CommentItem();
        item.setContent(bean.getContent());
        item.setId(bean.getId());
        User user = new User();
        user.setMember_id(bean.getUser_id());
        user.setMembername(UserInfoUtils.getUserInfo().getNick_name());
        User user2 = new User();
        user2.setMember_id(bean.getReply_to_user_id());
        user2.setMembername(bean.getReply_to_user_name());
        user2.setReplycontent(bean.getComment());
        item.setToReplyUser(user2);
        item.setUser(user);
        return item;
    }

    /**
     * On success join_count goes up by one, and the matching row gets the new count and is_join 1.
     */
    public void baomingSuccess(boolean b) {
        if (b) {
            int join_count = mBean.getJoin_count();
            mBean.setJoin_count(join_count + 1);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getId() == mBean.getId()) {
                    mAdapter.getData().get(i).setJoin_count(mBean.getJoin_count());
                    mAdapter.getData().get(i).setIs_join(1);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dianzan_ll(DatingListBean.DataBean bean) {
        // An already-liked row only shows a toast; no request is sent and mBean is not changed.
        if (bean.getIs_praise() == 1) {
            ToastUtil.showToast(R.string.ninyidianzan);
        } else {
            mBean = bean;
            getPresenter().dianzan(bean);
        }
    }

    @Override
    public void pinglun_ll(DatingListBean.DataBean bean) {
        // When comments are prohibited (value 1) the call returns silently and mBean stays on the
        // previous row.
        if (bean.getProhibit_comments() == 1)
            return;
        mBean = bean;
        getPresenter().showCommentDialog(mRootLayout,false);
    }

    @Override
    public void woyao_baomin_ll(DatingListBean.DataBean bean) {
        mBean = bean;
        getPresenter().baoming(bean);
    }

    @Override
    public void banner_image(DatingListBean.DataBean bean) {
        // Opens the profile of the row's author by user_id.
        Router.newIntent(getActivity())
                .to(FriendDetailActivity.class)
                .putInt("id", bean.getUser_id())
                .launch();
    }

    @Override
    public void time_tv(DatingListBean.DataBean bean, View type) {
        getPresenter().showDeleteDialog(bean, type);
    }

    public void deleteSuccess(DatingListBean.DataBean bean) {
        // Removal uses the row's equals, and then the same list is set again so the adapter
        // redraws.
        mAdapter.getData().remove(bean);
        mAdapter.setNewData(mAdapter.getData());
    }

    public void getSuccess(NoticeBean data) {
        List<String> list = new ArrayList<>();
        // With no notices the banner is still set up, with an empty page list.
        mNoticeBeanData = data.getData();
        if (EmptyUtils.isNotEmpty(mNoticeBeanData))
            for (int i = 0; i < mNoticeBeanData.size(); i++) {
                list.add(data.getData().get(i).getImage());
            }
        initBanner(list);
    }

    public void commentDelSuccess(String commentID) {
        List<DatingListBean.DataBean> data = mAdapter.getData();
        // Scans each row's comments for the first matching id, removes it and stops; no match
        // changes nothing, and a null commentID throws.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getComments().size(); j++) {
                if (commentID.equals(data.get(i).getComments().get(j).getId())) {
                    data.get(i).getComments().remove(j);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the picture selector launched with request code 188; other codes are ignored.
        if (requestCode == 188) {
            if (resultCode == Activity.RESULT_OK && requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                }
                getPresenter().showProgressDialog("");
                List<String> listUrls = new ArrayList<>();
                for (LocalMedia item : selectList) {
                    String itemString = item.getPath();
                    // The later check wins: a compressed path overrides a cropped path, which
                    // overrides the original, so an image both cropped and compressed uploads its
                    // compressed file.
                    if (item.isCut()) {
                        itemString = item.getCutPath();
                    }
                    if (item.isCompressed()) {
                        itemString = item.getCompressPath();
                    }
                    listUrls.add(itemString);
                }
                // The progress dialog is shown before the whole list of paths is handed to the
                // presenter for upload.
                getPresenter().upLoadFileList(listUrls);
            }
        }
    }

}
