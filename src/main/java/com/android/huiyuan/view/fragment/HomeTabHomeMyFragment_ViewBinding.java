/*
 * Binds the views of one fragment layout to the fields of a HomeTabHomeMyFragment and routes their
 * clicks to it, using Butter Knife's lookup helpers. The constructor finds each view in the given
 * root by resource id, casts it to the field's type and stores it on the target. Sixteen of the
 * views also get a debouncing click listener that calls the same target.onViewClicked, so that
 * method must tell the views apart by the View it receives. The binding keeps its own references
 * to those clickable views so that unbind can detach their listeners after it has nulled the
 * target's fields. unbind may run once per binding; a second call throws.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.android.huiyuan.wight.RoundRectImageView;

public class HomeTabHomeMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is non-null from construction until unbind, and unbind uses null here
   * to detect a repeated call.
   */
  private HomeTabHomeMyFragment target;

  /**
   * Raw view behind the toolbar_comp click listener, kept here and not read back from the target
   * because unbind nulls the target's field before it detaches the listener.
   */
  private View mToolbarCompView;

  private View mRoundRectView;

  private View mConstraintLayout1View;

  private View mConstraintLayout2View;

  private View mConstraintLayout3View;

  private View mConstraintLayout4View;

  private View mConstraintLayout5View;

  private View mConstraintLayout6View;

  private View mConstraintLayout7View;

  private View mConstraintLayout8View;

  private View mConstraintLayout9View;

  private View mConstraintLayout10View;

  private View mConstraintLayout11View;

  private View mConstraintLayout12View;

  private View mConstraintLayout13View;

  /**
   * Only reference to the constraintLayout_14 view, which has a click handler but no target field,
   * so unbind can reach its listener only through this field.
   */
  private View mConstraintLayout14View;

  /**
   * Must run on the UI thread with a fully inflated view tree, because every lookup is required:
   * if an id is missing or a view has the wrong class, the constructor throws. The target may then
   * be left partly bound.
   */
  @UiThread
  public HomeTabHomeMyFragment_ViewBinding(final HomeTabHomeMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up and casts in one step; the quoted text names the
    // field in the exception message when the view is absent or of the wrong type.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // Clickable views are found and cast in two steps, so that the uncast View can be stored for
    // unbind and given a listener. The message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.toolbar_comp, "field 'mToolbarComp' and method 'onViewClicked'");
    target.mToolbarComp = Utils.castView(view, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    mToolbarCompView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls onViewClicked once and does not, for example, open the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Same pattern as toolbar_comp: this image gets a field and also forwards its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.roundRectImageView, "field 'mRoundRectImageView' and method 'onViewClicked'");
    target.mRoundRectImageView = Utils.castView(view, R.id.roundRectImageView, "field 'mRoundRectImageView'", RoundRectImageView.class);
    mRoundRectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
    target.mTextView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'mTextView10'", TextView.class);
    target.mTextView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'mTextView11'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitleLishifangke = Utils.findRequiredViewAsType(source, R.id.tv_title_lishifangke, "field 'mTvTitleLishifangke'", TextView.class);
    target.mConstraintLayoutTv1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_tv_1, "field 'mConstraintLayoutTv1'", TextView.class);
    // constraintLayout_1 through constraintLayout_14 all share onViewClicked, so each new entry
    // needs a matching branch on its id there or its clicks will do nothing.
    view = Utils.findRequiredView(source, R.id.constraintLayout_1, "field 'mConstraintLayout1' and method 'onViewClicked'");
    target.mConstraintLayout1 = Utils.castView(view, R.id.constraintLayout_1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    mConstraintLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstraintLayoutTv2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_tv_2, "field 'mConstraintLayoutTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout_2, "field 'mConstraintLayout2' and method 'onViewClicked'");
    target.mConstraintLayout2 = Utils.castView(view, R.id.constraintLayout_2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    mConstraintLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_3, "field 'mConstraintLayout3' and method 'onViewClicked'");
    target.mConstraintLayout3 = Utils.castView(view, R.id.constraintLayout_3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    mConstraintLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_4, "field 'mConstraintLayout4' and method 'onViewClicked'");
    target.mConstraintLayout4 = Utils.castView(view, R.id.constraintLayout_4, "field 'mConstraintLayout4'", ConstraintLayout.class);
    mConstraintLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_5, "field 'mConstraintLayout5' and method 'onViewClicked'");
    target.mConstraintLayout5 = Utils.castView(view, R.id.constraintLayout_5, "field 'mConstraintLayout5'", ConstraintLayout.class);
    mConstraintLayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_6, "field 'mConstraintLayout6' and method 'onViewClicked'");
    target.mConstraintLayout6 = Utils.castView(view, R.id.constraintLayout_6, "field 'mConstraintLayout6'", ConstraintLayout.class);
    mConstraintLayout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_7, "field 'mConstraintLayout7' and method 'onViewClicked'");
    target.mConstraintLayout7 = Utils.castView(view, R.id.constraintLayout_7, "field 'mConstraintLayout7'", ConstraintLayout.class);
    mConstraintLayout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_8, "field 'mConstraintLayout8' and method 'onViewClicked'");
    target.mConstraintLayout8 = Utils.castView(view, R.id.constraintLayout_8, "field 'mConstraintLayout8'", ConstraintLayout.class);
    mConstraintLayout8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_9, "field 'mConstraintLayout9' and method 'onViewClicked'");
    target.mConstraintLayout9 = Utils.castView(view, R.id.constraintLayout_9, "field 'mConstraintLayout9'", ConstraintLayout.class);
    mConstraintLayout9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views such as this one are bound only as fields and get no listener, so taps on them
    // are handled only if they fall inside an enclosing clickable layout.
    target.mConstraintLayoutTv3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_tv_3, "field 'mConstraintLayoutTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout_10, "field 'mConstraintLayout10' and method 'onViewClicked'");
    target.mConstraintLayout10 = Utils.castView(view, R.id.constraintLayout_10, "field 'mConstraintLayout10'", ConstraintLayout.class);
    mConstraintLayout10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_11, "field 'mConstraintLayout11' and method 'onViewClicked'");
    target.mConstraintLayout11 = Utils.castView(view, R.id.constraintLayout_11, "field 'mConstraintLayout11'", ConstraintLayout.class);
    mConstraintLayout11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_12, "field 'mConstraintLayout12' and method 'onViewClicked'");
    target.mConstraintLayout12 = Utils.castView(view, R.id.constraintLayout_12, "field 'mConstraintLayout12'", ConstraintLayout.class);
    mConstraintLayout12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_13, "field 'mConstraintLayout13' and method 'onViewClicked'");
    target.mConstraintLayout13 = Utils.castView(view, R.id.constraintLayout_13, "field 'mConstraintLayout13'", ConstraintLayout.class);
    mConstraintLayout13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh and root layouts are bound for the fragment's use only. Their behaviour, such as
    // pull to refresh, is set up by the fragment and not here.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
    target.mConstraintLayoutTv4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_tv_4, "field 'mConstraintLayoutTv4'", TextView.class);
    // Bound only for its click, with no field on the target. The message names just the method,
    // and unbind has no target field to clear for this view.
    view = Utils.findRequiredView(source, R.id.constraintLayout_14, "method 'onViewClicked'");
    mConstraintLayout14View = view;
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
    HomeTabHomeMyFragment target = this.target;
    // A second unbind call fails fast here instead of hitting null views in the listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding is marked as spent even if a later step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object itself lives on, but any later use of these fields on the fragment will hit null.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mRoundRectImageView = null;
    target.mTextView7 = null;
    target.mTextView8 = null;
    target.mTextView9 = null;
    target.mTextView10 = null;
    target.mTextView11 = null;
    target.mRecyclerView = null;
    target.mTvTitleLishifangke = null;
    target.mConstraintLayoutTv1 = null;
    target.mConstraintLayout1 = null;
    target.mConstraintLayoutTv2 = null;
    target.mConstraintLayout2 = null;
    target.mConstraintLayout3 = null;
    target.mConstraintLayout4 = null;
    target.mConstraintLayout5 = null;
    target.mConstraintLayout6 = null;
    target.mConstraintLayout7 = null;
    target.mConstraintLayout8 = null;
    target.mConstraintLayout9 = null;
    target.mConstraintLayoutTv3 = null;
    target.mConstraintLayout10 = null;
    target.mConstraintLayout11 = null;
    target.mConstraintLayout12 = null;
    target.mConstraintLayout13 = null;
    target.mRefreshView = null;
    target.mRootLayout = null;
    target.mConstraintLayoutTv4 = null;

    // Detaching each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep the fragment reachable. Each View field is then nulled as well.
    mToolbarCompView.setOnClickListener(null);
    mToolbarCompView = null;
    mRoundRectView.setOnClickListener(null);
    mRoundRectView = null;
    mConstraintLayout1View.setOnClickListener(null);
    mConstraintLayout1View = null;
    mConstraintLayout2View.setOnClickListener(null);
    mConstraintLayout2View = null;
    mConstraintLayout3View.setOnClickListener(null);
    mConstraintLayout3View = null;
    mConstraintLayout4View.setOnClickListener(null);
    mConstraintLayout4View = null;
    mConstraintLayout5View.setOnClickListener(null);
    mConstraintLayout5View = null;
    mConstraintLayout6View.setOnClickListener(null);
    mConstraintLayout6View = null;
    mConstraintLayout7View.setOnClickListener(null);
    mConstraintLayout7View = null;
    mConstraintLayout8View.setOnClickListener(null);
    mConstraintLayout8View = null;
    mConstraintLayout9View.setOnClickListener(null);
    mConstraintLayout9View = null;
    mConstraintLayout10View.setOnClickListener(null);
    mConstraintLayout10View = null;
    mConstraintLayout11View.setOnClickListener(null);
    mConstraintLayout11View = null;
    mConstraintLayout12View.setOnClickListener(null);
    mConstraintLayout12View = null;
    mConstraintLayout13View.setOnClickListener(null);
    mConstraintLayout13View = null;
    mConstraintLayout14View.setOnClickListener(null);
    mConstraintLayout14View = null;
  }
}
