/*
 * Connects SelectSexActivity to its layout. The constructor finds each view by id under a root
 * view, stores it in the activity's fields, and attaches click listeners to the two options and
 * the confirm view. unbind undoes all of this. The three views that carry listeners are also kept
 * in this object's own fields, so unbind can detach their listeners after the activity's fields
 * are nulled. Each instance can be unbound once.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class SelectSexActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SelectSexActivity target;

  /**
   * The views that hold click listeners, kept so unbind can remove those listeners.
   */
  private View view2131296828;

  private View view2131296825;

  private View view2131296853;

  @UiThread
  public SelectSexActivity_ViewBinding(SelectSexActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an error naming the field when the id is absent or has the wrong
    // type. A layout that lacks one of these views therefore fails at bind time rather than later.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'mLlMale' and method 'onViewClicked'");
    target.mLlMale = Utils.castView(view, R.id.ll_male, "field 'mLlMale'", LinearLayout.class);
    view2131296828 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'mLlFemale' and method 'onViewClicked'");
    target.mLlFemale = Utils.castView(view, R.id.ll_female, "field 'mLlFemale'", LinearLayout.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The confirm view calls the no-argument overload, which submits the choice. The two
        // options call the View overload, which switches on the view id.
        target.onViewClicked();
      }
    });
    target.mIvMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'mIvMale'", ImageView.class);
    target.mIvFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'mIvFemale'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSexActivity target = this.target;
    // target is checked and then cleared first, so a second unbind call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mLlMale = null;
    target.mLlFemale = null;
    target.mLoginTv = null;
    target.mIvMale = null;
    target.mIvFemale = null;

    // Removing the listeners stops the views from holding listener objects that reference the
    // activity.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
