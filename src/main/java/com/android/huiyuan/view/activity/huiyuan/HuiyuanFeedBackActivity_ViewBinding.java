/*
 * Connects the @BindView fields of HuiyuanFeedBackActivity to the views in its layout, including
 * the feedback EditText and the submit Button, and releases them again. The constructor looks up
 * each id under a root view and assigns the typed result to the matching field. unbind nulls every
 * field and may be called only once.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanFeedBackActivity_ViewBinding implements Unbinder {
  private HuiyuanFeedBackActivity target;

  @UiThread
  public HuiyuanFeedBackActivity_ViewBinding(HuiyuanFeedBackActivity target) {
    // With no root given, the views are found under the window's decor view, so the content layout
    // has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanFeedBackActivity_ViewBinding(HuiyuanFeedBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or has the wrong
    // type, and the quoted description names the field in that message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInputContentEt = Utils.findRequiredViewAsType(source, R.id.input_content_et, "field 'mInputContentEt'", EditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanFeedBackActivity target = this.target;
    // A repeated unbind throws, because target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views, so the input field and
    // submit button can no longer be used after unbinding.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mInputContentEt = null;
    target.mSubmitBtn = null;
  }
}
