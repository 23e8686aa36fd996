/*
 * Binds the cashier screen's layout into HuiyuanCheckOutCounterActivity's fields and sends clicks
 * from the four payment rows and the confirm text view to its onViewClicked. The constructor walks
 * the layout by id and assigns each view to its field. For the five clickable views it also stores
 * the view in one of the five viewNN fields and attaches a debouncing listener. unbind clears
 * every field and detaches those five listeners, and it may be called only once.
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

public class HuiyuanCheckOutCounterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on this.
   */
  private HuiyuanCheckOutCounterActivity target;

  /**
   * Each of these five fields remembers one clickable view (the four payment rows and the confirm
   * text view) so that unbind can remove its listener.
   */
  private View view64;

  private View view65;

  private View view66;

  private View view67;

  private View view69;

  @UiThread
  public HuiyuanCheckOutCounterActivity_ViewBinding(HuiyuanCheckOutCounterActivity target) {
    // Looks up views under the window's decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCheckOutCounterActivity_ViewBinding(final HuiyuanCheckOutCounterActivity target,
      View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view class throws here with a message naming the field, rather than
    // leaving a null for the activity to hit later.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextView199 = Utils.findRequiredViewAsType(source, R.id.textView199, "field 'mTextView199'", TextView.class);
    target.mTextView202 = Utils.findRequiredViewAsType(source, R.id.textView202, "field 'mTextView202'", TextView.class);
    target.mTextView203 = Utils.findRequiredViewAsType(source, R.id.textView203, "field 'mTextView203'", TextView.class);
    target.mTextView204 = Utils.findRequiredViewAsType(source, R.id.textView204, "field 'mTextView204'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTextView205 = Utils.findRequiredViewAsType(source, R.id.textView205, "field 'mTextView205'", TextView.class);
    // Each payment image is bound as a plain field. Only its surrounding row is clickable, so the
    // activity toggles the image's selected state from the row's click.
    target.mImageView47 = Utils.findRequiredViewAsType(source, R.id.imageView47, "field 'mImageView47'", ImageView.class);
    // The row is fetched as a View and then cast into its ConstraintLayout field; the same object
    // goes into view64 for unbind.
    view = Utils.findRequiredView(source, R.id.constraintLayout2, "field 'mConstraintLayout2' and method 'onViewClicked'");
    target.mConstraintLayout2 = Utils.castView(view, R.id.constraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    view64 = view;
    // All five listeners forward the clicked view to the single onViewClicked, which switches on
    // its id. Debouncing drops clicks that land before the listener has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView206 = Utils.findRequiredViewAsType(source, R.id.textView206, "field 'mTextView206'", TextView.class);
    target.mImageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'mImageView48'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'mConstraintLayout3' and method 'onViewClicked'");
    target.mConstraintLayout3 = Utils.castView(view, R.id.constraintLayout3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    view65 = view;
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
    view66 = view;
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
    view67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id constraintLayout1 is bound to a LinearLayout field, so the cast succeeds only if the
    // layout declares that id on a LinearLayout.
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'mConstraintLayout1'", LinearLayout.class);
    // Confirm view; its click drives the payment call in the activity.
    view = Utils.findRequiredView(source, R.id.textView1, "field 'mTextView1' and method 'onViewClicked'");
    target.mTextView1 = Utils.castView(view, R.id.textView1, "field 'mTextView1'", TextView.class);
    view69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstraintLayout7 = Utils.findRequiredViewAsType(source, R.id.constraintLayout7, "field 'mConstraintLayout7'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanCheckOutCounterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to views from the layout.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mTextView199 = null;
    target.mTextView202 = null;
    target.mTextView203 = null;
    target.mTextView204 = null;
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
    target.mConstraintLayout7 = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the activity. The local target saved above keeps this independent of the field
    // clearing.
    view64.setOnClickListener(null);
    view64 = null;
    view65.setOnClickListener(null);
    view65 = null;
    view66.setOnClickListener(null);
    view66 = null;
    view67.setOnClickListener(null);
    view67 = null;
    view69.setOnClickListener(null);
    view69 = null;
  }
}
