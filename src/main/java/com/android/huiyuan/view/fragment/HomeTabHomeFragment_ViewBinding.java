/*
 * Binds HomeTabHomeFragment's annotated fields to views in its layout and routes clicks on
 * iv_search, toolbar_comp, iv_sex and iv_saoyisao to the fragment's onViewClicked. iv_saoyisao has
 * no field and is looked up only to attach its listener. The binding keeps the fragment and the
 * four clicked views so unbind can null the fields and detach the listeners; a second unbind
 * throws.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTabHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private HomeTabHomeFragment target;

  private View ivSearchView;

  private View toolbarCompView;

  private View ivSexView;

  /**
   * Kept only so unbind can detach its listener, because the fragment has no field for this view.
   */
  private View ivSaoyisaoView;

  /**
   * Each lookup is required, so a missing id or a wrong view type fails here, and the quoted
   * description names the field or method involved.
   */
  @UiThread
  public HomeTabHomeFragment_ViewBinding(final HomeTabHomeFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup supplies both the mIvsearch field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvsearch' and method 'onViewClicked'");
    target.mIvsearch = Utils.castView(view, R.id.iv_search, "field 'mIvsearch'", ImageView.class);
    ivSearchView = view;
    // The debounced listener drops rapid repeat clicks and passes the clicked view to
    // onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_comp, "field 'mToolbarComp' and method 'onViewClicked'");
    target.mToolbarComp = Utils.castView(view, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    toolbarCompView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'magicIndicator'", MagicIndicator.class);
    // mView1 is a plain View, so it needs no cast.
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'mIvSex' and method 'onViewClicked'");
    target.mIvSex = Utils.castView(view, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    ivSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.iv_saoyisao, "method 'onViewClicked'");
    ivSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads the target into a local and clears the field first, so later calls see it as already
   * unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeTabHomeFragment target = this.target;
    // A second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvsearch = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbar = null;
    target.magicIndicator = null;
    target.mView1 = null;
    target.mViewpage = null;
    target.mIvSex = null;

    // Detaching the listeners removes their references to the fragment before the view references
    // are dropped.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    toolbarCompView.setOnClickListener(null);
    toolbarCompView = null;
    ivSexView.setOnClickListener(null);
    ivSexView = null;
    ivSaoyisaoView.setOnClickListener(null);
    ivSaoyisaoView = null;
  }
}
