/*
 * WebChromeClient that forwards three page events, the legacy and current file-chooser requests
 * and load progress, to one OpenFileChooserCallBack given at construction.
 */
package com.android.huiyuan.receiver;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的选文件请求和加载进度交给 OpenFileChooserCallBack。
 */
public class ReWebChomeClient extends WebChromeClient {

    /**
     * Every override calls through this reference, so the constructor's argument must not be null.
     */
    private final OpenFileChooserCallBack mCallBack;

    public ReWebChomeClient(OpenFileChooserCallBack callBack) {
        mCallBack = callBack;
    }

    /** 旧版 WebView 调用的选文件方法（非公开接口，按名字调用） */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Only the accept type is passed on; capture is dropped, so the callback cannot tell
        // whether the page asked for direct capture.
        mCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mCallBack.showFileChooserCallBack(filePathCallback);
        // Returning true tells WebView the callback now owns filePathCallback and must eventually
        // call onReceiveValue, with null to cancel, or the page's chooser stays pending.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The callback runs after the default handling, with the same 0 to 100 progress value.
        mCallBack.showProgress(view, newProgress);
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);

        void showProgress(WebView view, int newProgress);
    }
}
