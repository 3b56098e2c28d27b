/*
 * Data holder for one news item; id, title, source, date and url default to empty strings, and
 * tags default to null. fromJson reads title, id and url from the JSON and attaches the caller's
 * tags list as given, while source and date stay empty.
 */
package com.syrano.base;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsInfo {

	private static String TAG = NewsInfo.class.getSimpleName();
	private String id = "", title = "", source = "", date = "", url = "";
	private List<String> tags = null;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}


	public static NewsInfo fromJson(JSONObject jsonObject, List<String> tags) {
		NewsInfo model = new NewsInfo();
		try {
			model.setTitle(jsonObject.getString("title"));
			// A missing title throws before this line and leaves tags null; a missing id or url
			// still leaves the tags attached.
			model.setTags(tags);
			model.setId(jsonObject.getString("id"));
			model.setUrl(jsonObject.getString("url"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return model;
	}
}
