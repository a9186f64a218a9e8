/*
 * Drives the login screen, reached from the guest start, through the AccountSteps helpers. Each
 * test registers its own user with newUser, whose array holds the identity number, phone and
 * account at indexes 0, 1 and 2. A success is judged by the next intent naming HomeActivity, the
 * stored iden and the profile the backend holds. A refusal is judged by the toast, by no next
 * intent within half a second and by an empty stored iden. The phone tests get the real SMS code
 * through requestCode and move the clock with later to watch the resend countdown.
 */
package com.health.diabetes.account;

import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.account.AccountSteps.accountLogin;
import static com.health.diabetes.account.AccountSteps.click;
import static com.health.diabetes.account.AccountSteps.later;
import static com.health.diabetes.account.AccountSteps.loginScreen;
import static com.health.diabetes.account.AccountSteps.newUser;
import static com.health.diabetes.account.AccountSteps.pressLogin;
import static com.health.diabetes.account.AccountSteps.profile;
import static com.health.diabetes.account.AccountSteps.requestCode;
import static com.health.diabetes.account.AccountSteps.stored;
import static com.health.diabetes.account.AccountSteps.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.AgreementPrivacyActivity;
import com.health.diabetes.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Logging in from the guest screen's me tab: by account and password, by phone and SMS code; the agreement links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    @Test
    public void logsInWithAccountAndPassword() throws Exception {
        // The user is created with the password 123456, which accountLogin uses below.
        String[] user = newUser();
        Activity login = loginScreen();
        Intent next = accountLogin(login, user[2], "123456");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(user[0], stored("iden"));
        assertEquals(user[1], profile().get("pplMob"));
    }

    @Test
    public void accountLoginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        String[] user = newUser();
        Activity login = loginScreen();
        // An account of a single space is refused as empty, just like no text at all.
        pressLogin(login, " ", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        pressLogin(login, user[2], "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        pressLogin(login, user[2], "654321");
        // The wrong password is refused by the backend's answer, unlike the two local checks
        // above, so it is checked through toastSays.
        assertTrue(toastSays("用户名或密码错误"));
        // No new screen within half a second and an empty iden show that none of the three
        // attempts logged in.
        assertNull(AppRun.nextIntent(500));
        assertEquals("", stored("iden"));
    }

    @Test
    public void logsInWithPhoneAndSmsCode() throws Exception {
        String[] user = newUser();
        Activity login = loginScreen();
        // Switches the form to phone mode; from here et_pwd takes the SMS code.
        click(login, R.id.login_by_phone);
        type(login, R.id.et_phone, user[1]);
        String code = requestCode(login, user[1]);
        // While counting down, the button is disabled and its text changes. After two seconds on
        // the clock, the text must compare lower than the text read just before.
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
        String counted = text(login, R.id.tv_get_code);
        later(2);
        assertTrue(text(login, R.id.tv_get_code).compareTo(counted) < 0);

        type(login, R.id.et_pwd, code);
        click(login, R.id.login_btn);
        Intent next = AppRun.nextIntent(5000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user[0], stored("iden"));
        assertEquals(user[2], profile().get("pplAli"));

        // Sixty more seconds end the countdown: the default label returns and the button is
        // enabled again, even though the login has already moved on.
        later(60);
        assertEquals("获取验证码", text(login, R.id.tv_get_code));
        assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void phoneLoginRefusesBadPhoneAndWrongCode() throws Exception {
        String[] user = newUser();
        Activity login = loginScreen();
        click(login, R.id.login_by_phone);
        // A number this short is refused before any code is requested.
        type(login, R.id.et_phone, "1370000");
        click(login, R.id.tv_get_code);
        assertEquals("请输入有效手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, user[1]);
        String code = requestCode(login, user[1]);
        // A space in the code is refused locally, before any backend call.
        type(login, R.id.et_pwd, "12 34");
        click(login, R.id.login_btn);
        assertEquals("请输入合法字符", ShadowToast.getTextOfLatestToast());
        // Picks a code that is certain to differ from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(login, R.id.et_pwd, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.login_btn);
        assertTrue(toastSays("验证码错误"));
        assertNull(AppRun.nextIntent(500));
        assertEquals("", stored("iden"));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() throws Exception {
        Activity login = loginScreen();
        // Matched by index with links: the title each page must show and the file name the web
        // view's last URL must end with.
        String[][] pages = {{"用户协议", "agreement.html"}, {"隐私政策", "privacy.html"}};
        int[] links = {R.id.agreement, R.id.tvPrivacy};
        for (int i = 0; i < links.length; i++) {
            click(login, links[i]);
            Activity page = AppRun.next(5000);
            assertTrue(page instanceof AgreementPrivacyActivity);
            assertEquals(pages[i][0], text(page, R.id.title));
            WebView web = page.findViewById(R.id.wvContent);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(pages[i][1]));
        }
    }
}
