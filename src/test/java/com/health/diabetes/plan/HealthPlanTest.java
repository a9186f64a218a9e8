/*
 * Exercises the health plan screen opened from the home tile. The first test builds
 * HealthPlanActivity through a controller from the intent the tile started, so it can later
 * recreate it. It compares each tab page with the plan judge fetched directly from the backend,
 * then checks the restored pages after recreate. The second test reopens one saved intent after
 * each edit of the stored scrCon preference, and checks which of four layouts shows and where its
 * button leads. page finds a tab fragment's view; shows asserts exactly one layout is visible.
 */
package com.health.diabetes.plan;

import static com.health.diabetes.AppRun.fragment;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.plan.PlanSteps.openFromHome;
import static com.health.diabetes.plan.PlanSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HealthPlanActivity;
import com.health.diabetes.ui.activity.RiskScreeningActivity;
import com.health.diabetes.ui.activity.RiskScreeningActivity1;
import com.health.diabetes.ui.fragment.HealthPlanFoodFragment;
import com.health.diabetes.ui.fragment.HealthPlanScreeningFragment;
import com.health.diabetes.ui.fragment.HealthPlanSportFragment;
import com.health.diabetes.ui.fragment.HealthyPsychologyFragment;
import com.health.diabetes.ui.fragment.IndicatorsMonitorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The health plan from the home tile: the six tabs of a screened user, and the pages the stored screening state calls for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthPlanTest {

    /** A user screened as 糖尿病 sees the six plan tabs filled from the backend's plan. */
    @Test
    public void screenedUserSeesSixPlanTabs() throws Exception {
        // The backend, login and screening are set up before PlanSteps.start, so the home screen
        // loads for a screened user.
        AppRun.backend();
        AppRun.loggedIn();
        AppRun.screened();
        AppRun.tap(AppRun.homeView(PlanSteps.start(), R.id.health_plan_layout));
        // The activity is built from the started intent with a controller, rather than opened, so
        // the same controller can recreate it below.
        ActivityController<HealthPlanActivity> controller = Robolectric.buildActivity(HealthPlanActivity.class, started(HealthPlanActivity.class)).setup();
        Activity plan = controller.get();
        TabLayout tabs = plan.findViewById(R.id.health_plan_tab);
        // Tabs appear only once the plan loads, so the test waits up to 8000 ms, then idles
        // briefly so the pages fill.
        assertTrue(AppRun.until(() -> tabs.getTabCount() == 6, 8000));
        AppRun.idle(200);
        String[] titles = {"指标监测", "饮食", "运动", "用药", "筛查", "心理"};
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
        // The plan judge is read straight from the backend to supply the expected energy, diet
        // advice and sport codes.
        Map<String, Object> judge = AppRun.call("/diabetes/api/tidings/queryHealthPlanJudge", AppRun.auth());

        // These values are fixed for the screening AppRun.screened stores, not taken from the
        // judge.
        View indicators = page(plan, IndicatorsMonitorFragment.class);
        assertEquals("4.4 ~ 7.0mmol/L", text(indicators.findViewById(R.id.tvFastingBloodGlucose)));
        assertEquals("4.4 ~ 10.0mmol/L", text(indicators.findViewById(R.id.tvPostprandialBloodGlucose)));
        assertEquals("63.0Kg", text(indicators.findViewById(R.id.tvTargetWeight)));
        assertEquals("2.0Kg", text(indicators.findViewById(R.id.tvLoseWeightTarget)));
        assertEquals("每天1次", text(indicators.findViewById(R.id.tvMonitorSuggestFastingBloodGlucose)));

        View food = page(plan, HealthPlanFoodFragment.class);
        String energy = (String) judge.get("tarEnergy");
        assertEquals(energy + "千卡", text(food.findViewById(R.id.tv_heat)));
        // Carbohydrate weight is the energy × 0.15 with two decimals. For example, 1800 gives
        // 270.00克.
        assertEquals(String.format("%.2f克", Double.parseDouble(energy) * 0.15), text(food.findViewById(R.id.tvCarbohydrateWeightSum)));
        assertEquals(judge.get("dietAdv"), text(food.findViewById(R.id.tvFoodSuggestion)));

        View sport = page(plan, HealthPlanSportFragment.class);
        assertEquals(View.VISIBLE, sport.findViewById(R.id.llNormalLayout).getVisibility());
        // The recommended sport is the first entry of the comma-separated lowSportCodes.
        assertEquals(((String) judge.get("lowSportCodes")).split(",")[0], text(sport.findViewById(R.id.tv_sport_recommend)));

        ListView checks = page(plan, HealthPlanScreeningFragment.class).findViewById(R.id.lvScreenSuggest);
        assertEquals(4, checks.getAdapter().getCount());
        assertEquals("糖化血红蛋白", text(checks.getAdapter().getView(0, null, checks).findViewById(R.id.tvScreenName)));

        // No psychological assessment is stored, so both fields show the placeholder.
        View mind = page(plan, HealthyPsychologyFragment.class);
        assertEquals("您还未进行心理健康评估", text(mind.findViewById(R.id.tv_yiyu_psychology_fragment)));
        assertEquals("您还未进行心理健康评估", text(mind.findViewById(R.id.jialu_psychology_title)));

        // The system re-creates the screen (the device turned): the restored pages keep their plan.
        controller.recreate();
        // After recreate, controller.get returns the new activity, so pages are looked up again.
        // The sport is compared with its text from before.
        Activity again = controller.get();
        AppRun.idle(500);
        assertEquals("4.4 ~ 7.0mmol/L", text(page(again, IndicatorsMonitorFragment.class).findViewById(R.id.tvFastingBloodGlucose)));
        assertEquals(energy + "千卡", text(page(again, HealthPlanFoodFragment.class).findViewById(R.id.tv_heat)));
        assertEquals(text(sport.findViewById(R.id.tv_sport_recommend)), text(page(again, HealthPlanSportFragment.class).findViewById(R.id.tv_sport_recommend)));
        checks = page(again, HealthPlanScreeningFragment.class).findViewById(R.id.lvScreenSuggest);
        assertEquals(4, checks.getAdapter().getCount());
    }

    /** Not screened, screening expired, normal, or no stored category: each has its own page, and no plan loads. */
    @Test
    public void pagesWithoutPlanFollowTheStoredScreeningState() throws Exception {
        // No screened() call is made, so the user has no screening.
        AppRun.backend();
        AppRun.loggedIn();
        Activity home = PlanSteps.start();
        // The home tab stored 未筛查 for a user without a screening.
        Activity plan = openFromHome(home, R.id.health_plan_layout, HealthPlanActivity.class);
        // The intent is kept so the same screen can be reopened after each preference change.
        Intent again = plan.getIntent();
        shows(plan, R.id.llUnriskScreenLayout);
        tap(plan.findViewById(R.id.btnUnriskScreenToRisk));
        started(RiskScreeningActivity1.class);

        // commit writes synchronously, so the reopened screen reads the new scrCon.
        AppRun.prefs().edit().putString("scrCon", "筛查失效").commit();
        plan = AppRun.open(again);
        shows(plan, R.id.llLoseEfficacyLayout);
        tap(plan.findViewById(R.id.btnLoseEfficacyToRisk));
        started(RiskScreeningActivity1.class);

        // 正常人群 shows the no-plan page, and its button only closes the screen.
        AppRun.prefs().edit().putString("scrCon", "正常人群").commit();
        plan = AppRun.open(again);
        shows(plan, R.id.llNoPlanLayout);
        tap(plan.findViewById(R.id.btnNoPlanToGoHome));
        assertTrue(plan.isFinishing());

        // No stored category: the blocking dialog, whose only way out is screening again.
        AppRun.prefs().edit().remove("scrCon").commit();
        plan = AppRun.open(again);
        // With no category stored, a dialog shows. Back does not dismiss it. Its button starts
        // RiskScreeningActivity, not RiskScreeningActivity1, and closes the plan.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("筛查类别异常", text(dialog.findViewById(R.id.tvContent)));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.btnReAppraise));
        started(RiskScreeningActivity.class);
        assertTrue(plan.isFinishing());
    }

    /**
     * Returns the view of the plan's fragment of the given class.
     */
    private static View page(Activity plan, Class<? extends Fragment> type) {
        return fragment(plan, type).getView();
    }

    /**
     * After a short idle, exactly the given layout of the four is visible. The plan layout must
     * stay hidden in these states, and the screen must still be open.
     */
    private static void shows(Activity plan, int shown) {
        AppRun.idle(300);
        for (int id : new int[]{R.id.llUnriskScreenLayout, R.id.llLoseEfficacyLayout, R.id.llNoPlanLayout, R.id.llHealthPlanLayout}) {
            assertEquals(id == shown, plan.findViewById(id).getVisibility() == View.VISIBLE);
        }
        assertFalse(plan.isFinishing());
    }
}
