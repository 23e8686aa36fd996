/*
 * Looks up each widget of the settings screen in a root view, stores it in the matching field of
 * the activity, and sends clicks on five of those views to the activity's onViewClicked. The
 * constructor fills the fields and attaches the listeners. unbind later clears every field and
 * detaches every listener. Each object binds one activity instance once, and its unbind may be
 * called only once. Both steps must run on the UI thread.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanSettingActivity_ViewBinding implements Unbinder {
  private HuiyuanSettingActivity target;

  /**
   * Each view that gets a click listener is also kept in one of these fields, so that unbind can
   * remove the listener again. The field names are used as they stand.
   */
  private View view2131296423;

  private View view2131296424;

  private View view2131296445;

  private View view2131297319;

  private View view2131296433;

  @UiThread
  public HuiyuanSettingActivity_ViewBinding(HuiyuanSettingActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window,
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanSettingActivity_ViewBinding(final HuiyuanSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found once, cast into the typed field, kept in
    // a listener field, and then given its listener.
    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextView229 = Utils.findRequiredViewAsType(source, R.id.textView229, "field 'mTextView229'", TextView.class);
    target.mImageView66 = Utils.findRequiredViewAsType(source, R.id.imageView66, "field 'mImageView66'", ImageView.class);
    // Looks up the view without a type first, so the same reference serves the typed field, the
    // stored listener field and setOnClickListener. A missing id makes the lookup throw instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'mConstraintLayout' and method 'onViewClicked'");
    target.mConstraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    view2131296423 = view;
    // The library's debouncing listener ignores a click that arrives before the previous click has
    // been re-enabled on the main thread. Only then does it forward the click to doClick, which
    // stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so the activity must tell the sources
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mTextView230 = Utils.findRequiredViewAsType(source, R.id.textView230, "field 'mTextView230'", TextView.class);
    target.mImageView67 = Utils.findRequiredViewAsType(source, R.id.imageView67, "field 'mImageView67'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout1, "field 'mConstraintLayout1' and method 'onViewClicked'");
    target.mConstraintLayout1 = Utils.castView(view, R.id.constraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView231 = Utils.findRequiredViewAsType(source, R.id.textView231, "field 'mTextView231'", TextView.class);
    target.mImageView68 = Utils.findRequiredViewAsType(source, R.id.imageView68, "field 'mImageView68'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout_2, "field 'mConstraintLayout2' and method 'onViewClicked'");
    target.mConstraintLayout2 = Utils.castView(view, R.id.constraintLayout_2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView232, "field 'mTextView232' and method 'onViewClicked'");
    target.mTextView232 = Utils.castView(view, R.id.textView232, "field 'mTextView232'", TextView.class);
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView233 = Utils.findRequiredViewAsType(source, R.id.textView233, "field 'mTextView233'", TextView.class);
    target.mLinearLayout6 = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'mLinearLayout6'", LinearLayout.class);
    // This view gets a listener but no activity field, so the stored reference on the next line is
    // the only handle unbind has for it.
    view = Utils.findRequiredView(source, R.id.constraintLayout4, "method 'onViewClicked'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanSettingActivity target = this.target;
    // A second call finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mTextView229 = null;
    target.mImageView66 = null;
    target.mConstraintLayout = null;
    target.mTextView230 = null;
    target.mImageView67 = null;
    target.mConstraintLayout1 = null;
    target.mTextView231 = null;
    target.mImageView68 = null;
    target.mConstraintLayout2 = null;
    target.mTextView232 = null;
    target.mTextView233 = null;
    target.mLinearLayout6 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
