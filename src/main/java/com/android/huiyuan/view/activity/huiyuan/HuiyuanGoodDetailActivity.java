/*
 * Shows one product: a list built by GoodDetailAdapter with a WebView footer for the HTML
 * description. initData makes the toolbar transparent and pads it below the status bar, builds the
 * list, then asks the presenter for details using the "id" intent extra. goosdetailsSuccess stores
 * the result, passes it to the adapter and loads any HTML into the WebView. The buy button creates
 * an order from the stored data. The adapter's banner is started in onResume and paused in
 * onDestroy.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.GoodDetailAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.GoodDetailBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.huiyuan.HuiyuanGoodDetailView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanGoodDetailPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;

public class HuiyuanGoodDetailActivity extends BaseAppActivity<HuiyuanGoodDetailView, HuiyuanGoodDetailPresenter> implements HuiyuanGoodDetailView {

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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    private GoodDetailAdapter mGoodDetailAdapter;
    /**
     * Read from the "id" intent extra and passed unchanged to the details request; it is null if
     * the extra is absent.
     */
    private String id;
    /**
     * This WebView lives inside the footer inflated in initData and is only filled once details
     * arrive.
     */
    private WebView mWebView;

    @Override
    public View getLoadingTargeView() {
        return mConstraintLayout;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Letting the window draw under the status bar is why initData adds top padding to the
        // toolbar.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        // Top padding equal to the status bar height keeps the toolbar's contents from sitting
        // under the status bar.
        mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(HuiyuanGoodDetailActivity.this), 0, 0);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        id = getIntent().getStringExtra("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the list from Constant.getData55(); the fetched product is added
        // later through setGiftBean.
        mGoodDetailAdapter = new GoodDetailAdapter(Constant.getData55(), getActivity());
        mRecyclerView.setAdapter(mGoodDetailAdapter);
        // The footer is inflated with no parent and attached before the WebView is looked up
        // inside it.
        View view = LayoutInflater.from(HuiyuanGoodDetailActivity.this).inflate(R.layout.item_webview_layout, null);
        mGoodDetailAdapter.addFooterView(view);
        mWebView = (WebView) view.findViewById(R.id.webview);
        // The request is sent last, after mWebView is assigned, because the success callback
        // writes into the WebView.
        getPresenter().goosdetails(id);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner may not exist yet, for example before the adapter has built it, so both
        // values are checked before starting it.
        if (EmptyUtils.isNotEmpty(mGoodDetailAdapter) && EmptyUtils.isNotEmpty(mGoodDetailAdapter.getBannerNormal())) {
            mGoodDetailAdapter.getBannerNormal().start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EmptyUtils.isNotEmpty(mGoodDetailAdapter) && EmptyUtils.isNotEmpty(mGoodDetailAdapter.getBannerNormal())) {
            mGoodDetailAdapter.getBannerNormal().pause();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_goods_layout;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @NonNull
    @Override
    public HuiyuanGoodDetailPresenter createPresenter() {
        return new HuiyuanGoodDetailPresenter();
    }

    @Override
    public int getTopTitle() {
        return R.string.good_detail;
    }

    /**
     * Stays null until goosdetailsSuccess runs; until then, buy taps do nothing.
     */
    private GoodDetailBean mGiftBean;

    @OnClick(R.id.buy_tv)
    public void bugTv() {
        if (mGiftBean == null) {
            return;
        }
        getPresenter().createOrder(mGiftBean.getData());
    }

    @Override
    public void goosdetailsSuccess(GoodDetailBean mGiftBean) {
        this.mGiftBean = mGiftBean;
        mGoodDetailAdapter.setGiftBean(this.mGiftBean);

        // When the contents are empty, the WebView is left blank and its settings are left
        // unchanged.
        if (EmptyUtils.isNotEmpty(this.mGiftBean.getData().getContents())) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // zoom is disabled, including the built-in controls
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
            // The HTML is loaded as a UTF-8 string with no base URL, so relative links in it have
            // no base.
            mWebView.loadDataWithBaseURL(null, this.mGiftBean.getData().getContents(), "text/html", "utf-8", null);
        }
    }
}
