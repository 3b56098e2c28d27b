/*
 * Shows a detail page for one app described by a SpreadAppInfo from the launching intent. The page
 * at its description URL loads in a WebView with a JavaScript bridge, and a label shows whether
 * the app can be opened or installed. onCreate runs initData before initViews because
 * checkInstallState, called from initViews, uses the appInfo and packageName read there.
 * installApk hands a saved APK from the apk directory to a view intent.
 */
package com.syrano.wifi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.base.JavaScriptObject;
import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

import java.io.File;

/**
 * app详情页面
 */
@SuppressLint(
{ "JavascriptInterface", "SetJavaScriptEnabled" })
public class FindAppActivity extends BaseActivity
{
	TextView installStateView;
	SpreadAppInfo appInfo;
	/* 定义标题视图 */
	private TextView appNameView;// 软件名显示
	private ImageView backButton;// 返回按钮
	private WebView webView;// 用来加载url
	private LinearLayout titleBar;// titlebar布局
	private LinearLayout downloadLayout;// 用来显示下载的进度图

	String packageName, saveName;
	int installType;
	private Context appContext;
	String appName;
	String apkUrl;
	private String desUrl;
	String TAG = "FindAppActivity";
	private String downloadDir = CommonUtil.getApkDir();
	ProgressBar progressBar;
	@SuppressLint("HandlerLeak")
	Handler handler = new FindAppStatusHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CommonUtil.logDebug(TAG, "=======onCreate======");
		setContentView(R.layout.activity_findapp_detail);
		initData();
		initViews();
	}

	@SuppressWarnings("unused")
	private void initData()
	{
		CommonUtil.logDebug(TAG, "=======initDate======");
		// Requires the intent extras to hold a Serializable SpreadAppInfo under "appInfo"; with no
		// extras, getExtras() returns null and this line throws.
		appInfo = (SpreadAppInfo) getIntent().getExtras().getSerializable("appInfo");
		desUrl = appInfo.getDesUrl();
		appName = appInfo.getAppName();
		apkUrl = appInfo.getApkUrl();
		// Read before checkInstallState runs; initViews reads it again afterwards.
		installType = appInfo.getInstallType();
		saveName = appInfo.getSaveName();
		packageName = appInfo.getPackageName();
	}

	private void initViews()
	{
		// Runs first so appInfo's install type is current before the label is chosen below.
		checkInstallState();
		progressBar = (ProgressBar) findViewById(R.id.web_ProgressBar);
		backButton = (ImageView) findViewById(R.id.iv_back);
		appNameView = (TextView) findViewById(R.id.tv_appname);
		webView = (WebView) findViewById(R.id.wv_appdetail);
		titleBar = (LinearLayout) findViewById(R.id.ll_titlebar);
		downloadLayout = (LinearLayout) findViewById(R.id.ll_download);
		installStateView = (TextView) findViewById(R.id.tv_installstate);
		backButton = (ImageView) findViewById(R.id.iv_back);
		// 操作标题
		appNameView.setText(appName);
		webView.loadUrl(desUrl);
		CommonUtil.logDebug(TAG, "=======initView======");
		webView.setWebViewClient(new WebViewClient());
		// 启用JavaScript支持
		webView.getSettings().setJavaScriptEnabled(true);
		JavaScriptObject jsObject = new JavaScriptObject(FindAppActivity.this, webView);
		// Exposes jsObject to scripts on the loaded page under the name returned by
		// jsObject.getName().
		webView.addJavascriptInterface(jsObject, jsObject.getName());
		// 增加android与网页之间交互，与本地应用绑定
		webView.setWebChromeClient(new FindAppChromeClient(this));
		// 判断下载下来的状态
		installType = appInfo.getInstallType();
		// Type 0 means the package is known to the package manager and shows open; type 2 means a
		// cached APK exists and shows instant install; type 1 keeps the layout's default text.
		if (installType == 0)
		{
			installStateView.setText("打开");
		} else if (installType == 2)
		{
			installStateView.setText("秒装");
		} else if (installType == 1)
		{
		}
		backButton.setOnClickListener(new FindAppCloseClickListener(this));
		// 监听当点击或触摸视图上时显示应用详情页应用
		downloadLayout.setOnClickListener(new FindAppInstallClickListener(this));

	}

	void installApk(String apkName)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The file is resolved inside downloadDir, fixed when the activity is constructed, and
		// carries the APK MIME type so an installer can handle the view intent.
		intent.setDataAndType(Uri.fromFile(new File(downloadDir, apkName)), "application/vnd.android.package-archive");
		CommonUtil.launchIntent(intent);
	}

	private void checkInstallState()
	{
		try
		{
			// GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept, and these
			// count as installed here.
			getApplication().getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			appInfo.setInstallType(0);
		} catch (PackageManager.NameNotFoundException e)
		{
			// When the package is not found, a cached copy of saveName gives type 2; otherwise the
			// type is 1.
			if (CommonUtil.isCachedFile(appInfo.getSaveName()))
			{
				appInfo.setInstallType(2);
			} else
			{
				appInfo.setInstallType(1);
			}
		}
	}

	// These lifecycle overrides only call the superclass; all setup happens once in onCreate.
	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
