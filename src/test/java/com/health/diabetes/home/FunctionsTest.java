/*
 * Walks from the home grid's last cell to the more-functions screen and opens each of its eleven
 * functions. It then edits the user's own set and follows the saved choice back through both
 * grids. Screens are stacked by hand with on and back, which call the controllers' lifecycle steps
 * in the order Android uses when one activity covers or uncovers another. The grids are read
 * through fresh adapter views, so the checks see the adapter's state rather than what is laid out.
 */
package com.health.diabetes.home;

import static com.health.diabetes.AppRun.homeView;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.home.HomeSteps.started;
import static com.health.diabetes.home.HomeSteps.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.BloodSugarActivity;
import com.health.diabetes.ui.activity.ConsultActivity;
import com.health.diabetes.ui.activity.EditFunctionActivity;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.FoodLibraryActivity;
import com.health.diabetes.ui.activity.HealthAnalysisActivity;
import com.health.diabetes.ui.activity.HealthPathActivity;
import com.health.diabetes.ui.activity.HealthPlanActivity;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.MedicineActivity;
import com.health.diabetes.ui.activity.MoreFunctionActivity;
import com.health.diabetes.ui.activity.OnlineRegistrationActivity;
import com.health.diabetes.ui.activity.PsychologyActivity;
import com.health.diabetes.ui.activity.RiskScreeningActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** More functions opens every function; editing my functions (at least one, at most seven) is followed by the home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FunctionsTest {

    @Test
    public void moreFunctionsAndEditMyFunctions() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        ActivityController<HomeActivity> home = HomeSteps.start();
        GridView homeGrid = homeView(home.get(), R.id.gvHomeFunctionModule);
        // The last cell of the home grid is the one that opens more functions.
        tapItem(homeGrid, homeGrid.getAdapter().getCount() - 1);
        ActivityController<?> more = on(home, started(MoreFunctionActivity.class));

        GridView all = (GridView) more.get().findViewById(R.id.gvAllFunction);
        Class<?>[] screens = {RiskScreeningActivity1.class, HealthPlanActivity.class, FoodActivity.class, ConsultActivity.class,
                HealthPathActivity.class, PsychologyActivity.class, MedicineActivity.class, BloodSugarActivity.class,
                FoodLibraryActivity.class, OnlineRegistrationActivity.class, HealthAnalysisActivity.class};
        assertEquals(screens.length, all.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            tapItem(all, i);
            started(screens[i]);
        }
        GridView mine = (GridView) more.get().findViewById(R.id.gvMyFunction);
        // Seven chosen functions fill positions 0 to 6, so position 7 is the add cell.
        assertEquals("添加", names(mine).get(7));
        tapItem(mine, 7);
        ActivityController<?> edit = on(more, started(EditFunctionActivity.class));

        GridView myEdit = (GridView) edit.get().findViewById(R.id.gvMyFunction);
        GridView allEdit = (GridView) edit.get().findViewById(R.id.gvAllFunction);
        assertEquals(7, myEdit.getAdapter().getCount());
        // The cells' images load later, so the test waits until the first cell shows both images
        // before reading badges.
        assertTrue(AppRun.until(() -> shown(myEdit, R.id.ivItemImage) && shown(myEdit, R.id.ivAddOrRemoveFlag), 5000));
        // Function 0 is already among the seven chosen, so its add badge is hidden.
        assertEquals(View.INVISIBLE, badge(allEdit, 0).getVisibility());
        // With seven chosen, adding function 7 is refused with the limit toast.
        tap(badge(allEdit, 7));
        assertEquals("最多只能添加7个功能！", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) {
            // Removing position 0 six times leaves only the seventh default, 用药提醒.
            tap(badge(myEdit, 0));
        }
        assertEquals(1, myEdit.getAdapter().getCount());
        // Function 0 is no longer chosen, so its add badge shows again.
        assertEquals(View.VISIBLE, badge(allEdit, 0).getVisibility());
        tap(badge(myEdit, 0));
        // The last remaining function cannot be removed.
        assertEquals("至少保留一个功能！", ShadowToast.getTextOfLatestToast());
        tap(badge(allEdit, 7));
        tap(badge(allEdit, 10));
        // Functions 7 and 10 are now chosen, giving 用药提醒, 记录血糖, 健康分析; the badge of 7 hides once it
        // is added.
        assertEquals(View.INVISIBLE, badge(allEdit, 7).getVisibility());
        tap(edit.get().findViewById(R.id.tvSave));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.get().isFinishing());

        // Back on More functions, then back home: both grids follow the saved choice.
        back(edit, more);
        mine = (GridView) more.get().findViewById(R.id.gvMyFunction);
        assertEquals("[用药提醒, 记录血糖, 健康分析, 添加]", names(mine).toString());
        tap(more.get().findViewById(R.id.back));
        assertTrue(more.get().isFinishing());
        back(more, home);
        homeGrid = homeView(home.get(), R.id.gvHomeFunctionModule);
        assertEquals("[用药提醒, 记录血糖, 健康分析, 更多]", names(homeGrid).toString());
        // Home position 2 is 健康分析, the third saved function, so it opens the analysis screen.
        tapItem(homeGrid, 2);
        started(HealthAnalysisActivity.class);
    }

    /** Opens the next screen over the current one, which pauses and stops. */
    private static ActivityController<?> on(ActivityController<?> below, Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The lower screen pauses before the new one is created and stops only after it is set up,
        // matching Android's order.
        below.pause();
        ActivityController<?> top = Robolectric.buildActivity(type, intent).setup();
        below.stop();
        AppRun.idle(0);
        return top;
    }

    /** The finished screen goes away and the one below comes back. */
    private static void back(ActivityController<?> finished, ActivityController<?> below) {
        finished.pause();
        // The lower screen restarts and resumes before the finished one stops and is destroyed.
        below.restart().resume();
        finished.stop().destroy();
        AppRun.idle(300);
    }

    /** Glide has put the first cell's image (loaded by resource id) into its view. */
    private static boolean shown(GridView grid, int image) {
        View cell = grid.getChildAt(0);
        // The first child is null until the grid lays it out, which counts as not shown.
        return cell != null && ((ImageView) cell.findViewById(image)).getDrawable() != null;
    }

    private static View badge(GridView grid, int position) {
        // A new view from the adapter, passed no recycled view, reflects the current selection
        // even for cells not on screen.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.ivAddOrRemoveFlag);
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(text(grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvItemTitle)));
        }
        return names;
    }
}
