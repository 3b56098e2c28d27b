/*
 * Tests the account screens against the test portal: registration with an SMS code, login,
 * password recovery and change, profile editing, logout, and input checks. The static helpers are
 * shared. waitFor polls a condition while running the main looper; register and login drive their
 * screens and assert the stored user; later tests call them to set up a signed-in user with a
 * phone number of their own. MediaScanner is registered under the media store authority for the
 * avatar test. Most portal calls finish asynchronously, so assertions about results come after
 * waitFor, while checks that stop before any request are read right after idling.
 */
package com.syrano.wifi.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class AccountsTest {

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), running the main looper each round so
     * posted callbacks run. The condition is checked once more after the loop, so it fails with
     * "timed out" only if the condition still does not hold.
     */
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

    /**
     * Idles after the click so that toasts, dialogs and started activities are recorded before the
     * caller checks them.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs pending main-thread work first, so a toast posted from a callback is the latest one.
     */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Every helper and test reads and changes this one shared UserInfoManager instance, so the
     * state left by register or login carries into later steps.
     */
    static UserInfoManager users() {
        return UserInfoManager.getInstance();
    }

    /** Registers through the register screen with the SMS code the portal logged. */
    static void register(String phone, String password) throws InterruptedException {
        // Fills in phone and password, asks for a code, waits out the resend countdown, then
        // submits with the code and the protocol box ticked.
        AccountRegisterActivity activity = Robolectric.setupActivity(AccountRegisterActivity.class);
        type(activity, R.id.register_first_tel_text, phone);
        type(activity, R.id.register_first_password_text, password);
        // The portal records the code it sends for each phone, and the test reads it back from
        // there instead of receiving an SMS.
        click(activity, R.id.register_captcha_send_click);
        waitFor(() -> AppTestRunner.portal.lastSmsCode(phone) != null);
        // The send button counts down once the code is sent, then offers a new code.
        Button send = (Button) activity.findViewById(R.id.register_captcha_send_click);
        // Each round moves the looper clock on by one second until the countdown has disabled the
        // button.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return !send.isEnabled();
        });
        // While counting down, the button's label ends with the remaining-time text from
        // resources.
        assertTrue(send.getText().toString().endsWith(activity.getString(R.string.accounts_register_captcha_send_time_last)));
        // Sixty more seconds of looper time end the countdown and re-enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        type(activity, R.id.register_captcha_down_sms_text, AppTestRunner.portal.lastSmsCode(phone));
        // The protocol box must be ticked, or registration stops at the protocol toast, as
        // inputChecksStopBeforeTheRequest shows.
        click(activity, R.id.cb_account_protocol);
        click(activity, R.id.register_first_reg);
        waitFor(activity::isFinishing);
        // The register screen finishes with result 104, and the stored token is expected to equal
        // the phone number.
        assertEquals(104, shadowOf(activity).getResultCode());
        assertEquals(phone, users().getUserInfo().getToken());
    }

    static void login(String phone, String password) throws InterruptedException {
        // Clearing the user first means that the token checked below comes from this login, not
        // from an earlier registration.
        users().clearUserInfo();
        AccountLoginActivity activity = Robolectric.setupActivity(AccountLoginActivity.class);
        type(activity, R.id.login_qaet_account, phone);
        type(activity, R.id.login_password, password);
        click(activity, R.id.login_click);
        waitFor(activity::isFinishing);
        // Login finishes with result 100 and stores both the token and the phone number.
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals(phone, users().getUserInfo().getToken());
        assertEquals(phone, users().getUserInfo().getPhoneNumber());
    }

    /**
     * Reads the whole response as UTF-8 text and wraps IOException in an unchecked exception so
     * the helper can be used inside lambdas.
     */
    static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The device's media store, which scans the file the camera is to write (targetSdk 22). */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers every call, whatever its method, with a bundle holding one fixed image content
         * URI under EXTRA_STREAM; the other operations return null or 0.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void registerFromLoginThenLogin() throws Exception {
        AccountLoginActivity entry = Robolectric.setupActivity(AccountLoginActivity.class);
        click(entry, R.id.login_quick_register);
        // Login starts the register screen for a result. The test registers on a separate
        // instance, then feeds result 104 back, and login answers with its own 100.
        IntentForResult next = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(AccountRegisterActivity.class.getName(), next.intent.getComponent().getClassName());
        register("13950000001", "pass01");
        shadowOf(entry).receiveResult(next.intent, 104, null);
        assertEquals(100, shadowOf(entry).getResultCode());
        login("13950000001", "pass01");
        assertFalse(users().getToken().isEmpty());
    }

    @Test
    public void findPasswordWithSmsCode() throws Exception {
        register("13950000002", "old02");
        // Signing out first makes the recovery run without a session.
        users().clearUserInfo();
        AccountFindPwdActivity activity = Robolectric.setupActivity(AccountFindPwdActivity.class);
        type(activity, R.id.findpwd_first_text, "13950000002");
        // The recovery code is requested for the phone and read back from the portal's record.
        click(activity, R.id.findpwd_captcha_send_click);
        waitFor(() -> AppTestRunner.portal.lastSmsCode("13950000002") != null);
        type(activity, R.id.findpwd_captcha_text, AppTestRunner.portal.lastSmsCode("13950000002"));
        type(activity, R.id.findpwd_savePwd_passwd_input, "new02");
        click(activity, R.id.findpwd_captcha_commit);
        waitFor(activity::isFinishing);
        // Logging in with the new password shows that the reset reached the portal.
        login("13950000002", "new02");
    }

    @Test
    public void changePasswordThenSilentAutoLogin() throws Exception {
        register("13950000003", "old03");
        AccountProfileActivity profile = Robolectric.setupActivity(AccountProfileActivity.class);
        // The password row starts the change screen with a plain intent, which is replayed to
        // build that screen.
        click(profile, R.id.profile_password);
        Intent next = shadowOf(profile).getNextStartedActivity();
        AccountChangePwdActivity activity = Robolectric.buildActivity(AccountChangePwdActivity.class, next).setup().get();
        // Fields are the old password, then the new one, then its confirmation.
        type(activity, R.id.change_first_password_text, "old03");
        type(activity, R.id.change_second_password_text, "new03");
        type(activity, R.id.change_third_password_text, "new03");
        click(activity, R.id.btn_submit_new_password);
        waitFor(activity::isFinishing);

        // The session ends at the portal; the next silent request logs in again with what is stored.
        String token = users().getToken();
        boolean[] done = { false };
        // The callback sets the flag whatever the reply, so this only waits for the logout request
        // to complete.
        CommonUtil.sendApiRequest((data, method) -> done[0] = true, false, 0, "User.logout");
        waitFor(() -> done[0]);
        // With the session ended, a refresh must log in again silently; a non-empty token that
        // differs from the old one shows that it did.
        users().refreshUserInfo();
        waitFor(() -> !users().getToken().isEmpty() && !users().getToken().equals(token));
    }

    @Test
    public void profileNicknameSexAndAvatar() throws Exception {
        register("13950000004", "pass04");
        // Registers MediaScanner under the media store authority, so calls to that authority reach
        // it.
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaScanner.class).create(media);
        AccountProfileActivity profile = Robolectric.setupActivity(AccountProfileActivity.class);

        click(profile, R.id.profile_nickname);
        IntentForResult nickname = shadowOf(profile).getNextStartedActivityForResult();
        // The nickname screen is built from the intent the profile started for a result.
        AccountNicknameActivity activity = Robolectric.buildActivity(AccountNicknameActivity.class, nickname.intent).setup().get();
        type(activity, R.id.accounts_nickname_text, "小明");
        click(activity, R.id.profile_nickname_submit);
        waitFor(activity::isFinishing);
        assertEquals(102, shadowOf(activity).getResultCode());
        // The nickname screen's result is fed back to the profile, and after idling, the nickname
        // row must show the new name.
        shadowOf(profile).receiveResult(nickname.intent, 102, null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) profile.findViewById(R.id.profile_nickname).findViewById(R.id.profile_item_content);
        assertEquals("小明", name.getText().toString());

        click(profile, R.id.profile_sex);
        DialogFragment sex = (DialogFragment) profile.getFragmentManager().findFragmentByTag("sexSetDialog");
        // Choosing female saves gender 1 at the portal asynchronously, followed by the success
        // toast.
        sex.getView().findViewById(R.id.sex_radioFemale).performClick();
        waitFor(() -> users().getUserInfo().getGender() == 1);
        assertEquals(profile.getString(R.string.accounts_set_sex_suss), toast());

        click(profile, R.id.profile_avatar_change);
        DialogFragment camera = (DialogFragment) profile.getFragmentManager().findFragmentByTag("changeAvatarDialog");
        camera.getView().findViewById(R.id.tv_lm_camera).performClick();
        IntentForResult shot = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // An OK result from the camera leads to another activity for result whose data URI ends in
        // /image.jpg.
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertTrue(shadowOf(profile).getNextStartedActivityForResult().intent.getData().getPath().endsWith("/image.jpg"));

        click(profile, R.id.profile_avatar_change);
        DialogFragment head = (DialogFragment) profile.getFragmentManager().findFragmentByTag("changeAvatarDialog");
        head.getView().findViewById(R.id.tv_lm_picture).performClick();
        IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Picking a gallery image with an OK result leads to a crop request for that image.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // a crop app that hands back no inline picture
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("inline", false));
        assertEquals(profile.getString(R.string.accounts_upload_pic_fail), toast());
        // cropImage starts the crop again directly; this time the result carries a 270 by 270
        // bitmap under data, which is uploaded, and the stored picture URL must then serve
        // content.
        profile.cropImage(Uri.parse("content://media/1"));
        crop = shadowOf(profile).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(270, 270, Bitmap.Config.ARGB_8888);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> users().getUserInfo().getPic().length() > 0);
        assertEquals(profile.getString(R.string.accounts_upload_pic_suss), toast());
        assertFalse(get(users().getUserInfo().getPic()).isEmpty());
    }

    @Test
    public void logout() throws Exception {
        register("13950000005", "pass05");
        String token = users().getToken();
        AccountProfileActivity profile = Robolectric.setupActivity(AccountProfileActivity.class);
        click(profile, R.id.profile_logout);
        // Logout finishes the profile at once with result 101 and drops the stored user.
        assertTrue(profile.isFinishing());
        assertEquals(101, shadowOf(profile).getResultCode());
        assertNull(users().getUserInfo());
        // a free-time reply that arrives after logout counts for nobody
        users().setFreeTime(3000);
        users().consumeFreeTime();
        // With no user stored, consuming leaves the free time at -1 instead of the 3000 just set.
        assertEquals(-1, users().getFreeTime());
        // The portal no longer knows the session.
        waitFor(() -> get(CommonUtil.buildApiUrl("User.getUser") + "&token=" + token).contains("1002"));
    }

    @Test
    public void inputChecksStopBeforeTheRequest() throws Exception {
        // Each bad input must stop at its own toast: a seven-digit number, then an empty password,
        // then a password in Chinese characters.
        AccountLoginActivity login = Robolectric.setupActivity(AccountLoginActivity.class);
        type(login, R.id.login_qaet_account, "1395000");
        click(login, R.id.login_click);
        assertEquals(login.getString(R.string.accounts_phone_error_no_number), toast());
        type(login, R.id.login_qaet_account, "13950000006");
        click(login, R.id.login_click);
        assertEquals(login.getString(R.string.accounts_password_error_blankspace), toast());
        type(login, R.id.login_password, "密码");
        click(login, R.id.login_click);
        assertEquals(login.getString(R.string.accounts_password_error_chinese), toast());

        AccountRegisterActivity register = Robolectric.setupActivity(AccountRegisterActivity.class);
        // A six-digit number fails before the code request, so no loading dialog is shown.
        type(register, R.id.register_first_tel_text, "139500");
        click(register, R.id.register_captcha_send_click);
        assertEquals(register.getString(R.string.accounts_phone_error_no_number), toast());
        assertNull(register.getFragmentManager().findFragmentByTag("loadingDialog"));
        type(register, R.id.register_first_tel_text, "13950000006");
        type(register, R.id.register_first_password_text, "pass06");
        type(register, R.id.register_captcha_down_sms_text, "123456");
        // With the protocol box never ticked, registration stops at the protocol toast even with
        // all fields filled.
        click(register, R.id.register_first_reg);
        assertEquals(register.getString(R.string.accounts_protocol_error_chinese), toast());
        click(register, R.id.tv_account_protocol);
        // The protocol link opens a screen whose url extra names the agreement page.
        assertTrue(shadowOf(register).getNextStartedActivity().getStringExtra("url").contains("Page.agreement"));

        AccountChangePwdActivity change = Robolectric.setupActivity(AccountChangePwdActivity.class);
        type(change, R.id.change_first_password_text, "old06");
        // An empty new password is rejected first, then a confirmation that does not match.
        click(change, R.id.btn_submit_new_password);
        assertEquals(change.getString(R.string.accounts_password_error_blank_newpassword), toast());
        type(change, R.id.change_second_password_text, "new06");
        type(change, R.id.change_third_password_text, "new07");
        click(change, R.id.btn_submit_new_password);
        assertEquals(change.getString(R.string.accounts_password_error_confirm), toast());

        AccountNicknameActivity nickname = Robolectric.setupActivity(AccountNicknameActivity.class);
        // Submitting an empty nickname gives the empty-name toast.
        click(nickname, R.id.profile_nickname_submit);
        assertEquals(nickname.getString(R.string.accounts_login_error_empty_username), toast());
        // No screen finished, and no SMS code was recorded for the number, so none of these checks
        // reached the portal.
        assertFalse(login.isFinishing() || register.isFinishing() || change.isFinishing() || nickname.isFinishing());
        assertNull(AppTestRunner.portal.lastSmsCode("13950000006"));
    }
}
