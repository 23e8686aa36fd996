/*
 * Looks up the toolbar views and the WebView of FangPianKownlegerActivity by id, casts each one to
 * its field type and stores it in the activity. unbind sets the same eight fields back to null, so
 * the activity no longer holds the views, and it succeeds only once per binding. The one-argument
 * form searches from the window's decor view, so the content view must already be in place.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class FangPianKownlegerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and null then marks the binding as
   * already cleared.
   */
  private FangPianKownlegerActivity target;

  @UiThread
  public FangPianKownlegerActivity_ViewBinding(FangPianKownlegerActivity target) {
    // The decor view is the root of the whole window, so ids in both the toolbar and the content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangPianKownlegerActivity_ViewBinding(FangPianKownlegerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and names the field in the message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangPianKownlegerActivity target = this.target;
    if (target == null) {
      // A second unbind on the same binding throws here, because target was set to null the first
      // time.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field drops the activity's references to its views; code in the activity that
    // reads them after this gets null.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.webView = null;
  }
}
