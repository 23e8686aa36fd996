/*
 * Wires views from the BaseLiveActivity layout into that activity's fields, attaches debounced
 * click handlers, and undoes both in unbind. The two-argument constructor finds each view by id
 * under the given root. A required view that is missing, or of the wrong type, makes it throw. The
 * one-argument form uses the window's decor view as that root. Views that receive click handlers
 * are also kept in this object's own fields so unbind can detach their listeners. unbind works
 * once: it clears the target reference first, so a second call throws.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.android.huiyuan.wight.MovableViewTwo;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.ViewLive;
import com.base.library.weight.ClearEditText;

public class BaseLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private BaseLiveActivity target;

  /**
   * This and the following View fields hold only the views given click listeners, so unbind can
   * remove those listeners later.
   */
  private View imageViewView;

  private View fouseTvView;

  private View imageView86View;

  private View imageView87View;

  private View imageView88View;

  private View textView318View;

  private View shouhuLlView;

  @UiThread
  public BaseLiveActivity_ViewBinding(BaseLiveActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLiveActivity_ViewBinding(final BaseLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string is used
    // in that error message. castView then checks the type, so the same view serves as both the
    // activity field and the click target.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.imageView, "field 'mImageView'", RoundRectImageView.class);
    imageViewView = view;
    // The debouncing listener forwards to doClick and ignores a rapid repeated click. The clicked
    // view is passed to onViewClicked so one handler can serve several views, presumably by
    // checking the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields: findRequiredViewAsType finds and type-checks the view in one call. No listener
    // is attached, so no reference to these views is kept in this object.
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout5 = Utils.findRequiredViewAsType(source, R.id.layout_5, "field 'mLayout5'", ConstraintLayout.class);
    target.mMovableView = Utils.findRequiredViewAsType(source, R.id.movableView, "field 'mMovableView'", MovableViewTwo.class);
    target.mViewlive1 = Utils.findRequiredViewAsType(source, R.id.viewlive_1, "field 'mViewlive1'", ViewLive.class);
    target.mViewlive2 = Utils.findRequiredViewAsType(source, R.id.viewlive_2, "field 'mViewlive2'", ViewLive.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_1, "field 'mConstraintLayout1'", LinearLayout.class);
    target.mViewlive8 = Utils.findRequiredViewAsType(source, R.id.viewlive_8, "field 'mViewlive8'", ViewLive.class);
    target.mViewlive9 = Utils.findRequiredViewAsType(source, R.id.viewlive_9, "field 'mViewlive9'", ViewLive.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRoundRectImageView10 = Utils.findRequiredViewAsType(source, R.id.roundRectImageView10, "field 'mRoundRectImageView10'", RoundRectImageView.class);
    target.mRoundRectImageView11 = Utils.findRequiredViewAsType(source, R.id.roundRectImageView11, "field 'mRoundRectImageView11'", RoundRectImageView.class);
    target.mTextView130 = Utils.findRequiredViewAsType(source, R.id.textView130, "field 'mTextView130'", TextView.class);
    target.mConstraintLayout10 = Utils.findRequiredViewAsType(source, R.id.constraintLayout10, "field 'mConstraintLayout10'", ConstraintLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    // Unlike the other click targets, this view's click calls setFouseTv with no arguments rather
    // than onViewClicked.
    view = Utils.findRequiredView(source, R.id.fouse_tv, "field 'mFouseTv' and method 'setFouseTv'");
    target.mFouseTv = Utils.castView(view, R.id.fouse_tv, "field 'mFouseTv'", TextView.class);
    fouseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFouseTv();
      }
    });
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    target.mClearEditText12 = Utils.findRequiredViewAsType(source, R.id.clearEditText12, "field 'mClearEditText12'", ClearEditText.class);
    // imageView86, imageView87 and imageView88 are each bound to a field and all route clicks to
    // the same onViewClicked. Each keeps its own stored view so its listener can be removed
    // separately.
    view = Utils.findRequiredView(source, R.id.imageView86, "field 'mImageView86' and method 'onViewClicked'");
    target.mImageView86 = Utils.castView(view, R.id.imageView86, "field 'mImageView86'", ImageView.class);
    imageView86View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView87, "field 'mImageView87' and method 'onViewClicked'");
    target.mImageView87 = Utils.castView(view, R.id.imageView87, "field 'mImageView87'", ImageView.class);
    imageView87View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView88, "field 'mImageView88' and method 'onViewClicked'");
    target.mImageView88 = Utils.castView(view, R.id.imageView88, "field 'mImageView88'", ImageView.class);
    imageView88View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mLaiNameTv = Utils.findRequiredViewAsType(source, R.id.lai_name_tv, "field 'mLaiNameTv'", TextView.class);
    // A Guideline is looked up like any other view here. A layout change that removes it or
    // changes its type makes this constructor throw.
    target.mGuideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'mGuideline2'", Guideline.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    target.mCons1 = Utils.findRequiredViewAsType(source, R.id.cons_1, "field 'mCons1'", ConstraintLayout.class);
    target.mCons2 = Utils.findRequiredViewAsType(source, R.id.cons_2, "field 'mCons2'", ConstraintLayout.class);
    target.mViewlive3 = Utils.findRequiredViewAsType(source, R.id.viewlive_3, "field 'mViewlive3'", ViewLive.class);
    target.mCons3 = Utils.findRequiredViewAsType(source, R.id.cons_3, "field 'mCons3'", ConstraintLayout.class);
    // Bound the same way as the image views: stored in an activity field and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.textView318, "field 'mTextView318' and method 'onViewClicked'");
    target.mTextView318 = Utils.castView(view, R.id.textView318, "field 'mTextView318'", TextView.class);
    textView318View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout_1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mCons4 = Utils.findRequiredViewAsType(source, R.id.cons_4, "field 'mCons4'", ConstraintLayout.class);
    target.mCons5 = Utils.findRequiredViewAsType(source, R.id.cons_5, "field 'mCons5'", ConstraintLayout.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout_2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mViewlive10 = Utils.findRequiredViewAsType(source, R.id.viewlive_10, "field 'mViewlive10'", ViewLive.class);
    target.mCons6 = Utils.findRequiredViewAsType(source, R.id.cons_6, "field 'mCons6'", ConstraintLayout.class);
    target.mViewlive11 = Utils.findRequiredViewAsType(source, R.id.viewlive_11, "field 'mViewlive11'", ViewLive.class);
    target.mCons7 = Utils.findRequiredViewAsType(source, R.id.cons_7, "field 'mCons7'", ConstraintLayout.class);
    target.mLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout_3, "field 'mLinearLayout3'", LinearLayout.class);
    target.mLinearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'mLinearlayout'", LinearLayout.class);
    target.shouhuNumTv = Utils.findRequiredViewAsType(source, R.id.shouhu_num_tv, "field 'shouhuNumTv'", TextView.class);
    // shouhu_ll is bound only for its click: no activity field receives it, so shouhuLlView is the
    // only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.shouhu_ll, "method 'onViewClicked'");
    shouhuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor's work. It nulls every activity field assigned there and detaches the
   * seven click listeners. It must run at most once per instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseLiveActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails at the check above.
    this.target = null;

    // Resetting every bound field means the activity stops referencing these views. Any activity
    // code that runs after unbind will see nulls here.
    target.mImageView = null;
    target.mLayout1 = null;
    target.mRecyclerView = null;
    target.mLayout5 = null;
    target.mMovableView = null;
    target.mViewlive1 = null;
    target.mViewlive2 = null;
    target.mConstraintLayout1 = null;
    target.mViewlive8 = null;
    target.mViewlive9 = null;
    target.mConstraintLayout = null;
    target.mRoundRectImageView10 = null;
    target.mRoundRectImageView11 = null;
    target.mTextView130 = null;
    target.mConstraintLayout10 = null;
    target.mNameTv = null;
    target.mNumTv = null;
    target.mFouseTv = null;
    target.mCloseIv = null;
    target.mClearEditText12 = null;
    target.mImageView86 = null;
    target.mImageView87 = null;
    target.mImageView88 = null;
    target.mRecyclerView1 = null;
    target.mLaiNameTv = null;
    target.mGuideline2 = null;
    target.mConstraintLayout2 = null;
    target.mCons1 = null;
    target.mCons2 = null;
    target.mViewlive3 = null;
    target.mCons3 = null;
    target.mTextView318 = null;
    target.mLinearLayout1 = null;
    target.mCons4 = null;
    target.mCons5 = null;
    target.mLinearLayout2 = null;
    target.mViewlive10 = null;
    target.mCons6 = null;
    target.mViewlive11 = null;
    target.mCons7 = null;
    target.mLinearLayout3 = null;
    target.mLinearlayout = null;
    target.shouhuNumTv = null;

    // The anonymous listeners capture target. Removing them from the kept views breaks the path
    // from those views back to the activity, and the stored references are then dropped too.
    imageViewView.setOnClickListener(null);
    imageViewView = null;
    fouseTvView.setOnClickListener(null);
    fouseTvView = null;
    imageView86View.setOnClickListener(null);
    imageView86View = null;
    imageView87View.setOnClickListener(null);
    imageView87View = null;
    imageView88View.setOnClickListener(null);
    imageView88View = null;
    textView318View.setOnClickListener(null);
    textView318View = null;
    shouhuLlView.setOnClickListener(null);
    shouhuLlView = null;
  }
}
