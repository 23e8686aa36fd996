/*
 * Runs the change-password screen. The base activity calls hooks for the layout, title, window
 * setup, data setup and presenter creation. A tap on the update button reads the three input
 * fields, trims them and hands them to the presenter. When the presenter reports success through
 * the UpdatePasswordView callback, the screen clears the stored session and user info, opens
 * LoginActivity and finishes the cached activities.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.UpdatePasswordView;
import com.android.huiyuan.presenter.meigui.UpdatePasswordPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.CacheActivity;
import com.base.library.util.CommonUtil;
import com.base.library.util.SPUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;

public class UpdatePasswordActivity extends BaseAppActivity<UpdatePasswordView, UpdatePasswordPresenter> implements UpdatePasswordView {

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
  @BindView(R.id.password_1)
  ClearEditText mPassword1;
  @BindView(R.id.password_2)
  ClearEditText mPassword2;
  @BindView(R.id.password_3)
  ClearEditText mPassword3;
  @BindView(R.id.update_password_btn)
  Button mUpdatePasswordBtn;
  private String mInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind searches the window, so the layout named by getContentViewLayoutId has to
    // be in place once super.onCreate returns. Otherwise the required lookups throw.
    ButterKnife.bind(this);
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_update_password_layout;
  }

  @Override
  public void initListener() {
  }

  @Override
  public View getLoadingTargeView() {
    return null;
  }

  @Override
  public int getTopTitle() {
    return R.string.update_password;
  }

  @Override
  public void initBefore(Bundle savedInstanceState) {
    // Runs in initBefore, before views are set up, so the window already draws behind the status
    // bar when initData adjusts mStatus.
    StatusBarUtil.setTransparentForWindow(this);
  }

  @Override
  public void initData() {
    // mStatus is passed to CommonUtil together with the activity and then filled white. It is the
    // view that sits where the transparent status bar now shows.
    CommonUtil.setStatusHight(getActivity(), mStatus);
    mStatus.setBackgroundColor(getResources().getColor(R.color.white));
  }

  @Override
  public UpdatePasswordPresenter createPresenter() {
    return new UpdatePasswordPresenter();
  }

  @Override
  protected void onReceiverEvent(EventCenter eventCenter) {

  }


  /**
   * Each value is trimmed, so surrounding spaces are dropped and an empty field arrives as an
   * empty string rather than null. Checking the three values, including their order, is left to
   * the presenter.
   */
  @OnClick(R.id.update_password_btn)
  public void onViewClicked() {
    String password1 = mPassword1.getText().toString().trim();
    String password2 = mPassword2.getText().toString().trim();
    String password3 = mPassword3.getText().toString().trim();
    getPresenter().updatePassword(password1, password2, password3);

  }

  @Override
  public void success() {
    // The stored token and user info are cleared before LoginActivity is launched, so the login
    // screen starts without the old session.
    SPUtils.put(this, "token", "");
    UserInfoUtils.remoreUserInfo(MyApplication.getContext());
    Router.newIntent(this).to(LoginActivity.class).launch();
    // Finishing the activities tracked by CacheActivity stops Back from returning to screens of
    // the old session.
    CacheActivity.finishActivity();
  }
}
