/*
 * Connects the order detail screen's annotated view fields to its layout and routes clicks on the
 * four payment rows and the pay text to onViewClicked. Each click target is looked up once, cast
 * to its field type and remembered in a field of this class. It then gets a debouncing listener
 * that forwards the tapped view. unbind nulls every view field on the activity, then removes those
 * listeners and forgets the click views; it may be called only once.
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
import com.android.huiyuan.wight.RoundRectImageView;

public class HuiyuanOrderDetailActivity_ViewBinding implements Unbinder {
  private HuiyuanOrderDetailActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View constraintLayout2ClickView;

  private View constraintLayout3ClickView;

  private View constraintLayout4ClickView;

  private View constraintLayout5ClickView;

  private View textView1ClickView;

  @UiThread
  public HuiyuanOrderDetailActivity_ViewBinding(HuiyuanOrderDetailActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanOrderDetailActivity_ViewBinding(final HuiyuanOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRoundRectImageView = Utils.findRequiredViewAsType(source, R.id.roundRectImageView, "field 'mRoundRectImageView'", RoundRectImageView.class);
    target.mTextView263 = Utils.findRequiredViewAsType(source, R.id.textView263, "field 'mTextView263'", TextView.class);
    target.mTextView264 = Utils.findRequiredViewAsType(source, R.id.textView264, "field 'mTextView264'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTextView205 = Utils.findRequiredViewAsType(source, R.id.textView205, "field 'mTextView205'", TextView.class);
    target.mImageView47 = Utils.findRequiredViewAsType(source, R.id.imageView47, "field 'mImageView47'", ImageView.class);
    // The view is first looked up as a plain View so it can both be cast for the field and be
    // stored for later listener removal. The error text names both the field and the method, so a
    // missing view points at both.
    view = Utils.findRequiredView(source, R.id.constraintLayout2, "field 'mConstraintLayout2' and method 'onViewClicked'");
    target.mConstraintLayout2 = Utils.castView(view, R.id.constraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    constraintLayout2ClickView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession. This limits a rapid
    // double tap on a row or on the pay text to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTextView206 = Utils.findRequiredViewAsType(source, R.id.textView206, "field 'mTextView206'", TextView.class);
    target.mImageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'mImageView48'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'mConstraintLayout3' and method 'onViewClicked'");
    target.mConstraintLayout3 = Utils.castView(view, R.id.constraintLayout3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    constraintLayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView207 = Utils.findRequiredViewAsType(source, R.id.textView207, "field 'mTextView207'", TextView.class);
    target.mImageView49 = Utils.findRequiredViewAsType(source, R.id.imageView49, "field 'mImageView49'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout4, "field 'mConstraintLayout4' and method 'onViewClicked'");
    target.mConstraintLayout4 = Utils.castView(view, R.id.constraintLayout4, "field 'mConstraintLayout4'", ConstraintLayout.class);
    constraintLayout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView208 = Utils.findRequiredViewAsType(source, R.id.textView208, "field 'mTextView208'", TextView.class);
    target.mImageView50 = Utils.findRequiredViewAsType(source, R.id.imageView50, "field 'mImageView50'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout5, "field 'mConstraintLayout5' and method 'onViewClicked'");
    target.mConstraintLayout5 = Utils.castView(view, R.id.constraintLayout5, "field 'mConstraintLayout5'", ConstraintLayout.class);
    constraintLayout5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named mConstraintLayout1 is a LinearLayout in the layout and is bound with that
    // type; a ConstraintLayout cast here would fail.
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'mConstraintLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textView1, "field 'mTextView1' and method 'onViewClicked'");
    target.mTextView1 = Utils.castView(view, R.id.textView1, "field 'mTextView1'", TextView.class);
    textView1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement text is bound without a listener; its tap behavior comes from the span that
    // initData sets.
    target.mTextView265 = Utils.findRequiredViewAsType(source, R.id.textView265, "field 'mTextView265'", TextView.class);
    target.mConstraintLayout7 = Utils.findRequiredViewAsType(source, R.id.constraintLayout7, "field 'mConstraintLayout7'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanOrderDetailActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mRoundRectImageView = null;
    target.mTextView263 = null;
    target.mTextView264 = null;
    target.mConstraintLayout = null;
    target.mTextView = null;
    target.mTextView205 = null;
    target.mImageView47 = null;
    target.mConstraintLayout2 = null;
    target.mTextView206 = null;
    target.mImageView48 = null;
    target.mConstraintLayout3 = null;
    target.mTextView207 = null;
    target.mImageView49 = null;
    target.mConstraintLayout4 = null;
    target.mTextView208 = null;
    target.mImageView50 = null;
    target.mConstraintLayout5 = null;
    target.mConstraintLayout1 = null;
    target.mTextView1 = null;
    target.mTextView265 = null;
    target.mConstraintLayout7 = null;

    // Each anonymous listener holds the activity through target. Clearing the listeners and
    // dropping these view references ends that link once the bindings are released.
    constraintLayout2ClickView.setOnClickListener(null);
    constraintLayout2ClickView = null;
    constraintLayout3ClickView.setOnClickListener(null);
    constraintLayout3ClickView = null;
    constraintLayout4ClickView.setOnClickListener(null);
    constraintLayout4ClickView = null;
    constraintLayout5ClickView.setOnClickListener(null);
    constraintLayout5ClickView = null;
    textView1ClickView.setOnClickListener(null);
    textView1ClickView = null;
  }
}
