package com.syrano.wifi.fragment;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * WiFi.checkExist answers {"0":{"mac","ssid"},…} with the networks the portal has a password for.
 */
class MacInfoCallback implements HttpCallBack {
    final ConnectFragment connectFragment;

    MacInfoCallback(ConnectFragment connectFragment) {
        this.connectFragment = connectFragment;
    }

    @Override
    public void onResponse(JSONObject json, String method) {
        if (json == null) {
            return;
        }
        Set<String> macs = new HashSet<String>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            JSONObject wifi = json.optJSONObject(keys.next());
            if (wifi != null) {
                macs.add(wifi.optString("mac"));
            }
        }
        connectFragment.wifiAdmin.setSharedMacs(macs);
        connectFragment.connectHandler.sendEmptyMessage(0);
    }
}
