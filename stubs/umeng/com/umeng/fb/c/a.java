package com.umeng.fb.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's conversation (obfuscated name). There is no feedback
 * server: the replies are kept on the device, in the context's shared preferences.
 */
public class a {
    private final SharedPreferences store;
    private final List<k> replies = new ArrayList<k>();

    public a(Context context) {
        store = context.getSharedPreferences("umeng_fb_conversation", Context.MODE_PRIVATE);
        int count = store.getInt("count", 0);
        for (int i = 0; i < count; i++) {
            k reply = new k();
            reply.k = store.getString("content" + i, "");
            reply.q = store.getLong("created_at" + i, 0L);
            reply.n = store.getString("type" + i, "");
            replies.add(reply);
        }
    }

    /** The replies, oldest first. */
    public List<k> a() {
        return replies;
    }

    /** Adds and stores a reply from the user. */
    public void addReply(String content) {
        k reply = new k();
        reply.k = content;
        reply.q = System.currentTimeMillis();
        reply.n = "user_reply";
        int i = store.getInt("count", 0);
        store.edit().putString("content" + i, reply.k).putLong("created_at" + i, reply.q)
                .putString("type" + i, reply.n).putInt("count", i + 1).apply();
        replies.add(reply);
    }

    /**
     * Sync: the user's replies are already stored, and no developer is on the other end, so the
     * listener gets them all as sent and an empty list as received.
     */
    public void a(c_2 listener) {
        listener.a(replies);
        listener.b(new ArrayList<k>());
    }
}
