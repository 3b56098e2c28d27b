/*
 * Click handler for one carousel image. It posts what 6 to the image adapter's handler with a
 * Bundle that holds the image url under "url", then calls b.a with the context, the id "10014" and
 * a map of the position and the image title.
 */
package com.syrano.wifi.adaper;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.syrano.base.ViewPagerImageInfo;

import java.util.HashMap;

class SpreadImageClickListener implements View.OnClickListener {
	final ViewPagerImageInfo info;
	final SpreadImagesAdapter adapter;
	final int position;
	SpreadImageClickListener(SpreadImagesAdapter adapter,ViewPagerImageInfo info
			,int position){
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}
	@Override
	public void onClick(View view) {
		Message webActivityMsg = adapter.handler.obtainMessage();
		webActivityMsg.what = 6; //进入WebActivity 
		Bundle bundle = new Bundle();
		bundle.putString("url", info.getUrl());
		webActivityMsg.obj = bundle;
		adapter.handler.sendMessage(webActivityMsg);
		HashMap<String,String> map = new HashMap<String, String>();
		// This is the raw pager position, which can run far past the number of images.
		map.put("position", position+"");
		map.put("name", info.getTitle());
		com.umeng.analytics.b.a(adapter.context, "10014", map);
	}
}
