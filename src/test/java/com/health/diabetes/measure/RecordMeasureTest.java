/*
 * Walks each measurement screen (blood sugar, pressure, weight, sport, medication) through its
 * validation toasts to a save. It then reads the stored record back through MeasureSteps.records
 * and compares its fields with what was typed and with extras the entry point put on the screen's
 * intent. Screens are reached three ways: the home tile, home tasks by code through homeTask, and
 * the plan calendar by index through planItem. What follows a save depends on the entry: a warning
 * or share screen, a clock-in dialog, or the screen simply closing.
 */
package com.health.diabetes.measure;

import static com.health.diabetes.AppRun.homeTask;
import static com.health.diabetes.AppRun.homeView;
import static com.health.diabetes.AppRun.planItem;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.measure.MeasureSteps.clockIn;
import static com.health.diabetes.measure.MeasureSteps.confirmPicker;
import static com.health.diabetes.measure.MeasureSteps.home;
import static com.health.diabetes.measure.MeasureSteps.records;
import static com.health.diabetes.measure.MeasureSteps.started;
import static com.health.diabetes.measure.MeasureSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.BloodPressureWarningActivity;
import com.health.diabetes.ui.activity.BloodSugarActivity;
import com.health.diabetes.ui.activity.BloodSugarWarningActivity;
import com.health.diabetes.ui.activity.HealthAnalysisActivity;
import com.health.diabetes.ui.activity.MedicationActivity;
import com.health.diabetes.ui.activity.PressureActivity;
import com.health.diabetes.ui.activity.SelectSportTypeActivity;
import com.health.diabetes.ui.activity.SportsActivity;
import com.health.diabetes.ui.activity.WeightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Recording each measurement from the logged-in app: home tile, home daily tasks and the plan calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecordMeasureTest {

    /** Blood sugar from the home tile: each missing field's message, then a normal fasting value opens the share screen. */
    @Test
    public void bloodSugarFromTheHomeTile() throws Exception {
        // An unscreened user, so the home tile is the only way in.
        Activity home = home(false);
        tap(homeView(home, R.id.blood_sugar_layout));
        Activity sugar = AppRun.next(3000);
        assertTrue(sugar instanceof BloodSugarActivity);
        // Checks run in order: value, then time, then period. Each one stops the save, so the
        // toasts appear one at a time as fields are filled.
        tap(sugar, R.id.save);
        assertEquals("血糖值不能为空", ShadowToast.getTextOfLatestToast());
        type(sugar, R.id.et_blood_sugar_result, "5.2");
        // The time field is cleared here so that the time check is reached.
        type(sugar, R.id.tv_time, "");
        tap(sugar, R.id.save);
        assertEquals("请选择测量时间", ShadowToast.getTextOfLatestToast());
        // The picker is confirmed at its preset. The result must have the yyyy-MM-dd HH:mm:ss
        // form.
        tap(sugar, R.id.tv_time);
        confirmPicker();
        assertTrue(text(sugar, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        tap(sugar, R.id.save);
        assertEquals("请选择测量时段", ShadowToast.getTextOfLatestToast());
        // tv_limosis is the fasting period; the record below stores it as 空腹.
        tap(sugar, R.id.tv_limosis);
        tap(sugar, R.id.save);

        // A successful save starts the warning screen, shows 保存成功 and finishes the entry screen.
        Intent warning = started(BloodSugarWarningActivity.class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sugar.isFinishing());
        // Records come newest first, so get(0) is this reading. A fasting value goes to bldFst,
        // and tesDat is the text the picker wrote.
        Map<String, Object> saved = records("Glucose").get(0);
        assertEquals("5.2", saved.get("bldFst"));
        assertEquals("空腹", saved.get("tesTim"));
        assertEquals(text(sugar, R.id.tv_time), saved.get("tesDat"));

        // A normal 5.2 fasting value gets the praise title and the share button. Sharing opens the
        // analysis screen and closes the share screen.
        Activity share = AppRun.open(warning);
        assertEquals("血糖控制的不错哟!", text(share, R.id.tvTitle));
        assertEquals("匿名分享到糖圈", text(share, R.id.btnConfirmOrShare));
        tap(share, R.id.btnConfirmOrShare);
        started(HealthAnalysisActivity.class);
        assertTrue(share.isFinishing());
    }

    /** Blood sugar from the home task 餐后血糖: the task's id and water flag reach the backend with the reading. */
    @Test
    public void bloodSugarFromTheHomeTask() throws Exception {
        // Task code 2 is the after-meal blood sugar task on a screened user's home screen.
        Activity sugar = homeTask(home(true), "2");
        assertTrue(sugar instanceof BloodSugarActivity);
        type(sugar, R.id.et_blood_sugar_result, "6.0");
        // An after-lunch reading is stored in bldPst, not bldFst.
        tap(sugar, R.id.tv_after_lunch);
        tap(sugar, R.id.save);
        started(BloodSugarWarningActivity.class);
        Map<String, Object> saved = records("Glucose").get(0);
        assertEquals("6.0", saved.get("bldPst"));
        // The taskId extra the home task put on the intent must arrive on the record, along with
        // drinkStatus "1".
        assertEquals(sugar.getIntent().getStringExtra("taskId"), saved.get("taskId"));
        assertEquals("1", saved.get("drinkStatus"));
    }

    /** Blood pressure from the plan calendar (its task key and score go along); a high pair and a low pair open their warnings. */
    @Test
    public void bloodPressureFromThePlanCalendar() throws Exception {
        // Plan calendar item 1 opens the pressure screen.
        Activity home = home(true);
        Activity pressure = planItem(home, 1);
        assertTrue(pressure instanceof PressureActivity);
        // The systolic value is checked before the diastolic one.
        tap(pressure, R.id.save);
        assertEquals("收缩压不能为空", ShadowToast.getTextOfLatestToast());
        type(pressure, R.id.tv_ssy, "150");
        tap(pressure, R.id.save);
        assertEquals("舒张压不能为空", ShadowToast.getTextOfLatestToast());
        type(pressure, R.id.tv_szy, "95");
        // 150/95 opens the 血压偏高 warning, and the entry screen closes.
        tap(pressure, R.id.save);
        Activity high = AppRun.open(started(BloodPressureWarningActivity.class));
        assertTrue(pressure.isFinishing());
        assertEquals("血压偏高", text(high, R.id.tvTitle));
        tap(high, R.id.btnConfirmOrShare);
        assertTrue(high.isFinishing());
        Map<String, Object> saved = records("Pressure").get(0);
        assertEquals("150", saved.get("bldSys"));
        assertEquals("95", saved.get("bldDia"));
        // This non-empty check keeps the next assertion from passing on two empty values.
        assertFalse(((String) saved.get("plaCod")).isEmpty());
        assertEquals(pressure.getIntent().getStringExtra("taskKey"), saved.get("plaCod"));
        assertEquals(pressure.getIntent().getStringExtra("taskScore"), saved.get("plaSco"));

        // Same home screen again. 85/55 opens the 血压偏低 warning, and the count of 2 shows that each
        // save added one record.
        pressure = planItem(home, 1);
        type(pressure, R.id.tv_ssy, "85");
        type(pressure, R.id.tv_szy, "55");
        tap(pressure, R.id.save);
        Activity low = AppRun.open(started(BloodPressureWarningActivity.class));
        assertEquals("血压偏低", text(low, R.id.tvTitle));
        tap(low, R.id.btnConfirmOrShare);
        assertTrue(low.isFinishing());
        assertEquals(2, records("Pressure").size());
    }

    /** Pressure and medication from their home tasks: with the task tip a save clocks in instead of warning or closing. */
    @Test
    public void pressureAndMedicationTasksClockIn() throws Exception {
        Activity home = home(true);
        // The same 150/95 that warned from the plan calendar. From home task 3 it gives the
        // clock-in dialog instead, and nextIntent(0) returning null shows that no warning screen
        // started.
        Activity pressure = homeTask(home, "3");
        type(pressure, R.id.tv_ssy, "150");
        type(pressure, R.id.tv_szy, "95");
        tap(pressure, R.id.save);
        clockIn(pressure);
        assertNull(AppRun.nextIntent(0));
        // Task code 8 opens medication. Its save also clocks in, and the record carries the task's
        // id.
        Activity medication = homeTask(home, "8");
        type(medication, R.id.et_medication_name, "二甲双胍");
        type(medication, R.id.et_dosage, "0.5g");
        tap(medication, R.id.save);
        clockIn(medication);
        assertEquals(medication.getIntent().getStringExtra("taskId"), records("Medicine").get(0).get("taskId"));
    }

    /** Weight from the home task: the height picker, the BMI following the weight, and the clock-in dialog. */
    @Test
    public void weightFromTheHomeTask() throws Exception {
        // Task code 4 opens the weight screen. Weight is checked before height.
        Activity home = home(true);
        Activity weight = homeTask(home, "4");
        assertTrue(weight instanceof WeightActivity);
        tap(weight, R.id.save);
        assertEquals("体重不能为空", ShadowToast.getTextOfLatestToast());
        type(weight, R.id.tv_weight_result, "70");
        tap(weight, R.id.save);
        assertEquals("请选择身高", ShadowToast.getTextOfLatestToast());
        // The height picker's preset gives 170cm. The BMI then shows with two decimals: 70 / 2.89
        // = 24.221 → 24.22.
        tap(weight, R.id.tv_height);
        confirmPicker();
        assertEquals("170cm", text(weight, R.id.tv_height));
        assertEquals("24.22", text(weight, R.id.tv_bmi));
        // Retyping the weight updates the BMI without another picker tap: 80 / 2.89 = 27.68.
        type(weight, R.id.tv_weight_result, "80");
        assertEquals("27.68", text(weight, R.id.tv_bmi));
        tap(weight, R.id.save);
        clockIn(weight);
        Map<String, Object> saved = records("Weight").get(0);
        assertEquals("80", saved.get("diaWei"));
        assertEquals("170", saved.get("diaHei"));
        // The stored BMI has one decimal, 27.68 → 27.7, while the screen shows two.
        assertEquals("27.7", saved.get("diaBmi"));
        assertEquals(weight.getIntent().getStringExtra("taskId"), saved.get("taskId"));
    }

    /** A sport from the home task: today's sport pre-filled, the type picked from the backend's list, a duration, the clock-in. */
    @Test
    @SuppressWarnings("unchecked")
    public void sportFromTheHomeTask() throws Exception {
        Activity home = home(true);
        // Task code 6 opens the sport screen, which pre-fills today's sport.
        Activity sports = homeTask(home, "6");
        assertTrue(sports instanceof SportsActivity);
        // Today's sport is fetched directly to know the expected name. The duration is polled
        // because the fill is asynchronous, and its default is 30min.
        Map<String, Object> today = AppRun.call("/diabetes/api/patient/selectTodaySport", new HashMap<String, Object>());
        assertTrue(AppRun.until(() -> text(sports, R.id.tv_sport_duration).length() > 0, 5000));
        assertEquals(today.get("sptNam"), text(sports, R.id.tv_sport_type));
        assertEquals("30min", text(sports, R.id.tv_sport_duration));

        tap(sports, R.id.tv_sport_type);
        Intent pick = started(SelectSportTypeActivity.class);
        Activity types = AppRun.open(pick);
        // The backend's sport list comes in levels. The level whose sportLevel is "2" must fill
        // the medium-strength list with the same count, and its second entry is the expected pick.
        List<Map<String, Object>> levels = (List<Map<String, Object>>) AppRun.result("/diabetes/api/patient/getSportBaseList", new HashMap<String, Object>());
        final ListView medium = types.findViewById(R.id.lvMediumStrengthSportType);
        assertTrue(AppRun.until(() -> medium.getAdapter() != null, 5000));
        String second = null;
        for (Map<String, Object> level : levels) {
            if ("2".equals(level.get("sportLevel"))) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) level.get("dataList");
                assertEquals(list.size(), medium.getAdapter().getCount());
                second = (String) list.get(1).get("sptNam");
            }
        }
        // Clicking row 1 finishes the picker. The picker's result code and intent are then handed
        // back to the sport screen by hand through receiveResult.
        medium.performItemClick(medium.getAdapter().getView(1, null, medium), 1, 1);
        assertTrue(types.isFinishing());
        shadowOf(sports).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals(second, text(sports, R.id.tv_sport_type));

        // The duration picker's preset gives 60min. The record stores only the number, "60".
        tap(sports, R.id.tv_sport_duration);
        confirmPicker();
        assertEquals("60min", text(sports, R.id.tv_sport_duration));
        tap(sports, R.id.save);
        clockIn(sports);
        Map<String, Object> saved = records("Sports").get(0);
        assertEquals(second, saved.get("sptNam"));
        assertEquals("60", saved.get("sptMin"));
        // The record's tesDat must equal the time the sport screen shows.
        assertEquals(text(sports, R.id.tv_sport_time), saved.get("tesDat"));
    }

    /** A medication intake from the plan calendar: name and dosage checks, then it saves and closes. */
    @Test
    public void medicationFromThePlanCalendar() throws Exception {
        Activity home = home(true);
        // Plan calendar item 5 opens medication. The name is checked before the dosage.
        Activity medication = planItem(home, 5);
        assertTrue(medication instanceof MedicationActivity);
        tap(medication, R.id.save);
        assertEquals("请输入用药名称", ShadowToast.getTextOfLatestToast());
        type(medication, R.id.et_medication_name, "二甲双胍");
        tap(medication, R.id.save);
        assertEquals("请输入用药剂量", ShadowToast.getTextOfLatestToast());
        type(medication, R.id.et_dosage, "0.5g");
        tap(medication, R.id.save);
        // There is no warning or dialog here: the screen just closes. The plan's taskKey extra is
        // stored as plaCod.
        assertTrue(AppRun.until(medication::isFinishing, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = records("Medicine").get(0);
        assertEquals("二甲双胍", saved.get("medNam"));
        assertEquals("0.5g", saved.get("medSpc"));
        assertEquals(medication.getIntent().getStringExtra("taskKey"), saved.get("plaCod"));
    }
}
