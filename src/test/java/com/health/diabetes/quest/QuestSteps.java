package com.health.diabetes.quest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the questionnaire and follow-up tests share: the start to the home screen, the Me tab's lists, taps and the backend's records. */
final class QuestSteps {

    private QuestSteps() {
    }

    /** A fresh logged-in user with a screening (fasting 7.5: 糖尿病, level 3, so home tasks and a plan), from the app's start. */
    static Activity home() throws Exception {
        screened();
        return start();
    }

    /** A fresh logged-in user with a screening (fasting 7.5: 糖尿病, level 3). */
    static void screened() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        AppRun.screened();
    }

    /** From the app's start with the stored login: the splash opens HomeActivity, its home tab loaded. */
    static Activity start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.launch();
        Activity home = AppRun.next(10000);
        assertTrue(home instanceof HomeActivity);
        return AppRun.loaded(home);
    }

    /** Stores the login of the backend's seeded account (owner of the doctor follow-ups) as the login screen does. */
    @SuppressWarnings("unchecked")
    static void demoLoggedIn() throws Exception {
        AppRun.backend();
        Map<String, Object> login = new HashMap<>();
        login.put("pplIdn", "");
        login.put("pplAli", "demo");
        login.put("pplMob", "demo");
        login.put("pplPsw", "123456");
        Map<String, Object> info = (Map<String, Object>) AppRun.call("/diabetes/app/nologin/patient/loginIn", login).get("userInfo");
        RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE).edit()
                .putString("iden", (String) info.get("pplIdn")).putString("name", (String) info.get("pplNam"))
                .putString("phone", (String) info.get("pplMob")).putString("account_name", "demo")
                .putString("token", (String) info.get("token")).putString("updateFlag", (String) info.get("updateFlag"))
                .putString("sex", (String) info.get("pplSex")).apply();
    }

    /** The Me tab's entry of that id: opens its screen and waits for its list. */
    static RecyclerView meList(Activity home, int entry) throws Exception {
        AppRun.tap(home.findViewById(R.id.me_layout));
        AppRun.tap(home.findViewById(entry));
        Activity screen = AppRun.next(3000);
        final RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertTrue(AppRun.until(() -> list.getAdapter() != null, 5000));
        return list;
    }

    /** The row whose tv_name shows that name. */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = AppRun.row(list, i);
            if (name.equals(AppRun.text(row.findViewById(R.id.tv_name)))) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The texts of one view in each row of a list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(AppRun.text(AppRun.row(list, i).findViewById(id)));
        }
        return texts;
    }

    /** Taps views of a screen in turn (radio buttons and check boxes have no click listener to report). */
    static void tap(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            AppRun.idle(0);
        }
    }

    /** Presses save; gives the toast it shows. */
    static String save(Activity a) {
        ShadowToast.reset();
        tap(a, R.id.save);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the dialog that is showing. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppRun.tap(dialog.findViewById(R.id.confirm));
    }

    /** Waits for a toast with that text. */
    static void toast(String text) throws Exception {
        assertTrue(AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** The user filled questionnaire type (1 basic, 2 awareness, 3 knowledge) earlier: answers from question id first on. */
    static void filled(int type, int first, String... answers) throws Exception {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < answers.length; i++) {
            Map<String, Object> a = new HashMap<>();
            a.put("pplIdn", AppRun.auth().get("pplIdn"));
            a.put("type", type);
            a.put("questionId", first + i);
            a.put("userAnswer", answers[i]);
            list.add(a);
        }
        Map<String, Object> p = AppRun.auth();
        p.put("userAnswer", list);
        AppRun.call("/diabetes/question/submitQuestion", p);
    }

    /** The user's records at a patient path of the backend (selectSelfQuestion, selectSelfFollow), newest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(String path) throws Exception {
        Map<String, Object> p = AppRun.auth();
        p.put("sTime", "");
        p.put("eTime", "");
        return (List<Map<String, Object>>) AppRun.call("/diabetes/app/patient/" + path, p).get("list");
    }
}
