package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng social SDK's QZone share content: keeps what the app sets on it
 * (BaseShareContent).
 */
public class QZoneShareContent extends BaseShareContent {
}
