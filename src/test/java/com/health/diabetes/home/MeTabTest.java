/*
 * Runs one test against the backend with a stored login. It sets the patient's hospital through a
 * backend call, starts home, switches to the Me tab and checks the profile fields. The name,
 * account and phone must match the "Diabetes" shared preferences, and the hospital must be the
 * name the backend resolves. It then taps six entries in turn and checks that each starts its
 * screen and that the screen is still open. backend() and loggedIn() must run before
 * HomeSteps.start, because start goes from the splash using the stored login.
 */
package com.health.diabetes.home;

import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.home.HomeSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.FlupRecordActivity;
import com.health.diabetes.ui.activity.HealthRecordActivity;
import com.health.diabetes.ui.activity.MyAppointmentActivity;
import com.health.diabetes.ui.activity.QuestionnaireRecordActivity;
import com.health.diabetes.ui.activity.ScreeningReportActivity;
import com.health.diabetes.ui.activity.SettingActivity;
import com.health.diabetes.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Me tab: the profile from the backend and the entries to the user's own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTabTest {

    @Test
    public void profileAndEntries() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // The hospital is set on the backend only (the stored login has none): the tab shows what getPatientCenter answers.
        java.util.Map<String, Object> p = AppRun.auth();
        // The update is sent before home starts, so the profile the Me tab loads already carries
        // this hospital code.
        p.put("hosCod", "H33010601");
        AppRun.call("/diabetes/app/patient/updatePatient", p);
        Activity home = HomeSteps.start().get();
        tap(home.findViewById(R.id.me_layout));
        // Tapping the Me tab must move the home pager to page index 4, the fifth page.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.home_viewpager)).getCurrentItem());
        final View me = AppRun.fragment(home, MeFragment.class).getView();
        // The profile fills in after the backend replies, so this waits up to 10 s for a non-empty
        // name before the other fields are read.
        assertTrue(AppRun.until(() -> text(me.findViewById(R.id.tv_name)).length() > 0, 10000));

        SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
        // Only these three fields are compared with the preferences; sex is checked only as one of
        // the two characters, and the hospital against a fixed name.
        assertEquals(login.getString("name", null), text(me.findViewById(R.id.tv_name)));
        assertEquals(login.getString("account_name", null), text(me.findViewById(R.id.tv_account)));
        assertEquals(login.getString("phone", null), text(me.findViewById(R.id.tv_phone)));
        assertTrue(text(me.findViewById(R.id.tv_sex)).matches("[男女]"));
        assertEquals("西湖区人民医院", text(me.findViewById(R.id.tv_hospital)));

        // entries and screens are parallel arrays of six, so index i pairs a layout id with the
        // activity it must start; add or remove both at the same index.
        int[] entries = {R.id.health_record_layout, R.id.my_appointment_layout, R.id.questionnaire_record_layout,
                R.id.screening_report_layout, R.id.flup_record_layout, R.id.setting_layout};
        Class<?>[] screens = {HealthRecordActivity.class, MyAppointmentActivity.class, QuestionnaireRecordActivity.class,
                ScreeningReportActivity.class, FlupRecordActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(me.findViewById(entries[i]));
            // started asserts that the intent is for screens[i] within 3000 ms; open then brings
            // that activity up, and it must not be finishing.
            assertFalse(AppRun.open(started(screens[i])).isFinishing());
        }
    }
}
