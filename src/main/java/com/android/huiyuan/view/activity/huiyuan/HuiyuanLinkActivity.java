/*
 * Shows a web page in a WebView. The URL comes from the launching intent's "url" extra in
 * initBefore and is loaded in initData, after the WebView settings have been applied.
 * initHtml5LocalCache turns on JavaScript, DOM storage, the database and app caches, zoom and
 * multiple windows. It also installs a ReWebViewClient and a ReWebChomeClient that calls back into
 * this activity. Through those callbacks the activity keeps the page's pending file-chooser
 * callbacks and drives the progress bar, and the back key steps back through the WebView history
 * before leaving the screen.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.ImageUtil;
import com.android.huiyuan.port.meigui.LinkView;
import com.android.huiyuan.presenter.meigui.LinkPresenter;
import com.android.huiyuan.receiver.ReWebChomeClient;
import com.android.huiyuan.receiver.ReWebViewClient;
import com.base.library.Event.EventCenter;

import java.io.File;

public class HuiyuanLinkActivity extends BaseAppActivity<LinkView, LinkPresenter> implements LinkView, ReWebChomeClient.OpenFileChooserCallBack {
    @BindView(R.id.tiantian_web)
    WebView tiantianWeb;
    @BindView(R.id.testbtn)
    Button mTestbtn;
    @BindView(R.id.close)
    TextView tvClose;
    @BindView(R.id.root_view)
    RelativeLayout root_view;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;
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

    private final static int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private final static int REQUEST_CODE_PICK_IMAGE = 0;

    private Intent mSourceIntent;
    /**
     * Single-Uri upload callback handed over by openFileChooserCallBack; the Uri[] field below
     * comes from showFileChooserCallBack.
     */
    private ValueCallback<Uri> mUploadMsg;
    public ValueCallback<Uri[]> mUploadMsg5Plus;
    private String url = "";
    public String youhuiquan_type;
    String withContent;
    private String bind_type;
    private String type;
    private String amount = "a";

    @Override
    public void initBefore(Bundle savedInstanceState) {
        //接收要加载的地址
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        //设置Webview属性
        initHtml5LocalCache(this, tiantianWeb);
        // Switching on a String needs a non-null value, so the launching intent must carry the
        // "url" extra, or this line throws NullPointerException. One known address sets the
        // company-introduction title, and every other URL leaves the toolbar title unchanged.
        switch (url) {
            case "https://admin.app-host.example/uploads/company.png":
                mToolbarTitle.setText("公司简介");
                break;
        }
        //通过传过来的数据填充界面
        initType();
    }

    private void initType() {
        // initData runs initHtml5LocalCache before this, so the first load already uses the
        // configured settings and clients.
        tiantianWeb.loadUrl(url);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history to go back to; on the first
        // page it falls through to the default handling and leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && tiantianWeb.canGoBack()) {
            tiantianWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initHtml5LocalCache(Context context, WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        mWebView.setVerticalScrollbarOverlay(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // 设置可以支持缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        // Pinning text zoom at 100 keeps the system font-size setting from scaling the page text.
        webSetting.setTextZoom(100);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadsImagesAutomatically(true);
        // Together with overview mode, which is set below, the page is laid out at its viewport
        // width and then zoomed out to fit the screen.
        webSetting.setUseWideViewPort(true);
        mWebView.setDrawingCacheEnabled(true);
        //启用广域viewport
        webSetting.setUseWideViewPort(true);
        // 隐藏缩放按钮
        webSetting.setDisplayZoomControls(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.supportMultipleWindows();
        //不保存密码
        webSetting.setSavePassword(false);
        //不保存表单数据
        webSetting.setSaveFormData(false);
        webSetting.setDatabaseEnabled(true);
        // An app-private directory named database is created if needed and used both for the
        // database path and for the geolocation database.
        final String DATABASE_PATH = context.getApplicationContext().getDir(
                "database", Context.MODE_PRIVATE).getPath();
        //设置数据库的路径
        webSetting.setDatabasePath(DATABASE_PATH);
        //设置支持storage
        webSetting.setDomStorageEnabled(true);
        //设置支持定位
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(DATABASE_PATH);
        //window.open载入多窗口
        webSetting.setSupportMultipleWindows(true);
        //让JavaScript自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置Web视图
        mWebView.setWebViewClient(new ReWebViewClient());
        webSetting.setAppCacheEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        //是否使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        //确保图片存放目录存在
        fixDirPath();
        // Set last, after the image directory exists. The chrome client gets this activity as its
        // callback, which is how openFileChooserCallBack, showFileChooserCallBack and showProgress
        // are reached.
        mWebView.setWebChromeClient(new ReWebChomeClient(this));
    }

    /**
     * 在调用拍照时必须保证文件目录已经创建
     */
    private void fixDirPath() {
        // Creates the image directory, together with any missing parent directories, only when it
        // does not exist yet.
        String path = ImageUtil.getDirPath();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @NonNull
    @Override
    public LinkPresenter createPresenter() {
        return new LinkPresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    //初始化标题
    @Override
    public int getTopTitle() {
        return R.string.fuwuxieyi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Stores the callback from the older single-file chooser path; the page waits on it until
        // it receives a Uri or null.
        this.mUploadMsg = uploadMsg;
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        this.mUploadMsg5Plus = filePathCallback;
    }

    @Override
    public void showProgress(WebView view, int newProgress) {
        // At 100 the bar is hidden; any lower value shows it and sets its progress, so 40 shows
        // the bar at 40. The null checks cover calls that arrive while the bar is not bound.
        if (newProgress == 100) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        } else {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            if (mProgressBar != null) {
                mProgressBar.setProgress(newProgress);
            }
        }
    }

    /**
     * When the dialog is cancelled, each pending callback is answered with null so the page's file
     * request ends, and is then cleared so it cannot be answered twice.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            if (mUploadMsg5Plus != null) {
                mUploadMsg5Plus.onReceiveValue(null);
                mUploadMsg5Plus = null;
            }
        }
    }

    /**
     * Answers both pending callbacks with null but keeps the references, whereas the cancel
     * listener also clears them.
     */
    public void cancelCallback() {
        if (mUploadMsg5Plus != null) {
            mUploadMsg5Plus.onReceiveValue(null);
        }
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.taintain_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }
}
