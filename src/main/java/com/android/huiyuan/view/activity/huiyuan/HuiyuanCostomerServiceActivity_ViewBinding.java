/*
 * Connects each @BindView field of HuiyuanCostomerServiceActivity to the view with the matching id
 * under a root view. The three constraint-layout rows also get click listeners that forward to
 * onViewClicked. The binding keeps its own reference to each clickable row so that unbind can
 * detach those listeners. unbind then nulls every field and may run only once.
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
import com.android.huiyuan.wight.RoundRectImageView;

public class HuiyuanCostomerServiceActivity_ViewBinding implements Unbinder {
  private HuiyuanCostomerServiceActivity target;

  /**
   * Held apart from the activity's fields because unbind has to reach these views to remove their
   * listeners after the activity's fields are cleared.
   */
  private View mConstraintLayoutView;

  private View mConstraintLayout2View;

  private View mConstraintLayout3View;

  @UiThread
  public HuiyuanCostomerServiceActivity_ViewBinding(HuiyuanCostomerServiceActivity target) {
    // Uses the window's decor view as the search root, so it works only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCostomerServiceActivity_ViewBinding(final HuiyuanCostomerServiceActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable rows in turn. Each row is looked up once, cast into
    // its field, stored, and given a listener.
    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // RoundRectImageView must be the runtime class of imageView59 in the layout, or this lookup
    // throws.
    target.mImageView59 = Utils.findRequiredViewAsType(source, R.id.imageView59, "field 'mImageView59'", RoundRectImageView.class);
    target.mTextView226 = Utils.findRequiredViewAsType(source, R.id.textView226, "field 'mTextView226'", TextView.class);
    target.mImageView60 = Utils.findRequiredViewAsType(source, R.id.imageView60, "field 'mImageView60'", ImageView.class);
    target.mImageView61 = Utils.findRequiredViewAsType(source, R.id.imageView61, "field 'mImageView61'", ImageView.class);
    target.mTextView227 = Utils.findRequiredViewAsType(source, R.id.textView227, "field 'mTextView227'", TextView.class);
    target.mImageView62 = Utils.findRequiredViewAsType(source, R.id.imageView62, "field 'mImageView62'", ImageView.class);
    target.mImageView63 = Utils.findRequiredViewAsType(source, R.id.imageView63, "field 'mImageView63'", ImageView.class);
    target.mTextView228 = Utils.findRequiredViewAsType(source, R.id.textView228, "field 'mTextView228'", TextView.class);
    target.mTextView229 = Utils.findRequiredViewAsType(source, R.id.textView229, "field 'mTextView229'", TextView.class);
    target.mImageView65 = Utils.findRequiredViewAsType(source, R.id.imageView65, "field 'mImageView65'", ImageView.class);
    target.mImageView66 = Utils.findRequiredViewAsType(source, R.id.imageView66, "field 'mImageView66'", ImageView.class);
    // The lookup and the cast are separate steps so the plain View can be stored and given a
    // listener. The error text names both the field and the click method bound to this id.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'mConstraintLayout' and method 'onViewClicked'");
    target.mConstraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    mConstraintLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable message has run on the
    // main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout2, "field 'mConstraintLayout2' and method 'onViewClicked'");
    target.mConstraintLayout2 = Utils.castView(view, R.id.constraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    mConstraintLayout2View = view;
    // Same wiring for the phone row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'mConstraintLayout3' and method 'onViewClicked'");
    target.mConstraintLayout3 = Utils.castView(view, R.id.constraintLayout3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    mConstraintLayout3View = view;
    // Same wiring for the feedback row.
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
    // Clearing target before anything else makes a repeated unbind throw IllegalStateException
    // rather than touching already-nulled fields.
    HuiyuanCostomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mImageView59 = null;
    target.mTextView226 = null;
    target.mImageView60 = null;
    target.mImageView61 = null;
    target.mTextView227 = null;
    target.mImageView62 = null;
    target.mImageView63 = null;
    target.mTextView228 = null;
    target.mTextView229 = null;
    target.mImageView65 = null;
    target.mImageView66 = null;
    // The three row fields are cleared like the others. Their listeners are handled below through
    // the binding's own references.
    target.mConstraintLayout = null;
    target.mConstraintLayout2 = null;
    target.mConstraintLayout3 = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener. Nulling the stored reference then releases the view from this binding.
    mConstraintLayoutView.setOnClickListener(null);
    mConstraintLayoutView = null;
    mConstraintLayout2View.setOnClickListener(null);
    mConstraintLayout2View = null;
    mConstraintLayout3View.setOnClickListener(null);
    mConstraintLayout3View = null;
  }
}
