/*
 * Shows and changes the user's privacy settings: a three-way choice of state and three on/off
 * hides, each drawn as the selected state of an icon. initData() reads user info from
 * UserInfoUtils into mUserInfo and draws it with initValue(). A click passes the new value and
 * that same object to PrivatePresenter, and success() redraws from mUserInfo. The icons therefore
 * change only if the presenter has written the new value into that shared object before it calls
 * success().
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.PrivateView;
import com.android.huiyuan.presenter.meigui.PrivatePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;

public class PrivateActivity extends BaseAppActivity<PrivateView, PrivatePresenter> implements PrivateView {
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.image_1)
    ImageView mImage1;
    @BindView(R.id.image_2)
    ImageView mImage2;
    @BindView(R.id.image_3)
    ImageView mImage3;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.layout_2)
    LinearLayout mLayout2;
    @BindView(R.id.layout_3)
    LinearLayout mLayout3;
    @BindView(R.id.image_4)
    ImageView mImage4;
    @BindView(R.id.image_5)
    ImageView mImage5;
    @BindView(R.id.image_6)
    ImageView mImage6;
    /**
     * Passed to the presenter on every setting call and read back by success(), so it must stay
     * the same object for the screen's lifetime.
     */
    private LoginBean.DataBean mUserInfo;

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        // User info is read once here; later clicks and success() work on this same object.
        mUserInfo = UserInfoUtils.getUserInfo();
        initValue(mUserInfo);
    }

    /**
     * Draws every setting from userInfo: a flag equal to 1 selects its icon, and any other value
     * clears it.
     */
    private void initValue(LoginBean.DataBean userInfo) {
        if (userInfo.getHidden_social() == 1) {
            mImage6.setSelected(true);
        } else {
            mImage6.setSelected(false);
        }
        if (userInfo.getHidden_distance() == 1) {
            mImage5.setSelected(true);
        } else {
            mImage5.setSelected(false);
        }
        if (userInfo.getIs_hidden() == 1) {
            mImage4.setSelected(true);
        } else {
            mImage4.setSelected(false);
        }
        // Only a state of 1, 2 or 3 selects exactly one of the first three icons; any other state
        // leaves them as they were.
        switch (userInfo.getState()) {
            case 1:
                mImage1.setSelected(true);
                mImage2.setSelected(false);
                mImage3.setSelected(false);
                break;
            case 2:
                mImage1.setSelected(false);
                mImage2.setSelected(true);
                mImage3.setSelected(false);
                break;
            case 3:
                mImage1.setSelected(false);
                mImage2.setSelected(false);
                mImage3.setSelected(true);
                break;
        }
    }

    @NonNull
    @Override
    public PrivatePresenter createPresenter() {
        return new PrivatePresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_private_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public int getTopTitle() {
        return R.string.yingsizhezhi;
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.image_4, R.id.image_5, R.id.image_6})
    public void onViewClicked(View view) {
        // The three layouts send their fixed state number, while the three icons toggle their
        // flag, sending 0 when it is 1 and 1 otherwise.
        switch (view.getId()) {
            case R.id.layout_1:
                getPresenter().setState(1, mUserInfo);
                break;
            case R.id.layout_2:
                getPresenter().setState(2, mUserInfo);
                break;
            case R.id.layout_3:
                getPresenter().setState(3, mUserInfo);
                break;
            case R.id.image_4:
                // Example: with is_hidden 1 the tap asks for 0; with 0, or any other value, it
                // asks for 1.
                if (mUserInfo.getIs_hidden() == 1) {
                    getPresenter().setIsHidden(0, mUserInfo);
                } else {
                    getPresenter().setIsHidden(1, mUserInfo);
                }
                break;
            case R.id.image_5:
                if (mUserInfo.getHidden_distance() == 1) {
                    getPresenter().setHiddenDistance(0, mUserInfo);
                } else {
                    getPresenter().setHiddenDistance(1, mUserInfo);
                }
                break;
            case R.id.image_6:
                if (mUserInfo.getHidden_social() == 1) {
                    getPresenter().setHiddenSocial(0, mUserInfo);
                } else {
                    getPresenter().setHiddenSocial(1, mUserInfo);
                }
                break;
        }
    }

    @Override
    public void success() {
        // Redraws from mUserInfo, the object handed to the presenter, rather than reading user
        // info again.
        initValue(mUserInfo);
    }
}
