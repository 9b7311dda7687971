/*
 * Activity that loads one fixed page into the WebView from activity_virtualtour, once, in
 * onCreate. onBackPressed is not overridden, so Back leaves the activity rather than stepping back
 * through pages visited inside the WebView.
 */
package com.dalsavex.coer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the college's virtual tour page in a WebView.
 */
public class virtualtour extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtualtour);
        WebView webView = (WebView) findViewById(R.id.webview);
        // The tour is a scripted page; the client keeps its links inside this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Loaded anew on every onCreate, so a configuration change that recreates the activity
        // reloads the page from the start.
        webView.loadUrl("http://www.college.example/virtualtour/");
    }
}
