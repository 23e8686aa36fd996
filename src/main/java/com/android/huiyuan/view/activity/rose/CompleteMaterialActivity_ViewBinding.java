/*
 * Looks up the activity's views by resource id under a root view, stores them in the activity's
 * fields, and gives ten of them a debounced click listener that forwards every click to the one
 * onViewClicked method. The binding keeps its own references to those ten clickable views so that
 * unbind can later detach their listeners. The constructor must run after the activity's layout is
 * inflated, because every lookup is required and fails if its id is absent. unbind undoes the work
 * once: it nulls every bound field and removes every listener, and a second call is rejected.
 */
package com.android.huiyuan.view.activity.rose;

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

public class CompleteMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks that the bindings were
   * already released.
   */
  private CompleteMaterialActivity target;

  /**
   * Kept only so unbind can call setOnClickListener(null) on each clicked view, since the
   * activity's own fields are nulled first.
   */
  private View ivUploadView;
  private View llDatingRangeView;
  private View llBronView;
  private View llCareerView;
  private View llDatingProgramView;
  private View llExpectedObjectView;
  private View switchImgView;
  private View llHeightView;
  private View llBodyWeightView;
  private View loginTvView;

  @UiThread
  public CompleteMaterialActivity_ViewBinding(CompleteMaterialActivity target) {
    // Searches from the window's decor view, so setContentView must already have run on the
    // activity or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteMaterialActivity_ViewBinding(final CompleteMaterialActivity target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view: it holds the found view long enough to cast
    // it, remember it, and attach its listener.
    View view;
    // Bound as a plain View with no type check, unlike the other fields, so any view type under
    // this id is accepted.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // The description names both the field and the click method, so a missing iv_upload view
    // reports both bindings in its error message.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onViewClicked'");
    // Casting fails if the view found under iv_upload is not an ImageView, so a layout change to
    // another widget type breaks binding at startup rather than at first use.
    target.mIvUpload = Utils.castView(view, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
    ivUploadView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click from
    // any such listener is still being handled in the same main-thread frame, which stops double
    // taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view shares this handler and passes itself in, so the activity must tell
        // the clicks apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Text-entry fields such as this one are bound without listeners; the activity reads them on
    // its own.
    target.mCetInputNickName = Utils.findRequiredViewAsType(source, R.id.cet_input_nick_name, "field 'mCetInputNickName'", ClearEditText.class);
    target.mTvDatingRange = Utils.findRequiredViewAsType(source, R.id.tv_dating_range, "field 'mTvDatingRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dating_range, "field 'mLlDatingRange' and method 'onViewClicked'");
    target.mLlDatingRange = Utils.castView(view, R.id.ll_dating_range, "field 'mLlDatingRange'", LinearLayout.class);
    llDatingRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBron = Utils.findRequiredViewAsType(source, R.id.tv_bron, "field 'mTvBron'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bron, "field 'mLlBron' and method 'onViewClicked'");
    target.mLlBron = Utils.castView(view, R.id.ll_bron, "field 'mLlBron'", LinearLayout.class);
    llBronView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'mTvCareer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_career, "field 'mLlCareer' and method 'onViewClicked'");
    target.mLlCareer = Utils.castView(view, R.id.ll_career, "field 'mLlCareer'", LinearLayout.class);
    llCareerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvDatingProgram = Utils.findRequiredViewAsType(source, R.id.tv_dating_program, "field 'mTvDatingProgram'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dating_program, "field 'mLlDatingProgram' and method 'onViewClicked'");
    target.mLlDatingProgram = Utils.castView(view, R.id.ll_dating_program, "field 'mLlDatingProgram'", LinearLayout.class);
    llDatingProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field and id spelled expectedObjec differ from the ll_expected_object id below, so both
    // names must match the layout exactly as written.
    target.mTvExpectedObjec = Utils.findRequiredViewAsType(source, R.id.tv_expected_objec, "field 'mTvExpectedObjec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expected_object, "field 'mLlExpectedObject' and method 'onViewClicked'");
    target.mLlExpectedObject = Utils.castView(view, R.id.ll_expected_object, "field 'mLlExpectedObject'", LinearLayout.class);
    llExpectedObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCetWeixin = Utils.findRequiredViewAsType(source, R.id.cet_weixin, "field 'mCetWeixin'", ClearEditText.class);
    target.mCetQq = Utils.findRequiredViewAsType(source, R.id.cet_qq, "field 'mCetQq'", ClearEditText.class);
    // Unlike the row layouts around it, this clickable view is cast to ImageView, so its handler
    // branch receives an image view.
    view = Utils.findRequiredView(source, R.id.switch_img, "field 'mSwitchImg' and method 'onViewClicked'");
    target.mSwitchImg = Utils.castView(view, R.id.switch_img, "field 'mSwitchImg'", ImageView.class);
    switchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'mLlHeight' and method 'onViewClicked'");
    target.mLlHeight = Utils.castView(view, R.id.ll_height, "field 'mLlHeight'", LinearLayout.class);
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBodyWeight = Utils.findRequiredViewAsType(source, R.id.tv_body_weight, "field 'mTvBodyWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_body_weight, "field 'mLlBodyWeight' and method 'onViewClicked'");
    target.mLlBodyWeight = Utils.castView(view, R.id.ll_body_weight, "field 'mLlBodyWeight'", LinearLayout.class);
    llBodyWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCetSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.cet_self_introduction, "field 'mCetSelfIntroduction'", ClearEditText.class);
    // Last of the ten clickable views; its listener is the final one that unbind must detach.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the null check and the later field assignments work on the
    // same reference after this.target is cleared.
    CompleteMaterialActivity target = this.target;
    // Calling unbind twice lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer points at the activity even while
    // it is still releasing views.
    this.target = null;

    // Nulling each field drops the activity's references to views that belong to a layout that may
    // be going away.
    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mLinearLayout = null;
    target.mIvUpload = null;
    target.mCetInputNickName = null;
    target.mTvDatingRange = null;
    target.mLlDatingRange = null;
    target.mTvBron = null;
    target.mLlBron = null;
    target.mTvCareer = null;
    target.mLlCareer = null;
    target.mTvDatingProgram = null;
    target.mLlDatingProgram = null;
    target.mTvExpectedObjec = null;
    target.mLlExpectedObject = null;
    target.mCetWeixin = null;
    target.mCetQq = null;
    target.mSwitchImg = null;
    target.mTvHeight = null;
    target.mLlHeight = null;
    target.mTvBodyWeight = null;
    target.mLlBodyWeight = null;
    target.mCetSelfIntroduction = null;
    target.mLoginTv = null;

    // Each anonymous listener captured the activity through the final target parameter, so
    // removing the listener also removes the view's path back to the activity; this needs the kept
    // view references because the activity fields were nulled above.
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    llDatingRangeView.setOnClickListener(null);
    llDatingRangeView = null;
    llBronView.setOnClickListener(null);
    llBronView = null;
    llCareerView.setOnClickListener(null);
    llCareerView = null;
    llDatingProgramView.setOnClickListener(null);
    llDatingProgramView = null;
    llExpectedObjectView.setOnClickListener(null);
    llExpectedObjectView = null;
    switchImgView.setOnClickListener(null);
    switchImgView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llBodyWeightView.setOnClickListener(null);
    llBodyWeightView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
