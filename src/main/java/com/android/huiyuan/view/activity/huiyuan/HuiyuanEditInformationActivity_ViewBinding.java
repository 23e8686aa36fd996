/*
 * Connects the @BindView fields of HuiyuanEditInformationActivity to the views in its layout, and
 * releases them again. The constructor looks up each id under a root view and assigns the result
 * to the matching field. unbind sets every one of those fields back to null and may be called only
 * once per binding.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanEditInformationActivity_ViewBinding implements Unbinder {
  private HuiyuanEditInformationActivity target;

  @UiThread
  public HuiyuanEditInformationActivity_ViewBinding(HuiyuanEditInformationActivity target) {
    // With no root given, the lookup uses the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanEditInformationActivity_ViewBinding(HuiyuanEditInformationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type, and the quoted description names the field in that message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // mView5 is declared as a plain View, so it needs no type check or cast.
    target.mView5 = Utils.findRequiredView(source, R.id.view5, "field 'mView5'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConstraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'mConstraintLayout5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanEditInformationActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mView5 = null;
    target.mRecyclerView = null;
    target.mConstraintLayout5 = null;
  }
}
