/*
 * Fills HuiyuanCompleteMaterialOneActivity's view fields from its layout and gives the two
 * sex-choice images debounced click listeners, both of which call onViewClicked with the tapped
 * view. Each clickable view is also kept in its own field, so unbind can detach both listeners
 * before dropping the references. unbind may run only once per binding.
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

public class HuiyuanCompleteMaterialOneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, so a repeated unbind can be detected.
   */
  private HuiyuanCompleteMaterialOneActivity target;

  /**
   * One stored view per clickable image; both are needed because each carries its own listener
   * that unbind must remove.
   */
  private View view2131296595;

  private View view2131296596;

  @UiThread
  public HuiyuanCompleteMaterialOneActivity_ViewBinding(
      HuiyuanCompleteMaterialOneActivity target) {
    // Uses the window's decor view as the root, so this must run only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCompleteMaterialOneActivity_ViewBinding(
      final HuiyuanCompleteMaterialOneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
    target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
    target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
    target.mTextView73 = Utils.findRequiredViewAsType(source, R.id.textView73, "field 'mTextView73'", TextView.class);
    // Found untyped first so that the same View can be cast into the field and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.imageView13, "field 'mImageView13' and method 'onViewClicked'");
    target.mImageView13 = Utils.castView(view, R.id.imageView13, "field 'mImageView13'", ImageView.class);
    view2131296595 = view;
    // Passes the clicked view on, which the activity's switch needs to tell imageView13 from
    // imageView14.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the second image, reusing the local view variable.
    view = Utils.findRequiredView(source, R.id.imageView14, "field 'mImageView14' and method 'onViewClicked'");
    target.mImageView14 = Utils.castView(view, R.id.imageView14, "field 'mImageView14'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView74 = Utils.findRequiredViewAsType(source, R.id.textView74, "field 'mTextView74'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanCompleteMaterialOneActivity target = this.target;
    // A second call throws rather than clearing fields and listeners that were already cleared.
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
    target.mTextView73 = null;
    target.mImageView13 = null;
    target.mImageView14 = null;
    target.mTextView74 = null;

    // The listeners are removed after the fields are nulled; this order works because the stored
    // views still hold them.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
