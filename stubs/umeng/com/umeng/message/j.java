package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push SDK's agent (obfuscated name): starts no push service and receives
 * nothing.
 */
public class j {
    /** The agent for a context. */
    public static j a(Context context) {
        return new j();
    }

    /** Starts the push service. */
    public void a() {
    }

    /** Push setting switch. */
    public void a(boolean enabled) {
    }
}
