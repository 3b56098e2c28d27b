package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for the Umeng social SDK's share service. No platform app is reachable and the app
 * registers no share listener, so opening the share board shares nothing and reports nothing.
 */
public class UMSocialService {
    private final ShareConfig config = new ShareConfig();

    public ShareConfig getConfig() {
        return config;
    }

    /** The same settings as getConfig(). */
    public ShareConfig c() {
        return config;
    }

    public void setShareMedia(UMediaObject content) {
    }

    /** Opens the share board. */
    public void a(Activity activity, boolean forceLogin) {
    }
}
