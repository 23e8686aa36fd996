/*
 * Connects HuiyuanInviteFriendActivity's annotated fields to views looked up by id, and wires its
 * three clickable text views to the activity's onViewClicked. The one-argument constructor
 * searches the activity's decor view, while the two-argument one searches any source view it is
 * given. Each clickable view is kept in its own field so that unbind can detach its listener
 * later. unbind clears every bound field in the target as well as the listeners, and it may run
 * only once per binding.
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

public class HuiyuanInviteFriendActivity_ViewBinding implements Unbinder {
  private HuiyuanInviteFriendActivity target;

  /**
   * Keeps the tv_fengxiang view so unbind can remove its listener; the two fields below do the
   * same for tv_face_to_face and tv_rule.
   */
  private View view2131297593;

  private View view2131297592;

  private View view2131297635;

  @UiThread
  public HuiyuanInviteFriendActivity_ViewBinding(HuiyuanInviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanInviteFriendActivity_ViewBinding(final HuiyuanInviteFriendActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so the searched view tree must contain every id listed here.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInviteImg = Utils.findRequiredViewAsType(source, R.id.invite_img, "field 'mInviteImg'", ImageView.class);
    // For views that also need a listener, the raw View is found first and then cast, because the
    // raw reference is the one kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_fengxiang, "field 'mTvFengxiang' and method 'onViewClicked'");
    target.mTvFengxiang = Utils.castView(view, R.id.tv_fengxiang, "field 'mTvFengxiang'", TextView.class);
    view2131297593 = view;
    // The debouncing listener forwards a click to onViewClicked while filtering out rapid repeated
    // clicks, so a quick double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_to_face, "field 'mTvFaceToFace' and method 'onViewClicked'");
    target.mTvFaceToFace = Utils.castView(view, R.id.tv_face_to_face, "field 'mTvFaceToFace'", TextView.class);
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    view2131297635 = view;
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
    HuiyuanInviteFriendActivity target = this.target;
    // A second call finds target already null and throws, which is why unbind must be called at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mInviteImg = null;
    target.mTvFengxiang = null;
    target.mTvFaceToFace = null;
    target.mTvRule = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity through target,
    // so the views no longer keep it reachable.
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
  }
}
