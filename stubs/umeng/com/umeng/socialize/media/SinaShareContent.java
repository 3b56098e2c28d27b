package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social SDK's Sina Weibo share content: no platform is posted to, so it keeps
 * nothing.
 */
public class SinaShareContent implements UMediaObject {
    public void setTitle(String title) {
    }

    public void setTargetUrl(String url) {
    }

    public void setShareContent(String text) {
    }

    public void setShareMedia(UMediaObject media) {
    }
}
