/*
 * Sends blocking HTTP requests and turns the response body into a JSONObject, through either
 * HttpURLConnection or the Apache DefaultHttpClient. Each reader joins the body's lines without
 * separators, which is harmless for JSON. Most methods log the failure and return null instead of
 * throwing, so callers must null-check. getResponseCodeByPost only probes a URL and returns its
 * status code. All calls block, so they belong off the main thread.
 */
package com.syrano.commom;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class HttpUtil {
    private static final boolean DEBUG_ENABLED = false;
    private static final String TAG = "HttpRunnable";
    private static final AesCipher cipher = new AesCipher();

    /**
     * params is appended to apiURL as given, so the caller supplies any "?" and encoding. Any
     * failure returns null: a connect over 5 s or a read over 9 s, a 4xx or 5xx status
     * (getInputStream throws for these), or a body that is not a JSON object.
     */
    public static JSONObject requestGet(String apiURL, String params) {
        JSONObject jsonObject = null;
        try {
            URL url = new URL(apiURL + params);
            CommonUtil.logDebug(TAG, "==makeGetRequest==url===" + apiURL + params);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestProperty("content-type", "text/html");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(9000);
            InputStream in = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String body = "";
            String line = "";
            while ((line = reader.readLine()) != null) {
                body = body + line;
            }
            in.close();
            reader.close();
            conn.disconnect();
            jsonObject = new JSONObject(body);
        }
        catch (Exception e) {
            CommonUtil.logDebug("HttpRunnableGet", "====apiURL===" + apiURL);
            CommonUtil.logDebug("HttpRunnableGet", "====Exception===" + e.toString());
        }
        return jsonObject;
    }

    /**
     * params is written raw as the request body, and writeBytes keeps only the low byte of each
     * char, so non-ASCII text must be encoded by the caller. With isJson the parsed body is
     * returned. Without it the result is null on every path, as jsonObject is never assigned, so
     * the call is then useful only for its side effect.
     */
    public static JSONObject requestPost(String apiURL, String params, boolean isJson) {
        JSONObject jsonObject = null;
        // returnCode stays 0 until the response arrives, so a failure before that skips the 200
        // check in the catch.
        int returnCode = 0;
        try {
            URL url = new URL(apiURL);
            CommonUtil.logDebug(TAG, "==makePostRequest==url===" + apiURL + "&" + params);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            OutputStream out = conn.getOutputStream();
            DataOutputStream dos = new DataOutputStream(out);
            dos.writeBytes(params);
            dos.close();
            returnCode = conn.getResponseCode();
            InputStream in = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String body = "";
            String line = "";
            while ((line = reader.readLine()) != null) {
                body = body + line;
            }
            in.close();
            reader.close();
            conn.disconnect();
            if (isJson) {
                return new JSONObject(body);
            }
            if (returnCode == 200) return jsonObject;
        }
        catch (Exception e) {
            CommonUtil.logDebug(TAG, "==Exception==" + e.toString());
            CommonUtil.logDebug(TAG, "==apiURL==" + apiURL);
            if (returnCode == 200) return jsonObject;
        }
        return null;
    }

    /**
     * Same contract as requestGet, but through DefaultHttpClient: params are appended to the URL,
     * no timeouts are set here, and the body is parsed whatever the status code, so an error page
     * that is not JSON yields null.
     */
    public static JSONObject requestGetWithClient(String apiURL, String params) {
        JSONObject jsonObject = null;
        try {
            HttpGet request = new HttpGet(apiURL + params);
            CommonUtil.logDebug("HttpRunnableGet", "==makeGetClientRequest==url===" + apiURL + params);
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(request);
            InputStream in = response.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String body = "";
            String line = "";
            while ((line = reader.readLine()) != null) {
                body = body + line;
            }
            in.close();
            reader.close();
            client.getConnectionManager().shutdown();
            jsonObject = new JSONObject(body);
        }
        catch (Exception e) {
            CommonUtil.logDebug("HttpRunnableGet", "====apiURL===" + apiURL);
            CommonUtil.logDebug("HttpRunnableGet", "====Exception===" + e.toString());
        }
        return jsonObject;
    }

    /**
     * Sends params as a form-encoded body and returns the parsed JSON; any exception, including a
     * non-JSON body, returns null without logging.
     */
    public static JSONObject requestPostWithClient(String apiURL, List<BasicNameValuePair> params) {
        JSONObject jsonObject = null;
        try {
            HttpPost request = new HttpPost(apiURL);
            CommonUtil.logDebug(TAG, "==makePostClientRequest==url===" + apiURL);
            DefaultHttpClient client = new DefaultHttpClient();
            request.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = client.execute(request);
            InputStream in = response.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String body = "";
            String line = "";
            while ((line = reader.readLine()) != null) {
                body = body + line;
            }
            in.close();
            reader.close();
            client.getConnectionManager().shutdown();
            jsonObject = new JSONObject(body);
            return jsonObject;
        }
        catch (Exception e) {
            return jsonObject;
        }
    }

    /**
     * Despite its name, this sends the connection's default GET, since no method is set. Redirects
     * are not followed, so a 3xx comes back as is. On an exception it calls itself once with retry
     * false, so there are at most two attempts, and 0 is returned when the last attempt fails.
     */
    public static int getResponseCodeByPost(String apiURL, boolean retry) {
        int code = 0;
        try {
            CommonUtil.logDebug("TestCode", "=getResponseCodeByPost===" + apiURL);
            long currentTime = System.currentTimeMillis();
            URL url = new URL(apiURL);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setUseCaches(false);
            conn.setRequestProperty("content-type", "text/html");
            conn.setConnectTimeout(6000);
            conn.setInstanceFollowRedirects(false);
            // getResponseCode opens the connection and reads only the status; the body is never
            // read.
            code = conn.getResponseCode();
            CommonUtil.logDebug("TestCode", "=code====time==" + (System.currentTimeMillis() - currentTime));
            CommonUtil.logDebug("TestCode", "=code==" + code);
        }
        catch (Exception e) {
            CommonUtil.logDebug("TestCode", "=getResponseCodeByPost=toString==" + e.toString());
            // retry once when allowed
            if (retry) {
                code = HttpUtil.getResponseCodeByPost(apiURL, false);
            }
        }
        return code;
    }
}
