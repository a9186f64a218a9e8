/*
 * Tests registration. personalForm goes from the login screen's register link through the phone
 * step, using the backend's SMS code, to the personal form, which opens on the same activity. The
 * identity number typed there is looked up after a two-second pause, filling in the sex and the
 * birth date, and also the name for a number that is already known. One test completes the form
 * with freshNumbers values and checks the stored iden and the backend profile. The other test
 * collects the form's local refusals and ends with the backend refusing an identity that is
 * already registered.
 */
package com.health.diabetes.account;

import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.account.AccountSteps.click;
import static com.health.diabetes.account.AccountSteps.freshNumbers;
import static com.health.diabetes.account.AccountSteps.later;
import static com.health.diabetes.account.AccountSteps.loginScreen;
import static com.health.diabetes.account.AccountSteps.newUser;
import static com.health.diabetes.account.AccountSteps.pickAddress;
import static com.health.diabetes.account.AccountSteps.pickHospital;
import static com.health.diabetes.account.AccountSteps.profile;
import static com.health.diabetes.account.AccountSteps.requestCode;
import static com.health.diabetes.account.AccountSteps.stored;
import static com.health.diabetes.account.AccountSteps.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.PhoneRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Registering from the login screen: phone and SMS code, then the personal form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {

    /** From the start to the personal form, the phone verified with the backend's code. */
    private static Activity personalForm(String phone) throws Exception {
        Activity login = loginScreen();
        click(login, R.id.register);
        Activity register = AppRun.next(5000);
        assertTrue(register instanceof PhoneRegisterActivity);
        // Lets the register screen finish starting before typing.
        AppRun.idle(0);
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_verify_code, requestCode(register, phone));
        click(register, R.id.next);
        // The personal form replaces the phone step inside the same activity, so the identity
        // field appearing is the sign that the step passed.
        assertTrue(AppRun.until(() -> register.findViewById(R.id.et_identity) != null, 5000));
        return register;
    }

    /** Types the ID number; after the screen's two-second pause it asks the backend, which fills the form. */
    private static void typeIdNumber(Activity form, String iden) throws Exception {
        type(form, R.id.et_identity, iden);
        // Moves the clock past the screen's pause; without this, the lookup is not sent.
        later(2);
        // A filled birth date shows that the backend's answer has reached the form.
        assertTrue(AppRun.until(() -> text(form, R.id.tv_birth).length() > 0, 5000));
    }

    @Test
    public void registersAndOpensHomeLoggedIn() throws Exception {
        // freshNumbers gives an identity number, phone and account in the same index order as
        // newUser, none of them registered yet.
        String[] user = freshNumbers();
        Activity form = personalForm(user[1]);
        typeIdNumber(form, user[0]);
        // The sex and birth date come from the backend's lookup of user[0], not from anything this
        // test computes.
        assertEquals("男", text(form, R.id.tv_sex));
        assertEquals("1985-01-01", text(form, R.id.tv_birth));

        // The four indexes pick province, city, district and street in turn. The profile below
        // holds the codes that follow from this pick: city 110100 and street 110101002.
        pickAddress(form, 0, 0, 0, 1);
        assertEquals("北京市 北京市辖区 东城区 景山街道", text(form, R.id.et_address));
        // The hospital list depends on the picked district, so the address is picked first.
        pickHospital(form, 1);
        assertEquals("东城区第一医院", text(form, R.id.et_hospital));
        type(form, R.id.et_street, "景山前街1号");
        type(form, R.id.et_name, "新用户");
        type(form, R.id.et_account, user[2]);
        type(form, R.id.et_pwd, "abc12345");
        type(form, R.id.et_confirm_pwd, "abc12345");
        click(form, R.id.complete);

        Intent next = AppRun.nextIntent(5000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user[0], stored("iden"));
        Map<String, Object> held = profile();
        assertEquals(user[1], held.get("pplMob"));
        assertEquals("新用户", held.get("pplNam"));
        assertEquals("东城区第一医院", held.get("hosNam"));
        assertEquals("110100", held.get("city"));
        assertEquals("110101002", held.get("street"));
        assertEquals("景山前街1号", held.get("detailAddr"));
    }

    @Test
    public void registrationRefusals() throws Exception {
        String[] known = newUser();
        String[] user = freshNumbers();
        Activity form = personalForm(user[1]);
        // An ID number the backend knows fills and locks the name; the backend then refuses it.
        typeIdNumber(form, known[0]);
        assertTrue(text(form, R.id.et_name).startsWith("账户"));
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
        // Opening the hospital picker before any region is picked is refused with a toast.
        click(form, R.id.et_hospital);
        assertEquals("请先选择省市区", ShadowToast.getTextOfLatestToast());
        // Picking only two levels sets no address, so the field stays empty.
        pickAddress(form, 0, 0);
        assertEquals("您还没有选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.et_address));
        type(form, R.id.et_pwd, "abc12345");
        type(form, R.id.et_confirm_pwd, "abc12346");
        click(form, R.id.complete);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_confirm_pwd, "abc12345");
        // With the passwords matching, the only remaining fault is the known identity number,
        // which the backend refuses.
        click(form, R.id.complete);
        assertTrue(toastSays("该身份证号已注册"));
        assertNull(AppRun.nextIntent(500));
    }
}
