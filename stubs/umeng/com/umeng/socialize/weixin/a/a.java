package com.umeng.socialize.weixin.a;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK's WeChat handler (obfuscated name): there is no WeChat app to
 * hand shares to, so it keeps nothing.
 */
public class a {
    public a(Context context, String appId, String appSecret) {
    }

    /** Makes the handler share to WeChat Moments. */
    public void d(boolean toCircle) {
    }

    /** Adds the handler to the share SDK. */
    public void i() {
    }
}
