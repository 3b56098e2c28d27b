package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social SDK's SMS share content: no platform is posted to, so it keeps
 * nothing.
 */
public class SmsShareContent implements UMediaObject {
    public void setShareContent(String text) {
    }
}
