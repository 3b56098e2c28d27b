/*
 * Holds one promoted app's listing as read from a JSON object and tracks the state of its APK
 * download. parseData fills the fields and then calls checkInstallType. checkInstallType looks up
 * the download task by the APK URL and maps its state to an installType code plus a progress
 * value, and can be rerun later to refresh a listing. getSaveName and getDesUrl derive a file name
 * and a detail URL from the stored fields.
 */
package com.syrano.base;

import com.syrano.commom.CommonUtil;
import com.syrano.download.DownloadManager;
import com.syrano.download.DownloadTask;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SpreadAppInfo
implements Serializable {
    private static String TAG = "SpreadAppInfo";
    private String appName = "";
    private String appDes = "";
    private String iconUrl = "";
    private String apkUrl = "";
    private String routerPath;
    private String packageName = "";
    private int size = 0;
    /**
     * Codes set by checkInstallType: 1 by default, 2 for a finished task, 3 for a downloading,
     * initializing or failed type-1 task, 5 for a paused type-1 task when pauses are checked.
     */
    private int installType = 0;
    private int loadProgress = 0;
    private int id = 0;
    private String maxIcon = "";

    public String getMaxIcon() {
        return this.maxIcon;
    }

    public void setMaxIcon(String maxIcon) {
        this.maxIcon = maxIcon;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDes() {
        return this.appDes;
    }

    public void setAppDes(String appDes) {
        this.appDes = appDes;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getApkUrl() {
        return this.apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getInstallType() {
        return this.installType;
    }

    public void setInstallType(int installType) {
        this.installType = installType;
    }

    /**
     * Hashing the APK URL gives each URL a fixed file name, so the same app always maps to the
     * same file.
     */
    public String getSaveName() {
        return CommonUtil.md5(this.getApkUrl()) + ".apk";
    }

    public int getLoadProgress() {
        return this.loadProgress;
    }

    public void setLoadProgress(int loadProgress) {
        this.loadProgress = loadProgress;
    }

    public String getRouterPath() {
        return this.routerPath;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    /**
     * A from value of 3 reads the "maxIcon" key instead of "icon", so only one of the two icon
     * fields is filled. A JSONException from any required key stops parsing at that key. Fields
     * set before it stay, later ones keep their defaults and checkInstallType is skipped, so the
     * method never returns null but may return a partial object.
     */
    public static SpreadAppInfo parseData(JSONObject json, int from) {
        SpreadAppInfo info = new SpreadAppInfo();
        try {
            info.setAppName(json.getString("title"));
            info.setAppDes(json.getString("subTitle"));
            info.setApkUrl(json.getString("apk"));
            if (from == 3) {
                info.setMaxIcon(json.getString("maxIcon"));
            } else {
                info.setIconUrl(json.getString("icon"));
            }
            info.setPackageName(json.getString("package"));
            // The separate try lets parsing go on to "id" and the install check even when size
            // fails, with size staying 0.
            try {
                info.setSize(json.getInt("size"));
            }
            catch (Exception exception) {
                // a missing or invalid size is ignored
            }
            info.setId(json.getInt("id"));
            // routerPath starts null on a new object; this sets it to an empty string for every
            // parsed listing.
            info.setRouterPath("");
            SpreadAppInfo.checkInstallType(info, true);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Resets installType to 1 first, so a listing whose task has vanished falls back to 1 instead
     * of keeping an old value; loadProgress is left untouched in that case. With isCheckPause
     * false a paused task reports 1.
     */
    public static void checkInstallType(SpreadAppInfo info, boolean isCheckPause) {
        info.setInstallType(1);
        DownloadTask task = DownloadManager.getInstance().getTask(info.getApkUrl());
        if (task != null) {
            CommonUtil.logDebug(TAG, "=checkInstallType=" + task.getState());
            switch (task.getState()) {
                case FINISHED: {
                    info.setInstallType(2);
                    break;
                }
                case DOWNLOADING: 
                case INITIALIZE: 
                case FAILED: {
                    // Only tasks of type 1 change the listing; other types leave installType at 1.
                    // Tasks are matched by APK URL, so two listings with the same URL share one
                    // state.
                    if (task.getType() != 1) break;
                    info.setInstallType(3);
                    info.setLoadProgress(task.getProgress());
                    break;
                }
                case PAUSE: {
                    if (!isCheckPause || task.getType() != 1) break;
                    info.setInstallType(5);
                    info.setLoadProgress(task.getProgress());
                    break;
                }
                default:
                    break;
            }
        }
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesUrl() {
        // The id goes as an "id=" parameter to the token-URL builder for "Market.item".
        return CommonUtil.buildTokenUrl("Market.item", new String[]{"id=" + this.id});
    }
}
