package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.SsoHandler;

/**
 * Stand-in for the Umeng social SDK's share settings: no platform is posted to, so it keeps
 * nothing.
 */
public class ShareConfig {
    public void setSsoHandler(SsoHandler handler) {
    }

    /** Sets the platforms the share board offers. */
    public void a(SHARE_MEDIA... platforms) {
    }
}
