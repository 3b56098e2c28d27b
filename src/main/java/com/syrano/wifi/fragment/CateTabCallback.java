/*
 * Rebuilds the fragment's mvCategories from an HTTP response, with one CateTabInfo for each
 * top-level key of the returned object.
 */
package com.syrano.wifi.fragment;

import com.syrano.base.CateTabInfo;
import com.syrano.base.HttpCallBack;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MV categories, handed to MvListActivity as "cateTab".
 */
class CateTabCallback implements HttpCallBack {
    final FindFragment fragment;

    CateTabCallback(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject, String method) {
        if (jsonObject == null) {
            return;
        }
        // Cleared first so a repeated response replaces the list instead of appending to it.
        fragment.mvCategories.clear();
        Iterator keyIterator = jsonObject.keys();
        while (keyIterator.hasNext()) {
            try {
                // next() runs before getJSONObject can throw, so a key whose value is not an
                // object is skipped and the loop still advances.
                fragment.mvCategories.add(CateTabInfo.parseData(jsonObject.getJSONObject((String) keyIterator.next())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
