package com.umeng.socialize.media;

/**
 * Stand-in for what the Umeng social SDK's share contents have in common: each keeps the title,
 * text and target URL the app sets on it, which the share board (UMSocialService) hands on. The
 * board shares text only, so the image is not kept.
 */
public abstract class BaseShareContent implements UMediaObject {
    private String title, text, targetUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setShareContent(String text) {
        this.text = text;
    }

    public String getShareContent() {
        return text;
    }

    public void setTargetUrl(String url) {
        targetUrl = url;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setShareMedia(UMediaObject media) {
    }
}
