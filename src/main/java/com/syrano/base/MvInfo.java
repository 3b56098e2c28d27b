/*
 * One MV record parsed from a JSON object; the setters let callers replace the title, cover, url
 * and description after parsing.
 */
package com.syrano.base;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 一条MV: 标题、歌手、封面、视频地址、简介(HTML)和分类
 */
@SuppressWarnings("serial")
public class MvInfo implements Serializable {

	private String title = "", singer = "", icon = "", url = "", desc = "", category = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSinger() {
		return singer;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCategory() {
		return category;
	}

	public static MvInfo parseData(JSONObject json) throws JSONException {
		MvInfo info = new MvInfo();
		// title and url use getString and throw JSONException when missing, while the other four
		// fields use optString and fall back to an empty string.
		info.title = json.getString("title");
		info.url = json.getString("url");
		info.icon = json.optString("icon");
		info.singer = json.optString("singer");
		info.desc = json.optString("desc");
		info.category = json.optString("category");
		return info;
	}
}
