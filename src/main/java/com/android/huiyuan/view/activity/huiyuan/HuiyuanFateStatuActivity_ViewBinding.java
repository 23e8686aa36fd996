/*
 * Connects the fields and click handler of HuiyuanFateStatuActivity to the views in its layout,
 * and undoes both. The constructor looks up each id under a root view and assigns it to the
 * matching field. For imageView57, imageView58 and textView225 it also keeps the view in a field
 * of this class and routes its clicks to onViewClicked. unbind clears the activity's fields,
 * removes those three listeners, and may run only once.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanFateStatuActivity_ViewBinding implements Unbinder {
  private HuiyuanFateStatuActivity target;

  /**
   * These keep the clickable views so that unbind can remove their listeners even after the
   * activity's own fields are nulled.
   */
  private View imageView57Click;
  private View imageView58Click;
  private View textView225Click;

  @UiThread
  public HuiyuanFateStatuActivity_ViewBinding(HuiyuanFateStatuActivity target) {
    // With no root given, the lookup uses the window's decor view, so the activity's layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanFateStatuActivity_ViewBinding(final HuiyuanFateStatuActivity target,
      View source) {
    this.target = target;

    View view;
    // Views declared as plain View are fetched without a type check. The others go through
    // findRequiredViewAsType, which throws IllegalStateException with the quoted description when
    // the id is missing or the type differs.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    // A clickable view is fetched untyped first, so the same instance can be cast into the field,
    // kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.imageView57, "field 'mImageView57' and method 'onViewClicked'");
    target.mImageView57 = Utils.castView(view, R.id.imageView57, "field 'mImageView57'", ImageView.class);
    imageView57Click = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier click is still
    // pending. This stops a quick double tap from calling onViewClicked twice and sending savefate
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTextView223 = Utils.findRequiredViewAsType(source, R.id.textView223, "field 'mTextView223'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView58, "field 'mImageView58' and method 'onViewClicked'");
    target.mImageView58 = Utils.castView(view, R.id.imageView58, "field 'mImageView58'", ImageView.class);
    imageView58Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTextView224 = Utils.findRequiredViewAsType(source, R.id.textView224, "field 'mTextView224'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView225, "field 'mTextView225' and method 'onViewClicked'");
    target.mTextView225 = Utils.castView(view, R.id.textView225, "field 'mTextView225'", TextView.class);
    textView225Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanFateStatuActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mImageView = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mView2 = null;
    target.mImageView57 = null;
    target.mTextView223 = null;
    target.mImageView58 = null;
    target.mTextView224 = null;
    target.mTextView225 = null;

    // The listeners are removed because each anonymous listener holds the activity as target.
    // Leaving them on the views would keep the activity reachable.
    imageView57Click.setOnClickListener(null);
    imageView57Click = null;
    imageView58Click.setOnClickListener(null);
    imageView58Click = null;
    textView225Click.setOnClickListener(null);
    textView225Click = null;
  }
}
