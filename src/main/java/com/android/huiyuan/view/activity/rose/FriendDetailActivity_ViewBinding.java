/*
 * Populates FriendDetailActivity's fields from a view tree: the toolbar group, a
 * RoundRectImageView, numbered text views, labelled value rows, bottom labels and several
 * ConstraintLayout containers. Ten of these views also get a debounced listener that forwards the
 * clicked view to onViewClicked. Each of those ten is stored in one of the numbered fields so
 * unbind can remove its listener. Lookups run in source order, and the first missing or mistyped
 * id throws with the field named in the message. After unbind, every field the constructor set is
 * null and this object holds no views.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.android.huiyuan.wight.RoundRectImageView;

/**
 * Binds the views and click handlers of FriendDetailActivity and clears them in unbind.
 * Written by hand in the generated style: no annotation processor runs in this build.
 */
public class FriendDetailActivity_ViewBinding implements Unbinder {
  private FriendDetailActivity target;

  /**
   * Ten view references, one per clickable view, each assigned as its listener is installed; the
   * order they are declared in differs from the binding order, which has no effect.
   */
  private View view2131297039;
  private View view2131296447;
  private View view2131297630;
  private View view2131297660;
  private View view2131297428;
  private View view2131297536;
  private View view2131297193;
  private View view2131297627;
  private View view2131297577;
  private View view2131297612;

  @UiThread
  public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
    // Convenience form that binds against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendDetailActivity_ViewBinding(final FriendDetailActivity target, View source) {
    // Stored first; unbind relies on it being non-null to know this binding is still live.
    this.target = target;

    View view;
    // Non-clickable views go through findRequiredViewAsType, which looks up and casts in one call.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    // Clickable views take two steps, find then cast, because the uncast view is also needed to
    // attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'mToolbarSearch' and method 'onViewClicked'");
    target.mToolbarSearch = Utils.castView(view, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    view2131297536 = view;
    // Clicks on the toolbar search icon reach onViewClicked; the debouncer ignores a repeat that
    // arrives before the previous click has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mToolbarComp is display only on this screen: no listener is set on it.
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    // Cast to the app's RoundRectImageView, so the layout must use that class at this id or the
    // cast fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.roundRectImageView, "field 'mRoundRectImageView' and method 'onViewClicked'");
    target.mRoundRectImageView = Utils.castView(view, R.id.roundRectImageView, "field 'mRoundRectImageView'", RoundRectImageView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView7 to textView11 are plain TextViews; in this run only textView12 is clickable.
    target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
    target.mTextView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'mTextView10'", TextView.class);
    target.mTextView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'mTextView11'", TextView.class);
    // textView12 gets its own listener instance, which behaves like the other nine.
    view = Utils.findRequiredView(source, R.id.textView12, "field 'mTextView12' and method 'onViewClicked'");
    target.mTextView12 = Utils.castView(view, R.id.textView12, "field 'mTextView12'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'mTextView13'", TextView.class);
    target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", TextView.class);
    // Value rows such as tv_tizhong, tv_address, tv_expected_objec and tv_introduce are bound
    // without click handlers.
    target.mTvTizhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'mTvTizhong'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvExpectedObjec = Utils.findRequiredViewAsType(source, R.id.tv_expected_objec, "field 'mTvExpectedObjec'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    // tv_chat, tv_lianmai and tv_pingjia form a run of three clickable labels, each kept in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onViewClicked'");
    target.mTvChat = Utils.castView(view, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianmai, "field 'mTvLianmai' and method 'onViewClicked'");
    target.mTvLianmai = Utils.castView(view, R.id.tv_lianmai, "field 'mTvLianmai'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'mTvPingjia' and method 'onViewClicked'");
    target.mTvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'mTvPingjia'", TextView.class);
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom and linearLayout5 are containers bound without handlers.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLinearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'mLinearLayout5'", LinearLayout.class);
    target.mTvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'mTvShengao'", TextView.class);
    // textView34 is clickable, unlike the neighbouring tv_shengao.
    view = Utils.findRequiredView(source, R.id.textView34, "field 'mTextView34' and method 'onViewClicked'");
    target.mTextView34 = Utils.castView(view, R.id.textView34, "field 'mTextView34'", TextView.class);
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // constraintLayout_12 and constraintLayout_13 are containers bound without handlers, each just
    // before a clickable label.
    target.mConstraintLayout12 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_12, "field 'mConstraintLayout12'", ConstraintLayout.class);
    // tv_weixin and tv_qq both forward their clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'mTvWeixin' and method 'onViewClicked'");
    target.mTvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'mTvWeixin'", TextView.class);
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstraintLayout13 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_13, "field 'mConstraintLayout13'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'mTvQq' and method 'onViewClicked'");
    target.mTvQq = Utils.castView(view, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleTizhong = Utils.findRequiredViewAsType(source, R.id.tv_title_tizhong, "field 'mTvTitleTizhong'", TextView.class);
    target.mTvTitleWeixin = Utils.findRequiredViewAsType(source, R.id.tv_title_weixin, "field 'mTvTitleWeixin'", TextView.class);
    target.mTvTitleQq = Utils.findRequiredViewAsType(source, R.id.tv_title_qq, "field 'mTvTitleQq'", TextView.class);
    // status is bound as a plain View with no cast, so any view class under that id is accepted.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.mTvShengaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_shengao_title, "field 'mTvShengaoTitle'", TextView.class);
    target.mTvTitleDatingRange = Utils.findRequiredViewAsType(source, R.id.tv_title_dating_range, "field 'mTvTitleDatingRange'", TextView.class);
    target.mTvTitleDatingProgram = Utils.findRequiredViewAsType(source, R.id.tv_title_dating_program, "field 'mTvTitleDatingProgram'", TextView.class);
    target.mTvTitleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_title_introduce, "field 'mTvTitleIntroduce'", TextView.class);
    target.mConstraintLayout8 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_8, "field 'mConstraintLayout8'", ConstraintLayout.class);
    target.mConstraintLayout7 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_7, "field 'mConstraintLayout7'", ConstraintLayout.class);
    target.mConstraintLayout9 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_9, "field 'mConstraintLayout9'", ConstraintLayout.class);
    // constraintLayout_4 is the only container made clickable, so a tap anywhere in that layout
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.constraintLayout_4, "field 'mConstraintLayout4' and method 'onViewClicked'");
    target.mConstraintLayout4 = Utils.castView(view, R.id.constraintLayout_4, "field 'mConstraintLayout4'", ConstraintLayout.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_5, "field 'mConstraintLayout5'", ConstraintLayout.class);
    target.mConstraintLayout10 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_10, "field 'mConstraintLayout10'", ConstraintLayout.class);
    target.mConstraintLayout11 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_11, "field 'mConstraintLayout11'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws rather than touching an activity whose fields
    // were already cleared.
    FriendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so if any later line here throws, this binding still counts as
    // spent and cannot be unbound again.
    this.target = null;

    // Every field set in the constructor is nulled, leaving the activity with no view references;
    // the order of these lines does not matter.
    target.mRootLayout = null;
    target.mToolbar = null;
    target.mLayout1 = null;
    target.mToolbarSearch = null;
    target.mToolbarComp = null;
    target.mRecyclerView = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarSubtitle = null;
    target.mRoundRectImageView = null;
    target.mTextView7 = null;
    target.mTextView8 = null;
    target.mTextView9 = null;
    target.mTextView10 = null;
    target.mTextView11 = null;
    target.mTextView12 = null;
    target.mTextView13 = null;
    target.mTextView14 = null;
    target.mTvTizhong = null;
    target.mTvAddress = null;
    target.mTvExpectedObjec = null;
    target.mTvIntroduce = null;
    target.mTvChat = null;
    target.mTvLianmai = null;
    target.mTvPingjia = null;
    target.mLlBottom = null;
    target.mLinearLayout5 = null;
    target.mTvShengao = null;
    target.mTextView34 = null;
    target.mConstraintLayout12 = null;
    target.mTvWeixin = null;
    target.mConstraintLayout13 = null;
    target.mTvQq = null;
    target.mTvTitleTizhong = null;
    target.mTvTitleWeixin = null;
    target.mTvTitleQq = null;
    target.status = null;
    target.mTvShengaoTitle = null;
    target.mTvTitleDatingRange = null;
    target.mTvTitleDatingProgram = null;
    target.mTvTitleIntroduce = null;
    target.mConstraintLayout8 = null;
    target.mConstraintLayout7 = null;
    target.mConstraintLayout9 = null;
    target.mConstraintLayout4 = null;
    target.mConstraintLayout5 = null;
    target.mConstraintLayout10 = null;
    target.mConstraintLayout11 = null;

    // Detaching the listeners stops a view that outlives this binding from calling back into the
    // activity; each reference is dropped right after.
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
  }
}
