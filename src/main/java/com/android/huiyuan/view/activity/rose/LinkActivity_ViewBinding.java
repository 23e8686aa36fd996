/*
 * Finds the activity's title text and notice image in a view tree, assigns them to its fields, and
 * clears both on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must be set first. A second unbind call throws.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

/**
 * Binds LinkActivity's title and notice image; there are no click bindings.
 */
public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target, View source) {
    this.target = target;

    // These are required lookups: if either id is absent from the layout, binding fails here
    // instead of leaving a null field behind.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNoticeImage = Utils.findRequiredViewAsType(source, R.id.link_notice_image, "field 'mNoticeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mNoticeImage = null;
  }
}
