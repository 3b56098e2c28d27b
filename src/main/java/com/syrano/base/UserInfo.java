/*
 * Holds the signed-in user's profile and session values. parseUserInfo builds one from a server
 * JSON object, copying only the keys present, so absent keys keep the defaults of empty strings
 * and zeros. Token and phone number are never read from JSON and must be set through their
 * setters. wifi has no setter and can only come from parsing.
 */
package com.syrano.base;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private String token = "";
    private String phoneNumber = "";
    private String userId = "";
    private String name = "";
    private String pic = "";
    private String signature = "";
    private int gender = 0;
    private int golds = 0;
    private int freeTime = 0;
    private int wifi = 0;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGolds() {
        return this.golds;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public int getFreeTime() {
        return this.freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public int getWifi() {
        return this.wifi;
    }

    /**
     * Each key is guarded by has(), so a missing key is skipped, but a key present with the wrong
     * type, such as "gender" holding text, throws and stops the rest; fields read before it stay
     * set. A null json returns an all-default object rather than null. The JSON key is "freetime"
     * in lower case while the field is freeTime.
     */
    public static UserInfo parseUserInfo(JSONObject json) {
        UserInfo info = new UserInfo();
        try {
            if (json != null) {
                if (json.has("userId")) {
                    info.userId = json.getString("userId");
                }
                if (json.has("pic")) {
                    info.pic = json.getString("pic");
                }
                if (json.has("name")) {
                    info.name = json.getString("name");
                }
                if (json.has("signature")) {
                    info.signature = json.getString("signature");
                }
                if (json.has("gender")) {
                    info.gender = json.getInt("gender");
                }
                if (json.has("golds")) {
                    info.golds = json.getInt("golds");
                }
                if (json.has("freetime")) {
                    info.freeTime = json.getInt("freetime");
                }
                if (json.has("wifi")) {
                    info.wifi = json.getInt("wifi");
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
