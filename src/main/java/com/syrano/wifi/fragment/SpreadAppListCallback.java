/*
 * Rebuilds SpreadFragment's appList from an HTTP reply that holds one app entry per key, then
 * sends message 2 to the fragment's handler. Each entry's installType is adjusted through the
 * package manager: an installed package becomes 0, and an entry at 2 whose saved APK cannot be
 * read becomes 1. A null reply leaves the list as it was and sends nothing.
 */
package com.syrano.wifi.fragment;

import android.content.pm.PackageManager;

import com.syrano.base.HttpCallBack;
import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class SpreadAppListCallback implements HttpCallBack {
    final SpreadFragment spreadFragment;

    SpreadAppListCallback(SpreadFragment spreadFragment) {
        this.spreadFragment = spreadFragment;
    }

    @Override
    public void onResponse(JSONObject json, String method) {
        if (json != null) {
            spreadFragment.appList.clear();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // Each key's object is parsed with the fixed argument 5. A key whose value is
                    // not a JSON object is skipped through the JSONException catch.
                    SpreadAppInfo appInfo = SpreadAppInfo.parseData(json.getJSONObject(key), 5);
                    try {
                        if (spreadFragment.getActivity() != null) {
                            // getPackageInfo throws NameNotFoundException for an absent package,
                            // so reaching setInstallType means the package is present.
                            spreadFragment.getActivity().getPackageManager().getPackageInfo(appInfo.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                            appInfo.setInstallType(0);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // Only entries at installType 2 are checked. If getPackageArchiveInfo
                        // returns null for getApkDir plus saveName, the type drops to 1. Any other
                        // type stays as parsed.
                        if (appInfo.getInstallType() == 2 && spreadFragment.getActivity().getPackageManager().getPackageArchiveInfo(CommonUtil.getApkDir() + appInfo.getSaveName(), PackageManager.GET_ACTIVITIES) == null) {
                            appInfo.setInstallType(1);
                        }
                    }
                    // Added even when no lookup ran; for example, with getActivity null the parsed
                    // installType is kept.
                    spreadFragment.appList.add(appInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            CommonUtil.logDebug("SpreadFragment", "==mSpreradList===" + spreadFragment.appList.size());
            spreadFragment.handler.sendEmptyMessage(2);
        }
    }
}
