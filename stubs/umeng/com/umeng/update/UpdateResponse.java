package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's answer to an update check: the stand-in never offers an
 * update, so it carries nothing.
 */
public class UpdateResponse {
}
