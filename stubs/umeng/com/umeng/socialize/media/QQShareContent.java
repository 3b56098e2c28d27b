package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social SDK's QQ share content: no platform is posted to, so it keeps
 * nothing.
 */
public class QQShareContent implements UMediaObject {
    public void setShareContent(String text) {
    }

    public void setShareMedia(UMediaObject media) {
    }

    public void setTargetUrl(String url) {
    }
}
