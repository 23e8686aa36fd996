/*
 * Connects HuiyuanCompleteMaterialThereActivity to its layout. Each annotated field is looked up
 * by id in a source view and cast to its type, and textView75 gets a debounced click listener that
 * calls onViewClicked. unbind undoes all of this by nulling every field and removing the listener,
 * and it may run only once.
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

public class HuiyuanCompleteMaterialThereActivity_ViewBinding implements Unbinder {
  private HuiyuanCompleteMaterialThereActivity target;

  private View textView75View;

  @UiThread
  public HuiyuanCompleteMaterialThereActivity_ViewBinding(HuiyuanCompleteMaterialThereActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCompleteMaterialThereActivity_ViewBinding(final HuiyuanCompleteMaterialThereActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or has
    // another type, so the layout must contain all thirteen views.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
    target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
    target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView75, "field 'mTextView75' and method 'onViewClicked'");
    target.mTextView75 = Utils.castView(view, R.id.textView75, "field 'mTextView75'", TextView.class);
    // The raw view is kept so that unbind can detach its click listener.
    textView75View = view;
    // The debouncing listener drops taps that follow one another too quickly, so a double tap does
    // not run onViewClicked twice.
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
    HuiyuanCompleteMaterialThereActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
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

    // Removing the listener drops the activity reference that the listener holds through target.
    textView75View.setOnClickListener(null);
    textView75View = null;
  }
}
