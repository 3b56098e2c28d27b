/*
 * Handles the HTTP reply to a password query for one scan result. A reply with a password field is
 * packed with the scan result into a MySerializable under the Bundle key info and sent to the
 * fragment's stateHandler as message 5. The formatted BSSID is then saved through wifiAdmin. A
 * null reply, or one with no password, ends in onPasswordQueryFailed.
 */
package com.syrano.wifi.fragment;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Message;

import com.syrano.base.HttpCallBack;
import com.syrano.base.MySerializable;
import com.syrano.commom.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ConnectResultCallback implements HttpCallBack {
    final ConnectFragment connectFragment;

    final ScanResult scanResult;

    ConnectResultCallback(ConnectFragment connectFragment, ScanResult scanResult) {
        this.connectFragment = connectFragment;
        this.scanResult = scanResult;
    }

    @Override
    public void onResponse(JSONObject json, String method) {
        if (json != null) {
            try {
                Message msg = connectFragment.stateHandler.obtainMessage();
                msg.what = 5;
                Bundle bundle = new Bundle();
                MySerializable mySerializable = new MySerializable();
                // getString throws JSONException when password is absent, which skips both the
                // send and the BSSID save and goes on to the failure call.
                mySerializable.setPassword(json.getString("password"));
                mySerializable.setScanResult(scanResult);
                bundle.putSerializable("info", mySerializable);
                msg.setData(bundle);
                connectFragment.stateHandler.sendMessage(msg);
                connectFragment.wifiAdmin.saveBssid(CommonUtil
                        .formatMac(scanResult.BSSID));
                // Returning here keeps a successful reply from also reaching
                // onPasswordQueryFailed.
                return;
            } catch (JSONException e) {
                // a reply without a usable password is a failed query
                e.printStackTrace();
            }
        }
        connectFragment.onPasswordQueryFailed(scanResult);
    }
}
