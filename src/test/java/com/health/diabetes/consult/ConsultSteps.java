package com.health.diabetes.consult;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the consult and knowledge tests share: a logged-in start to the home dashboard, pages and the backend's catalogue. */
final class ConsultSteps {

    private ConsultSteps() {
    }

    /** Something to do once the app has started, before the home screen opens (e.g. a post of this user). */
    interface BeforeHome {
        void run() throws Exception;
    }

    /** From the app's start with the stored login: the splash opens HomeActivity, which loads its dashboard. */
    static HomeActivity start(BeforeHome beforeHome) throws Exception {
        AppRun.permissionsGranted();
        AppRun.launch();
        Intent intent = AppRun.started(HomeActivity.class, 10000);
        if (beforeHome != null) {
            beforeHome.run();
        }
        return AppRun.loaded(Robolectric.buildActivity(HomeActivity.class, intent).setup().get());
    }

    /** The list of a pager's page (a knowledge category, a circle feed), once it shows rows. */
    static RecyclerView pageList(ViewPager pager, int page) throws Exception {
        final RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(R.id.swipe_target);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getChildCount() > 0, 10000));
        return list;
    }

    /** The backend's knowledge catalogue entry of an article (with its current counts). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> article(String flow) throws Exception {
        Map<String, Object> all = new HashMap<>();
        all.put("type", "");
        for (Map<String, Object> k : (List<Map<String, Object>>) AppRun.result("/diabetes/app/nologin/home/queryKnowledgeList", all)) {
            if (flow.equals(k.get("knowledgeFlow"))) {
                return k;
            }
        }
        throw new AssertionError("no article " + flow);
    }

    /** A count of an article on the backend ("recognition" = useful votes, "unrecognition" = not useful). */
    static int count(String flow, String key) throws Exception {
        Object n = article(flow).get(key);
        return n == null ? 0 : (int) Double.parseDouble(String.valueOf(n));
    }
}
