/*
 * Connects HuiyuanMyMonologueActivity's toolbar views, its ClearEditText and the textView236
 * submit control to views found under a root view. It routes textView236's click to onViewClicked,
 * and unbind clears every field and that listener. A required id missing from the layout, or bound
 * to a view of the wrong type, makes construction throw. unbind may run once; a second call throws
 * IllegalStateException.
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
import com.base.library.weight.ClearEditText;

public class HuiyuanMyMonologueActivity_ViewBinding implements Unbinder {
  private HuiyuanMyMonologueActivity target;

  /**
   * Holds the submit view so unbind can remove its click listener once the activity's fields are
   * nulled.
   */
  private View view2131297323;

  @UiThread
  public HuiyuanMyMonologueActivity_ViewBinding(HuiyuanMyMonologueActivity target) {
    // Uses the window's decor view as the lookup root, covering the entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanMyMonologueActivity_ViewBinding(final HuiyuanMyMonologueActivity target,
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
    // The edit field is typed as ClearEditText, so the layout must hold that class at
    // clearEditText3.
    target.mClearEditText3 = Utils.findRequiredViewAsType(source, R.id.clearEditText3, "field 'mClearEditText3'", ClearEditText.class);
    // The view is looked up once and used both as the mTextView236 field and as the click source.
    view = Utils.findRequiredView(source, R.id.textView236, "field 'mTextView236' and method 'onViewClicked'");
    target.mTextView236 = Utils.castView(view, R.id.textView236, "field 'mTextView236'", TextView.class);
    view2131297323 = view;
    // Repeated clicks arriving before the first is handled are dropped, so a fast double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanMyMonologueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any later unbind.
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mClearEditText3 = null;
    target.mTextView236 = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
  }
}
