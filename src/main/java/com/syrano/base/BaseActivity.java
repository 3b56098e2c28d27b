/*
 * Every screen that extends this registers itself with CommonUtil on create and again on resume,
 * so the shared context follows whichever activity is in front.
 */
package com.syrano.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syrano.commom.CommonUtil;

/**
 * 所有界面的基类: 把当前界面交给 CommonUtil, 供提示、跳转和消息总线使用
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtil.setContext(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonUtil.setContext(this);
	}
}
