/*
 * Checks how MvInfo.parseData turns one JSON object into an MV: all six fields read back, a
 * missing optional field, and a missing required one.
 */
package com.syrano.base;

import static org.junit.Assert.assertEquals;

import com.syrano.wifi.AppTestRunner;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class MvInfoTest {

    /** Title and url are required; the other fields default to empty. */
    @Test
    public void parseDataReadsTheMvFields() throws Exception {
        // The desc keeps its HTML tags as given, and category stays the string "2", as the joined
        // line below shows.
        MvInfo mv = MvInfo.parseData(new JSONObject("{\"title\":\"T\",\"url\":\"http://m/1.mp4\","
                + "\"icon\":\"http://m/i.png\",\"singer\":\"S\",\"desc\":\"<b>D</b>\",\"category\":\"2\"}"));
        assertEquals("T|http://m/1.mp4|http://m/i.png|S|<b>D</b>|2", mv.getTitle() + "|" + mv.getUrl()
                + "|" + mv.getIcon() + "|" + mv.getSinger() + "|" + mv.getDesc() + "|" + mv.getCategory());
        // Without singer the getter gives an empty string rather than null.
        assertEquals("", MvInfo.parseData(new JSONObject("{\"title\":\"T\",\"url\":\"u\"}")).getSinger());
        try {
            // Only title is present, so parseData must throw JSONException; reaching the next line
            // fails the test.
            MvInfo.parseData(new JSONObject("{\"title\":\"T\"}"));
            throw new AssertionError("an MV without url was accepted");
        } catch (JSONException expected) {
        }
    }
}
