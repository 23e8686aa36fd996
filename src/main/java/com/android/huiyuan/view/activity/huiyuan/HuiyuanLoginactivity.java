/*
 * Serves as the entry screen of the login flow. When started, it requests audio, storage, camera
 * and coarse location permissions. If stored user info exists, it opens the home screen and
 * finishes itself. It also puts an agreement text in mTextView70 with two tappable phrases, each
 * opening HuiyuanLinkActivity with its own "url" extra. Two buttons, routed through onViewClicked,
 * open either the material-completion screen or the second login screen.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.LoginView;
import com.android.huiyuan.presenter.meigui.LoginPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;

public class HuiyuanLoginactivity extends BaseAppActivity<LoginView, LoginPresenter> implements LoginView {
  @BindView(R.id.imageView10)
  ImageView mImageView10;
  @BindView(R.id.textView67)
  TextView mTextView67;
  @BindView(R.id.textView68)
  TextView mTextView68;
  @BindView(R.id.textView69)
  TextView mTextView69;
  @BindView(R.id.textView70)
  TextView mTextView70;
  /**
   * Starts this screen from any context without extras.
   */
  public static void getInstance(Context context) {
    Intent intent = new Intent(context, HuiyuanLoginactivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.huiyuan_activity_login_layout;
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
    StatusBarUtil.setTransparentForWindow(this);
  }

  @Override
  public void initData() {
    LoginBean.DataBean dataBean = UserInfoUtils.getUserInfo();
    // The request is issued before the stored-user check, so it also happens when the screen
    // immediately moves on to the home screen; 1005 is the request code.
    requestPermission( new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.ACCESS_COARSE_LOCATION},1005);
    // A non-empty stored user record counts as already logged in: the home screen is launched and
    // this activity is finished by class through CacheActivity.
    if (EmptyUtils.isNotEmpty(dataBean)){
      Router.newIntent(getActivity()).to(HuiyuanHomeActivity.class).launch();
      CacheActivity.finishSingleActivityByClass(HuiyuanLoginactivity.class);
    }
    StatusBarUtil.darkMode(this, true);
    SpannableStringBuilder texts = new SpannableStringBuilder();
    texts.append("请认真阅读优爱相亲服务协议和个人信息保护政策\n" +
            "注册即表示你已同意优爱相亲服务协议");
    // Spans are placed by searching for the exact phrases, each 8 characters long; indexOf finds
    // only the first of the two occurrences of the agreement phrase. The agreement span covers
    // 5..13 and the privacy span covers 14..22. The text and the searched phrases must stay in
    // sync, because a missing phrase yields -1 and setSpan rejects a negative start.
    int index_start = texts.toString().indexOf("优爱相亲服务协议");
    int index_start1= texts.toString().indexOf("个人信息保护政策");
    texts.setSpan(span, index_start, index_start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    texts.setSpan(span1,index_start1,index_start1+8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod the spans would still render, but taps would never reach their
    // onClick.
    mTextView70.setMovementMethod(LinkMovementMethod.getInstance());
    mTextView70.setText(texts);
  }

  /**
   * Each span is created with the activity; getActivity is only called on a tap. The tap opens
   * HuiyuanLinkActivity with the page address in the "url" extra.
   */
  ClickableSpan span = new ClickableSpan() {
    @Override
    public void onClick(@NonNull View widget) {
      Router.newIntent(getActivity()).to(HuiyuanLinkActivity.class).putSerializable("url","https://admin.portal.example/dist/index.html#/pact").launch();
    }
  };
  ClickableSpan span1 = new ClickableSpan() {
    @Override
    public void onClick(@NonNull View widget) {
      Router.newIntent(getActivity()).to(HuiyuanLinkActivity.class).putSerializable("url","https://admin.portal.example/dist/index.html#/per").launch();
    }
  };
  @Override
  public void initListener() {

  }

  @NonNull
  @Override
  public LoginPresenter createPresenter() {
    return new LoginPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding after super.onCreate fills the @BindView fields and wires the @OnClick handler
    // through HuiyuanLoginactivity_ViewBinding.
    ButterKnife.bind(this);
  }


  @OnClick({R.id.textView67, R.id.textView69})
  public void onViewClicked(View view) {
    // Only the two ids listed in @OnClick reach this switch, and each one starts a different
    // screen.
    switch (view.getId()) {
      case R.id.textView67:
        HuiyuanCompleteMaterialOneActivity.getInstance(this);
        break;
      case R.id.textView69:
        HuiyuanLoginTwoActivity.getInstance(this);
        break;
    }
  }


}
