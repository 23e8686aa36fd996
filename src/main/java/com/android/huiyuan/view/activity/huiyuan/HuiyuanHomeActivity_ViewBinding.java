/*
 * Binder that finds five tab TextViews and the unread label, keeps each tab's view in clickTabs,
 * and gives all five one debouncing listener that calls onTabClicked with the clicked view. unbind
 * nulls the activity fields, then detaches and drops each stored tab.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

/**
 * Binds HuiyuanHomeActivity's five tab labels and the unread label; every tab forwards its click to
 * onTabClicked.
 */
public class HuiyuanHomeActivity_ViewBinding implements Unbinder {
  private HuiyuanHomeActivity target;

  /**
   * Slot i holds tab i, the same view as mTabi; unbind relies on all five slots being filled.
   */
  private View[] clickTabs = new View[5];

  @UiThread
  public HuiyuanHomeActivity_ViewBinding(HuiyuanHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanHomeActivity_ViewBinding(final HuiyuanHomeActivity target, View source) {
    this.target = target;

    View view;
    // One shared listener serves every tab; onTabClicked must tell the tabs apart by the view
    // passed in, for example by its id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.huiyuan_home_tab_0, "field 'mTab0' and method 'onTabClicked'");
    // castView checks the view found just above is a TextView and throws with this field
    // description if not.
    target.mTab0 = Utils.castView(view, R.id.huiyuan_home_tab_0, "field 'mTab0'", TextView.class);
    clickTabs[0] = view;
    view = Utils.findRequiredView(source, R.id.huiyuan_home_tab_1, "field 'mTab1' and method 'onTabClicked'");
    target.mTab1 = Utils.castView(view, R.id.huiyuan_home_tab_1, "field 'mTab1'", TextView.class);
    clickTabs[1] = view;
    view = Utils.findRequiredView(source, R.id.huiyuan_home_tab_2, "field 'mTab2' and method 'onTabClicked'");
    target.mTab2 = Utils.castView(view, R.id.huiyuan_home_tab_2, "field 'mTab2'", TextView.class);
    clickTabs[2] = view;
    view = Utils.findRequiredView(source, R.id.huiyuan_home_tab_3, "field 'mTab3' and method 'onTabClicked'");
    target.mTab3 = Utils.castView(view, R.id.huiyuan_home_tab_3, "field 'mTab3'", TextView.class);
    clickTabs[3] = view;
    view = Utils.findRequiredView(source, R.id.huiyuan_home_tab_4, "field 'mTab4' and method 'onTabClicked'");
    target.mTab4 = Utils.castView(view, R.id.huiyuan_home_tab_4, "field 'mTab4'", TextView.class);
    clickTabs[4] = view;
    // Listeners are attached only after all five lookups succeed, so a missing tab throws before
    // any tab becomes clickable.
    for (View tab : clickTabs) {
      tab.setOnClickListener(listener);
    }
    target.mUnreadLabel = Utils.findRequiredViewAsType(source, R.id.huiyuan_home_unread, "field 'mUnreadLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab0 = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mUnreadLabel = null;

    // Each stored tab loses its listener and its reference, so the views no longer call into an
    // unbound activity.
    for (int i = 0; i < clickTabs.length; i++) {
      clickTabs[i].setOnClickListener(null);
      clickTabs[i] = null;
    }
  }
}
