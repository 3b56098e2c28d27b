/*
 * Drives the web screen's progress bar from WebView load progress and puts the page title in the
 * header once loading ends.
 */
package com.syrano.wifi.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeProgressClient extends WebChromeClient {
    final WebViewActivity activity;

    WebChromeProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100; at 100 the bar hides and the title is read from the loaded
        // page.
        if (newProgress >= 100) {
            activity.progressBar.setVisibility(View.GONE);
            activity.titleView.setText(activity.webView.getTitle());
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }
}
