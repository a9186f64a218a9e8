/*
 * Drives the app through the self follow-up form and the doctor follow-up records, and checks each
 * screen against the backend's stored records. Each test builds its own login through QuestSteps
 * and AppRun. Most tests then walk the screens in the user's order: home task or Me-tab list, then
 * record row, then detail, then sub-screen. Some tests cut the server with AppRun.noServer or swap
 * the stored login between listing a record and opening it. openedEmpty swaps RxJava's global
 * error handler for the length of one open and restores it in a finally block.
 */
package com.health.diabetes.quest;

import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.quest.QuestSteps.confirm;
import static com.health.diabetes.quest.QuestSteps.meList;
import static com.health.diabetes.quest.QuestSteps.row;
import static com.health.diabetes.quest.QuestSteps.save;
import static com.health.diabetes.quest.QuestSteps.tap;
import static com.health.diabetes.quest.QuestSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.entity.Flup;
import com.health.diabetes.ui.activity.DiabetesFlupActivity;
import com.health.diabetes.ui.activity.DiabetesFlupHisActivity;
import com.health.diabetes.ui.activity.DiabetesSymptomActivity;
import com.health.diabetes.ui.activity.DoctorFollowUpActivity;
import com.health.diabetes.ui.activity.MedicineDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Follow-up: the self follow-up form from today's task, the records from the Me tab, a self record's and a doctor record's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FollowUpTest {

    /** The form with its checks is sent; the records list it; it opens its detail and its symptoms. */
    @Test
    public void selfFollowUp() throws Exception {
        Activity home = QuestSteps.home();
        Activity form = AppRun.homeTask(home, "9");
        // The home task opened with code "9" must land on the self follow-up form; the taskId
        // checked further down ends with the same "-9".
        assertTrue(form instanceof DiabetesFlupActivity);
        // Uses the same pattern the list and history screens show, so it can be compared to their
        // texts directly.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // The app asks to confirm first and checks the fields after.
        send(form);
        assertEquals("请输入空腹血糖值", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_bld_sugar, "6.2");
        send(form);
        assertEquals("请输入收缩压值", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_ssy, "125");
        send(form);
        assertEquals("请输入舒张压值", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_szy, "82");
        type(form, R.id.et_weight, "65");
        // The form fills tv_bmi itself as soon as the weight is typed, with no save; the history
        // later shows the same "22.49".
        assertEquals("22.49", text(form, R.id.tv_bmi));
        type(form, R.id.et_smoking, "0");
        tap(form, R.id.tvSymptomPolydipsia, R.id.tvSymptomBlurredVision, R.id.rbPsychologicalRecoveryFine,
                R.id.rbMedicationComplianceIntermission, R.id.rbHypoglycemiaNever, R.id.rbSubsequentVisitEver);
        // Symptom labels are TextViews that toggle their selected state on click rather than a
        // checked state.
        assertTrue(form.findViewById(R.id.tvSymptomPolydipsia).isSelected());
        send(form);
        // The dialog's button may appear only after the backend answers, so the test polls for up
        // to 5000 before tapping it.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnIKnow) != null, 5000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnIKnow));
        // Pressing that button is what closes the form after a successful send.
        assertTrue(form.isFinishing());

        List<Map<String, Object>> sent = QuestSteps.records("selectSelfFollow");
        assertEquals(1, sent.size());
        assertEquals("6.2", sent.get(0).get("bldFst"));
        // The two tapped symptoms reach the backend as the code list "1,4", not as their names.
        assertEquals("1,4", sent.get(0).get("diaNam"));
        // The task id is the letter T, today's date with its dashes removed, and the home task
        // code, so the record is tied to the task that opened the form.
        assertEquals("T" + today.replace("-", "") + "-9", sent.get(0).get("taskId"));

        RecyclerView records = meList(home, R.id.flup_record_layout);
        assertEquals(1, records.getAdapter().getItemCount());
        View record = row(records, 0);
        assertEquals("智能随访", text(record.findViewById(R.id.tv_name)));
        assertEquals(today, text(record.findViewById(R.id.tv_time)));
        assertEquals("6.2mmol/L", text(record.findViewById(R.id.tvBloodGlucoseValue)));
        // The satisfaction label is shown on a self record's row.
        assertEquals(View.VISIBLE, record.findViewById(R.id.tvControlSatisfaction).getVisibility());
        Activity his = opened(record, DiabetesFlupHisActivity.class);
        // The history loads its data asynchronously, so the first field is polled before the rest
        // are read.
        assertTrue(AppRun.until(() -> text(his, R.id.tv_bld_sugar).equals("6.2"), 5000));
        assertEquals("本次随访时间:" + today, text(his, R.id.tv_flup_time));
        assertEquals("125", text(his, R.id.tv_ssy));
        assertEquals("82", text(his, R.id.tv_szy));
        assertEquals("22.49", text(his, R.id.tv_bmi));
        assertEquals("良好", text(his, R.id.tv_psychological_adjustment));
        assertEquals("间断服药", text(his, R.id.tv_compliance));
        assertEquals("无", text(his, R.id.tv_low_bld_sugar_reaction));
        assertEquals("有", text(his, R.id.tv_revisit));
        // The history joins the selected symptom names with a comma, in the order tapped.
        assertEquals("多饮,视力模糊", text(his, R.id.tv_symptom));

        tap(his, R.id.tv_symptom);
        Activity symptoms = AppRun.next(3000);
        assertTrue(symptoms instanceof DiabetesSymptomActivity);
        // Opened from the history, the symptom screen is read-only: its save button is gone.
        assertEquals(View.GONE, symptoms.findViewById(R.id.save).getVisibility());
        int chosen = symptoms.getResources().getColor(R.color.lightBlue);
        assertEquals(chosen, ((TextView) symptoms.findViewById(R.id.symptom01)).getCurrentTextColor());
        assertEquals("视力模糊", text(symptoms, R.id.symptom03));
        assertEquals(chosen, ((TextView) symptoms.findViewById(R.id.symptom03)).getCurrentTextColor());
        GradientDrawable label = (GradientDrawable) symptoms.findViewById(R.id.symptom03).getBackground();
        // A chosen label is marked by its text colour only; its rounded background keeps a
        // different colour.
        assertTrue(chosen != label.getColor().getDefaultColor());
        // symptom04 was not tapped, so it keeps the unchosen text colour.
        assertTrue(chosen != ((TextView) symptoms.findViewById(R.id.symptom04)).getCurrentTextColor());
    }

    /** A doctor's record (the seeded account's) opens its detail and its medicines. */
    @Test
    public void doctorFollowUp() throws Exception {
        // DF001 is a record the backend seeds for the demo account, so no form has to be sent
        // first.
        Activity detail = opened(doctorRow("DF001"), DoctorFollowUpActivity.class);
        assertTrue(AppRun.until(() -> text(detail, R.id.tvFollowUpWay).equals("门诊"), 5000));
        assertEquals("无,多食", text(detail, R.id.tvSymptom));
        assertEquals("135/85", text(detail, R.id.tvBloodPressure));
        // Weight and target weight share one field, joined by a slash.
        assertEquals("72/66", text(detail, R.id.tvWeightAndTarget));
        assertEquals("未触及", text(detail, R.id.tvDorsalFootPulses));
        assertEquals("一般", text(detail, R.id.tvPsychologicalRecovery));
        assertEquals("7.1", text(detail, R.id.tvGlycosylatedHemoglobin));
        assertEquals("规律服药", text(detail, R.id.tvMedicationCompliance));
        assertEquals("控制满意", text(detail, R.id.tvFollowUpType));
        assertTrue(text(detail, R.id.tvFollowUpSuggestion).startsWith("控制饮食"));

        tap(detail, R.id.ivMedicationSituation);
        Activity medicines = AppRun.next(3000);
        assertTrue(medicines instanceof MedicineDetailActivity);
        final ListView list = medicines.findViewById(R.id.lvMedicineDetails);
        // The medicine list gets its adapter only when its load returns.
        assertTrue(AppRun.until(() -> list.getAdapter() != null, 5000));
        assertEquals(2, list.getAdapter().getCount());
        // Building row 0 through the adapter with a null convertView reads its texts without
        // needing a layout pass.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("二甲双胍片", text(first.findViewById(R.id.tvMedName)));
        assertEquals("口服，每日2次", text(first.findViewById(R.id.tvMedUse)));
        assertEquals("每次0.5g", text(first.findViewById(R.id.tvMedConsumption)));
    }

    /** A doctor's record whose detail can't be loaded: the screen says so, and its medicines entry has no record to show. */
    @Test
    public void doctorRecordWithoutServer() throws Exception {
        // The row is found while the server is still up, because the list itself needs it; only
        // the detail load is made to fail.
        View row = doctorRow("DF002");
        AppRun.noServer();
        Activity detail = opened(row, DoctorFollowUpActivity.class);
        toast("数据加载失败");
        tap(detail, R.id.ivMedicationSituation);
        Activity medicines = AppRun.next(3000);
        assertTrue(medicines instanceof MedicineDetailActivity);
        toast("数据异常，请稍后重试");
        // A failed load never sets an adapter, so the list stays empty instead of showing stale
        // rows.
        assertEquals(null, ((ListView) medicines.findViewById(R.id.lvMedicineDetails)).getAdapter());
        AppRun.backend();
    }

    /** A doctor's record listed, then not there for the login that opens it (another account signed in): the detail stays as laid out. */
    @Test
    public void doctorRecordGoneWhenOpened() throws Exception {
        // The row is listed under the demo login; loggedIn then stores another account, so the
        // detail request finds no record.
        View doctor = doctorRow("DF001");
        AppRun.loggedIn();
        // tvFollowUpWay stays as the layout left it, with no text filled in.
        assertEquals("", text(openedEmpty(doctor, DoctorFollowUpActivity.class), R.id.tvFollowUpWay));
    }

    /** The same for a self follow-up's record. */
    @Test
    public void selfRecordGoneWhenOpened() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // The record is added straight through the backend call, with only the auth fields and a
        // fasting value, so the test does not depend on the form.
        Map<String, Object> p = AppRun.auth();
        p.put("bldFst", "6.0");
        AppRun.call("/diabetes/app/patient/addSelfFollow", p);
        View self = row(meList(QuestSteps.start(), R.id.flup_record_layout), 0);
        // Swapping the login after the row is listed makes the detail load come back empty for
        // this record.
        AppRun.loggedIn();
        assertEquals("", text(openedEmpty(self, DiabetesFlupHisActivity.class), R.id.tv_bld_sugar));
    }

    /** A self follow-up that finds no server: it says so and the form stays for another try. */
    @Test
    public void selfFollowUpWithoutServer() throws Exception {
        Activity form = AppRun.homeTask(QuestSteps.home(), "9");
        type(form, R.id.et_bld_sugar, "5.6");
        type(form, R.id.et_ssy, "120");
        type(form, R.id.et_szy, "80");
        AppRun.noServer();
        send(form);
        // The failure toast comes from the send after confirmation, since the three required
        // fields passed validation.
        toast("保存失败,请重试");
        assertFalse(form.isFinishing());
        AppRun.backend();
        // The backend query after the failure shows that nothing was stored.
        assertTrue(QuestSteps.records("selectSelfFollow").isEmpty());
    }

    /** Presses save and confirms the follow-up tip. */
    private static void send(Activity form) {
        // The app shows its confirmation dialog before it validates, so every send needs both
        // steps.
        save(form);
        confirm();
    }

    /** The seeded account, from the start: the Me tab's follow-up records, the row of the doctor's record of that code. */
    private static View doctorRow(String folCod) throws Exception {
        QuestSteps.demoLoggedIn();
        RecyclerView records = meList(QuestSteps.start(), R.id.flup_record_layout);
        for (int i = 0; i < records.getAdapter().getItemCount(); i++) {
            View row = row(records, i);
            // The row shows no follow-up code, so the code is read from the adapter's data item at
            // the same index.
            if (folCod.equals(((Flup.His.ListBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) records.getAdapter())
                    .getData().get(i)).getFolCod())) {
                // A matching record must also be labelled as a doctor follow-up, unlike the self
                // record's "智能随访".
                assertEquals("医生随访", text(row.findViewById(R.id.tv_name)));
                return row;
            }
        }
        // Reached only when no row carries that code.
        throw new AssertionError("no record " + folCod);
    }

    /** Opens a record whose load finds nothing: nothing is thrown (a throw in the app's callback would end the app), the screen stays. */
    private static Activity openedEmpty(View row, Class<?> screen) throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this global handler, so collecting them here
        // lets the test see them instead of the app ending.
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            Activity opened = opened(row, screen);
            // Gives the empty load time to finish and to call its callbacks before the checks run.
            AppRun.idle(1000);
            assertEquals("[]", thrown.toString());
            assertFalse(opened.isFinishing());
            return opened;
        } finally {
            // Resetting to null restores RxJava's default handling, so later tests are not
            // affected by this list.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Taps a record's row and opens the screen it starts. */
    private static Activity opened(View row, Class<?> screen) throws Exception {
        tap(row);
        Activity opened = AppRun.next(3000);
        // Checked with isInstance because the expected screen class is passed in.
        assertTrue(screen.isInstance(opened));
        return opened;
    }
}
