/*
 * Finds every view of the second login screen under a root view and stores each one in a field of
 * the activity. It also sends clicks on four text views to the activity's single onViewClicked
 * handler. The one-argument constructor passes the window's decor view as the root, and the
 * two-argument constructor does all the lookups. Each clickable view is also kept in a private
 * field, so unbind can remove its listener after the activity's own fields are nulled. Bindings
 * can be cleared once: unbind drops the activity reference, nulls all bound fields and detaches
 * the listeners, and a second call throws.
 */
package com.android.huiyuan.view.activity.huiyuan;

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
import com.base.library.weight.ClearEditText;

public class HuiyuanLoginTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards is the marker that bindings were
   * already cleared.
   */
  private HuiyuanLoginTwoActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after it has nulled those fields.
   */
  private View textView82;

  private View textView83;

  private View textView;

  private View textView91;

  @UiThread
  public HuiyuanLoginTwoActivity_ViewBinding(HuiyuanLoginTwoActivity target) {
    // Searches the whole window content, so the activity's content view must already be set;
    // otherwise the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanLoginTwoActivity_ViewBinding(final HuiyuanLoginTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts it to the given class; the
    // quoted text only appears in the error raised when the view is absent or of another type.
    target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
    target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
    target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
    target.mImageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'mImageView12'", ImageView.class);
    target.mTextView81 = Utils.findRequiredViewAsType(source, R.id.textView81, "field 'mTextView81'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'mClearEditText'", ClearEditText.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'mLayout2'", LinearLayout.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'mLayout3'", LinearLayout.class);
    // A clickable view is fetched untyped once, cast for the activity field, and the same instance
    // is kept and given the listener.
    view = Utils.findRequiredView(source, R.id.textView82, "field 'mTextView82' and method 'onViewClicked'");
    target.mTextView82 = Utils.castView(view, R.id.textView82, "field 'mTextView82'", TextView.class);
    textView82 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing an accepted one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onViewClicked, so that method must tell them apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView83, "field 'mTextView83' and method 'onViewClicked'");
    target.mTextView83 = Utils.castView(view, R.id.textView83, "field 'mTextView83'", TextView.class);
    textView83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mClearEditText1 = Utils.findRequiredViewAsType(source, R.id.clearEditText1, "field 'mClearEditText1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.textView, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.textView, "field 'mTextView'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClearEditText2 = Utils.findRequiredViewAsType(source, R.id.clearEditText2, "field 'mClearEditText2'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.textView91, "field 'mTextView91' and method 'onViewClicked'");
    target.mTextView91 = Utils.castView(view, R.id.textView91, "field 'mTextView91'", TextView.class);
    textView91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mLayout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'mLayout4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanLoginTwoActivity target = this.target;
    // A repeated unbind fails loudly instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView11 = null;
    target.mTextView71 = null;
    target.mTextView72 = null;
    target.mImageView12 = null;
    target.mTextView81 = null;
    target.mClearEditText = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mLayout3 = null;
    target.mTextView82 = null;
    target.mTextView83 = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mClearEditText1 = null;
    target.mTextView = null;
    target.mClearEditText2 = null;
    target.mTextView91 = null;
    target.mToolbarSearchRight = null;
    target.mLayout4 = null;

    // Removing the listeners releases the anonymous listeners, which capture target and would
    // otherwise keep the activity reachable from these views.
    textView82.setOnClickListener(null);
    textView82 = null;
    textView83.setOnClickListener(null);
    textView83 = null;
    textView.setOnClickListener(null);
    textView = null;
    textView91.setOnClickListener(null);
    textView91 = null;
  }
}
