/*
 * Looks up each tab id in the source tree, casts it to TextView, stores it in the activity and
 * installs one shared listener on it. If an id is missing or has the wrong type, it throws with
 * the field name. unbind can run once: it nulls the four activity fields and clears the listener
 * of each remembered view.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

/**
 * Binds HomeActivity's four tab labels; each one forwards its click to onTabClicked.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * The four tab views are remembered so unbind can take their listener off.
   */
  private View clickTab0;
  private View clickTab1;
  private View clickTab2;
  private View clickTab3;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all four tabs; onTabClicked receives the clicked view and finds
    // its tab by comparing it with the bound fields.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.rose_home_tab_0, "field 'mTab0' and method 'onTabClicked'");
    target.mTab0 = Utils.castView(view, R.id.rose_home_tab_0, "field 'mTab0'", TextView.class);
    clickTab0 = view;
    view.setOnClickListener(listener);
    // The same find, cast, remember and attach sequence repeats for tabs 1 to 3.
    view = Utils.findRequiredView(source, R.id.rose_home_tab_1, "field 'mTab1' and method 'onTabClicked'");
    target.mTab1 = Utils.castView(view, R.id.rose_home_tab_1, "field 'mTab1'", TextView.class);
    clickTab1 = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rose_home_tab_2, "field 'mTab2' and method 'onTabClicked'");
    target.mTab2 = Utils.castView(view, R.id.rose_home_tab_2, "field 'mTab2'", TextView.class);
    clickTab2 = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rose_home_tab_3, "field 'mTab3' and method 'onTabClicked'");
    target.mTab3 = Utils.castView(view, R.id.rose_home_tab_3, "field 'mTab3'", TextView.class);
    clickTab3 = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab0 = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;

    // Clearing each listener drops the views' path back to the activity through target.
    clickTab0.setOnClickListener(null);
    clickTab0 = null;
    clickTab1.setOnClickListener(null);
    clickTab1 = null;
    clickTab2.setOnClickListener(null);
    clickTab2 = null;
    clickTab3.setOnClickListener(null);
    clickTab3 = null;
  }
}
