/*
 * Holds the logged-in user, session token, login-award values and a free-time counter in a lazily
 * created singleton backed by shared preferences. getInstance builds the instance and immediately
 * restores state from the stored user, token and award JSON. saveLoginInfo stores a login reply
 * and then runs the same initialization, so memory matches storage. autoLogin and refreshUserInfo
 * send API requests whose callbacks route replies back into saveLoginInfo and updateUserInfo on
 * the singleton. A stored golds value acts as a lower bound on server golds until saveLoginInfo or
 * clearUserInfo removes it.
 */
package com.syrano.commom;

import android.text.TextUtils;

import com.syrano.base.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoManager {
	private String tag = "UserInfoManager";
	private static UserInfoManager instance = null;
	private UserInfo userInfo;
	private String token = "";
	private int awardStatus = 0;
	private int loginAwardDays = 0;
	private String awardGolds = "";
	/**
	 * -1 means unset: consumeFreeTime does nothing at -1, and setFreeTime takes any value while
	 * the held one is zero or below.
	 */
	private int freeTime = -1;

	public int getFreeTime() {
		return freeTime;
	}

	/**
	 * Once a positive value is held, a new one replaces it only if it is more than 120 higher.
	 * With 300 held, 400 is ignored and 421 is taken. A lower value never replaces a positive one.
	 * Without a logged-in user (a reply that arrives after logout) nothing is held.
	 */
	public void setFreeTime(int freeTime) {
		if (userInfo == null) {
			return;
		}
		if (this.freeTime <= 0) {
			this.freeTime = freeTime;
		} else {
			if ((freeTime - this.freeTime) > 120) {
				this.freeTime = freeTime;
			}
		}
	}

	public String getToken() {
		return token;
	}

	public int getAwardStatus() {
		return awardStatus;
	}

	public void setAwardStatus(int awardStatus) {
		this.awardStatus = awardStatus;
	}

	public int getLoginAwardDays() {
		return loginAwardDays;
	}

	public void setLoginAwardDays(int loginAwardDays) {
		this.loginAwardDays = loginAwardDays;
	}

	public String getAwardGolds() {
		return awardGolds;
	}

	public void setAwardGolds(String awardGolds) {
		this.awardGolds = awardGolds;
	}

	/**
	 * The first call builds the instance and restores the stored login at once, so callers get a
	 * restored user without calling restoreUserInfo themselves.
	 */
	public static UserInfoManager getInstance() {
		if (instance == null) {
			instance = new UserInfoManager();
			instance.restoreUserInfo();
		}
		return instance;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Assignments run in order inside one try, so a missing key stops the rest, while fields
	 * already assigned keep their new values; the phone and name steps after the catch still run.
	 */
	private void initUserInfo(JSONObject userInfoObj, JSONObject tokenObj,
			String phoneStr, String pwdStr, JSONObject awardObj) {
		CommonUtil.logDebug(tag, "==init=userInfoObj== " + userInfoObj);
		CommonUtil.logDebug(tag, "==init=tokenObj== " + tokenObj);
		CommonUtil.logDebug(tag, "==init=phoneStr== " + phoneStr);
		CommonUtil.logDebug(tag, "==init=pwdStr== " + (TextUtils.isEmpty(pwdStr) ? "" : "******"));
		CommonUtil.logDebug(tag, "==init=awardObj== " + awardObj);

		try {
			userInfo = UserInfo.parseUserInfo(userInfoObj);
			token = tokenObj.getString("token");
			this.awardStatus = awardObj.getInt("status");
			this.awardGolds = awardObj.getString("awardGolds");
			this.loginAwardDays = awardObj.getInt("loginAwardDays");
			// Stored golds act as a floor: with 80 stored, a server value of 50 becomes 80, while
			// 100 stays 100.
			String golds = CommonUtil.getSharedPreference(AppConstants.LOGIN_SAVE_GOLDS_KEY);
			if (golds.length() > 0) {
				if (userInfo.getGolds() < Integer.parseInt(golds)) {
					userInfo.setGolds(Integer.parseInt(golds));
				}
			}
			// Runs after userInfo is assigned because setFreeTime ignores every value while
			// userInfo is null.
			setFreeTime(userInfoObj.getInt("freetime"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A non-empty phone overwrites the user's token with the phone number, and that token then
		// serves as the name when the name is empty.
		if (phoneStr.length() > 0) {
			userInfo.setToken(phoneStr);
			userInfo.setPhoneNumber(phoneStr);
		}
		
		if(TextUtils.isEmpty(userInfo.getName())){
			userInfo.setName(userInfo.getToken());
		}
	}
	/**
	 * 从持久存储中恢复用户信息
	 */
	public void restoreUserInfo() {
		String userinfo = CommonUtil.getSharedPreference(AppConstants.USER_INFO_KEY);
		String userToken = CommonUtil.getSharedPreference(AppConstants.TOKEN_KEY);
		String loginAward = CommonUtil.getSharedPreference(AppConstants.LOGIN_AWARD_KEY);
		String storedPhoneNum = CommonUtil.getSharedPreference(AppConstants.PHONE_NUMBER_KEY);
		String storedPassword = CommonUtil.getSharedPreference(AppConstants.PASSWORD_KEY);
		// The token and award strings must also parse as JSON; if any fails, the catch skips the
		// whole restore.
		if (userinfo == null || userinfo.length() <= 0) {
			// no user logined
		} else {
			try {
				initUserInfo(new JSONObject(userinfo), new JSONObject(
						userToken), storedPhoneNum, storedPassword,
						new JSONObject(loginAward));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The password sent is the stored value, which saveLoginInfo writes as a digest; LoginCallBack
	 * passes an empty password back so that digest is kept.
	 */
	public void autoLogin() {
		String storedPhoneNum = CommonUtil.getSharedPreference(AppConstants.PHONE_NUMBER_KEY);
		String storedPassword = CommonUtil.getSharedPreference(AppConstants.PASSWORD_KEY);
		if (TextUtils.isEmpty(storedPhoneNum)) {
			// no user logined
		} else {
			// login
			CommonUtil.sendApiRequest(new LoginCallBack(this), false, 0L, "Login.run",
					"platformUserId=" + storedPhoneNum,
					"password=" + storedPassword);
		}
	}

	/**
	 * 从服务器根据token刷新用户信息
	 */
	public void refreshUserInfo() {
		// The token is only non-empty after a login or a restore, so nothing is sent before then.
		if (!TextUtils.isEmpty(token)) {
			CommonUtil.sendApiRequest(new UserInfoCallBack(this), false, 0L, "User.getUser");
		}
	}
	
	/**
	 * Sends nothing itself; it only drops the cached "User.getUser" request.
	 */
	public void fetchUserInfo(){
		CommonUtil.removeCachedRequest("User.getUser");
	}

	/**
	 * 清除用户信息
	 */
	public void clearUserInfo() {
		// Removes every key that saveLoginInfo and updateLoginAward write, then resets the fields
		// to their declared starting values.
		CommonUtil.removeSharedPreference(AppConstants.PASSWORD_KEY);
		CommonUtil.removeSharedPreference(AppConstants.PHONE_NUMBER_KEY);
		CommonUtil.removeSharedPreference(AppConstants.USER_INFO_KEY);
		CommonUtil.removeSharedPreference(AppConstants.TOKEN_KEY);
		CommonUtil.removeSharedPreference(AppConstants.LOGIN_AWARD_KEY);
		CommonUtil.removeSharedPreference(AppConstants.LOGIN_SAVE_GOLDS_KEY);
		CommonUtil.logDebug(tag, "=========clearUserInfo===========");
		userInfo = null;
		loginAwardDays = 0;
		awardStatus = 0;
		awardGolds = "";
		token = "";
		freeTime = -1;
	}

	/**
	 * The reply must hold "user", "token" and "loginAward" objects; if one is missing, the
	 * exception comes before anything is stored. An empty phone or password keeps the stored one,
	 * and the golds floor is removed before initialization.
	 */
	public void saveLoginInfo(JSONObject infoObj, String phoneStr, String pwdStr) {
		CommonUtil.logDebug(tag, "==save=infoObj== " + infoObj.toString());
		CommonUtil.logDebug(tag, "==save=phoneStr== " + phoneStr);
		CommonUtil.logDebug(tag, "==save=pwdStr== " + (TextUtils.isEmpty(pwdStr) ? "" : "******"));
		try {
			JSONObject userInfoObj = infoObj.getJSONObject("user");
			JSONObject loginTokenObj = infoObj.getJSONObject("token");
			JSONObject loginAwardObj = infoObj.getJSONObject("loginAward");
			CommonUtil.saveSharedPreference(AppConstants.USER_INFO_KEY,
					userInfoObj.toString());
			CommonUtil.saveSharedPreference(AppConstants.TOKEN_KEY, loginTokenObj.toString());
			if (!TextUtils.isEmpty(phoneStr)) {
				CommonUtil.saveSharedPreference(AppConstants.PHONE_NUMBER_KEY, phoneStr);
			}
			if (!TextUtils.isEmpty(pwdStr)) {
				CommonUtil.saveSharedPreference(AppConstants.PASSWORD_KEY, CommonUtil.digest(pwdStr));
			}
			CommonUtil.saveSharedPreference(AppConstants.LOGIN_AWARD_KEY,
					loginAwardObj.toString());
			CommonUtil.removeSharedPreference(AppConstants.LOGIN_SAVE_GOLDS_KEY);
			//换token后需要再init一次
			initUserInfo(userInfoObj, loginTokenObj, phoneStr, pwdStr, loginAwardObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void updateUserInfo(JSONObject obj) {
		// Accepts either a wrapper holding "user" or the bare user object, and applies it only
		// when its userId matches the held user; other replies are ignored.
		UserInfo userInfo = this.userInfo;
		if (userInfo != null) {
			try {
				JSONObject user;
				if (obj.has("user")) {
					user = obj.getJSONObject("user");
				} else {
					user = obj;
				}

				if (user != null) {
					if (userInfo.getUserId().equals(user.getString("userId"))) {
						CommonUtil.saveSharedPreference(AppConstants.USER_INFO_KEY,
								user.toString());

						userInfo.setGender(user.getInt("gender"));
						userInfo.setName(user.getString("name"));
						userInfo.setGolds(user.getInt("golds"));
						userInfo.setPic(user.getString("pic"));
						// Goes through the same rule as at login, so a small rise in free time
						// does not replace a positive held value.
						setFreeTime(user.getInt("freetime"));
						String golds = CommonUtil
								.getSharedPreference(AppConstants.LOGIN_SAVE_GOLDS_KEY);
						if (golds.length() > 0) {
							if (userInfo.getGolds() < Integer
									.parseInt(golds)) {
								userInfo.setGolds(Integer.parseInt(golds));
							}
						}
						if(TextUtils.isEmpty(userInfo.getName())){
							userInfo.setName(userInfo.getToken());
						}
						// Award fields change only when the reply carries them; otherwise the
						// values from login stay.
						if (obj.has("loginAward")) {
							JSONObject loginAward = obj.getJSONObject("loginAward");
							this.awardStatus = loginAward.getInt("status");
							this.awardGolds = loginAward.getString("awardGolds");
							this.loginAwardDays = loginAward.getInt("loginAwardDays");
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stores the award and the new golds, and saves those golds as the floor that later
	 * updateUserInfo calls apply, then drops the cached "User.getUser" request.
	 */
	public void updateLoginAward(JSONObject obj) {
		try {
			JSONObject loginAward = obj.getJSONObject("loginAward");
			int golds = obj.getInt("golds");
			this.awardStatus = loginAward.getInt("status");
			this.awardGolds = loginAward.getString("awardGolds");
			this.loginAwardDays = loginAward.getInt("loginAwardDays");
			CommonUtil.saveSharedPreference(AppConstants.LOGIN_AWARD_KEY,
					loginAward.toString());
			CommonUtil.saveSharedPreference(AppConstants.LOGIN_SAVE_GOLDS_KEY, golds + "");
			userInfo.setGolds(golds);
			fetchUserInfo();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts down once per call while freeTime >= 0. From 0 the user object receives -1 while the
	 * field is clamped back to 0, and this repeats on each later call. At -1 (unset), or with no
	 * user, nothing happens.
	 */
	public void consumeFreeTime() {
		if (freeTime >= 0 && userInfo != null) {
			freeTime--;
			userInfo.setFreeTime(freeTime);
			if (freeTime < 0) {
				freeTime = 0;
			}
		}
	}
}
