/*
 * Binds the views of MyCertfictionActivity's layout into the activity's fields through
 * ButterKnife, and wires three text views to the activity's onViewClicked(View). The constructor
 * must run on the UI thread after the layout is set, because each lookup fails on a missing id or
 * a wrong type. unbind undoes that work once: it clears every field the constructor set and
 * detaches the three click listeners whose views it kept.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class MyCertfictionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MyCertfictionActivity target;

  /**
   * Kept only so unbind can remove the listener attached to textView240. The two fields below do
   * the same for textView2401 and textView241.
   */
  private View clickView240;
  private View clickView2401;
  private View clickView241;

  /**
   * Uses the window's decor view as the lookup root, so it only works once the activity already
   * has its content view.
   */
  @UiThread
  public MyCertfictionActivity_ViewBinding(MyCertfictionActivity myCertfictionActivity) {
    this(myCertfictionActivity, myCertfictionActivity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has another class.
   * The quoted string names the field, or the field and method, in that error message.
   */
  @UiThread
  public MyCertfictionActivity_ViewBinding(final MyCertfictionActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView64 = Utils.findRequiredViewAsType(source, R.id.imageView64, "field 'mImageView64'", ImageView.class);
    target.mTextView237 = Utils.findRequiredViewAsType(source, R.id.textView237, "field 'mTextView237'", TextView.class);
    target.mTextView238 = Utils.findRequiredViewAsType(source, R.id.textView238, "field 'mTextView238'", TextView.class);
    target.mTextView239 = Utils.findRequiredViewAsType(source, R.id.textView239, "field 'mTextView239'", TextView.class);
    // Uses findRequiredView instead of findRequiredViewAsType because this view is needed twice:
    // once cast into the field and once kept as a click target.
    view = Utils.findRequiredView(source, R.id.textView240, "field 'mTextView240' and method 'onViewClicked'");
    target.mTextView240 = Utils.castView(view, R.id.textView240, "field 'mTextView240'", TextView.class);
    clickView240 = view;
    // The debouncing listener ignores rapid repeat clicks. It passes the clicked view on, so the
    // one onViewClicked can tell textView240, textView2401 and textView241 apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mImageView641 = Utils.findRequiredViewAsType(source, R.id.imageView641, "field 'mImageView641'", ImageView.class);
    target.mTextView2371 = Utils.findRequiredViewAsType(source, R.id.textView2371, "field 'mTextView2371'", TextView.class);
    target.mTextView2381 = Utils.findRequiredViewAsType(source, R.id.textView2381, "field 'mTextView2381'", TextView.class);
    target.mTextView2391 = Utils.findRequiredViewAsType(source, R.id.textView2391, "field 'mTextView2391'", TextView.class);
    // Second clickable view; it shares the same handler as textView240.
    view = Utils.findRequiredView(source, R.id.textView2401, "field 'mTextView2401' and method 'onViewClicked'");
    target.mTextView2401 = Utils.castView(view, R.id.textView2401, "field 'mTextView2401'", TextView.class);
    clickView2401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    // Third clickable view, wired the same way as the two before it.
    view = Utils.findRequiredView(source, R.id.textView241, "field 'mTextView241' and method 'onViewClicked'");
    target.mTextView241 = Utils.castView(view, R.id.textView241, "field 'mTextView241'", TextView.class);
    clickView241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstraintLayout9 = Utils.findRequiredViewAsType(source, R.id.constraintLayout9, "field 'mConstraintLayout9'", ConstraintLayout.class);
  }

  /**
   * Throws on a second call, since the first call has already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCertfictionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it holds no views after unbind.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mImageView64 = null;
    target.mTextView237 = null;
    target.mTextView238 = null;
    target.mTextView239 = null;
    target.mTextView240 = null;
    target.mConstraintLayout = null;
    target.mImageView641 = null;
    target.mTextView2371 = null;
    target.mTextView2381 = null;
    target.mTextView2391 = null;
    target.mTextView2401 = null;
    target.mConstraintLayout1 = null;
    target.mTextView241 = null;
    target.mConstraintLayout9 = null;

    // Each anonymous listener captures target. Detaching them keeps a view that outlives the
    // activity from keeping the activity reachable.
    clickView240.setOnClickListener(null);
    clickView240 = null;
    clickView2401.setOnClickListener(null);
    clickView2401 = null;
    clickView241.setOnClickListener(null);
    clickView241 = null;
  }
}
