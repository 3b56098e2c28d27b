package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK's event agent (obfuscated name): records nothing.
 */
public class b {
    /** Analytics setting switch. */
    public static void e(boolean enabled) {
    }

    /** Start-up call with the app's context. */
    public static void d(Context context) {
    }

    /** Counts an event. */
    public static void b(Context context, String eventId) {
    }

    /** Counts an event with its attributes. */
    public static void a(Context context, String eventId, Map<String, String> attributes) {
    }
}
