/*
 * Parses a page of MvInfo items from an HTTP reply and appends them to MvListFragment's mvList. It
 * then sends that list to the fragment's handler as message 4, with arg1 taken from hasMore. A
 * null reply, or a fragment with no activity, sends message 5 instead.
 */
package com.syrano.wifi.fragment;

import android.os.Message;

import com.syrano.base.HttpCallBack;
import com.syrano.base.MvInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MvListHasMoreCallback implements HttpCallBack {
    final MvListFragment mvListFragment;

    MvListHasMoreCallback(MvListFragment mvListFragment) {
        this.mvListFragment = mvListFragment;
    }

    @Override
    public void onResponse(JSONObject json, String method) {
        if (json == null || mvListFragment.getActivity() == null) {
            mvListFragment.handler.sendEmptyMessage(5);
            return;
        }
        // Stays 0 when hasMore is missing. A JSONException stops parsing, but message 4 is still
        // sent with whatever items were added.
        int hasMore = 0;
        try {
            // The cast expects hasMore to be a JSON boolean: true gives 1 and false gives 0.
            hasMore = ((Boolean) json.get("hasMore")).booleanValue() ? 1 : 0;
            JSONArray jsons = json.getJSONArray("list");
            // mvList is not cleared here, so these items are added after the existing ones.
            // Parsing starts at index 1.
            for (int i = 1; i < jsons.length(); i++) {
                MvInfo musicInfo = MvInfo.parseData(jsons.getJSONObject(i));
                mvListFragment.mvList.add(musicInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = mvListFragment.handler.obtainMessage();
        msg.obj = mvListFragment.mvList;
        msg.arg1 = hasMore;
        msg.what = 4;
        mvListFragment.handler.sendMessage(msg);
    }
}
