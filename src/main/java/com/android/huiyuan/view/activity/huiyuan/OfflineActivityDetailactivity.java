/*
 * Shows the detail page of one offline activity. The page is a list whose header holds a banner
 * view holder, a placeholder first row that carries the loaded details, and then the activity's
 * reviews, plus a comment box and a toolbar button that starts registration. initData builds the
 * list and asks the presenter for details by the id taken from the launch intent, and the
 * presenter answers through view callbacks such as activitydetailsSuccess and commentSuccess.
 * mOfflineBean stays null until details arrive, and the registration button does nothing before
 * then. Banner playback follows the activity's resume and pause.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.OfflineActivityDetailAdapter;
import com.android.huiyuan.adapter.viewholder.OfflineActivityViewHolder;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.MyReViewBean;
import com.android.huiyuan.bean.huiyuan.OfflineBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.OfflineActivityDetailView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.presenter.huiyuan.OfflineActivityDetailPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class OfflineActivityDetailactivity extends BaseAppActivity<OfflineActivityDetailView, OfflineActivityDetailPresenter> implements OfflineActivityDetailView, HuiyuanMyOnClickListener {

    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.send_tv)
    TextView mSendTv;
    @BindView(R.id.cet_comment)
    ClearEditText mCetComment;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.line1)
    View mLine1;

    /**
     * Holds one list shared by the placeholder row 0 and the appended reviews. The callbacks
     * change getData() directly and then call notifyDataSetChanged.
     */
    private OfflineActivityDetailAdapter mOfflineActivityDetailAdapter;
    private OfflineActivityViewHolder mOfflineActivityViewHolder;
    private String mId;
    /**
     * Last loaded details. It stays null until activitydetailsSuccess runs, and it gates the
     * registration click.
     */
    private OfflineBean mOfflineBean;


    /**
     * The recycler view is the area covered by the page loading state that initData starts.
     */
    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only event code 7 is handled, by showing the payment success message; every other code
        // is ignored.
        if (eventCenter.getEventCode() == 7){
            ToastUtils.showLongToast(this,getString(R.string.payment_success));
        }
    }

    /**
     * Launch helper. initData reads the id back under the same "id" extra key, so both places must
     * use that name.
     */
    public static void getInstance(Context context, String id) {
        Intent intent = new Intent(context, OfflineActivityDetailactivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_offline_activity_detail_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Seeds the adapter with one item of type 0 before any data exists. activitydetailsSuccess
        // later fills that item through get(0), so this placeholder must stay first in the list.
        mOfflineActivityViewHolder = new OfflineActivityViewHolder(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        List<OfflineBean.DataBean.ReviewBean> data = new ArrayList<>();
        OfflineBean.DataBean.ReviewBean datImage = new OfflineBean.DataBean.ReviewBean();
        datImage.setItemType(0);
        data.add(datImage);
        mOfflineActivityDetailAdapter = new OfflineActivityDetailAdapter(data);
        mOfflineActivityDetailAdapter.setHuiyuanMyOnClickListener(this);
        // The view holder's inflated view becomes the list header, and the banner lives there.
        mOfflineActivityDetailAdapter.addHeaderView(mOfflineActivityViewHolder.getInflate());
        mRecyclerView.setAdapter(mOfflineActivityDetailAdapter);
        mId = getIntent().getStringExtra("id");
        showPageLoading();
        // The request goes out only after the adapter is attached, so the success callback finds
        // an adapter with the placeholder already in place.
        getPresenter().activitydetails(mId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts banner playback only when the holder returns a banner; onPause stops it again
        // under the same check.
        if (mOfflineActivityViewHolder.getBannerNormal() != null) {
            /*重新加载banner*/
            mOfflineActivityViewHolder.getBannerNormal().start();
        }
    }

    @NonNull
    @Override
    public OfflineActivityDetailPresenter createPresenter() {
        return new OfflineActivityDetailPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mOfflineActivityViewHolder.getBannerNormal() != null) {
            mOfflineActivityViewHolder.getBannerNormal().pause();
        }
    }

    @Override
    protected void initCustomToolBar(View mToolbarHeader) {
        super.initCustomToolBar(mToolbarHeader);
        // Looks the toolbar button up from the header view passed in, then shows it and gives it
        // the registration label.
        TextView mToolbarComp = mToolbarHeader.findViewById(R.id.toolbar_comp);
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setText(R.string.application_for_registration);
        mToolbarComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before details load are ignored. After that, the order uses the loaded
                // money and is_pay values together with this activity's id.
                if (EmptyUtils.isNotEmpty(mOfflineBean)){
                    getPresenter().createOrder(mOfflineBean.getData().getMoney(),mId,mOfflineBean.getData().getIs_pay());
                }
            }
        });
    }

    @Override
    public void commentSuccess(MyReViewBean myReViewBean) {
        // Shows the new review without reloading. The input is cleared, the returned item gets the
        // current user's nickname and avatar from stored user info, and it is appended after the
        // existing reviews before the list refreshes.
        if (EmptyUtils.isNotEmpty(mOfflineActivityDetailAdapter)) {
            mCetComment.setText("");
            myReViewBean.getData().setNickname(UserInfoUtils.getUserInfo().getNickname());
            myReViewBean.getData().setAvatar(UserInfoUtils.getUserInfo().getAvatar());
            mOfflineActivityDetailAdapter.getData().add(myReViewBean.getData());
            mOfflineActivityDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void activitydetailsSuccess(OfflineBean data) {
        mOfflineBean = data;
        // Row 0 is the placeholder from initData and receives the whole details object. Reviews
        // are appended, not replaced, so each call adds the returned list after what is already
        // there.
        mOfflineActivityDetailAdapter.getData().get(0).setOfflineBean(data);
        mOfflineActivityDetailAdapter.getData().addAll(data.getData().getReview());
        mOfflineActivityViewHolder.initBanner(data.getData().getImages());
        // With one or more images, the banner's pager moves to item index 1. With none, it stays
        // as initBanner left it.
        if (data.getData().getImages().size() >= 1) {
            mOfflineActivityViewHolder.getBannerNormal().getViewPager().setCurrentItem(1);
        }
        mOfflineActivityDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Empty text shows a prompt and sends nothing. Otherwise the text and the activity id go to
     * the presenter, whose success reply arrives in commentSuccess.
     */
    @OnClick(R.id.send_tv)
    public void onViewClicked() {
        if (EmptyUtils.isEmpty(mCetComment.getText().toString())) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.shuodianshenmeba));
            return;
        }
        getPresenter().reviewactivity(mCetComment.getText().toString(), mId);

    }

    @Override
    public void onClick(View view) {
        // Only layout_1 is handled, and it opens HuiyuanOfflineJoinPeopleActivity with this
        // activity's id. Other ids do nothing.
        switch (view.getId()) {
            case R.id.layout_1:
                Router.newIntent(getActivity()).to(HuiyuanOfflineJoinPeopleActivity.class).putString("id", mId).launch();
                break;
        }
    }

    /**
     * Both arguments are ignored: any person click opens the same HuiyuanOfflineJoinPeopleActivity
     * page for the current id.
     */
    @Override
    public void personOnClick(TestBean testBean, int position) {
        Router.newIntent(getActivity()).to(HuiyuanOfflineJoinPeopleActivity.class).putString("id", mId).launch();
    }
}
