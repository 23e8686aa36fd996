/*
 * Shows a horizontal row of items taken from `Constant.getData()`, plus a login_tv button. A tap
 * on that button shows a toast if the saved user info has `is_vip` equal to 1; otherwise it asks
 * the presenter to buy a VIP membership. `onCreate` binds the views and the click handler after
 * the base `onCreate`, and `initData` then lays out the status bar area and the list. The
 * presenter reports back through `getSuccess`.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MemberView;
import com.android.huiyuan.presenter.meigui.MemberPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class MemberActivity extends BaseAppActivity<MemberView, MemberPresenter> implements MemberView {


    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_1)
    ImageView mSelect1;
    @BindView(R.id.select_2)
    ImageView mSelect2;
    @BindView(R.id.select_3)
    ImageView mSelect3;
    @BindView(R.id.login_tv)
    TextView mLoginTv;


    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        // The list setup runs only after the status view has been sized.
        initRecyclerview();
    }

    private void initRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the items scroll sideways in a single row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The rows come from the fixed `Constant.getData()` list and use `item_member_layout`.
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_member_layout, Constant.getData()) {
            @Override
            protected void convert(BaseViewHolder helper, TestBean item) {


            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {


    }


    @Override
    public View getLoadingTargeView() {
        // No loading target view is given to the base activity for this screen.
        return null;
    }

    @NonNull
    @Override
    public MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_memeber_layout;

    }

    @Override
    public int getTopTitle() {
        return R.string.huiyuanzhongxin;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


    @Override
    public void getSuccess(GuardBean guardBean) {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the login_tv click handler to this activity after the
        // base `onCreate` has run.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.login_tv})
    public void onViewClicked() {
        // Only an `is_vip` value of 1 counts as already being a member. For example, 1 shows the
        // toast, while 0 or any other value goes on to the purchase call.
        if(UserInfoUtils.getUserInfo().getIs_vip()==1){
            ToastUtils.showLongToast(getActivity(), getString(R.string.ninyijingshi));

        }else{
            // The purchase request goes to the presenter. This handler does nothing more after the
            // call.
            getPresenter().buyVip();
        }
    }
}
