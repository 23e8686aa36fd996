/*
 * Connects an UpdateMaterialActivity to its layout. The constructor finds each view by id under a
 * source view, casts it, and stores it in the matching activity field. Ten of these views get a
 * debouncing click listener that passes the clicked view to the activity's onViewClicked(View).
 * The binder keeps its own references to those ten views so that unbind can detach their listeners
 * after it has nulled the activity's fields. Only one unbind per binder is allowed; the cleared
 * target makes any second call throw IllegalStateException.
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

public class UpdateMaterialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private UpdateMaterialActivity target;

  /**
   * This field and the other nine like it hold the clickable views in the binder itself, so they
   * are still reachable after unbind has nulled the activity's copies.
   */
  private View view2131296748;

  private View view2131296821;

  private View view2131296814;

  private View view2131296816;

  private View view2131296820;

  private View view2131296823;

  private View view2131297158;

  private View view2131296826;

  private View view2131296811;

  private View view2131296853;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window. The
   * activity's content must already be attached, or the required lookups fail.
   */
  @UiThread
  public UpdateMaterialActivity_ViewBinding(UpdateMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Butter Knife's Utils throws when an id is missing under source
   * or when the view is not of the requested class. The description string is used to name the
   * field in that error, so one missing id makes the whole binding fail.
   */
  @UiThread
  public UpdateMaterialActivity_ViewBinding(final UpdateMaterialActivity target, View source) {
    this.target = target;

    View view;
    // The status view is bound as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is found once and then cast, so one instance fills the field, is kept for unbind,
    // and receives the listener. The description names both the field and the handler for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onViewClicked'");
    target.mIvUpload = Utils.castView(view, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
    view2131296748 = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
    // has not yet been released by its posted reset, so a quick double tap runs the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked(View) with itself as p0. The activity
        // therefore has to tell the views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mCetInputNickName = Utils.findRequiredViewAsType(source, R.id.cet_input_nick_name, "field 'mCetInputNickName'", ClearEditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvDatingRange = Utils.findRequiredViewAsType(source, R.id.tv_dating_range, "field 'mTvDatingRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dating_range, "field 'mLlDatingRange' and method 'onViewClicked'");
    target.mLlDatingRange = Utils.castView(view, R.id.ll_dating_range, "field 'mLlDatingRange'", LinearLayout.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBron = Utils.findRequiredViewAsType(source, R.id.tv_bron, "field 'mTvBron'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bron, "field 'mLlBron' and method 'onViewClicked'");
    target.mLlBron = Utils.castView(view, R.id.ll_bron, "field 'mLlBron'", LinearLayout.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'mTvCareer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_career, "field 'mLlCareer' and method 'onViewClicked'");
    target.mLlCareer = Utils.castView(view, R.id.ll_career, "field 'mLlCareer'", LinearLayout.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDatingProgram = Utils.findRequiredViewAsType(source, R.id.tv_dating_program, "field 'mTvDatingProgram'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dating_program, "field 'mLlDatingProgram' and method 'onViewClicked'");
    target.mLlDatingProgram = Utils.castView(view, R.id.ll_dating_program, "field 'mLlDatingProgram'", LinearLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvExpectedObjec = Utils.findRequiredViewAsType(source, R.id.tv_expected_objec, "field 'mTvExpectedObjec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expected_object, "field 'mLlExpectedObject' and method 'onViewClicked'");
    target.mLlExpectedObject = Utils.castView(view, R.id.ll_expected_object, "field 'mLlExpectedObject'", LinearLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCetWeixin = Utils.findRequiredViewAsType(source, R.id.cet_weixin, "field 'mCetWeixin'", ClearEditText.class);
    target.mCetQq = Utils.findRequiredViewAsType(source, R.id.cet_qq, "field 'mCetQq'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.switch_img, "field 'mSwitchImg' and method 'onViewClicked'");
    target.mSwitchImg = Utils.castView(view, R.id.switch_img, "field 'mSwitchImg'", ImageView.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'mLlHeight' and method 'onViewClicked'");
    target.mLlHeight = Utils.castView(view, R.id.ll_height, "field 'mLlHeight'", LinearLayout.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBodyWeight = Utils.findRequiredViewAsType(source, R.id.tv_body_weight, "field 'mTvBodyWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_body_weight, "field 'mLlBodyWeight' and method 'onViewClicked'");
    target.mLlBodyWeight = Utils.castView(view, R.id.ll_body_weight, "field 'mLlBodyWeight'", LinearLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCetSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.cet_self_introduction, "field 'mCetSelfIntroduction'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, with no listener, so it plays no part in the click handling or in listener
    // cleanup.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMaterialActivity target = this.target;
    // A second call finds the target already nulled and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even if a later step throws, a retry hits
    // the guard above.
    this.target = null;

    // Nulling every bound field stops the activity from holding on to its views after unbind.
    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mIvUpload = null;
    target.mCetInputNickName = null;
    target.mLinearLayout = null;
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
    target.mRootLayout = null;

    // Listeners are removed through the binder's own references, because the activity fields were
    // already nulled above. Each reference is cleared right after its listener is removed.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
