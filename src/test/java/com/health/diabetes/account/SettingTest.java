/*
 * Tests the settings screen, reached through settingScreen with a stored login. dialogClick
 * presses a dialog button and idles the main looper, so the click's effects land before the next
 * assertion. open taps an entry and asserts the class of the activity that starts next. The tests
 * rename the account once, log out to the guest start, change the bound phone with an SMS code,
 * and pick a region and a hospital. Each result is checked against the stored preferences and the
 * backend profile.
 */
package com.health.diabetes.account;

import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.account.AccountSteps.click;
import static com.health.diabetes.account.AccountSteps.freshNumbers;
import static com.health.diabetes.account.AccountSteps.pickAddress;
import static com.health.diabetes.account.AccountSteps.pickHospital;
import static com.health.diabetes.account.AccountSteps.profile;
import static com.health.diabetes.account.AccountSteps.requestCode;
import static com.health.diabetes.account.AccountSteps.settingScreen;
import static com.health.diabetes.account.AccountSteps.stored;
import static com.health.diabetes.account.AccountSteps.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.LoginActivity;
import com.health.diabetes.ui.activity.PhoneResetActivity;
import com.health.diabetes.ui.activity.UnLoginMainActivity;
import com.health.diabetes.ui.activity.UpdateAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The settings screen (home, me tab, settings): nickname, log out, bound phone, address and hospital. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingTest {

    private static void dialogClick(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRun.idle(0);
    }

    /**
     * Waits up to five seconds for the activity the tap starts and fails if it is not of the given
     * class.
     */
    private static Activity open(Activity from, int entry, Class<?> screen) throws Exception {
        click(from, entry);
        Activity next = AppRun.next(5000);
        assertTrue(screen.isInstance(next));
        return next;
    }

    @Test
    public void changesNicknameOnceThenLogsOut() throws Exception {
        Activity setting = settingScreen();
        assertEquals(stored("account_name"), text(setting, R.id.tv_account));
        // The unused account number gives a nickname that no other user holds.
        String nickname = "nick" + freshNumbers()[2];
        click(setting, R.id.tv_account);
        // Cancel closes the rename dialog without changing anything.
        dialogClick(ShadowDialog.getLatestDialog(), R.id.cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(setting, R.id.tv_account);
        Dialog rename = ShadowDialog.getLatestDialog();
        dialogClick(rename, R.id.confirm);
        // Confirming with an empty field is refused with a toast, and the same dialog is then
        // filled in for the next try.
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) rename.findViewById(R.id.et_user)).setText(nickname);
        dialogClick(rename, R.id.confirm);
        // The label changes only once the backend has answered, so the test waits for it.
        assertTrue(AppRun.until(() -> nickname.equals(text(setting, R.id.tv_account)), 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(nickname, profile().get("pplAli"));
        click(setting, R.id.tv_account);
        // After the rename, tapping the account again brings up no new dialog: the latest is still
        // the hidden rename dialog, so the name can be changed only once.
        assertSame(rename, ShadowDialog.getLatestDialog());
        assertFalse(rename.isShowing());

        click(setting, R.id.exit);
        dialogClick(ShadowDialog.getLatestDialog(), R.id.cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A cancelled exit keeps the stored identity.
        assertFalse(stored("iden").isEmpty());
        click(setting, R.id.exit);
        dialogClick(ShadowDialog.getLatestDialog(), R.id.confirm);
        Intent next = AppRun.nextIntent(5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen starts with its task cleared, so pressing back does not return to
        // settings.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", stored("iden"));
        // Relaunching after logout lands on the guest start screen, which shows that the cleared
        // login lasts.
        AppRun.launch();
        assertTrue(AppRun.next(10000) instanceof UnLoginMainActivity);
    }

    @Test
    public void changesTheBoundPhone() throws Exception {
        Activity setting = settingScreen();
        String oldPhone = stored("phone");
        Activity reset = open(setting, R.id.phone_reset_layout, PhoneResetActivity.class);
        // The old phone is filled in from storage, and the code is requested for it, not for the
        // new number.
        assertEquals(oldPhone, text(reset, R.id.et_phone));
        String code = requestCode(reset, oldPhone);
        String newPhone = freshNumbers()[1];
        type(reset, R.id.etNewPhone, newPhone);
        type(reset, R.id.et_verify_code, "000000".equals(code) ? "111111" : "000000");
        click(reset, R.id.complete);
        assertTrue(toastSays("验证码错误"));
        // A wrong code keeps the screen open for another try.
        assertFalse(reset.isFinishing());

        type(reset, R.id.et_verify_code, code);
        click(reset, R.id.complete);
        // The screen finishes only once the backend accepts; storage and the profile then both
        // hold the new phone.
        assertTrue(AppRun.until(reset::isFinishing, 5000));
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(newPhone, stored("phone"));
        assertEquals(newPhone, profile().get("pplMob"));
    }

    @Test
    public void changesAddressAndHospital() throws Exception {
        Activity address = open(settingScreen(), R.id.address_reset_layout, UpdateAddressActivity.class);
        // Index 1 picks the second province, followed by its first city, second district and first
        // street. The profile stores the joined names under province and each level's code
        // separately.
        pickAddress(address, 1, 0, 1, 0);
        assertEquals("浙江省 杭州市 西湖区 北山街道", text(address, R.id.et_address));
        type(address, R.id.et_street, "北山路20号");
        // The first hospital of the picked district; it is stored as hosCod and hosNam and in the
        // hospital preference.
        pickHospital(address, 0);
        click(address, R.id.btnSave);
        assertTrue(AppRun.until(address::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> held = profile();
        // province holds the joined display text, while provinceCode holds the code.
        assertEquals("浙江省 杭州市 西湖区 北山街道", held.get("province"));
        assertEquals("330000", held.get("provinceCode"));
        assertEquals("330100", held.get("city"));
        assertEquals("330106", held.get("district"));
        assertEquals("330106001", held.get("street"));
        assertEquals("H33010601", held.get("hosCod"));
        assertEquals("西湖区人民医院", held.get("hosNam"));
        assertEquals("北山路20号", held.get("detailAddr"));
        assertEquals("西湖区人民医院", stored("hospital"));
    }

    @Test
    public void addressNeedsRegionThenHospital() throws Exception {
        Activity address = open(settingScreen(), R.id.address_reset_layout, UpdateAddressActivity.class);
        // Saving with nothing picked names the first missing step; the checks run in order, region
        // first and then hospital.
        click(address, R.id.btnSave);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        click(address, R.id.et_hospital);
        assertEquals("请先选择省市区", ShadowToast.getTextOfLatestToast());
        pickAddress(address, 0, 0, 1, 0);
        click(address, R.id.btnSave);
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
        // Nothing was saved, so the profile's province stays empty.
        assertEquals("", profile().get("province"));
    }
}
