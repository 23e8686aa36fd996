/*
 * Binds a live-play screen's views and click handlers: one constructor looks up each view by id
 * inside a source view and stores it on the activity, and unbind() later clears those fields and
 * detaches every click listener. Four clickable views are also kept in this object's own fields so
 * unbind() can reach their listeners after the activity's fields are nulled. The two steps must
 * run in order, once each: bind, then a single unbind.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanPlayLiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind(); null afterwards, which is how a second
   * unbind() is detected.
   */
  private HuiyuanPlayLiveActivity target;

  /**
   * Clickable views are kept here, not read back from the activity, because unbind() nulls the
   * activity's fields before it detaches listeners.
   */
  private View view2131296777;

  private View view2131296364;

  private View view2131297417;

  private View view2131296858;

  @UiThread
  public HuiyuanPlayLiveActivity_ViewBinding(HuiyuanPlayLiveActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanPlayLiveActivity_ViewBinding(final HuiyuanPlayLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has a different type, so a layout change surfaces at bind time rather than as a later
    // null.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // users of this view.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'mLeftIv' and method 'setLeftIv'");
    target.mLeftIv = Utils.castView(view, R.id.left_iv, "field 'mLeftIv'", ImageView.class);
    view2131296777 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a double tap calls setLeftIv() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLeftIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_iv, "field 'mCenterIv' and method 'setCenterIv'");
    target.mCenterIv = Utils.castView(view, R.id.center_iv, "field 'mCenterIv'", ImageView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCenterIv();
      }
    });
    target.mEditText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'mEditText2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView317, "field 'mTextView317' and method 'setTextView317'");
    target.mTextView317 = Utils.castView(view, R.id.textView317, "field 'mTextView317'", TextView.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTextView317();
      }
    });
    // This view is looked up only to attach the hideInputWindow click; it is never stored on the
    // activity, only in this object's field.
    view = Utils.findRequiredView(source, R.id.main_content, "method 'hideInputWindow'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideInputWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanPlayLiveActivity target = this.target;
    // A second call is refused, because the target and the stored views are already null at that
    // point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its view references once binding ends.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.textureView = null;
    target.mLeftIv = null;
    target.mCenterIv = null;
    target.mEditText2 = null;
    target.mTextView317 = null;

    // Detaching listeners removes the anonymous classes, which hold the old target, from views
    // that may outlive this binding.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
  }
}
