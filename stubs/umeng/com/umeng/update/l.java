package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's check listener (obfuscated name). Status 0 means an update
 * exists, 1 no update, 2 no Wi-Fi, 3 time-out.
 */
public interface l {
    void a(int status, UpdateResponse response);
}
