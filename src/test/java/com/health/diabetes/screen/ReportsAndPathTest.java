/*
 * Robolectric tests drive the screening-report list reached from the Me tab and the health-path
 * timeline reached from home. They check what each list shows against records put into the test
 * backend through AppRun calls. Each test starts the backend and a logged-in user, then lets home
 * load before tapping into a screen; ScreenSteps supplies the taps and the checks on started
 * screens. Rows are read only after the rows helper has waited for the adapter and forced a
 * layout. A row's tap is judged by the taskKey extra of the intent it starts.
 */
package com.health.diabetes.screen;

import static com.health.diabetes.AppRun.auth;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.screen.ScreenSteps.opened;
import static com.health.diabetes.screen.ScreenSteps.started;
import static com.health.diabetes.screen.ScreenSteps.tab;
import static com.health.diabetes.screen.ScreenSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HealthPathActivity;
import com.health.diabetes.ui.activity.RiskScreeningActivity1;
import com.health.diabetes.ui.activity.ScreeningReportActivity;
import com.health.diabetes.ui.activity.ScreeningResultActivity;
import com.health.diabetes.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The screening reports from the Me tab and the health path from home: the backend's records, each opening its result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportsAndPathTest {

    /** A logged-in user of 东城区社区卫生服务中心 (doctor 王建国) with one screening: fasting 7.5 makes it 糖尿病. */
    private static String screenedUser() throws Exception {
        // The backend must be up and the user logged in before any call, since auth() supplies the
        // stored credentials each request carries.
        AppRun.backend();
        AppRun.loggedIn();
        Map<String, Object> p = auth();
        // Ties the patient to a hospital and district before screening, so the screening recorded
        // next belongs to that care unit; the codes are passed through as given.
        p.put("hosCod", "H11010101");
        p.put("district", "110101");
        AppRun.call("/diabetes/app/patient/updatePatient", p);
        AppRun.screened();
        // A report row passes on the newest screening's diaCod, so the tests compare the started
        // intent's taskKey with this value.
        return (String) ScreenSteps.latestScreening().get("diaCod");
    }

    /** The rows a list shows once the backend has answered, laid out. */
    private static List<RecyclerView.ViewHolder> rows(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Waits up to 5000 ms for at least one item, so an empty list fails here; the no-reports
        // test therefore checks the adapter's data directly instead.
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        // No window renders the list, so it is measured and laid out by hand: 720 px is the 360dp
        // width at xhdpi's factor of 2, and 4000 px of height leaves room for every row to be
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A position that was not laid out gives null here, so the tall layout above is what
            // makes every entry a real holder.
            rows.add(list.findViewHolderForAdapterPosition(i));
        }
        return rows;
    }

    @Test
    public void reportsOpenTheirResultsAndScreeningAgainAsksFirst() throws Exception {
        String diaCod = screenedUser();
        Activity home = AppRun.home(10000);
        tap(ScreenSteps.meTab(home).findViewById(R.id.screening_report_layout));
        Activity reports = opened(ScreeningReportActivity.class);
        List<RecyclerView.ViewHolder> rows = rows(reports);
        // screenedUser made exactly one screening, so exactly one report row appears.
        assertEquals(1, rows.size());
        View row = rows.get(0).itemView;
        assertEquals("糖尿病风险筛查", text(row.findViewById(R.id.psychology_result_list)));
        assertEquals("糖尿病", text(row.findViewById(R.id.tv_result)));
        tap(row);
        assertEquals(diaCod, started(ScreeningResultActivity.class).getStringExtra("taskKey"));

        // Screened already: screening again asks first; cancel stays, confirm opens the first page.
        tap(reports, R.id.screening);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.findViewById(R.id.cancel));
        assertFalse(ask.isShowing());
        // Cancel closes the prompt and starts no screen.
        assertNull(AppRun.nextIntent(0));
        tap(reports, R.id.screening);
        ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.confirm));
        started(RiskScreeningActivity1.class);
        // Confirm both starts the first screening page and dismisses the prompt.
        assertFalse(ask.isShowing());
    }

    /** The path: both screenings, the level change between them, a high glucose and the doctor's guidance; a screening opens its result. */
    @Test
    public void pathShowsTheNodesAndAScreeningOpensItsResult() throws Exception {
        // first holds the diaCod of the earlier screening, the one with fasting 7.5, whose row the
        // test taps at the end.
        String first = screenedUser();
        Map<String, Object> p = auth();
        // The second screening is at 170 cm and 65 kg, which gives BMI 65 / 1.7² = 65 / 2.89 ≈
        // 22.49, shown as 22.5, and it has a normal fasting 5.0.
        p.put("diaHei", "170");
        p.put("diaWei", "65");
        p.put("bldFst", "5.0");
        AppRun.call("/diabetes/app/patient/addScreen", p);
        p = auth();
        // A self-measured fasting 12.0 dated today produces the high-glucose node on the path.
        p.put("bldFst", "12.0");
        p.put("tesTim", "早餐前");
        p.put("tesDat", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        AppRun.call("/diabetes/app/patient/addSelfGlucose", p);
        Activity home = AppRun.home(10000);
        tap(tab(home, HomeFragment.class).findViewById(R.id.path_layout));
        Activity path = opened(HealthPathActivity.class);
        View screening = null;
        List<String> texts = new ArrayList<>();
        for (RecyclerView.ViewHolder row : rows(path)) {
            View item = row.itemView;
            // Each row type keeps its text in a different view: type 2 in tv_type, type 7 in
            // tvFollowUpWayAndDoctorName, and any other type in tv_result.
            if (row.getItemViewType() == 2) {
                texts.add(text(item.findViewById(R.id.tv_type)));
                // Only the earlier screening carries this wording, while the later one reads as
                // high risk, so this picks the row whose tap should open first.
                if (text(item.findViewById(R.id.tv_type)).equals("经过筛查，您存在糖尿病风险")) {
                    screening = item;
                    assertEquals("餐前血糖:7.5mmol/L BMI:22.5kg/m²", text(item.findViewById(R.id.tv_result)));
                }
            } else if (row.getItemViewType() == 7) {
                texts.add(text(item.findViewById(R.id.tvFollowUpWayAndDoctorName)));
            } else {
                texts.add(text(item.findViewById(R.id.tv_result)));
            }
        }
        // Checks that the five expected node texts are present, not their order: the newer
        // screening, the level change between the two, the high glucose, the guidance and the
        // knowledge push.
        for (String shown : new String[]{"经过筛查，您存在糖尿病高危风险", "管理级别变更(王建国医生)\n由糖尿病调整为糖尿病高危",
                "您的血糖偏高，请注意控制饮食并按时监测", "健康指导(王建国医生)", "知识推送(王建国医生)"}) {
            // The collected list is the failure message, so a miss shows every text the path did
            // display.
            assertTrue(texts.toString(), texts.contains(shown));
        }
        // screening is set only when the loop found the earlier screening's row.
        tap(screening.findViewById(R.id.tv_view));
        // The row's view link opens the earlier screening's result, not the newer one's.
        assertEquals(first, started(ScreeningResultActivity.class).getStringExtra("taskKey"));
    }

    /** Not screened: no reports, and screening starts without asking; a failed load says so. */
    @Test
    public void noReportsScreensStraightAwayAndAFailedLoadSaysSo() throws Exception {
        // No screening is recorded for this user, so the report list stays empty.
        AppRun.backend();
        AppRun.loggedIn();
        Activity home = AppRun.home(10000);
        View me = ScreenSteps.meTab(home);
        tap(me.findViewById(R.id.screening_report_layout));
        Activity reports = opened(ScreeningReportActivity.class);
        RecyclerView list = reports.findViewById(R.id.swipe_target);
        // Waits only for the adapter to exist; rows() cannot be used here because it waits for at
        // least one item.
        assertTrue(AppRun.until(() -> list.getAdapter() != null, 5000));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        tap(reports, R.id.screening);
        // With no report, the first page starts at once, with no prompt in between.
        started(RiskScreeningActivity1.class);

        // Once the server is gone, opening the reports again must end in the load-error toast
        // within 10 s.
        AppRun.noServer();
        tap(me.findViewById(R.id.screening_report_layout));
        opened(ScreeningReportActivity.class);
        assertTrue(AppRun.until(() -> "数据加载错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
