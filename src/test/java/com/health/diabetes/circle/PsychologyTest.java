/*
 * Drives the psychology self-assessment screens under Robolectric and checks what each screen
 * shows against the record the backend stores. The private helpers form a chain. overview() walks
 * from a fresh login through the home grid to the loaded overview. testing() opens a test and
 * waits for its first item. result() opens the result screen and compares it field by field with a
 * map that stored() or submit() fetched from the backend's psychology endpoints. Each test sets up
 * the backend and login before touching a screen, either directly or through overview().
 */
package com.health.diabetes.circle;

import static com.health.diabetes.AppRun.auth;
import static com.health.diabetes.AppRun.fragment;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.circle.CircleSteps.call;
import static com.health.diabetes.circle.CircleSteps.noProgress;
import static com.health.diabetes.circle.CircleSteps.started;
import static com.health.diabetes.circle.CircleSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HealthPlanActivity;
import com.health.diabetes.ui.activity.PsychologyActivity;
import com.health.diabetes.ui.activity.PsychologyTestResultActivity;
import com.health.diabetes.ui.activity.PsychologyTestingActivity;
import com.health.diabetes.ui.activity.ScreeningReportActivity;
import com.health.diabetes.ui.fragment.HealthyPsychologyFragment;
import com.health.diabetes.ui.fragment.HomeFragment;
import com.health.diabetes.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Psychology self-assessment: the overview, taking a test, its result, and where a stored result shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PsychologyTest {
    private static final int[] CHOICES = {R.id.btnAnswerHaveWithA, R.id.btnAnswerHaveWithB, R.id.btnAnswerHaveWithC, R.id.btnAnswerHaveWithD};

    /** Overview untested; the test with its check, previous and next; the result; the overview then shows it; retake. */
    @Test
    public void takeATestSeeTheResultAndRetake() throws Exception {
        // overview() starts a fresh user with no stored result, so both sections show the
        // not-yet-assessed text.
        Activity overview = overview();
        assertEquals("抑郁自我评估", text(overview, R.id.yiyu_psychology_title));
        assertEquals("您还未进行心理健康评估", text(overview, R.id.yiyu_psychology));
        assertEquals("焦虑自我评估", text(overview, R.id.jialu_psychology_title_o));
        assertEquals("您还未进行心理健康评估", text(overview, R.id.jialu_psychology_title));
        // With no stored result, tapping the depression section starts a new test rather than
        // opening a result. The intent carries that section's type as the string "4".
        tap(overview, R.id.yiyu_psychlolgy_layout);
        Intent test = started(PsychologyTestingActivity.class);
        assertEquals("4", test.getStringExtra("type"));
        Activity testing = testing(test);
        assertEquals("我觉得情绪低落、郁闷?", text(testing, R.id.psychology_testing_title));
        assertEquals("A、没有或很少时间", text(testing, R.id.btnAnswerHaveWithA));
        assertEquals("下一题", text(testing, R.id.btnNext));

        // Pressing next with no choice made only shows a toast, and the counter stays at 1/10.
        tap(testing, R.id.btnNext);
        assertEquals("请选择一项结果！", ShadowToast.getTextOfLatestToast());
        assertEquals("1/10", text(testing, R.id.psychology_testing_number));
        tap(testing, R.id.btnAnswerHaveWithA);
        tap(testing, R.id.btnNext);
        assertEquals("2/10", text(testing, R.id.psychology_testing_number));
        // Moving forward shows item 2 with nothing selected. Going back shows item 1's choice
        // selected again, so the screen keeps each item's answer across previous and next.
        assertFalse(testing.findViewById(R.id.btnAnswerHaveWithA).isSelected());
        tap(testing, R.id.btnPrevious);
        assertEquals("1/10", text(testing, R.id.psychology_testing_number));
        assertTrue(testing.findViewById(R.id.btnAnswerHaveWithA).isSelected());
        // Every answer "most of the time": the score is 70 (6 items marked 4, 4 positively worded items marked 1).
        for (int i = 1; i <= 10; i++) {
            assertEquals(i + "/10", text(testing, R.id.psychology_testing_number));
            // The button reads 完成 only on the tenth item. Pressing it there, after a choice,
            // submits the test instead of advancing.
            assertEquals(i == 10 ? "完成" : "下一题", text(testing, R.id.btnNext));
            tap(testing, R.id.btnAnswerHaveWithD);
            tap(testing, R.id.btnNext);
        }
        // The test screen finishes with RESULT_OK, which the test replays into the overview below.
        // It hands the result screen the stored record's id as questionid and the type as typeId.
        Intent shown = started(PsychologyTestResultActivity.class);
        assertTrue(testing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(testing).getResultCode());
        assertEquals("4", shown.getStringExtra("typeId"));
        // The stored record is read straight from the backend by that id, so the expected texts
        // and time below come from the server.
        Map<String, Object> stored = stored(shown.getStringExtra("questionid"));
        assertEquals("70", stored.get("value"));
        Activity result = result(shown, stored);

        // Back on the overview, which reloads after the test.
        shadowOf(overview).receiveResult(test, Activity.RESULT_OK, new Intent());
        // The overview reloads asynchronously, so this polls up to 10 s for the new prefix before
        // comparing the whole line. That line is built as 本次评估结果: + result + ,评估时间: +
        // evaluationTime.
        assertTrue(AppRun.until(() -> text(overview, R.id.yiyu_psychology).startsWith("本次评估结果:"), 10000));
        assertEquals("本次评估结果:" + stored.get("result") + ",评估时间:" + stored.get("evaluationTime"), text(overview, R.id.yiyu_psychology));
        // Only the depression section changed; the anxiety section still shows the untested text.
        assertEquals("您还未进行心理健康评估", text(overview, R.id.jialu_psychology_title));
        noProgress();
        // Now that a result is stored, the same section opens the result screen for that record
        // instead of a new test.
        tap(overview, R.id.yiyu_psychlolgy_layout);
        Intent again = started(PsychologyTestResultActivity.class);
        assertEquals(stored.get("id"), again.getStringExtra("questionid"));
        assertEquals("4", again.getStringExtra("typeId"));

        // The result screen's button retakes the test, starting a new test of the same type "4".
        tap(result, R.id.psychology_result_btn);
        assertEquals("4", started(PsychologyTestingActivity.class).getStringExtra("type"));
    }

    /** A stored anxiety result shows in the plan's 心理 tab (whose rows start a test) and in the reports, which open it. */
    @Test
    @SuppressWarnings("unchecked")
    public void storedResultShowsInThePlanAndTheReports() throws Exception {
        // The user is logged in and screened, and an anxiety result of type "5" is stored over the
        // backend before home opens, so the plan finds it on its first load.
        AppRun.backend();
        AppRun.loggedIn();
        AppRun.screened();
        Map<String, Object> stored = submit("5");
        Activity home = AppRun.home(30000);
        tap(fragment(home, HomeFragment.class).getView().findViewById(R.id.health_plan_layout));
        Activity plan = AppRun.open(started(HealthPlanActivity.class));
        TabLayout tabs = plan.findViewById(R.id.health_plan_tab);
        // The plan's tabs appear only after a load, so this waits for all six. The short idle then
        // lets the pages settle before the psychology fragment's view is read.
        assertTrue(AppRun.until(() -> tabs.getTabCount() == 6, 8000));
        AppRun.idle(200);
        View mind = fragment(plan, HealthyPsychologyFragment.class).getView();
        assertEquals("焦虑自我评估", text(mind.findViewById(R.id.jialu_psychology_title_o)));
        assertEquals("本次评估结果:" + stored.get("result") + ",评估时间:" + stored.get("evaluationTime"),
                text(mind.findViewById(R.id.jialu_psychology_title)));
        // The depression entry in this fragment has its own view id and still shows the untested
        // text, since only an anxiety result was stored.
        assertEquals("您还未进行心理健康评估", text(mind.findViewById(R.id.tv_yiyu_psychology_fragment)));
        // Even with a stored result, this row starts a new anxiety test, and the plan screen
        // finishes as it does.
        tap(mind.findViewById(R.id.jiaolu_psychlolgy_layout));
        assertEquals("5", started(PsychologyTestingActivity.class).getStringExtra("type"));
        assertTrue(plan.isFinishing());

        tap(home.findViewById(R.id.me_layout));
        tap(fragment(home, MeFragment.class).getView().findViewById(R.id.screening_report_layout));
        Activity reports = AppRun.open(started(ScreeningReportActivity.class));
        RecyclerView list = reports.findViewById(R.id.swipe_target);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        // Scans every report row and keeps the last one titled 焦虑自我评估, then compares its result
        // and time with the stored record.
        View row = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            row = "焦虑自我评估".equals(text(r.findViewById(R.id.psychology_result_list))) ? r : row;
        }
        assertEquals(stored.get("result"), text(row.findViewById(R.id.tv_result)));
        assertEquals(stored.get("evaluationTime"), text(row.findViewById(R.id.tv_time)));
        // Tapping that report row opens the result screen for the same stored id with typeId "5".
        tap(row);
        Intent shown = started(PsychologyTestResultActivity.class);
        assertEquals(stored.get("id"), shown.getStringExtra("questionid"));
        assertEquals("5", shown.getStringExtra("typeId"));
        result(shown, stored);
    }

    /** Failed loads and a failed submit say so and close the progress dialog; a row of a failed overview starts nothing. */
    @Test
    public void failuresSaySoAndCloseTheProgress() throws Exception {
        // The overview first loads with the backend up, so the anxiety row starts a test normally.
        Activity overview = overview();
        tap(overview, R.id.jiaolu_psychlolgy_layout);
        Intent test = started(PsychologyTestingActivity.class);
        assertEquals("5", test.getStringExtra("type"));
        Activity testing = testing(test);
        // The server is cut only after the test's items have loaded, so the submit after the tenth
        // answer is the call that fails.
        AppRun.noServer();
        for (int i = 1; i <= 10; i++) {
            tap(testing, R.id.btnAnswerHaveWithB);
            tap(testing, R.id.btnNext);
        }
        assertTrue(AppRun.until(() -> "网络连接异常,请检查网络.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A failed submit leaves the test screen open, starts no other screen, and closes the
        // progress dialog.
        assertFalse(testing.isFinishing());
        assertNull(AppRun.nextIntent(0));
        noProgress();

        // Reopening the same test intent with no server makes its item load fail. The screen then
        // has no item, so next neither toasts nor fills the counter.
        Activity again = AppRun.open(test);
        assertTrue(AppRun.until(() -> "数据加载错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
        noProgress();
        // Clearing the toasts lets the null check below see only what the tap on next produces.
        ShadowToast.reset();
        tap(again, R.id.btnNext);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", text(again, R.id.psychology_testing_number));

        // An overview opened with no server fails to load. Its two section rows then start no
        // screen at all.
        Activity failed = AppRun.open(new Intent(overview, PsychologyActivity.class));
        assertTrue(AppRun.until(() -> "数据加载错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
        noProgress();
        tap(failed, R.id.yiyu_psychlolgy_layout);
        tap(failed, R.id.jiaolu_psychlolgy_layout);
        assertNull(AppRun.nextIntent(0));
    }

    /** A fresh logged-in user's start, then the home grid's 心理健康: the overview once loaded. */
    private static Activity overview() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        Activity home = AppRun.home(30000);
        GridView grid = fragment(home, HomeFragment.class).getView().findViewById(R.id.gvHomeFunctionModule);
        // The tile at index 5 must be 心理健康. The click passes 5 as both position and id, matching
        // that tile.
        assertEquals("心理健康", text(grid.getAdapter().getView(5, null, grid).findViewById(R.id.tvItemTitle)));
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        Activity overview = AppRun.open(started(PsychologyActivity.class));
        // The overview counts as loaded once the depression section's text is non-empty.
        assertTrue(AppRun.until(() -> text(overview, R.id.yiyu_psychology).length() > 0, 10000));
        noProgress();
        return overview;
    }

    /**
     * Opens a test screen and waits up to 10 s for the counter to read 1/10, so callers begin on a
     * loaded first item with the progress dialog gone.
     */
    private static Activity testing(Intent intent) throws Exception {
        Activity testing = AppRun.open(intent);
        assertTrue(AppRun.until(() -> "1/10".equals(text(testing, R.id.psychology_testing_number)), 10000));
        noProgress();
        return testing;
    }

    /** The result screen: the score ring, result, explanation and the interventions, as stored. */
    @SuppressWarnings("unchecked")
    private static Activity result(Intent intent, Map<String, Object> stored) throws Exception {
        Activity result = AppRun.open(intent);
        assertTrue(AppRun.until(() -> text(result, R.id.tv_psychology_result_title).length() > 0, 10000));
        noProgress();
        // Advances the main looper by 1.5 s after the load, so anything the screen posts with a
        // delay up to then has run before the ring is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View ring = result.findViewById(R.id.psychology_result_bar);
        // The ring's private text and percent fields are read by reflection. A stored value of
        // "70" must show as 70分, with a percent of 70.0 within 0.01.
        assertEquals(stored.get("value") + "分", field(ring, "text"));
        assertEquals(Float.parseFloat((String) stored.get("value")), (Float) field(ring, "percent"), 0.01f);
        assertEquals(stored.get("result"), text(result, R.id.tv_psychology_result_title));
        assertEquals(stored.get("resultExplain"), text(result, R.id.tv_psychology_result));
        ListView advice = result.findViewById(R.id.psychology_listview);
        List<Map<String, Object>> intervene = (List<Map<String, Object>>) stored.get("interveneList");
        // The advice list must hold the stored interventions in the same count and order, each
        // row's title and detail matching its entry.
        assertEquals(intervene.size(), advice.getAdapter().getCount());
        for (int i = 0; i < intervene.size(); i++) {
            View row = advice.getAdapter().getView(i, null, advice);
            assertEquals(intervene.get(i).get("title"), text(row.findViewById(R.id.tv_title)));
            assertEquals(intervene.get(i).get("detail"), text(row.findViewById(R.id.tv_detail)));
        }
        return result;
    }

    /**
     * Fetches a stored result by id from viewPsychology with the current login's auth. The tests
     * read value, result, resultExplain, evaluationTime, id and interveneList from the returned
     * map.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> stored(String id) throws Exception {
        return (Map<String, Object>) call(auth(), "/diabetes/app/psychology/viewPsychology", "id", id);
    }

    /** A test of that type answered on the backend (each item's second choice); gives the stored result. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> submit(String type) throws Exception {
        // Builds one answer per item the backend lists for the type. Each answer always takes
        // choice index 1, sending that choice's questionId and mark with the type and the login's
        // pplIdn.
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> q : (List<Map<String, Object>>) call(auth(), "/diabetes/app/psychology/getSubject", "type", type)) {
            Map<String, Object> choice = ((List<Map<String, Object>>) q.get("chioceList")).get(1);
            Map<String, Object> answer = new HashMap<>();
            answer.put("questionId", choice.get("questionId"));
            answer.put("type", type);
            answer.put("pplIdn", auth().get("pplIdn"));
            answer.put("userAnswer", choice.get("mark"));
            answers.add(answer);
        }
        // Submits every answer in one call and returns the server's stored record, the same shape
        // stored() gives.
        return (Map<String, Object>) call(auth(), "/diabetes/app/psychology/submitPsychology", "userAnswer", answers);
    }

    /**
     * Reads a field declared on the view's own class, so a field inherited from a superclass isn't
     * found and getDeclaredField throws NoSuchFieldException.
     */
    private static Object field(Object view, String name) throws Exception {
        java.lang.reflect.Field f = view.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(view);
    }
}
