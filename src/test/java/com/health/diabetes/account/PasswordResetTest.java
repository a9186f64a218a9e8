/*
 * Tests resetting the password from the login screen's forgot link. resetScreen fills the phone,
 * the new password and its confirmation, and each test then requests the real SMS code and
 * completes. A successful reset returns to the login screen, where the old password 123456 is
 * refused and the new one reaches home. A mismatch or a wrong code must leave the old password
 * working, which is checked by calling the login endpoint directly.
 */
package com.health.diabetes.account;

import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.account.AccountSteps.accountLogin;
import static com.health.diabetes.account.AccountSteps.click;
import static com.health.diabetes.account.AccountSteps.loginScreen;
import static com.health.diabetes.account.AccountSteps.newUser;
import static com.health.diabetes.account.AccountSteps.pressLogin;
import static com.health.diabetes.account.AccountSteps.requestCode;
import static com.health.diabetes.account.AccountSteps.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.LoginActivity;
import com.health.diabetes.ui.activity.PasswordResetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Resetting the password with an SMS code, from the login screen's "forgot password". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PasswordResetTest {

    /**
     * Opens a new login screen, follows the forgot link and fills three fields. The code field is
     * left to the caller, because requestCode works on this screen after it exists.
     */
    private static Activity resetScreen(String phone, String pwd, String confirm) throws Exception {
        click(loginScreen(), R.id.forgot);
        Activity reset = AppRun.next(5000);
        assertTrue(reset instanceof PasswordResetActivity);
        type(reset, R.id.et_phone, phone);
        type(reset, R.id.et_pwd, pwd);
        type(reset, R.id.et_comfirm_pwd, confirm);
        return reset;
    }

    @Test
    public void newPasswordLogsInAndOldOneDoesNot() throws Exception {
        String[] user = newUser();
        Activity reset = resetScreen(user[1], "newpw789", "newpw789");
        // requestCode asks for the code on this screen and returns the one the backend issued, so
        // the reset is sent with a valid code.
        type(reset, R.id.et_verify_code, requestCode(reset, user[1]));
        click(reset, R.id.complete);
        Intent next = AppRun.nextIntent(5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = AppRun.open(next);
        // Lets the login screen settle before its fields are typed.
        AppRun.idle(0);
        pressLogin(login, user[2], "123456");
        assertTrue(toastSays("用户名或密码错误"));
        assertEquals(HomeActivity.class.getName(), accountLogin(login, user[2], "newpw789").getComponent().getClassName());
    }

    @Test
    public void resetRefusesMismatchAndWrongCode() throws Exception {
        String[] user = newUser();
        Activity reset = resetScreen(user[1], "newpw789", "newpw788");
        String code = requestCode(reset, user[1]);
        type(reset, R.id.et_verify_code, code);
        click(reset, R.id.complete);
        // The mismatch is caught locally, before the code is checked.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_comfirm_pwd, "newpw789");
        // With the confirmation now matching, only a code that differs from the real one is left
        // wrong.
        type(reset, R.id.et_verify_code, "000000".equals(code) ? "111111" : "000000");
        click(reset, R.id.complete);
        assertTrue(toastSays("验证码错误"));
        assertNull(AppRun.nextIntent(500));
        // The old password must still log in; this is checked against the endpoint directly, whose
        // answer must have exactly one entry.
        assertEquals(1, AppRun.call("/diabetes/app/nologin/patient/loginIn", login(user[2], "123456")).size());
    }

    /**
     * Builds the endpoint's login body: an empty pplIdn, with the same account string sent as both
     * pplAli and pplMob.
     */
    private static Map<String, Object> login(String account, String pwd) {
        Map<String, Object> p = new HashMap<>();
        p.put("pplIdn", "");
        p.put("pplAli", account);
        p.put("pplMob", account);
        p.put("pplPsw", pwd);
        return p;
    }
}
