/*
 * Connects the fields of HuiyuanCreateNickNameActivity to the views found under a root view, and
 * routes clicks on textView82 to the activity's onViewClicked. The constructor looks up each view
 * by id and stores it in the matching field. unbind undoes this by nulling those fields and
 * detaching the click listener. A binding can be unbound only once; the second call throws.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class HuiyuanCreateNickNameActivity_ViewBinding implements Unbinder {
  private HuiyuanCreateNickNameActivity target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the activity's field has
   * already been cleared.
   */
  private View view2131297481;

  @UiThread
  public HuiyuanCreateNickNameActivity_ViewBinding(HuiyuanCreateNickNameActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCreateNickNameActivity_ViewBinding(final HuiyuanCreateNickNameActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field, so the layout and the field types must stay in step.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
    target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
    target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
    target.mTextView81 = Utils.findRequiredViewAsType(source, R.id.textView81, "field 'mTextView81'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'mClearEditText'", ClearEditText.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    // The view is found once and then cast, so the same view fills the field and receives the
    // listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.textView82, "field 'mTextView82' and method 'onViewClicked'");
    target.mTextView82 = Utils.castView(view, R.id.textView82, "field 'mTextView82'", TextView.class);
    view2131297481 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked once.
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
    HuiyuanCreateNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mImageView11 = null;
    target.mTextView71 = null;
    target.mTextView72 = null;
    target.mTextView81 = null;
    target.mClearEditText = null;
    target.mLayout1 = null;
    target.mTextView82 = null;

    view2131297481.setOnClickListener(null);
    view2131297481 = null;
  }
}
