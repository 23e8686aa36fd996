/*
 * Connects HuiyuanCompleteMaterialFourActivity's view fields to views in its layout and routes
 * clicks on textView75 to onViewClicked. The constructor looks each id up under a root view and
 * writes the typed result straight into the activity's package-visible fields. unbind later nulls
 * those fields and detaches the click listener, and it may run only once.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.lvfq.pickerview.lib.WheelView;

public class HuiyuanCompleteMaterialFourActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HuiyuanCompleteMaterialFourActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view2131297473;

  @UiThread
  public HuiyuanCompleteMaterialFourActivity_ViewBinding(
      HuiyuanCompleteMaterialFourActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCompleteMaterialFourActivity_ViewBinding(
      final HuiyuanCompleteMaterialFourActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type; the string names
    // the field for that error message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
    target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
    target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
    // This view serves both a field and the click handler, so it is found once, cast separately
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.textView75, "field 'mTextView75' and method 'onViewClicked'");
    target.mTextView75 = Utils.castView(view, R.id.textView75, "field 'mTextView75'", TextView.class);
    view2131297473 = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWv1 = Utils.findRequiredViewAsType(source, R.id.wv_1, "field 'mWv1'", WheelView.class);
    target.mWv2 = Utils.findRequiredViewAsType(source, R.id.wv_2, "field 'mWv2'", WheelView.class);
    target.mWv3 = Utils.findRequiredViewAsType(source, R.id.wv_3, "field 'mWv3'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanCompleteMaterialFourActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mImageView11 = null;
    target.mTextView71 = null;
    target.mTextView72 = null;
    target.mTextView75 = null;
    target.mWv1 = null;
    target.mWv2 = null;
    target.mWv3 = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
