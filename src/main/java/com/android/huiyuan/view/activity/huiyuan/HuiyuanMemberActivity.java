/*
 * Shows a purchase list in a RecyclerView in one of several modes chosen by the "type" extra.
 * initBefore reads the mode. initData builds the adapter from Constant.getData5(), sets the
 * toolbar and asks the presenter for mode-specific data plus the banner. The two getSuccess
 * overloads write the results into fixed list positions, banner into item 0 and guard data into
 * item 1, and then refresh the adapter.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanMemberAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.huiyuan.BannerBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.meigui.MemberView;
import com.android.huiyuan.presenter.meigui.MemberPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.router.Router;

import java.util.List;

public class HuiyuanMemberActivity extends BaseAppActivity<MemberView, MemberPresenter> implements MemberView {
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
  private HuiyuanMemberAdapter mHuiyuanMemberAdapter;
  /**
   * Used when the launching intent has no "type" extra.
   */
  private int mType = BUY_VIP_MEMBER_TYPE;

  public static final int BUY_VIP_MEMBER_TYPE = 0;
  public static final int BUY_GUARDIAN_TYPE = 1;
  public static final int RECHARGE_TYPE = 2;

  public static void getInstance(Context context, int id, int type) {
    Intent intent = new Intent(context, HuiyuanMemberActivity.class);
    // NEW_TASK lets callers start this screen from a non-activity context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("id", id);
    intent.putExtra("type", type);
    context.startActivity(intent);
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
  protected void onReceiverEvent(EventCenter eventCenter) {

  }

  @Override
  public void initBefore(Bundle savedInstanceState) {
    mType = getIntent().getIntExtra("type", BUY_VIP_MEMBER_TYPE);
  }

  @Override
  public void initData() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mHuiyuanMemberAdapter = new HuiyuanMemberAdapter(Constant.getData5(), getActivity());
    mHuiyuanMemberAdapter.setType(mType);
    // The "id" extra defaults to 0 when absent.
    mHuiyuanMemberAdapter.setId(getIntent().getIntExtra("id", 0));
    mRecyclerView.setAdapter(mHuiyuanMemberAdapter);
    // RECHARGE_TYPE and any other value match no case here, so only the adapter setup and the
    // banner request run.
    switch (mType) {
      case BUY_VIP_MEMBER_TYPE:
        mToolbarTitle.setText("消息套餐");
        getPresenter().vip_live();
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setText("消费中心");
        mToolbarComp.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Router.newIntent(getActivity()).to(HuiyuanMemberCenterActivity.class).launch();
          }
        });
        break;
      case BUY_GUARDIAN_TYPE:
        mToolbarTitle.setText(R.string.zunxiangshouhu);
        // Inflating with a null parent means layout_ attributes on the footer's root are not
        // applied.
        View inflate = LayoutInflater.from(this).inflate(R.layout.footer_zunxiangshouhu, null);
        mHuiyuanMemberAdapter.addFooterView(inflate);
        getPresenter().guards();
        break;
    }
    // The banner is requested in every mode.
    getPresenter().vipbanner();
  }

  @NonNull
  @Override
  public MemberPresenter createPresenter() {
    return new MemberPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void getSuccess(GuardBean dataBeans) {
    // Assumes the adapter list has at least two items and that the guard data is non-empty; the
    // first guard entry becomes the preselected item.
    List<TestBean> data = mHuiyuanMemberAdapter.getData();
    data.get(1).setGuardBean(dataBeans);
    mHuiyuanMemberAdapter.setOnCLickItem(data.get(1).getGuardBean().getData().get(0));
    mHuiyuanMemberAdapter.notifyDataSetChanged();
  }

  public void getSuccess(BannerBean dataBeans) {
    // Only item 0 receives the banner, and its other fields are kept.
    List<TestBean> data = mHuiyuanMemberAdapter.getData();
    data.get(0).setBannerBean(dataBeans);
    mHuiyuanMemberAdapter.notifyDataSetChanged();
  }
}
