package com.health.diabetes.measure;

import static com.health.diabetes.AppRun.homeView;
import static com.health.diabetes.AppRun.planItem;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.measure.MeasureSteps.home;
import static com.health.diabetes.measure.MeasureSteps.records;
import static com.health.diabetes.measure.MeasureSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.BloodSugarWarningActivity;
import com.health.diabetes.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules the measurement jobs rest on: the warning bands, the period choice, and failed or refused saves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeasureRulesTest {

    /** The same value warns when fasting but not after a meal; very high, low and very low each have their screen. */
    @Test
    public void bloodSugarWarningFollowsValueAndPeriod() throws Exception {
        Activity home = home(false);
        int[] periods = {R.id.tv_limosis, R.id.tv_after_lunch, R.id.tv_random, R.id.tv_before_dinner, R.id.tv_before_sleep};
        String[] values = {"6.5", "6.5", "25", "4.0", "3.0"};
        String[] titles = {"血糖偏高了", "血糖控制的不错哟!", "血糖超标啦", "血糖偏低了", "低血糖预警！"};
        for (int i = 0; i < values.length; i++) {
            Activity sugar = sugarScreen(home);
            type(sugar, R.id.et_blood_sugar_result, values[i]);
            tap(sugar, periods[i]);
            tap(sugar, R.id.save);
            Intent intent = MeasureSteps.started(BloodSugarWarningActivity.class);
            Activity warning = AppRun.open(intent);
            assertEquals(titles[i], text(warning, R.id.tvTitle));
            if (i != 1) {
                assertEquals("我知道了", text(warning, R.id.btnConfirmOrShare));
                tap(warning, R.id.btnConfirmOrShare);
                assertTrue(warning.isFinishing());
                assertNull(AppRun.nextIntent(0));
            }
        }
        // Stored newest first, each with its period (the screen writes 睡前's own period string; not checked here).
        String[] sent = {null, "晚餐前", "随机", "午餐后", "空腹"};
        for (int i = 0; i < sent.length; i++) {
            Map<String, Object> saved = records("Glucose").get(i);
            if (sent[i] != null) {
                assertEquals(sent[i], saved.get("tesTim"));
            }
            assertEquals(values[values.length - 1 - i], saved.get(i == 4 ? "bldFst" : "bldPst"));
        }
    }

    /** Tapping the chosen period again clears it; another period replaces it. */
    @Test
    public void periodIsOneOrNone() throws Exception {
        Activity sugar = sugarScreen(home(false));
        type(sugar, R.id.et_blood_sugar_result, "5.5");
        tap(sugar, R.id.tv_limosis);
        tap(sugar, R.id.tv_limosis);
        tap(sugar, R.id.save);
        assertEquals("请选择测量时段", ShadowToast.getTextOfLatestToast());
        tap(sugar, R.id.tv_limosis);
        tap(sugar, R.id.tv_after_breakfast);
        tap(sugar, R.id.save);
        MeasureSteps.started(BloodSugarWarningActivity.class);
        assertEquals("早餐后", records("Glucose").get(0).get("tesTim"));
    }

    /** A lone decimal point is no reading: the screen says so, stays open and stores nothing. */
    @Test
    public void loneDecimalPointIsNoReading() throws Exception {
        Activity sugar = sugarScreen(home(false));
        type(sugar, R.id.et_blood_sugar_result, ".");
        tap(sugar, R.id.tv_limosis);
        tap(sugar, R.id.save);
        assertEquals("请输入正确的血糖值", ShadowToast.getTextOfLatestToast());
        assertFalse(sugar.isFinishing());
        assertTrue(records("Glucose").isEmpty());
    }

    /** A normal blood pressure pair saves and closes without a warning. */
    @Test
    public void normalPressureClosesWithoutWarning() throws Exception {
        Activity pressure = planItem(home(true), 1);
        type(pressure, R.id.tv_ssy, "120");
        type(pressure, R.id.tv_szy, "80");
        tap(pressure, R.id.save);
        assertTrue(AppRun.until(pressure::isFinishing, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextIntent(0));
    }

    /** With the server gone the save fails with its message and the screen keeps the entry; nothing is stored. */
    @Test
    public void failedSaveKeepsTheScreen() throws Exception {
        Activity sugar = sugarScreen(home(false));
        type(sugar, R.id.et_blood_sugar_result, "5.5");
        tap(sugar, R.id.tv_limosis);
        AppRun.noServer();
        tap(sugar, R.id.save);
        assertTrue(AppRun.until(() -> "保存失败,请重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(sugar.isFinishing());
        assertEquals("5.5", text(sugar, R.id.et_blood_sugar_result));
        AppRun.backend();
        assertTrue(records("Glucose").isEmpty());
    }

    /** An expired login while saving: the invalid-login dialog leads to the login screen. */
    @Test
    public void expiredLoginWhileSaving() throws Exception {
        Activity sugar = sugarScreen(home(false));
        type(sugar, R.id.et_blood_sugar_result, "5.5");
        tap(sugar, R.id.tv_limosis);
        AppRun.backend().expireTokens();
        tap(sugar, R.id.save);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null, 5000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals(LoginActivity.class.getName(), AppRun.nextIntent(3000).getComponent().getClassName());
    }

    private static Activity sugarScreen(Activity home) throws Exception {
        tap(homeView(home, R.id.blood_sugar_layout));
        return AppRun.next(3000);
    }
}
