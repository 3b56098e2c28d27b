/*
 * Callback that receives a response's data object and its method string.
 */
package com.syrano.base;

import org.json.JSONObject;

public interface HttpCallBack {
	void onResponse(JSONObject data, String method);
}
