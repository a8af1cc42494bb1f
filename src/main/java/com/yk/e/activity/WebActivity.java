/*
 * Uses a full-screen WebView as the page content and loads the address passed in the starting
 * intent's "url" extra.
 */
package com.yk.e.activity;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page of the intent's "url".
 */
public class WebActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
