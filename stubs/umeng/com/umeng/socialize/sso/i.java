package com.umeng.socialize.sso;

/**
 * Stand-in for a second Umeng social SDK sign-in handler (obfuscated name): signs in to nothing.
 */
public class i implements SsoHandler {
}
