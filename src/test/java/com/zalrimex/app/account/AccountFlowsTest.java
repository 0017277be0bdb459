/*
 * Walks account screens end to end in Robolectric. Each test builds the first activity, types into
 * fields found by resource-id name and taps buttons by their text, then builds the next activity
 * from the intent the app started, located with nextStarted(Class). Verification codes come from
 * ShopServer.lastCode, keyed by phone number, e-mail address or image captcha: a test records the
 * last code, taps the button that sends one, waits until the value changes, then types the new
 * code. The @Before step initialises the app and signs out, and tests sign in with different phone
 * numbers so their account changes do not meet.
 */
package com.zalrimex.app.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.view.activity.AccountAuthenticationActivity;
import com.zalrimex.app.view.activity.BindEmailActivity;
import com.zalrimex.app.view.activity.ChangePwdActivity;
import com.zalrimex.app.view.activity.FindPwdPreActivity;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.activity.LoginSmsCodeActivity;
import com.zalrimex.app.view.activity.LogoutAccountAuthenticationActivity;
import com.zalrimex.app.view.activity.LogoutAccountPreActivity;
import com.zalrimex.app.view.activity.LogoutAccountReasonActivity;
import com.zalrimex.app.view.activity.LogoutAccountSuccessActivity;
import com.zalrimex.app.view.activity.ResetPwdActivity;
import com.zalrimex.app.view.activity.SecurityCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * SMS-code login, e-mail binding, change password and account cancellation, through the pages as a
 * user types and taps them; the codes come from the shop server stand-in as its log shows them.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountFlowsTest extends JobTestSupport {

    /**
     * Runs before each test, so every test starts with the app initialised and no one signed in.
     */
    @Before
    public void agreeTerms() {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().logout();
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeThenSignsIn() throws Exception {
        // openSmsPage returns only after a fresh code was logged for this number, so lastCode then
        // gives the valid one.
        Activity sms = openSmsPage("13800000001");
        String code = shopserver.ShopServer.lastCode("13800000001");
        // Types a code sure to be wrong: if the real code is 000000 it types 111111, otherwise it
        // types 000000.
        type(sms, "et_sms_code", code.equals("000000") ? "111111" : "000000");
        tap(sms, sms.getString(R.string.str_login));
        await(() -> "验证码错误".equals(latestToast()));
        assertEquals("验证码错误", latestToast());
        // The refused code must leave the session signed out.
        assertFalse(UserSession.getInstance().isLoggedIn());

        // The same real code must still work after one wrong attempt, signing in and finishing the
        // page.
        type(sms, "et_sms_code", code);
        tap(sms, sms.getString(R.string.str_login));
        await(() -> UserSession.getInstance().isLoggedIn() && sms.isFinishing());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void changePasswordFromTheSecurityCentre() throws Exception {
        signIn("13800000001");
        Activity centre = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        // The centre's entries appear only after it loads, so the test waits for the
        // change-password text before tapping it.
        await(() -> find(centre.getWindow().getDecorView(), centre.getString(R.string.str_modify_pwd)) != null);
        tap(centre, centre.getString(R.string.str_modify_pwd));
        Activity page = Robolectric.buildActivity(ChangePwdActivity.class, nextStarted(ChangePwdActivity.class)).setup().get();
        type(page, "et_old_pwd", "test1234");
        type(page, "et_new_pwd", "abc12345");
        type(page, "et_confirm_pwd", "abc12345");
        // Old password, new password and its confirmation are all filled before confirming, and
        // success must show str_change_success and finish the page.
        tap(page, page.getString(R.string.str_confirm));
        await(page::isFinishing);
        assertEquals(page.getString(R.string.str_change_success), latestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void cancellationAuthenticatesWithACodeAndSignsOut() throws Exception {
        signIn("13800000003");
        Activity pre = Robolectric.buildActivity(LogoutAccountPreActivity.class).setup().get();
        settle(400);
        // The agreement checkbox is ticked before next step, with a settle after each tap.
        tap(pre.findViewById(R.id.cb_private));
        settle(400);
        tap(pre, pre.getString(R.string.str_next_step));
        Activity reason = Robolectric.buildActivity(LogoutAccountReasonActivity.class, nextStarted(LogoutAccountReasonActivity.class)).setup().get();
        settle(400);
        // One reason is chosen before next step moves on to authentication.
        tap(reason, reason.getString(R.string.str_logout_account_reason_4));
        tap(reason, reason.getString(R.string.str_next_step));
        Activity auth = Robolectric.buildActivity(LogoutAccountAuthenticationActivity.class,
                nextStarted(LogoutAccountAuthenticationActivity.class)).setup().get();
        settle(400);
        // Recorded before the tap so that the wait below can tell a new code was sent.
        String before = shopserver.ShopServer.lastCode("13800000003");
        tap(auth, auth.getString(R.string.str_get_sms_code));
        await(() -> !shopserver.ShopServer.lastCode("13800000003").equals(before));
        type(auth, "et_auth_code", shopserver.ShopServer.lastCode("13800000003"));
        tap(auth, auth.getString(R.string.str_confirm_logout_account));
        // Confirming must start the success page and sign the user out.
        Intent success = nextStarted(LogoutAccountSuccessActivity.class);
        assertNotNull(success);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void bindEmailAfterAuthenticatingThePhone() throws Exception {
        signIn("13800000004");
        Activity centre = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        await(() -> find(centre.getWindow().getDecorView(), centre.getString(R.string.str_bind_email)) != null);
        tap(centre, centre.getString(R.string.str_bind_email));
        Activity auth = Robolectric.buildActivity(AccountAuthenticationActivity.class, nextStarted(AccountAuthenticationActivity.class)).setup().get();
        settle(400);
        // Phone authentication comes first, and its code is keyed by the signed-in number.
        String before = shopserver.ShopServer.lastCode("13800000004");
        tap(auth, auth.getString(R.string.str_get_sms_code));
        await(() -> !shopserver.ShopServer.lastCode("13800000004").equals(before));
        type(auth, "et_auth_code", shopserver.ShopServer.lastCode("13800000004"));
        tap(auth, auth.getString(R.string.str_next_step));
        Activity bind = Robolectric.buildActivity(BindEmailActivity.class, nextStarted(BindEmailActivity.class)).setup().get();
        settle(400);
        type(bind, "et_email", "bob@example.com");
        // E-mail codes are logged under the address itself, so the same before-and-after check
        // works for them.
        String sent = shopserver.ShopServer.lastCode("bob@example.com");
        tap(bind, bind.getString(R.string.str_get_sms_code));
        await(() -> !shopserver.ShopServer.lastCode("bob@example.com").equals(sent));
        type(bind, "et_email_code", shopserver.ShopServer.lastCode("bob@example.com"));
        tap(bind, bind.getString(R.string.str_bind_now));
        // Binding starts the security centre again, and a newly built centre must list the bound
        // address once it has loaded.
        assertNotNull(nextStarted(SecurityCenterActivity.class));
        Activity after = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        await(() -> find(after.getWindow().getDecorView(), "bob@example.com") != null);
        assertNotNull(find(after.getWindow().getDecorView(), "bob@example.com"));
    }

    @Test
    public void passwordResetThenTheFirstPasswordLoginSignsIn() throws Exception {
        signIn("13800000005"); // a new account of its own: the seed users' passwords stay for the other tests
        UserSession.getInstance().logout();
        View login = openPasswordPage().getViewInterface().getBinding().getRoot();
        // Clears queued intents so that nextStarted finds the reset entry page rather than an
        // older intent.
        drainStarted();
        tap(login, "找回密码");
        Activity pre = Robolectric.buildActivity(FindPwdPreActivity.class, nextStarted(FindPwdPreActivity.class)).setup().get();
        settle(400);
        type(pre, "et_account", "13800000005");
        // The image captcha is logged under a fixed key rather than under a number.
        String oldCaptcha = shopserver.ShopServer.lastCode("image captcha");
        tap(pre, pre.getString(R.string.str_next_step));
        Activity auth = Robolectric.buildActivity(AccountAuthenticationActivity.class, nextStarted(AccountAuthenticationActivity.class)).setup().get();
        settle(400);
        // the page asks for the image code its picture shows (the stand-in logs it), then sends the SMS code
        tap(auth, auth.getString(R.string.str_get_sms_code));
        await(() -> !shopserver.ShopServer.lastCode("image captcha").equals(oldCaptcha));
        type(auth, "et_image_code", shopserver.ShopServer.lastCode("image captcha"));
        String loginCode = shopserver.ShopServer.lastCode("13800000005");
        // Both taps hit the same button; recording loginCode between them lets the wait tell the
        // SMS send apart from the captcha fetch.
        tap(auth, auth.getString(R.string.str_get_sms_code));
        await(() -> !shopserver.ShopServer.lastCode("13800000005").equals(loginCode));
        type(auth, "et_auth_code", shopserver.ShopServer.lastCode("13800000005"));
        tap(auth, auth.getString(R.string.str_next_step));
        Activity reset = Robolectric.buildActivity(ResetPwdActivity.class, nextStarted(ResetPwdActivity.class)).setup().get();
        settle(400);
        type(reset, "et_new_pwd", "reset2024");
        type(reset, "et_confirm_pwd", "reset2024");
        tap(reset, reset.getString(R.string.str_confirm));
        await(reset::isFinishing);
        // Signing in with the new password shows that the reset took effect for that account.
        logIn("13800000005", "reset2024");
    }

    /** The login screen's phone page: the number, the agreement, then "get code" opens the SMS page. */
    private static Activity openSmsPage(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle(400);
        type(login, "et_phone", phone);
        // The agreement checkbox is ticked before asking for a code, as a user would.
        tap(login.findViewById(R.id.cb_private));
        String before = shopserver.ShopServer.lastCode(phone);
        tap(login, login.getString(R.string.str_get_sms_code));
        // The SMS page is built from the intent the login page started, before the wait for the
        // code.
        Activity sms = Robolectric.buildActivity(LoginSmsCodeActivity.class, nextStarted(LoginSmsCodeActivity.class)).setup().get();
        await(() -> !shopserver.ShopServer.lastCode(phone).equals(before)); // the code is sent
        return sms;
    }

    /**
     * Full SMS sign-in through the pages that waits only for the session; the SMS page is left
     * open.
     */
    private static void signIn(String phone) throws Exception {
        Activity sms = openSmsPage(phone);
        type(sms, "et_sms_code", shopserver.ShopServer.lastCode(phone));
        tap(sms, sms.getString(R.string.str_login));
        await(() -> UserSession.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** The next page of that class the app starts, passing over the others started before it. */
    private static Intent nextStarted(Class<? extends Activity> page) throws Exception {
        // Discards started intents until one targets the given class, so pages the app started on
        // the way do not break the flow.
        Intent next = nextStarted();
        while (!next.getComponent().getClassName().equals(page.getName())) next = nextStarted();
        return next;
    }

    private static void type(Activity activity, String id, String text) throws InterruptedException {
        // Resolves the id name to its resource id at run time so tests can name fields as strings;
        // if no field is found, the assertion below fails with the name as its message.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        TextView field = activity.getWindow().getDecorView().findViewById(res);
        assertNotNull(id, field);
        type(field, text);
        // Settles after typing so the following tap sees the updated page.
        settle(400);
    }

    /** Taps the text on that page (as the base's tap does), then lets the page settle. */
    private static void tap(Activity page, String text) throws InterruptedException {
        // Searches the whole window from its decor view, so dialogs and other windows are not
        // searched.
        tap(page.getWindow().getDecorView(), text);
        settle(400);
    }
}
