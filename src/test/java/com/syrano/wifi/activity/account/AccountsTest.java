package com.syrano.wifi.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class AccountsTest {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers through the register screen with the SMS code the portal logged. */
    static void register(String phone, String password) throws InterruptedException {
        AccountRegisterActivity activity = Robolectric.setupActivity(AccountRegisterActivity.class);
        type(activity, R.id.register_first_tel_text, phone);
        type(activity, R.id.register_first_password_text, password);
        click(activity, R.id.register_captcha_send_click);
        waitFor(() -> AppTestRunner.portal.lastSmsCode(phone) != null);
        type(activity, R.id.register_captcha_down_sms_text, AppTestRunner.portal.lastSmsCode(phone));
        click(activity, R.id.cb_account_protocol);
        click(activity, R.id.register_first_reg);
        waitFor(activity::isFinishing);
        assertEquals(104, shadowOf(activity).getResultCode());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        register("13950000001", "pass01");
        assertNotNull(UserInfoManager.getInstance().getUserInfo());
        assertEquals("13950000001", UserInfoManager.getInstance().getUserInfo().getToken());
    }
}
