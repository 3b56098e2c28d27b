package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social SDK's Sina Weibo share content: keeps what the app sets on it
 * (BaseShareContent).
 */
public class SinaShareContent extends BaseShareContent {
}
