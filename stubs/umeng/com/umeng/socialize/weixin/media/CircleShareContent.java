package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for the Umeng social SDK's WeChat Moments share content: keeps what the app sets on
 * it (BaseShareContent).
 */
public class CircleShareContent extends BaseShareContent {
}
