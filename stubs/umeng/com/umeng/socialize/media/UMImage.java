package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK's image from a URL: no platform is posted to, so the image is
 * not fetched.
 */
public class UMImage implements UMediaObject {
    public UMImage(Context context, String url) {
    }
}
