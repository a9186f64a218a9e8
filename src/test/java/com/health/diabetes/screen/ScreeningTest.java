/*
 * Robolectric tests walk the ten-page risk screening and the single-page form, checking each
 * page's refusals and what the backend stored and returned. firstPage starts from the home tile
 * and fills page one. Callers append each later page to the same list, so a page's index there is
 * its page number and index 0 stays home. ANSWERS drives pages 2 to 10 in order, and an empty
 * entry means the page takes typed glucose values instead of taps. After submitting, the tests
 * read the stored record through ScreenSteps.latestScreening and compare it with the result screen
 * and saved preferences.
 */
package com.health.diabetes.screen;

import static com.health.diabetes.AppRun.prefs;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.screen.ScreenSteps.opened;
import static com.health.diabetes.screen.ScreenSteps.refused;
import static com.health.diabetes.screen.ScreenSteps.started;
import static com.health.diabetes.screen.ScreenSteps.tab;
import static com.health.diabetes.screen.ScreenSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.HealthPlanActivity;
import com.health.diabetes.ui.activity.RiskScreeningActivity;
import com.health.diabetes.ui.activity.RiskScreeningActivity1;
import com.health.diabetes.ui.activity.RiskScreeningActivity10;
import com.health.diabetes.ui.activity.ScreeningResultActivity;
import com.health.diabetes.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The risk screening: the ten pages and the single-page form, each with its checks, and the result the backend computed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreeningTest {
    /**
     * The toast a choice page gives when next is tapped before anything is picked.
     */
    private static final String PICK = "请选择一项结果！";

    /** The answer each of pages 2 to 10 gets (page 9 takes the glucose values instead; page 4: under treatment). */
    private static final int[][] ANSWERS = {{R.id.rbLifeStyleGentlyPhysicalPowerLabor}, {R.id.btnAnswerHave},
            {R.id.btnAnswerHave}, {R.id.btnAnswerNone}, {R.id.btnAnswerNone}, {R.id.btnAnswerNone}, {R.id.btnAnswerNone},
            {}, {R.id.btnAnswer1, R.id.btnAnswerNone}};

    /** From the home tile: the first page of the ten, its three checks filled one by one. */
    private static List<Activity> firstPage() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        Activity home = AppRun.home(10000);
        tap(tab(home, HomeFragment.class).findViewById(R.id.risk_screening_layout));
        Activity page = opened(RiskScreeningActivity1.class);
        // The refusals come in this order: height, then weight, then waist, each checked before
        // the field it names is filled.
        refused(page, R.id.btnNext, "请输入身高！");
        type(page, R.id.etHight, "170");
        refused(page, R.id.btnNext, "请输入体重！");
        type(page, R.id.etWeight, "80");
        refused(page, R.id.btnNext, "请输入腰围！");
        type(page, R.id.etWaistline, "95");
        List<Activity> pages = new ArrayList<>();
        pages.add(home);
        pages.add(page);
        return pages;
    }

    @Test
    public void tenPagesWithTheirChecksGiveTheBackendsResultAndThePlan() throws Exception {
        List<Activity> pages = firstPage();
        // Nine entries cover pages 2 to 10; page 9's empty entry gets glucose values instead of
        // taps.
        for (int[] answer : ANSWERS) {
            Activity below = pages.get(pages.size() - 1);
            tap(below, R.id.btnNext);
            // The page started by the tap, waited for up to 3000 ms.
            Activity page = AppRun.next(3000);
            // Previous closes the page and shows the one below; its next opens the page again.
            tap(page, R.id.btnPrevious);
            assertTrue(page.isFinishing());
            tap(below, R.id.btnNext);
            // The reopened instance replaces the closed one and is the page that gets answered and
            // kept in pages.
            page = AppRun.next(3000);
            if (answer.length > 0) {
                // Nothing is picked yet, so next must refuse with PICK and start nothing.
                refused(page, R.id.btnNext, PICK);
                // Only page 10 is reopened this way; on the other pages the answer follows the
                // refusal straight away.
                if (page instanceof RiskScreeningActivity10) {
                    // A refused submit holds the next one for five seconds: the person goes back and comes again.
                    tap(page, R.id.btnPrevious);
                    tap(below, R.id.btnNext);
                    page = AppRun.next(3000);
                }
            } else {
                // Page 9's fasting 6.5 and post-meal 8.0 are the values the result screen later
                // shows.
                type(page, R.id.etFBG, "6.5");
                type(page, R.id.etPBG, "8.0");
            }
            // Page 10 gets two taps, so its entry lists two ids; every other choice page gets one.
            for (int id : answer) {
                tap(page, id);
            }
            pages.add(page);
        }
        tap(pages.get(pages.size() - 1), R.id.btnNext);
        Activity result = opened(ScreeningResultActivity.class);
        // Submitting closes all ten pages but leaves home running.
        for (Activity page : pages.subList(1, pages.size())) {
            assertTrue(page.isFinishing());
        }
        assertFalse(pages.get(0).isFinishing());

        Map<String, Object> kept = ScreenSteps.latestScreening();
        assertEquals("2", kept.get("disPhy"));
        assertEquals("1", kept.get("diaMed"));
        assertEquals("1", kept.get("diaTre"));
        // diaPat holds the waist typed on page one.
        assertEquals("95", kept.get("diaPat"));
        assertEquals("5", kept.get("disFot"));
        // The result text arrives after the screen opens, so the test waits up to 5000 ms for it.
        assertTrue(AppRun.until(() -> text(result.findViewById(R.id.tv_result)).length() > 0, 5000));
        // Under treatment, sent by the ten pages as diaTre, makes it 糖尿病 (the backend reads the key each form sends).
        assertEquals("糖尿病", text(result.findViewById(R.id.tv_result)));
        // 80 kg at 1.70 m gives 80 / 2.89 ≈ 27.68, shown to one decimal as 27.7, which the tip
        // calls overweight.
        assertEquals("BMI: 27.7kg/m²", text(result.findViewById(R.id.tv_bmi)));
        assertEquals("您目前处于超重，请注意控制体重", text(result.findViewById(R.id.tvTipType)));
        assertEquals("空腹血糖: 6.5 mmol/L", text(result.findViewById(R.id.tv_limosis_result)));
        // Both the fasting 6.5 and the post-meal 8.0 show an upward arrow.
        assertArrowUp(result.findViewById(R.id.ivLimosisArrowsType));
        assertArrowUp(result.findViewById(R.id.ivUnlimosisArrowsType));
        String advice = text(result.findViewById(R.id.tv_suggestion));
        // The advice shown is the stored tasDec, and it names the treatment, fasting value, waist
        // and family history taken from the answers.
        assertEquals(kept.get("tasDec"), advice);
        assertTrue(advice, advice.contains("正在接受治疗") && advice.contains("空腹血糖6.5mmol/L") && advice.contains("腰围95cm") && advice.contains("糖尿病家族史"));
        // A successful screening saves its result under scrCon and sets srcTyp to "3".
        assertEquals("糖尿病", prefs().getString("scrCon", ""));
        assertEquals("3", prefs().getString("srcTyp", ""));

        tap(result, R.id.btnLookOverMyPlan);
        started(HealthPlanActivity.class);
    }

    /**
     * An arrow passes only if it is visible and its drawable was created from arrows_up.
     */
    private static void assertArrowUp(View arrow) {
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(R.mipmap.arrows_up, shadowOf(((ImageView) arrow).getDrawable()).getCreatedFromResId());
    }

    /** Back, on any page, leaves the whole screening; the system back key does the same. */
    @Test
    public void backLeavesTheWholeScreening() throws Exception {
        // Page two takes one choice; then the back button on page three ends the whole flow.
        List<Activity> pages = firstPage();
        tap(pages.get(1), R.id.btnNext);
        Activity second = AppRun.next(3000);
        tap(second, R.id.rbLifeStyleLieInBed);
        tap(second, R.id.btnNext);
        Activity third = AppRun.next(3000);
        tap(third, R.id.back);
        // All three screening pages finish while home stays.
        assertTrue(pages.get(1).isFinishing() && second.isFinishing() && third.isFinishing());
        assertFalse(pages.get(0).isFinishing());

        // A second entry on the home tab opens page one again.
        tap(tab(pages.get(0), HomeFragment.class).findViewById(R.id.home_screen_layout));
        Activity again = opened(RiskScreeningActivity1.class);
        ScreenSteps.backKey(again);
        assertTrue(again.isFinishing());
    }

    /** A submit the backend can't take keeps the person on the last page with the network message. */
    @Test
    public void failedSubmitStaysOnTheLastPage() throws Exception {
        // Here pages advance without the round trip or the refusal checks, and page 9 gets no
        // glucose values.
        List<Activity> pages = firstPage();
        for (int[] answer : ANSWERS) {
            tap(pages.get(pages.size() - 1), R.id.btnNext);
            Activity page = AppRun.next(3000);
            for (int id : answer) {
                tap(page, id);
            }
            pages.add(page);
        }
        Activity last = pages.get(pages.size() - 1);
        // The server goes away only after every page is filled, so only the submit fails.
        AppRun.noServer();
        tap(last, R.id.btnNext);
        assertTrue(AppRun.until(() -> "网络连接异常,请检查网络.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The failed submit leaves page 10 open and srcTyp at "1", not the "3" a stored screening
        // sets.
        assertFalse(last.isFinishing());
        assertEquals("1", prefs().getString("srcTyp", ""));
    }

    /** The single-page form (from the diet screen's hint): its checks in order, the BMI as typed, the result. */
    @Test
    public void singlePageFormChecksAndResult() throws Exception {
        // The single-page form is reached through a hint on the diet screen, which becomes visible
        // only after loading, within 5000 ms.
        AppRun.backend();
        AppRun.loggedIn();
        Activity home = AppRun.home(10000);
        tap(tab(home, HomeFragment.class).findViewById(R.id.science_diet_layout));
        Activity diet = opened(FoodActivity.class);
        View hint = diet.findViewById(R.id.llRiskScreeningHintLayout);
        assertTrue(AppRun.until(() -> hint.getVisibility() == View.VISIBLE, 5000));
        tap(hint);
        Activity form = opened(RiskScreeningActivity.class);

        // The form's checks run in question order: question one, height, question six, question
        // thirteen; each refusal is tested before its answer is given.
        refused(form, R.id.screening, "请选择问题一答案");
        tap(form, R.id.ques1_btn2);
        tap(form, R.id.ques2_btn3);
        tap(form, R.id.ques3_btn1);
        refused(form, R.id.screening, "请输入身高");
        type(form, R.id.et_height, "160");
        type(form, R.id.et_weight, "50");
        // The BMI appears as soon as both values are typed: 50 / 1.6² = 50 / 2.56 = 19.53125,
        // shown to two decimals.
        assertEquals("19.53", text(form.findViewById(R.id.tv_bmi)));
        refused(form, R.id.screening, "请选择问题六答案");
        tap(form, R.id.ques6_btn2);
        tap(form, R.id.ques7_btn3);
        tap(form, R.id.ques5_btn2);
        // Question nine takes two answers, the first and the fifth.
        tap(form, R.id.ques9_btn1);
        tap(form, R.id.ques9_btn5);
        tap(form, R.id.ques10_btn2);
        tap(form, R.id.ques11_btn2);
        tap(form, R.id.ques12_btn2);
        refused(form, R.id.screening, "请选择问题十三答案");
        tap(form, R.id.ques13_btn2);
        tap(form, R.id.screening);

        Activity result = opened(ScreeningResultActivity.class);
        // The form closes once the result opens.
        assertTrue(form.isFinishing());
        Map<String, Object> kept = ScreenSteps.latestScreening();
        // The stored record keeps this form's answers under diaSym and diaTra, keys the ten pages
        // do not send.
        assertEquals("0", kept.get("diaSym"));
        assertEquals("2", kept.get("diaTra"));
        assertTrue(AppRun.until(() -> text(result.findViewById(R.id.tv_result)).length() > 0, 5000));
        // Drug treatment, sent by this form as diaTra, makes it 糖尿病 (the backend reads the key each form sends).
        assertEquals("糖尿病", text(result.findViewById(R.id.tv_result)));
        assertEquals("体型正常，请继续保持合理体重", text(result.findViewById(R.id.tvTipType)));
        // This form asks for no fasting value, so the result shows dashes in its place.
        assertEquals("空腹血糖: --mmol/L", text(result.findViewById(R.id.tv_limosis_result)));
        assertEquals(kept.get("tasDec"), text(result.findViewById(R.id.tv_suggestion)));
        assertEquals("3", prefs().getString("srcTyp", ""));
    }
}
