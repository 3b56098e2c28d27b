package com.umeng.fb.c;

/**
 * Stand-in for the Umeng feedback SDK's reply (obfuscated name).
 */
public class k {
    /** The text. */
    public String k;
    /** Created time, in milliseconds. */
    public long q;
    /** "user_reply" or "dev_reply". */
    public String n;
}
