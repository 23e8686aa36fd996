/*
 * Shows the invite-friends screen. initData asks the presenter for invitation data, and the
 * presenter answers through getSuccess, which loads the returned image into mInviteImg and keeps
 * the bean in mInvitationBean. Sharing goes through a ShareHelper that is built when the toolbar
 * share icon or the tv_fengxiang text is tapped. That helper gets this activity as its
 * ShareOnLisenter, so a later share(int) is forwarded to that same helper's shapeWeb. The toolbar
 * refresh icon repeats the invitation request and opens the agreement dialog, while the other two
 * text views open the presenter's code and agreement dialogs.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.InvitationBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.ShareHelper;
import com.android.huiyuan.port.huiyuan.HuiyuanInviteFriendView;
import com.android.huiyuan.port.meigui.ShareOnLisenter;
import com.android.huiyuan.presenter.huiyuan.HuiyuanInviteFriendPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;

/**
 * 邀请好友
 */
public class HuiyuanInviteFriendActivity extends BaseAppActivity<HuiyuanInviteFriendView, HuiyuanInviteFriendPresenter> implements HuiyuanInviteFriendView, ShareOnLisenter {
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.invite_img)
    ImageView mInviteImg;
    @BindView(R.id.tv_fengxiang)
    TextView mTvFengxiang;
    @BindView(R.id.tv_face_to_face)
    TextView mTvFaceToFace;
    @BindView(R.id.tv_rule)
    TextView mTvRule;

    /**
     * Replaced on every share tap, whether it comes from the toolbar icon or from tv_fengxiang, so
     * share(int) always talks to the most recently built helper.
     */
    private ShareHelper mShareHelper;
    /**
     * Holds the latest response passed to getSuccess and stays null until the first invitation
     * request succeeds.
     */
    public InvitationBean mInvitationBean;

    //自定义的toolbar 的设置
    @Override
    protected void initCustomToolBar(View toolbar) {
        super.initCustomToolBar(toolbar);

        //转发
        ImageView fenxiang = (ImageView) toolbar.findViewById(R.id.toolbar_search);
        // The toolbar's search slot is reused as a visible share button, and the right-hand search
        // slot below is reused as a refresh button.
        fenxiang.setImageResource(R.drawable.fenxiang);
        fenxiang.setVisibility(View.VISIBLE);
        //刷新
        ImageView shuaxin = (ImageView) toolbar.findViewById(R.id.toolbar_search_right);
        shuaxin.setImageResource(R.drawable.shuaxin);
        shuaxin.setVisibility(View.VISIBLE);

        //转发
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh helper is built on each tap with this activity registered as listener,
                // so the target the user picks later comes back through share(int).
                mShareHelper = ShareHelper.newInstance().setShareOnLisenter(HuiyuanInviteFriendActivity.this).buildBitmap((BaseActivity) getActivity());

            }
        });
        //刷新并显示规则
        shuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the invitation data again, which ends in getSuccess replacing the
                // image, and then shows the rules dialog.
                getPresenter().invitation();
                getPresenter().showAgreenmentDialog();
            }
        });
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        //请求网络
        getPresenter().invitation();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_invite_friend_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @NonNull
    @Override
    public HuiyuanInviteFriendPresenter createPresenter() {
        return new HuiyuanInviteFriendPresenter();
    }

    //初始化标题
    @Override
    public int getTopTitle() {
        return R.string.invite_friend;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views, so the bound
        // fields can only be used once this line has run.
        ButterKnife.bind(this);
    }

    //点击分享后回调
    @Override
    public void share(int i) {
        // Passes the chosen share target index to the helper built by the last share tap.
        mShareHelper.shapeWeb(i);
    }

    @OnClick({R.id.tv_fengxiang, R.id.tv_face_to_face, R.id.tv_rule})
    public void onViewClicked(View view) {
        // Handles the three bound text views: share builds a new helper the same way the toolbar
        // icon does, face-to-face shows the code dialog, and rule shows the agreement dialog.
        switch (view.getId()) {
            case R.id.tv_fengxiang:
                mShareHelper = ShareHelper.newInstance().setShareOnLisenter(this).buildBitmap((BaseActivity) getActivity());
                break;
            case R.id.tv_face_to_face:
                getPresenter().showCodeDialog();
                break;
            case R.id.tv_rule:
                getPresenter().showAgreenmentDialog();
                break;
        }
    }

    //网络请求成功回调
    public void getSuccess(InvitationBean invitationBean) {
        // Loads invitationBean.getData().getImage() into the invite image and then keeps the whole
        // bean, so each later success replaces both the picture and the stored data.
        GlideUtils.with().load(invitationBean.getData().getImage()).into(mInviteImg);
        mInvitationBean = invitationBean;
    }
}
