/*
 * Shows a membership or guardian purchase screen as a list driven by HuiyuanMemberCenterAdapter,
 * which is seeded with Constant.getData5(). getInstance passes two ints as the "id" and "type"
 * extras; initBefore reads the type, and initData builds the list, sets the title and asks
 * MemberPresenter for data. Results come back through the MemberView callbacks, which patch row 0
 * (banner) or row 1 (guard and VIP state) of the adapter's list and refresh it. The callbacks rely
 * on initData having created the adapter and on the seed list holding at least two rows.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanMemberCenterAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.huiyuan.BannerBean;
import com.android.huiyuan.bean.huiyuan.VipBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.meigui.MemberView;
import com.android.huiyuan.presenter.meigui.MemberPresenter;
import com.base.library.Event.EventCenter;

import java.util.List;

public class HuiyuanMemberCenterActivity extends BaseAppActivity<MemberView,
        MemberPresenter> implements MemberView {


    /**
     * Equals the default used when the "type" extra is missing, so a caller that omits it gets
     * this branch.
     */
    public static final int BUY_VIP_MEMBER_TYPE = 0;

    public static final int BUY_GUARDIAN_TYPE = 1;
    /**
     * Set in initBefore and read in initData, which uses it to choose the title, decide whether
     * guards() runs, and pass it to the adapter.
     */
    private int mType;

    /**
     * order_type goes under "id" and code under "type". FLAG_ACTIVITY_NEW_TASK lets a Context that
     * is not an Activity start this screen.
     */
    public static void getInstance(Context activity, int order_type, int code) {
        Intent intent = new Intent(activity, HuiyuanMemberCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", order_type);
        intent.putExtra("type", code);
        activity.startActivity(intent);
    }

    /**
     * These fields stay null until the ButterKnife binding assigns them.
     */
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

    /**
     * Created in initData; every presenter callback dereferences it, so a callback arriving
     * earlier would hit null.
     */
    private HuiyuanMemberCenterAdapter mHuiyuanMemberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_memeber_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The callbacks index rows 0 and 1 of this seed data, so it must hold at least two items.
        mHuiyuanMemberAdapter = new HuiyuanMemberCenterAdapter(Constant.getData5(), getActivity());
        mHuiyuanMemberAdapter.setType(mType);
        mHuiyuanMemberAdapter.setId(getIntent().getIntExtra("id", 0));
        mRecyclerView.setAdapter(mHuiyuanMemberAdapter);
        // A type of 1 also fetches guards. Any value other than 0 or 1 leaves the title unchanged
        // and skips guards, while the two requests below still run.
        switch (mType) {
            case BUY_VIP_MEMBER_TYPE:
                mToolbarTitle.setText("消费中心");
                break;
            case BUY_GUARDIAN_TYPE:
                mToolbarTitle.setText(R.string.zunxiangshouhu);
                getPresenter().guards();
                break;
        }
        getPresenter().vipbanner();
        getPresenter().isstatus();


    }

    @NonNull
    @Override
    public MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    /**
     * Stores the guard data in row 1 and preselects its first option, so an empty guard list makes
     * get(0) throw.
     */
    @Override
    public void getSuccess(GuardBean object) {
        List<TestBean> data = mHuiyuanMemberAdapter.getData();
        TestBean testBean = data.get(1);
        testBean.setGuardBean(object);
        mHuiyuanMemberAdapter.setOnCLickItem(data.get(1).getGuardBean().getData().get(0));
        // notifyDataSetChanged redraws every row, because only the data object changed and no row
        // position was reported.
        mHuiyuanMemberAdapter.notifyDataSetChanged();

    }

    @Override
    public void initListener() {

    }

    public void getSuccess(BannerBean object) {
        TestBean testBean = mHuiyuanMemberAdapter.getData().get(0);
        testBean.setBannerBean(object);
        mHuiyuanMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the VIP expiry and flag into row 1, the same row that getSuccess(GuardBean) fills.
     */
    public void getVipTime(VipBean object) {
        List<TestBean> data = mHuiyuanMemberAdapter.getData();
        TestBean testBean = data.get(1);
        testBean.setVipTime(object.getData().getViptime());
        testBean.setIs_vip(object.getData().getIs_vip());
        mHuiyuanMemberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }
}
