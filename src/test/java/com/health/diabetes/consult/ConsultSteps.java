package com.health.diabetes.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the consult and knowledge tests share: a logged-in start to the home dashboard, taps, rows and the backend's catalogue. */
final class ConsultSteps {

    private ConsultSteps() {
    }

    /** Something to do once the app has started, before the home screen opens (e.g. a post of this user). */
    interface BeforeHome {
        void run() throws Exception;
    }

    /** From the app's start with the stored login: the splash opens HomeActivity, which loads its dashboard. */
    static HomeActivity start(BeforeHome beforeHome) throws Exception {
        // The person granted the permissions HomeActivity asks for on an earlier start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        AppRun.launch();
        Intent intent = started(HomeActivity.class, 10000);
        if (beforeHome != null) {
            beforeHome.run();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        final TextView count = fragment(home, HomeFragment.class).getView().findViewById(R.id.tv_count);
        assertTrue(AppRun.until(() -> count.getText().length() > 0, 10000));
        AppRun.idle(300);
        return home;
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of a pager's page (a knowledge category, a circle feed), once it shows rows. */
    static RecyclerView pageList(ViewPager pager, int page) throws Exception {
        final RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(R.id.swipe_target);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getChildCount() > 0, 10000));
        return list;
    }

    /** Taps a view and lets the main looper run. */
    static void tap(View view) {
        assertTrue(view.performClick());
        AppRun.idle(0);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A row as the list shows it now. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The screen the app starts next (asserted to be of the given class). */
    static Intent started(Class<?> screen, long timeoutMillis) {
        Intent intent = AppRun.nextIntent(timeoutMillis);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The stored login as the app sends it. */
    static Map<String, Object> auth() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
        Map<String, Object> p = new HashMap<>();
        p.put("token", prefs.getString("token", ""));
        p.put("currentAli", prefs.getString("account_name", ""));
        p.put("pplIdn", prefs.getString("iden", ""));
        return p;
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
