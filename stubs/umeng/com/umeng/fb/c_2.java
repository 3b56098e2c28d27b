package com.umeng.fb;

import com.umeng.fb.c.k;

import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's sync listener (obfuscated name).
 */
public interface c_2 {
    /** The user's replies that the sync sent. */
    void a(List<k> sent);

    /** The developer's replies that the sync received. */
    void b(List<k> received);
}
