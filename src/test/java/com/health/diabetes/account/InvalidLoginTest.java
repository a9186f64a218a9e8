/*
 * Checks what the app does when a stored login has expired. A logged-in user whose tokens the
 * backend has expired starts the app and lands on the home screen. A confirm dialog there sends
 * them to the login screen, with the home screen finishing and the stored identity cleared. After
 * logging in again and expiring the tokens a second time, a different dialog instance shows, so
 * the prompt returns after a later expiry.
 */
package com.health.diabetes.account;

import static com.health.diabetes.account.AccountSteps.accountLogin;
import static com.health.diabetes.account.AccountSteps.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An expired login: any call answers code 3, the dialog leads to the login screen, and shows again after a later expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvalidLoginTest {

    /** Waits for the invalid-login dialog that the screen's calls bring up. */
    private static Dialog invalidLoginDialog() throws Exception {
        // Polls for up to five seconds, since the prompt follows the screen's calls. Requiring a
        // confirm button tells the prompt apart from any other dialog that may be the latest one.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null, 5000));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void expiredLoginAsksToLogInAgainEachTime() throws Exception {
        // The backend, the stored login and the permissions are set up first; expiring the tokens
        // afterwards makes the stored token stale by the time the app launches.
        AppRun.backend();
        AppRun.loggedIn();
        AppRun.permissionsGranted();
        // The account name is kept for the second login below.
        String account = stored("account_name");
        AppRun.backend().expireTokens();
        AppRun.launch();
        Activity home = AppRun.next(10000);
        assertTrue(home instanceof HomeActivity);
        Dialog first = invalidLoginDialog();
        first.findViewById(R.id.confirm).performClick();
        Intent next = AppRun.nextIntent(5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // An empty stored iden shows the login was dropped, not only that the screen changed.
        assertEquals("", stored("iden"));

        Activity login = AppRun.open(next);
        // Lets the login screen finish starting before its fields are typed.
        AppRun.idle(0);
        next = accountLogin(login, account, "123456");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Expiring again and opening home must raise a new dialog; assertNotSame proves it is not
        // the first one, which is still recorded.
        AppRun.backend().expireTokens();
        AppRun.open(next);
        assertNotSame(first, invalidLoginDialog());
    }
}
