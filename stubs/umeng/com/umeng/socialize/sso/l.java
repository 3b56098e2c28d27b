package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for the Umeng social SDK's QQ handler (obfuscated name): there is no QQ app to hand
 * shares to, so it keeps nothing.
 */
public class l {
    public l(Activity activity, String appId, String appKey) {
    }

    /** Sets the link that QQ shares open. */
    public void d(String targetUrl) {
    }

    /** Adds the handler to the share SDK. */
    public void i() {
    }
}
