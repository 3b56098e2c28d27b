package com.umeng.socialize.sso;

/**
 * Stand-in for the Umeng social SDK's Sina Weibo sign-in handler: signs in to nothing.
 */
public class SinaSsoHandler implements SsoHandler {
}
