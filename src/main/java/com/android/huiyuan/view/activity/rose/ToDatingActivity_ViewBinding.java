/*
 * Wires ToDatingActivity to its layout. The constructor finds each annotated view under the source
 * view, stores it in the matching activity field, and gives seven of them a debounced click
 * listener that forwards to onViewClicked. unbind undoes this: it clears the activity's fields and
 * removes those listeners, so the activity and its views no longer refer to each other. The
 * binding must be built before any of the fields are read, and unbind may run only once.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class ToDatingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null check in unbind relies on this.
   */
  private ToDatingActivity target;

  /**
   * Each of these seven fields keeps one click-bound view, so unbind can remove its listener even
   * after the activity's own fields have been nulled.
   */
  private View view2131297739;

  private View view2131297736;

  private View view2131297734;

  private View view2131297742;

  private View view2131297738;

  private View view2131296752;

  private View view2131296850;

  @UiThread
  public ToDatingActivity_ViewBinding(ToDatingActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity view
    // tree; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToDatingActivity_ViewBinding(final ToDatingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time with a message that names the field when the id is not
    // in the layout, instead of leaving a null field to fail later.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mJiemuZhutiTv = Utils.findRequiredViewAsType(source, R.id.jiemu_zhuti_tv, "field 'mJiemuZhutiTv'", TextView.class);
    // A clickable view is looked up once, cast to its field type and also kept in a view field;
    // the description names both the field and onViewClicked for the error message.
    view = Utils.findRequiredView(source, R.id.yuehui_zhudti_ll, "field 'mYuehuiZhudtiLl' and method 'onViewClicked'");
    target.mYuehuiZhudtiLl = Utils.castView(view, R.id.yuehui_zhudti_ll, "field 'mYuehuiZhudtiLl'", LinearLayout.class);
    view2131297739 = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, which guards against a double submit; p0 is the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYuehuiQiwangTv = Utils.findRequiredViewAsType(source, R.id.yuehui_qiwang_tv, "field 'mYuehuiQiwangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuehui_qiwang_ll, "field 'mYuehuiQiwangLl' and method 'onViewClicked'");
    target.mYuehuiQiwangLl = Utils.castView(view, R.id.yuehui_qiwang_ll, "field 'mYuehuiQiwangLl'", LinearLayout.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYuehuiChengshiTv = Utils.findRequiredViewAsType(source, R.id.yuehui_chengshi_tv, "field 'mYuehuiChengshiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuehui_chengshi_ll, "field 'mYuehuiChengshiLl' and method 'onViewClicked'");
    target.mYuehuiChengshiLl = Utils.castView(view, R.id.yuehui_chengshi_ll, "field 'mYuehuiChengshiLl'", LinearLayout.class);
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDateRiqiTv = Utils.findRequiredViewAsType(source, R.id.date_riqi_tv, "field 'mDateRiqiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuehuiriqi_ll, "field 'mYuehuiriqiLl' and method 'onViewClicked'");
    target.mYuehuiriqiLl = Utils.castView(view, R.id.yuehuiriqi_ll, "field 'mYuehuiriqiLl'", LinearLayout.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShijianTv = Utils.findRequiredViewAsType(source, R.id.shijian_tv, "field 'mShijianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuehui_shijian_ll, "field 'mYuehuiShijianLl' and method 'onViewClicked'");
    target.mYuehuiShijianLl = Utils.castView(view, R.id.yuehui_shijian_ll, "field 'mYuehuiShijianLl'", LinearLayout.class);
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShuominTv = Utils.findRequiredViewAsType(source, R.id.shuomin_tv, "field 'mShuominTv'", ClearEditText.class);
    // The description field and the image grid take no click listener, so only the activity field
    // is set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jinzhi_pinglun_iv, "field 'mJinzhiPinglunIv' and method 'onViewClicked'");
    target.mJinzhiPinglunIv = Utils.castView(view, R.id.jinzhi_pinglun_iv, "field 'mJinzhiPinglunIv'", ImageView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCurrentShengyuGoldTv = Utils.findRequiredViewAsType(source, R.id.current_shengyu_gold_tv, "field 'mCurrentShengyuGoldTv'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDatingActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above catches any repeat call.
    this.target = null;

    // With these fields nulled, the activity no longer holds its views once unbind returns.
    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mJiemuZhutiTv = null;
    target.mYuehuiZhudtiLl = null;
    target.mYuehuiQiwangTv = null;
    target.mYuehuiQiwangLl = null;
    target.mYuehuiChengshiTv = null;
    target.mYuehuiChengshiLl = null;
    target.mDateRiqiTv = null;
    target.mYuehuiriqiLl = null;
    target.mShijianTv = null;
    target.mYuehuiShijianLl = null;
    target.mShuominTv = null;
    target.mRecyclerView = null;
    target.mJinzhiPinglunIv = null;
    target.mLoginBtn = null;
    target.mCurrentShengyuGoldTv = null;
    target.mRootLayout = null;

    // Each listener's anonymous class refers to the activity, so it is removed before the view
    // reference is dropped.
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
  }
}
