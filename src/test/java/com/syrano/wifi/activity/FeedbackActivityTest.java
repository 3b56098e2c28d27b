/*
 * Drives the feedback screen under Robolectric. The first test sends an empty message and then a
 * real one, checks the list after each, and builds a second instance to show the conversation is
 * kept. The second test sends a contact number from the keyboard and waits for it to appear in the
 * field's hint. Each click is followed by running the main looper so that toasts and list updates
 * land before the assertions. rowText reads a message by building a row straight from the adapter.
 */
package com.syrano.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class FeedbackActivityTest {

    /** The user writes a message and sees it in the conversation, also after reopening. */
    @Test
    public void sentMessageIsListedAndKept() {
        // A fresh screen already lists one entry before anything is sent, so the user's first
        // message sits at position 1 and the counts below start from 1.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.feedbacklistview);
        assertEquals(1, list.getAdapter().getCount());

        // An empty field must give a toast and add nothing; idling the main looper delivers the
        // toast before it is read.
        activity.findViewById(R.id.fd_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.umeng_fb_send_content)).setText("连不上热点");
        activity.findViewById(R.id.fd_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连不上热点", rowText(list.getAdapter(), 1, list));

        // A second instance reads the same stored conversation, so its count is 2 and the message
        // is still at position 1.
        FeedbackActivity reopened = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ListView reopenedList = (ListView) reopened.findViewById(R.id.feedbacklistview);
        assertEquals(2, reopenedList.getAdapter().getCount());
        assertEquals("连不上热点", rowText(reopenedList.getAdapter(), 1, reopenedList));
    }

    /** A contact sent from the keyboard is stored and shown as the field's hint. */
    @Test
    public void contactIsStoredAndShownAsHint() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText contact = (EditText) activity.findViewById(R.id.umeng_fb_reply_date);
        contact.setText("13980000001");
        // The contact is sent through the keyboard's send action, not a button.
        contact.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The hint changes asynchronously, so this polls up to 100 times, 50 ms apart (about 5
        // seconds), running the main looper each time, and stops once the hint holds the number.
        for (int i = 0; i < 100 && !String.valueOf(contact.getHint()).contains("1398"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The hint holds a fixed prefix, then the number and a trailing space, and the field
        // itself must be emptied.
        assertEquals("QQ或手机号码:13980000001 ", contact.getHint().toString());
        assertEquals("", contact.getText().toString());
    }

    /**
     * Builds a new row for the position with no recycled view and the list as parent, then reads
     * that row's message text.
     */
    private static String rowText(ListAdapter adapter, int position, ListView list) {
        View row = adapter.getView(position, null, list);
        return ((TextView) row.findViewById(R.id.umeng_fb_reply_content)).getText().toString();
    }
}
