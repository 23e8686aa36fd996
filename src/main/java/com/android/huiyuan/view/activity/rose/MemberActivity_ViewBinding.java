/*
 * Connects `MemberActivity` to its layout and its single click handler. The constructor finds each
 * view by id inside a source view, checks its type, and stores it in the activity's fields. It
 * then attaches a debouncing click listener to login_tv that calls `onViewClicked`. `unbind` may
 * run once: it clears the fields, detaches that listener and releases the activity.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound. `unbind` sets this to null, and a later `unbind` call
   * throws.
   */
  private MemberActivity target;

  /**
   * The clickable view is kept so that `unbind` can remove its listener after the activity's
   * fields are cleared.
   */
  private View viewLoginTv;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelect1 = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelect1'", ImageView.class);
    target.mSelect2 = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelect2'", ImageView.class);
    target.mSelect3 = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelect3'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both of
    // them.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    // Checks that the view found for login_tv is a `TextView` before assigning it to the field.
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    viewLoginTv = view;
    // The debouncing listener ignores a repeated click that arrives before it re-enables itself,
    // so fast double taps call `onViewClicked` only once.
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
    MemberActivity target = this.target;
    // Calling `unbind` on a binding that is already released fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSelect1 = null;
    target.mSelect2 = null;
    target.mSelect3 = null;
    target.mLoginTv = null;

    // Detaches the click listener so the view no longer holds a callback to the released activity.
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
  }
}
