/*
 * Describes one slide of an image pager, with a title, an image address and a link, filled from
 * JSON by parseViewPagerImageInfo.
 */
package com.syrano.base;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewPagerImageInfo {
    private static String TAG = "ViewPagerImageInfo";
    private String url = "";
    private String image = "";
    private String title = "";

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * All three keys are required: the first missing one stops parsing, leaving it and later
     * fields as empty strings, and the object is still returned, never null.
     */
    public static ViewPagerImageInfo parseViewPagerImageInfo(JSONObject json) {
        ViewPagerImageInfo info = new ViewPagerImageInfo();
        try {
            info.setTitle(json.getString("title"));
            info.setImage(json.getString("image"));
            info.setUrl(json.getString("url"));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
