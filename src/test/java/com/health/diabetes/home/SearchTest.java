/*
 * Searches for six terms in turn. Each time it compares the result titles with what the backend's
 * search endpoint answers for that term, opens the first result and checks the article's flow id
 * in the started intent. Opening a result adds the term to the history, which keeps five terms, so
 * the first of the six drops out. The test then checks the no-match toast, the clear button and
 * deleting one history row. It destroys the screen and reopens it to check that the history
 * persists, clears it all, and reopens again to find it empty. All of this runs on one home
 * controller that each open() taps again.
 */
package com.health.diabetes.home;

import static com.health.diabetes.AppRun.homeView;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.home.HomeSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Searching articles: matches, nothing found, opening a result records the term (five at most), deleting history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    @Test
    public void searchOpenAndHistory() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        ActivityController<HomeActivity> home = HomeSteps.start();
        ActivityController<SearchActivity> search = open(home);
        Activity screen = search.get();

        // Six terms against a five-term history: the first term drops out, and the rest stay
        // oldest first, as the assertion after the loop shows.
        for (String term : new String[]{"糖尿病", "血糖", "运动", "饮食", "心理", "胰岛素"}) {
            // The expected matches are fetched straight from the backend before typing, so the
            // screen's titles must equal them in the same order.
            List<Map<String, Object>> found = matches(term);
            final RecyclerView results = type(screen, term);
            // Setting the text starts the search; this polls until the titles match, and while
            // results show, the history block must be hidden.
            assertTrue(AppRun.until(() -> titles(results).equals(titlesOf(found)), 10000));
            assertEquals(View.GONE, screen.findViewById(R.id.his_layout).getVisibility());
            tap(row(results, 0));
            // Each opened result must carry "knowledgeFlow=" plus the first match's artCod at the
            // end of its "data" extra.
            assertTrue(started(KnowledgeDetailActivity.class).getStringExtra("data").endsWith("knowledgeFlow=" + found.get(0).get("artCod")));
        }
        RecyclerView history = screen.findViewById(R.id.his_recycler);
        assertEquals("[血糖, 运动, 饮食, 心理, 胰岛素]", names(history).toString());

        type(screen, "无此文章");
        // A term with no match leaves only the toast as a sign, so the latest toast text is
        // polled.
        assertTrue(AppRun.until(() -> "未查询到相关文章".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Clear must empty the field and swap the results list back out for the history block.
        tap(screen.findViewById(R.id.clear));
        assertEquals("", ((EditText) screen.findViewById(R.id.search_et)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.his_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_target).getVisibility());

        // This iv_delete lives inside history row 0 and removes that one term (血糖); the
        // activity-level iv_delete tapped later clears all.
        tap(row(history, 0).findViewById(R.id.iv_delete));
        assertEquals("[运动, 饮食, 心理, 胰岛素]", names(history).toString());
        // The screen is fully destroyed so the next open() builds a new SearchActivity, which must
        // read the history back from storage.
        search.pause().stop().destroy();

        // The history is kept for the next visit; 清空 deletes it all.
        search = open(home);
        history = search.get().findViewById(R.id.his_recycler);
        assertEquals("[运动, 饮食, 心理, 胰岛素]", names(history).toString());
        tap(search.get().findViewById(R.id.iv_delete));
        assertEquals(0, history.getAdapter().getItemCount());
        search.pause().stop().destroy();
        history = open(home).get().findViewById(R.id.his_recycler);
        // After clear-all, a new screen may set no adapter at all or an empty one; both count as
        // no history.
        assertTrue(history.getAdapter() == null || history.getAdapter().getItemCount() == 0);
    }

    /**
     * Taps the search box on home and builds SearchActivity from the intent home started; the
     * controller is returned so callers can drive its lifecycle.
     */
    private static ActivityController<SearchActivity> open(ActivityController<HomeActivity> home) {
        tap(homeView(home.get(), R.id.tvSearch));
        return Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class)).setup();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> matches(String term) throws Exception {
        return (List<Map<String, Object>>) AppRun.call("/diabetes/app/nologin/home/searchArticle",
                Collections.<String, Object>singletonMap("seaCon", term)).get("list");
    }

    /**
     * Only sets the text and returns the results list; it does not wait, so callers poll for the
     * results.
     */
    private static RecyclerView type(Activity screen, String term) {
        ((EditText) screen.findViewById(R.id.search_et)).setText(term);
        return screen.findViewById(R.id.swipe_target);
    }

    /**
     * Keeps the backend's order, one artTit per article, so it can be compared list-for-list with
     * titles().
     */
    private static List<String> titlesOf(List<Map<String, Object>> found) {
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> article : found) {
            titles.add((String) article.get("artTit"));
        }
        return titles;
    }

    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.tv_title);
    }

    private static List<String> names(RecyclerView list) {
        return texts(list, R.id.tv_name);
    }

    /**
     * The loop re-checks for a null adapter, so a list without one yields an empty list instead of
     * failing.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i).findViewById(id)));
        }
        return texts;
    }
}
