/*
 * Full-screen page that shows a single remote image inside a WebView under a transparent toolbar.
 * initBefore makes the status bar transparent. initData pushes the toolbar content down by the
 * status bar height, sets zoom and fit-to-width options, and then loads the image address. The
 * title comes from the resource returned by getTopTitle.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.huiyuan.FangPianKownlegerView;
import com.android.huiyuan.presenter.huiyuan.FangPianKownlegerPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.StatusBarUtil;

public class FangPianKownlegerActivity extends BaseAppActivity<FangPianKownlegerView, FangPianKownlegerPresenter> implements FangPianKownlegerView {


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
    @BindView(R.id.webview)
    WebView webView;

    @Override
    public void initBefore(Bundle filmModel) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity through ButterKnife, using ids from its
        // layout.
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        // Top padding equal to the status bar height keeps the toolbar content out from under the
        // transparent status bar, while the toolbar background stays transparent.
        mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        // Pinch zoom is enabled through the built-in controls, but the next two lines hide the
        // on-screen zoom buttons.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        // SINGLE_COLUMN lays the content out in one column as wide as the view.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The image itself is loaded as the page; with a wide viewport and overview mode it opens
        // zoomed out to fit the screen width.
        webView.loadUrl("https://admin.service.example/uploads/fangpian.png");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getTopTitle() {
        // String resource that this activity supplies as its toolbar title.
        return R.string.anti_fraud_knowledge;
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_fangpian_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }


    @NonNull
    @Override
    public FangPianKownlegerPresenter createPresenter() {
        return new FangPianKownlegerPresenter();
    }


}
