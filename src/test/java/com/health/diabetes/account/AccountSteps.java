package com.health.diabetes.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.LoginActivity;
import com.health.diabetes.ui.activity.SettingActivity;
import com.health.diabetes.ui.activity.UnLoginMainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Steps the account tests share: users on the backend, the way from the start to a screen, typing and popups. */
final class AccountSteps {

    private static int users = new Random().nextInt(500);

    private AccountSteps() {
    }

    /** Numbers no user has yet: {ID number (a man born 1985-01-01), phone, account name}. */
    static String[] freshNumbers() {
        users++;
        return new String[]{String.format("33010219850101%02d1%d", users / 10 % 100, users % 10),
                String.format("1370%07d", users), "acc" + users};
    }

    /** Registers a fresh user on the backend (not stored in the app), password 123456; gives {iden, phone, account}. */
    static String[] newUser() throws Exception {
        String[] user = freshNumbers();
        Map<String, Object> p = new HashMap<>();
        p.put("pplIdn", user[0]);
        p.put("pplMob", user[1]);
        p.put("pplAli", user[2]);
        p.put("pplPsw", "123456");
        p.put("pplNam", "账户" + users);
        AppRun.call("/diabetes/app/nologin/patient/addPatient", p);
        return user;
    }

    /** From the app's start: the splash, the guest screen, its me tab opens LoginActivity. */
    static Activity loginScreen() throws Exception {
        AppRun.backend();
        AppRun.launch();
        Activity guest = AppRun.next(10000);
        assertTrue(guest instanceof UnLoginMainActivity);
        guest.findViewById(R.id.me_layout).performClick();
        Activity login = AppRun.next(5000);
        assertTrue(login instanceof LoginActivity);
        AppRun.idle(0);
        return login;
    }

    /** With a stored login, from the start: the splash, HomeActivity, its me tab, the settings entry. */
    static Activity settingScreen() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        AppRun.permissionsGranted();
        AppRun.launch();
        Activity home = AppRun.next(10000);
        assertTrue(home instanceof HomeActivity);
        click(home, R.id.me_layout);
        click(home, R.id.setting_layout);
        Activity setting = AppRun.next(5000);
        assertTrue(setting instanceof SettingActivity);
        return setting;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.idle(0);
    }

    static void pressLogin(Activity login, String user, String pwd) {
        AppRun.type(login, R.id.et_user, user);
        AppRun.type(login, R.id.et_pwd, pwd);
        click(login, R.id.login_btn);
    }

    /** Types account and password and presses login; gives the screen the app starts next. */
    static Intent accountLogin(Activity login, String user, String pwd) {
        pressLogin(login, user, pwd);
        return AppRun.nextIntent(5000);
    }

    static boolean toastSays(String text) throws Exception {
        return AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Presses the get-code button and waits for its countdown; gives the code the backend sent to the phone. */
    static String requestCode(Activity a, String phone) throws Exception {
        TextView button = a.findViewById(R.id.tv_get_code);
        View target = a.findViewById(R.id.get_code) != null ? a.findViewById(R.id.get_code) : button;
        target.performClick();
        assertTrue(AppRun.until(() -> button.getText().toString().endsWith("s"), 5000));
        return AppRun.backend().lastSmsCode(phone);
    }

    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String stored(String key) {
        return AppRun.prefs().getString(key, "");
    }

    /** The user's profile as the backend holds it, asked with the stored login. */
    static Map<String, Object> profile() throws Exception {
        Map<String, Object> p = new HashMap<>();
        p.put("pplIdn", stored("iden"));
        p.put("currentAli", stored("account_name"));
        p.put("token", stored("token"));
        return AppRun.call("/diabetes/app/patient/patientSelfCenter", p);
    }

    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** Picks a row of a popup's list once the backend's rows are in it. */
    static void pick(View popup, int listId, int position) throws Exception {
        ListView list = popup.findViewById(listId);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > position, 5000));
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRun.idle(0);
    }

    /** In the four-level address popup opened from et_address: province, city, district and street rows, then confirm. */
    static void pickAddress(Activity a, int... rows) throws Exception {
        click(a, R.id.et_address);
        View popup = popup();
        int[] lists = {R.id.lvProvince, R.id.lvCity, R.id.lvDistrict, R.id.lvStreet};
        for (int i = 0; i < rows.length; i++) {
            pick(popup, lists[i], rows[i]);
        }
        popup.findViewById(R.id.tvConfirm).performClick();
        AppRun.idle(0);
    }

    /** Opens the hospital popup from et_hospital and picks a row. */
    static void pickHospital(Activity a, int row) throws Exception {
        click(a, R.id.et_hospital);
        assertTrue(AppRun.until(() -> popup() != null && popup().findViewById(R.id.lvHospital) != null, 5000));
        pick(popup(), R.id.lvHospital, row);
    }
}
