/*
 * Finds the seven toolbar views of HuihuanMyDynamicActivity by id, casts each one to its field
 * type and stores it in the activity's fields. unbind sets the same seven fields back to null,
 * which drops the activity's references to those views. A binding can be cleared only once; a
 * second unbind throws. The one-argument constructor searches the whole window from its decor
 * view, so the activity's content view must already be set when it runs.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuihuanMyDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it becomes null after unbind, and that null is the check for
   * a repeated call.
   */
  private HuihuanMyDynamicActivity target;

  @UiThread
  public HuihuanMyDynamicActivity_ViewBinding(HuihuanMyDynamicActivity target) {
    // Delegates to the two-argument form with the window's decor view as the root, so every id in
    // the toolbar and the content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuihuanMyDynamicActivity_ViewBinding(HuihuanMyDynamicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, and names
    // the field in the message, so a layout without one of these views fails here rather than
    // later.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuihuanMyDynamicActivity target = this.target;
    // Reaching here a second time means the fields were already cleared, so the call throws
    // instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Code in the activity that reads these fields after unbind gets null.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
  }
}
