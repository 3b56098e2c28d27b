package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.c.a;
import com.umeng.fb.c.m;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng feedback SDK's agent. There is no feedback server: the conversation and
 * the user's contact details are kept on the device, in the context's shared preferences.
 */
public class FeedbackAgent {
    private final Context context;
    private final SharedPreferences userStore;

    public FeedbackAgent(Context context) {
        this.context = context;
        userStore = context.getSharedPreferences("umeng_fb_user", Context.MODE_PRIVATE);
    }

    /** The conversation with the developer. */
    public a b() {
        return new a(context);
    }

    /** The stored user info, or null when none was stored. */
    public m d() {
        Map<String, ?> saved = userStore.getAll();
        if (saved.isEmpty()) {
            return null;
        }
        Map<String, String> contact = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            contact.put(entry.getKey(), (String) entry.getValue());
        }
        m info = new m();
        info.a(contact);
        return info;
    }

    /** Stores the user info. */
    public void a(m info) {
        SharedPreferences.Editor editor = userStore.edit().clear();
        for (Map.Entry<String, String> entry : info.e().entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** Uploads the user info; there is no server, and a(m) has already stored it. */
    public void m() {
    }
}
