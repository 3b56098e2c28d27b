package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for the Umeng social SDK's share service. Its platforms (WeChat, QQ, Sina) are outside
 * services, so the share board is Android's own share chooser: it sends the last content the app
 * set as plain text. The app registers no share listener, so nothing is reported back.
 */
public class UMSocialService {
    private final ShareConfig config = new ShareConfig();
    private UMediaObject content;

    public ShareConfig getConfig() {
        return config;
    }

    /** The same settings as getConfig(). */
    public ShareConfig c() {
        return config;
    }

    public void setShareMedia(UMediaObject content) {
        this.content = content;
    }

    /** Opens the share board: the content's title as subject, its text and URL as text. */
    public void a(Activity activity, boolean forceLogin) {
        if (content instanceof BaseShareContent) {
            BaseShareContent shared = (BaseShareContent) content;
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shared.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, shared.getShareContent() + " " + shared.getTargetUrl());
            activity.startActivity(Intent.createChooser(send, shared.getTitle()));
        }
    }
}
