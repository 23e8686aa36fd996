/*
 * Keeps http and https navigation inside the same WebView and leaves every other scheme to
 * WebView's default handling.
 */
package com.android.huiyuan.receiver;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页内的 http(s) 链接在本 WebView 中打开。
 */
public class ReWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        // Returning false lets WebView process non-http(s) URLs itself instead of this client
        // loading them.
        return false;
    }
}
