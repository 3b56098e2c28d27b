package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social SDK's QZone share content: no platform is posted to, so it keeps
 * nothing.
 */
public class QZoneShareContent implements UMediaObject {
    public void setShareContent(String text) {
    }

    public void setTargetUrl(String url) {
    }

    public void setTitle(String title) {
    }

    public void setShareMedia(UMediaObject media) {
    }
}
