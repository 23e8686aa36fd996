/*
 * Lets the user see and change a two-valued "fate" state, shown as a pair of selectable images.
 * initBefore makes the window transparent. initData then darkens the status bar, sizes the mStatus
 * placeholder to the status bar height, and asks the presenter for the current state through
 * fate(). Tapping imageView57 or imageView58 selects that image, clears the other, and sends "0"
 * or "1" to savefate. setState applies a state value to the same pair of images.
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
import com.android.huiyuan.port.huiyuan.HuiyuanFateStatuView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanFateStatuPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;

public class HuiyuanFateStatuActivity extends BaseAppActivity<HuiyuanFateStatuView,HuiyuanFateStatuPresenter> implements HuiyuanFateStatuView{


    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.imageView57)
    ImageView mImageView57;
    @BindView(R.id.textView223)
    TextView mTextView223;
    @BindView(R.id.imageView58)
    ImageView mImageView58;
    @BindView(R.id.textView224)
    TextView mTextView224;
    @BindView(R.id.textView225)
    TextView mTextView225;

    /**
     * The base toolbar is reused, then given a transparent background and a white title so it sits
     * over the screen content.
     */
    @Override
    protected void initCustomToolBar(View toolbar) {
        super.initCustomToolBar(toolbar);
        Toolbar tool = toolbar.findViewById(R.id.toolbar);
        tool.setBackgroundColor(getResources().getColor(R.color.transparent));
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initListener() {

    }
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }
    @Override
    public void initBefore(Bundle savedInstanceState) {

        // Set before the layout is shown, so the content can be drawn under the status bar.
        StatusBarUtil.setTransparentForWindow(this);
    }
    @Override
    public void initData() {
        StatusBarUtil.darkMode(this);
        // mStatus is given the status bar height, which pushes the content below the bar that
        // initBefore made transparent.
        CommonUtil.setStatusHight(this,mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.transparent));
        getPresenter().fate();
    }

    @NonNull
    @Override
    public HuiyuanFateStatuPresenter createPresenter() {
        return new HuiyuanFateStatuPresenter();
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_fate_status_layout;
    }
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getTopTitle() {
        return R.string.fate_status;
    }

    @OnClick({R.id.imageView57, R.id.imageView58, R.id.textView225})
    public void onViewClicked(View view) {
        // Selection is exclusive: each case sets one image selected and the other unselected
        // before sending its value. Clicks from other views bound to this method fall through the
        // switch unchanged.
        switch (view.getId()) {
            case R.id.imageView57:
                mImageView57.setSelected(true);
                mImageView58.setSelected(false);
                getPresenter().savefate("0");
                break;
            case R.id.imageView58:
                mImageView57.setSelected(false);
                mImageView58.setSelected(true);
                getPresenter().savefate("1");
                break;
        }
    }

    /**
     * The string mapping matches onViewClicked: "0" selects imageView57 and "1" selects
     * imageView58. Any other string leaves both images as they are. A null argument throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public void setState(String s) {
        switch (s) {
            case "0":
                mImageView57.setSelected(true);
                mImageView58.setSelected(false);
                break;
            case "1":
                mImageView57.setSelected(false);
                mImageView58.setSelected(true);
                break;
        }

    }
}
