/*
 * Connects the close button in HuiyuanMoreAnchorsPublishActivity's view tree to the activity's
 * closeIv method, on top of the bindings made by BaseLiveActivity_ViewBinding. The constructor
 * looks up the view and attaches a debouncing click listener. unbind removes that listener and
 * reference before running the base unbind, and it may be called only once.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanMoreAnchorsPublishActivity_ViewBinding extends BaseLiveActivity_ViewBinding {
  private HuiyuanMoreAnchorsPublishActivity target;

  private View view2131296408;

  @UiThread
  public HuiyuanMoreAnchorsPublishActivity_ViewBinding(HuiyuanMoreAnchorsPublishActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanMoreAnchorsPublishActivity_ViewBinding(final HuiyuanMoreAnchorsPublishActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeIv'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeIv();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, before any listener or the base bindings are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296408.setOnClickListener(null);
    view2131296408 = null;

    super.unbind();
  }
}
