package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for the Umeng social SDK's WeChat share content: no platform is posted to, so it keeps
 * nothing.
 */
public class WeiXinShareContent implements UMediaObject {
    public void setShareContent(String text) {
    }

    public void setTitle(String title) {
    }

    public void setTargetUrl(String url) {
    }

    public void setShareMedia(UMediaObject media) {
    }
}
