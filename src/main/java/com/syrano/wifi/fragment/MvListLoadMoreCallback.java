/*
 * Replaces MvListFragment's mvList with the MvInfo items parsed from an HTTP reply and sends the
 * list to the fragment's handler as message 4 with arg1 2. A null reply or a fragment with no
 * activity sends nothing.
 */
package com.syrano.wifi.fragment;

import android.os.Message;

import com.syrano.base.HttpCallBack;
import com.syrano.base.MvInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MvListLoadMoreCallback implements HttpCallBack {
    final MvListFragment mvListFragment;

    MvListLoadMoreCallback(MvListFragment mvListFragment) {
        this.mvListFragment = mvListFragment;
    }

    @Override
    public void onResponse(JSONObject json, String method) {
        if (json != null && mvListFragment.getActivity() != null) {
            // Cleared first, so mvList holds only this reply's items. MvListHandler then copies
            // them into pendingMvList.
            mvListFragment.mvList.clear();
            try {
                JSONArray jsonItem = json.getJSONArray("list");
                // Entries from index 1 on are parsed. A JSONException ends the loop and keeps the
                // items added so far.
                for (int i = 1; i < jsonItem.length(); i++) {
                    MvInfo musicInfo = MvInfo.parseData(jsonItem.getJSONObject(i));
                    mvListFragment.mvList.add(musicInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Message msg = mvListFragment.handler.obtainMessage();
            msg.obj = mvListFragment.mvList;
            msg.what = 4;
            // MvListHandler forwards this 2 to listView.loadComplete.
            msg.arg1 = 2;
            mvListFragment.handler.sendMessage(msg);
        }
    }
}
