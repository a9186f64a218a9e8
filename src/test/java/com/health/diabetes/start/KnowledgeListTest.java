/*
 * Checks the message tab's knowledge categories against the backend. For each of the nine tabs it
 * selects the tab and waits for the list to fill. It compares the row count and visible titles
 * with what the same query sent straight to the backend returns, then pulls down to refresh and
 * taps the first row. Finally it opens the last tab's detail intent, and the web view must have
 * loaded exactly the URL that intent carries. expected builds the query the list must match, so it
 * has to stay in step with the app's own request.
 */
package com.health.diabetes.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.activity.UnLoginMainActivity;
import com.health.diabetes.ui.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The message tab's nine knowledge categories, each listing the backend's articles of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnowledgeListTest {
    /**
     * Tab labels in display order. A tab's index doubles as the type sent to the backend, with
     * index 0 as the recommended tab.
     */
    private static final String[] TABS = {"推荐", "基础", "运动", "膳食", "心理", "药物", "旅行", "生育", "护理"};

    /** The backend's articles and videos (forms 0 and 1) of a category, as "knowledgeFlow title". */
    @SuppressWarnings("unchecked")
    private static List<String> expected(int tab) throws Exception {
        Map<String, Object> query = new HashMap<>();
        // Tab 0 sends an empty type and byRecognition "1". Tab 3 sends type "3" and an empty
        // byRecognition.
        query.put("type", tab == 0 ? "" : String.valueOf(tab));
        query.put("byRecognition", tab == 0 ? "1" : "");
        query.put("byHits", "");
        query.put("pageSize", "");
        List<String> items = new ArrayList<>();
        // Only forms "0" and "1" are kept. Each entry is the flow id, a space, then the title, and
        // later code splits it back on the first space.
        for (Map<String, Object> item : (List<Map<String, Object>>) AppRun.result("/diabetes/app/nologin/home/queryKnowledgeList", query)) {
            if ("0".equals(item.get("form")) || "1".equals(item.get("form"))) {
                items.add(item.get("knowledgeFlow") + " " + item.get("title"));
            }
        }
        return items;
    }

    /** What a list shows: each bound row's title, in order. */
    private static List<String> shown(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so this is what the RecyclerView laid out at the
        // configured screen size, not the whole adapter. That is why the count is checked
        // separately against getItemCount.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void eachTabListsItsArticlesRefreshesAndOpensDetail() throws Exception {
        UnLoginMainActivity main = GuestMainTest.startAsGuest();
        GuestMainTest.tap(main.findViewById(R.id.message_layout));
        View page = null;
        // The last MessageFragment in the manager supplies the page. If there is none, page stays
        // null and findViewById throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof MessageFragment ? fragment.getView() : page;
        }
        TabLayout tabs = (TabLayout) page.findViewById(R.id.message_tab);
        ViewPager pager = (ViewPager) page.findViewById(R.id.message_vp);
        assertEquals(TABS.length, tabs.getTabCount());
        Intent detail = null;
        for (int tab = 0; tab < TABS.length; tab++) {
            assertEquals(TABS[tab], tabs.getTabAt(tab).getText().toString());
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
            // The click above goes to the tab's view inside the TabLayout's first child, its strip
            // of tab views. The pager must then show that tab's index.
            AppRun.idle(0);
            assertEquals(tab, pager.getCurrentItem());
            // Asks the adapter for the page's fragment only to reach its view. swipe_target is the
            // list inside that view.
            View layout = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
            final RecyclerView list = (RecyclerView) layout.findViewById(R.id.swipe_target);
            List<String> items = expected(tab);
            // Every assertion in the loop carries the tab's label as its message, so a failure
            // names the category.
            assertTrue(TABS[tab], AppRun.until(() -> list.getAdapter() != null && list.getChildCount() > 0, 10000));
            assertEquals(TABS[tab], items.size(), list.getAdapter().getItemCount());
            List<String> titles = shown(list);
            for (int i = 0; i < titles.size(); i++) {
                // Each visible title must match the expected entry at the same position. Only the
                // text after the id is compared, through endsWith.
                assertTrue(TABS[tab], items.get(i).endsWith(" " + titles.get(i)));
            }

            // A refresh is detected by the list getting a different adapter object. The titles
            // shown afterwards must equal those shown before.
            final RecyclerView.Adapter before = list.getAdapter();
            AppRun.pullDown(layout);
            assertTrue(TABS[tab], AppRun.until(() -> list.getAdapter() != before && list.getChildCount() > 0, 10000));
            assertEquals(titles, shown(list));

            list.getChildAt(0).performClick();
            detail = AppRun.nextIntent(0);
            assertEquals(KnowledgeDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The first expected entry's flow id is the text before its first space. It must end
            // the detail URL in the intent's data extra.
            String flow = items.get(0).split(" ")[0];
            assertTrue(detail.getStringExtra("data"), detail.getStringExtra("data").endsWith("cms.html?knowledgeFlow=" + flow));
        }
        // Only the last tab's detail intent is opened. Its web view's last loaded URL must be the
        // extra, unchanged.
        WebView web = (WebView) AppRun.open(detail).findViewById(R.id.web_view);
        assertEquals(detail.getStringExtra("data"), shadowOf(web).getLastLoadedUrl());
    }
}
