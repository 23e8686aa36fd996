/*
 * Resolves each required view by id from a source tree, casts it to the field's type and writes it
 * into the activity. It fails with the quoted field name when a view is missing or has the wrong
 * type. The clickable views are remembered here so that unbind, which may run only once, can
 * detach their listeners and null every field it set.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

/**
 * Binds ActivityScanerCode's preview, hint and album views; the preview and the album text forward
 * their clicks to onViewClicked.
 */
public class ActivityScanerCode_ViewBinding implements Unbinder {
  private ActivityScanerCode target;

  /**
   * Kept only so unbind can remove the listener installed on this view; the activity's own field
   * is cleared separately.
   */
  private View clickSurface;
  private View clickAlbum;

  @UiThread
  public ActivityScanerCode_ViewBinding(ActivityScanerCode target) {
    // Searches from the window's decor view, so every id must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityScanerCode_ViewBinding(final ActivityScanerCode target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scaner_surface, "field 'mSurfaceView' and method 'onViewClicked'");
    target.mSurfaceView = Utils.castView(view, R.id.scaner_surface, "field 'mSurfaceView'", SurfaceView.class);
    clickSurface = view;
    // Both listeners call the same onViewClicked and hand it the clicked view; the debouncing base
    // drops a repeat click that arrives before the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHint = Utils.findRequiredViewAsType(source, R.id.scaner_hint, "field 'mHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scaner_album, "field 'mAlbum' and method 'onViewClicked'");
    target.mAlbum = Utils.castView(view, R.id.scaner_album, "field 'mAlbum'", TextView.class);
    clickAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityScanerCode target = this.target;
    // A second unbind finds target already null and fails here rather than touching views that
    // were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mHint = null;
    target.mAlbum = null;

    clickSurface.setOnClickListener(null);
    clickSurface = null;
    clickAlbum.setOnClickListener(null);
    clickAlbum = null;
  }
}
