/*
 * Holds dotted names, grouped by the part before the dot, as constants so callers refer to them
 * rather than to literals. The values are used exactly as written, including mixed case such as
 * "wifi.add" beside "WiFi.checkExist" and "news.run", so changing one changes the string every
 * caller gets.
 */
package com.syrano.commom;

/**
 * get http api method
 */
public class ApiMethods {
	//user
	public static final String LOGIN_REGISTER = "Login.register";
	/**
	 * Each value is a group name, a dot and an action; several groups share the "run" action and
	 * differ only by their prefix.
	 */
	public static final String LOGIN_RUN = "Login.run";
	public static final String LOGIN_FORGOT = "Login.forgot";
	public static final String LOGIN_RESET_PASSWORD = "Login.resetPassword";
	public static final String LOGIN_CODE = "Login.code";
	public static final String USER_UPDATE = "User.update";
	public static final String USER_GET_USER = "User.getUser";
	public static final String USER_GET_LOGIN_AWARD = "User.getLoginAward";
	public static final String USER_LOGOUT = "User.logout";
	
	//Wifi
	public static final String WIFI_ADD = "wifi.add";
	public static final String WIFI_CHECK_EXIST = "WiFi.checkExist";
	public static final String WIFI_GET_INFO = "WiFi.getInfo";
	public static final String WIFI_CONNECT_RESULT = "WiFi.connectResult";
	public static final String WIFI_PING = "WiFi.ping";
	public static final String WIFI_DISCONNECT = "WiFi.disconnect";
	
	//Market
	public static final String MARKET_GET_STAR_LIST = "Market.getStarList";
	public static final String MARKET_GET_LIST = "Market.getList";
	public static final String MARKET_RUN = "Market.run";
	public static final String MARKET_ITEM = "Market.item";
	public static final String MARKET_EXCHANGE = "Market.exchange";
	
	//Lottery
	public static final String LOTTERY_RUN = "Lottery.run";
	
	//Video
	public static final String VIDEO_RUN = "Video.run";
	
	//Joke
	public static final String JOKE_RUN = "Joke.run";
	
	//news
	public static final String NEWS_RUN = "news.run";
	
	//Mv
	public static final String MV_RUN = "Mv.run";
	public static final String MV_CATE_LIST = "Mv.catelist";
}
