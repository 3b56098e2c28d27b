package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for the Umeng social SDK's QZone handler (obfuscated name): there is no QQ app to hand
 * shares to, so it keeps nothing.
 */
public class a {
    public a(Activity activity, String appId, String appKey) {
    }

    /** Adds the handler to the share SDK. */
    public void i() {
    }
}
