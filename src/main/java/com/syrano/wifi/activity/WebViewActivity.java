/*
 * Shows a web page in an in-app WebView with a header title, a progress bar and a close control.
 * The URL comes from the "url" intent extra with the current user token appended. JavaScript is
 * enabled, and a JavaScriptObject is exposed to the page under its own name. Progress and title
 * come from WebChromeProgressClient, the close control finishes the activity through
 * CloseClickListener, and the back key walks the page history before leaving.
 */
package com.syrano.wifi.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.base.JavaScriptObject;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
public class WebViewActivity extends BaseActivity{
    TextView titleView;
	ProgressBar progressBar;
    WebView webView;
	private String url;
	private String tag = "WebViewActivity";
	private TextView backView,closeView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview_common);
		initViews();
		super.onCreate(savedInstanceState);
	}
	 
	private void initViews() {
		backView = (TextView) findViewById(R.id.tv_back);
		closeView = (TextView) findViewById(R.id.tv_close);
		titleView = (TextView) findViewById(R.id.tv_appname);
		progressBar = (ProgressBar) findViewById(R.id.web_ProgressBar);
		url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.wv_common);
		// The token is joined with "&", so the url extra is expected to carry a query string
		// already.
		webView.loadUrl(url+"&token="+UserInfoManager.getInstance().getToken());
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser app.
		webView.setWebViewClient(new WebViewClient());
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
        JavaScriptObject obj = new JavaScriptObject(this,webView);
		webView.addJavascriptInterface(obj, obj.getName());
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(new WebChromeProgressClient(this));
		closeView.setOnClickListener(new CloseClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@JavascriptInterface
	public void loadPageTitle() {
		if (null != webView)
			webView.loadUrl("JavaInterface.getTitle()");
	}
	
	@Override
	protected void onPause() {
		if(webView != null)
			webView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		webView.onResume();
		// The page is reloaded with a freshly read token on every resume, including the first one
		// right after onCreate.
		webView.loadUrl(url+"&token="+UserInfoManager.getInstance().getToken());
		webView.setWebViewClient(new WebViewClient());
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		if(webView != null)
			webView.getSettings().setJavaScriptEnabled(false);
		super.onDestroy();
	}
}
