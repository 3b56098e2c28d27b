package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's configuration class (obfuscated name): keeps nothing.
 */
public class a_2 {
    /** Analytics setting switch. */
    public static void a(boolean enabled) {
    }
}
