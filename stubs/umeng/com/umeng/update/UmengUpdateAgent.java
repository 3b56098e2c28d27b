package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK's agent: there is no update server, so every check answers
 * "no update".
 */
public class UmengUpdateAgent {
    private static l listener;

    /** Sets the listener that the next manual check answers. */
    public static void a(l updateListener) {
        listener = updateListener;
    }

    /** Manual check: answers "no update" (status 1) through the listener. */
    public static void b(Context context) {
        listener.a(1, null);
    }

    /** Automatic check at start-up: with no update there is nothing to show. */
    public static void c(Context context) {
    }

    /** Shows the update dialog for a response with an update; never reached, as none is offered. */
    public static void a(Context context, UpdateResponse response) {
    }
}
