/*
 * Looks up the nickname screen's toolbar views and its nickname ClearEditText in a root view,
 * stores them in the activity's package-visible fields, and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it has to run after the
 * activity's layout is in place. unbind may be called at most once.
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
import com.base.library.weight.ClearEditText;

public class HuiyuanUpdateNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; once it is null, the binding counts as cleared.
   */
  private HuiyuanUpdateNickNameActivity target;

  @UiThread
  public HuiyuanUpdateNickNameActivity_ViewBinding(HuiyuanUpdateNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanUpdateNickNameActivity_ViewBinding(HuiyuanUpdateNickNameActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted string names the field in that error.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUpdataNicknameIv = Utils.findRequiredViewAsType(source, R.id.updata_nickname_iv, "field 'mUpdataNicknameIv'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanUpdateNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mUpdataNicknameIv = null;
  }
}
