/*
 * Connects HuiyuanAmountEightActivity's annotated fields to views found under a source view, wires
 * its single click handler, and undoes both in unbind. The one-argument constructor uses the
 * activity's decor view as the source, so the content layout must already be set. Each lookup
 * throws if the id is missing or has the wrong type, and the quoted field name goes into the
 * message. The clickable view is also kept in a field, so unbind can detach its listener after the
 * activity's own fields are nulled. unbind works once: a second call finds target null and throws.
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

/**
 * ================================================
 * View绑定的框架
 * ================================================
 */
public class HuiyuanAmountEightActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them released.
   */
  private HuiyuanAmountEightActivity target;

  /**
   * A separate reference to the textView217 view, so unbind can still reach it after mTextView217
   * on the activity has been cleared.
   */
  private View view2131297302;

  @UiThread
  public HuiyuanAmountEightActivity_ViewBinding(HuiyuanAmountEightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanAmountEightActivity_ViewBinding(final HuiyuanAmountEightActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView56 = Utils.findRequiredViewAsType(source, R.id.imageView56, "field 'mImageView56'", ImageView.class);
    target.mTextView215 = Utils.findRequiredViewAsType(source, R.id.textView215, "field 'mTextView215'", TextView.class);
    target.mTextView216 = Utils.findRequiredViewAsType(source, R.id.textView216, "field 'mTextView216'", TextView.class);
    // The view is first fetched as a plain View, so one reference serves the typed field, the
    // stored copy and the listener registration.
    view = Utils.findRequiredView(source, R.id.textView217, "field 'mTextView217' and method 'ChargeAmount'");
    target.mTextView217 = Utils.castView(view, R.id.textView217, "field 'mTextView217'", TextView.class);
    view2131297302 = view;
    // The debouncing listener ignores rapid repeat clicks, so one double tap runs ChargeAmount
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChargeAmount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanAmountEightActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mImageView56 = null;
    target.mTextView215 = null;
    target.mTextView216 = null;
    target.mTextView217 = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
