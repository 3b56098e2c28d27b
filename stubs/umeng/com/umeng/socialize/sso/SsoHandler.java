package com.umeng.socialize.sso;

/**
 * Stand-in for the Umeng social SDK's sign-in handler type, the one a share config takes.
 */
public interface SsoHandler {
}
