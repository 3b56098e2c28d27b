package com.umeng.fb.c;

import java.util.Map;

/**
 * Stand-in for the Umeng feedback SDK's user info (obfuscated name): the user's contact details.
 */
public class m {
    private Map<String, String> contact;

    /** The contact details, or null when none were set. */
    public Map<String, String> e() {
        return contact;
    }

    public void a(Map<String, String> contact) {
        this.contact = contact;
    }
}
