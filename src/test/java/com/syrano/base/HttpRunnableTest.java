package com.syrano.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.AppTestRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** The app's API client against the portal replacement (stubs/portal). */
@RunWith(AppTestRunner.class)
public class HttpRunnableTest {

    static final JSONObject NONE = new JSONObject();

    /** Waits for the client's answer; null when it hands on (null, ""). */
    public static JSONObject await(Consumer<HttpCallBack> request) throws InterruptedException {
        BlockingQueue<JSONObject> out = new ArrayBlockingQueue<>(1);
        request.accept((data, m) -> out.add(data == null ? NONE : data));
        JSONObject data = out.poll(20, TimeUnit.SECONDS);
        if (data == null) throw new AssertionError("no answer");
        return data == NONE ? null : data;
    }

    /** One silent API call as the app makes it. */
    static JSONObject call(long cacheMs, String method, String... params) throws InterruptedException {
        return await(cb -> CommonUtil.sendApiRequest(cb, false, cacheMs, method, params));
    }

    /** Registers the phone with the SMS code the portal sent, and keeps the login as the app does. */
    public static void signIn(String phone) throws Exception {
        String id = "platformUserId=" + phone, md5 = "password=" + CommonUtil.digest("pass" + phone);
        call(0, "Login.code", id, md5);
        JSONObject data = call(0, "Login.register", id, md5,
                "code=" + AppTestRunner.portal.lastSmsCode(phone));
        UserInfoManager.getInstance().saveLoginInfo(data, phone, "pass" + phone);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
    }

    @Test
    public void successSendsTheTokenAndHandsOnTheData() throws Exception {
        signIn("13910000001");
        UserInfoManager users = UserInfoManager.getInstance();
        assertFalse(users.getToken().isEmpty());
        JSONObject data = call(0, "User.getUser");
        assertEquals(users.getUserInfo().getUserId(), data.getJSONObject("user").getString("userId"));
        JSONObject categories = await(cb -> CommonUtil.sendGetRequest(cb, AppConstants.MV_CATELIST_URL));
        assertTrue(categories.getJSONObject("0").has("name"));
    }

    /** A token the portal no longer knows: a silent call logs in again with the stored password. */
    @Test
    public void error1002LogsInAgainSilently() throws Exception {
        signIn("13910000002");
        UserInfoManager users = UserInfoManager.getInstance();
        String old = users.getToken();
        call(0, "User.logout");
        assertNull(call(0, "User.getUser"));
        waitFor(() -> !old.equals(users.getToken()));
        assertNotEquals(old, users.getToken());
        assertTrue(call(0, "User.getUser").has("user"));
    }

    @Test
    public void error4010LogsOut() throws Exception {
        signIn("13910000003");
        assertNull(call(0, "Login.run", "platformUserId=13910000099", "password=x"));
        UserInfoManager users = UserInfoManager.getInstance();
        assertNull(users.getUserInfo());
        assertEquals("", users.getToken());
        assertEquals("", CommonUtil.getSharedPreference("userinfo"));
        users.consumeFreeTime(); // the free-time countdown keeps running after a logout
    }

    /** A young cached answer is served without the portal; an old one is fetched again. */
    @Test
    public void responseCache() throws Exception {
        String key = CommonUtil.buildApiUrl("Market.getStarList");
        assertTrue(call(60000, "Market.getStarList").length() > 0);
        waitFor(() -> !CommonUtil.getSharedPreference(key).isEmpty()); // saved after the answer
        JSONObject cached = new JSONObject(CommonUtil.getSharedPreference(key));
        cached.getJSONObject("data").put("mark", 1);
        CommonUtil.saveSharedPreference(key, cached.toString());
        assertTrue(call(60000, "Market.getStarList").has("mark"));
        CommonUtil.saveSharedPreference(key, cached.put("saveTime", 0).toString());
        assertFalse(call(60000, "Market.getStarList").has("mark"));
    }
}
