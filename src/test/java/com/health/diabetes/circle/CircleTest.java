/*
 * Tests the sugar circle tab of the home screen. user() creates a new user and stores them as
 * logged in, replacing the one before; CircleSteps.post shares a picture as a given user. Each
 * test then opens the tab and finds a feed page by its type. Rows are found by post code in the
 * adapter's data. What a row shows is compared with backendPost, which reads the backend list as
 * the last stored user. Likes, deletions, views and a stale list are checked on screen and then on
 * the backend.
 */
package com.health.diabetes.circle;

import static com.health.diabetes.AppRun.auth;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.circle.CircleSteps.call;
import static com.health.diabetes.circle.CircleSteps.post;
import static com.health.diabetes.circle.CircleSteps.started;
import static com.health.diabetes.circle.CircleSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.AppRun;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.entity.SugarCircle;
import com.health.diabetes.entity.SugarCircle.SugarCircleType;
import com.health.diabetes.ui.activity.ImageBrowseActivity;
import com.health.diabetes.ui.fragment.TnbCircleFragment;
import com.health.diabetes.ui.fragment.TnbCircleListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The sugar circle tab: the 推荐 and 热门 feeds of shared pictures, likes, deleting one's own post and opening a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CircleTest {
    /**
     * The like endpoint, called directly to add likes that the screen did not make.
     */
    private static final String LIKE = "/diabetes/app/patient/updateLikeGlucoseFriends";

    /** 推荐 lists the newest first, 热门 only liked posts, most liked first; each row shows name, time, likes and views; a pull loads new posts. */
    @Test
    public void feedsShowPostsAndRefresh() throws Exception {
        // User a posts first, then b, who becomes the stored login. a likes b's post, so mine has
        // one like and first has none.
        Map<String, Object> a = user();
        String first = post(a);
        Map<String, Object> b = user();
        String mine = post(b);
        call(a, LIKE, "friCod", mine);
        Activity home = circle();
        RecyclerView recommend = feed(home, SugarCircleType.推荐);
        // Waiting for the older post means both posts have loaded; newest first puts b's post at
        // 0.
        assertTrue(AppRun.until(() -> position(recommend, first) >= 0, 10000));
        assertEquals(0, position(recommend, mine));
        assertEquals(1, position(recommend, first));
        // Row 0 is b's post, with one like and no views; the time shown must equal the backend's
        // craTim string.
        shows(row(recommend, 0), b, backendPost(mine), "1", "0");
        shows(row(recommend, 1), a, backendPost(first), "0", "0");

        TabLayout tabs = AppRun.fragment(home, TnbCircleFragment.class).getView().findViewById(R.id.tnb_crilce_tab);
        assertEquals("推荐", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("热门", String.valueOf(tabs.getTabAt(1).getText()));
        // The tab strip is the TabLayout's first child, and its second child is the second tab.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) AppRun.fragment(home, TnbCircleFragment.class).getView().findViewById(R.id.tnb_crilce_vp)).getCurrentItem());
        RecyclerView hot = feed(home, SugarCircleType.热门);
        assertTrue(AppRun.until(() -> position(hot, mine) >= 0, 10000));
        // The post with no likes is left out of the second feed.
        assertEquals(-1, position(hot, first));
        // Starting at the largest int lets the first count pass. Each later count must be positive
        // and no larger than the one before, so counts such as 3, 3, 1 pass and 1, 2 fails.
        int likes = Integer.MAX_VALUE;
        for (SugarCircle.Info.ListBean post : data(hot)) {
            int n = Integer.parseInt(post.getPplLik());
            assertTrue(n > 0 && n <= likes);
            likes = n;
        }

        // Pull to refresh: a post shared meanwhile tops 推荐.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        // Posted after the feed has loaded, so only a refresh can show it.
        String newer = post(a);
        // The pull is made on the SwipeToLoadLayout that wraps the list.
        AppRun.pullDown((View) recommend.getParent());
        assertTrue(AppRun.until(() -> position(recommend, newer) == 0, 10000));
        // The newer post moves mine to 1 and first to 2.
        assertEquals(2, position(recommend, first));
        // The refresh spinner must stop once the data has arrived.
        assertFalse(((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) recommend.getParent()).isRefreshing());
    }

    /** A like raises the count and marks the heart; a second tap takes it back; the backend follows. */
    @Test
    public void likeAndUnlike() throws Exception {
        // A second user becomes the stored login, so the post being liked belongs to someone else.
        String code = post(user());
        user();
        RecyclerView list = feed(circle(), SugarCircleType.推荐);
        assertTrue(AppRun.until(() -> position(list, code) >= 0, 10000));
        int at = position(list, code);
        // The heart is identified by the mipmap resource its drawable was created from.
        assertLike(row(list, at), "0", R.mipmap.ic_zan_normal);
        tap(row(list, at).findViewById(R.id.like_layout));
        // The count changes only after the backend answers.
        assertTrue(AppRun.until(() -> "1".equals(text(row(list, at).findViewById(R.id.tv_zan_count))), 10000));
        assertLike(row(list, at), "1", R.mipmap.ic_zan_selected);
        // backendPost reads as the stored user, so likFlg reflects this user's like.
        assertEquals("1", backendPost(code).get("pplLik"));
        assertEquals("1", backendPost(code).get("likFlg"));

        // A second tap on the same row takes the like back, both on screen and on the backend.
        tap(row(list, at).findViewById(R.id.like_layout));
        assertTrue(AppRun.until(() -> "0".equals(text(row(list, at).findViewById(R.id.tv_zan_count))), 10000));
        assertLike(row(list, at), "0", R.mipmap.ic_zan_normal);
        assertEquals("0", backendPost(code).get("pplLik"));
        assertEquals("0", backendPost(code).get("likFlg"));
    }

    /** Only one's own post has the delete; cancel keeps it, confirm removes it here and on the backend. */
    @Test
    public void deleteOwnPost() throws Exception {
        // The second user is the stored login, so only mine is theirs to delete.
        String theirs = post(user());
        String mine = post(user());
        RecyclerView list = feed(circle(), SugarCircleType.推荐);
        assertTrue(AppRun.until(() -> position(list, theirs) >= 0, 10000));
        // On other users' posts the delete icon is INVISIBLE rather than gone, so it keeps its
        // space in the row.
        assertEquals(View.VISIBLE, row(list, position(list, mine)).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.INVISIBLE, row(list, position(list, theirs)).findViewById(R.id.iv_delete).getVisibility());

        Dialog ask = askDelete(list, mine);
        // Cancel closes the dialog and leaves the post in the list.
        tap(ask.findViewById(R.id.cancel));
        assertFalse(ask.isShowing());
        assertTrue(position(list, mine) >= 0);

        tap(askDelete(list, mine).findViewById(R.id.confirm));
        // The row leaves the list at once on confirm; the success toast arrives later, after the
        // backend answers.
        assertEquals(-1, position(list, mine));
        assertTrue(AppRun.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // backendPost gives null once the code is no longer in the list.
        assertEquals(null, backendPost(mine));
        assertTrue(backendPost(theirs) != null);
    }

    /** A post's picture opens the full-screen browser (browsed in consult.ImageBrowseTest); opening counts a view. */
    @Test
    public void openAPostsPicture() throws Exception {
        String code = post(user());
        user();
        RecyclerView list = feed(circle(), SugarCircleType.推荐);
        assertTrue(AppRun.until(() -> position(list, code) >= 0, 10000));
        int at = position(list, code);
        assertEquals("0", text(row(list, at).findViewById(R.id.tv_browse_count)));
        // The browser must receive the picture URL that the backend holds, as a one-item list.
        String url = (String) backendPost(code).get("imgPat");
        tap(row(list, at).findViewById(R.id.iv_content));
        Intent intent = started(ImageBrowseActivity.class);
        assertEquals(Collections.singletonList(url), intent.getStringArrayListExtra("imagePath"));
        // A single picture opens at position 0.
        assertEquals(0, intent.getIntExtra("imagePosition", -1));
        // The row's count rises as soon as the picture is tapped, while the backend's pplVis
        // catches up later, so only the backend is waited for.
        assertEquals("1", text(row(list, at).findViewById(R.id.tv_browse_count)));
        assertTrue(AppRun.until(() -> "1".equals(backendPost(code).get("pplVis")), 10000));
    }

    /** A list gone stale: a like already given elsewhere and a post already deleted are refused; an expired login asks to log in. */
    @Test
    public void staleListAndExpiredLogin() throws Exception {
        // The list is loaded before b changes the backend, so it still shows the old state.
        String theirs = post(user());
        Map<String, Object> b = user();
        String mine = post(b);
        RecyclerView list = feed(circle(), SugarCircleType.推荐);
        assertTrue(AppRun.until(() -> position(list, theirs) >= 0, 10000));
        // Behind the loaded list, b likes theirs and deletes mine.
        call(b, LIKE, "friCod", theirs);
        call(b, "/diabetes/app/patient/deleteGlucoseFriends", "friCod", mine);

        tap(row(list, position(list, theirs)).findViewById(R.id.like_layout));
        assertTrue(AppRun.until(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The refused like leaves the count at 0 and the heart empty.
        assertLike(row(list, position(list, theirs)), "0", R.mipmap.ic_zan_normal);

        tap(askDelete(list, mine).findViewById(R.id.confirm));
        assertTrue(AppRun.until(() -> "删除失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // With the tokens expired, a refresh must bring up the app-wide login dialog.
        AppRun.backend().expireTokens();
        AppRun.pullDown((View) list.getParent());
        assertTrue(AppRun.until(DiabetesApplication::isLoginDialogShown, 10000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A fresh user, stored as logged in; gives the user's login as the app sends it, with the name. */
    private static Map<String, Object> user() throws Exception {
        // Each call stores a new logged-in user; the last call decides whose view the app and
        // backendPost use.
        AppRun.backend();
        AppRun.loggedIn();
        Map<String, Object> user = auth();
        // The display name is read from the same preferences file, so rows can be checked against
        // it.
        user.put("name", RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE).getString("name", ""));
        return user;
    }

    /** The app's start to the home screen, then the circle tab. */
    private static Activity circle() throws Exception {
        // Allows up to 30 seconds for the start to reach the home screen.
        Activity home = AppRun.home(30000);
        tap(home.findViewById(R.id.tnb_crilce_layout));
        return home;
    }

    /**
     * Searches the circle fragment's child pages for the one of the given type and returns its
     * list, which sits under the swipe_target id; fails if no such page exists.
     */
    private static RecyclerView feed(Activity home, SugarCircleType type) {
        for (Fragment f : AppRun.fragment(home, TnbCircleFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof TnbCircleListFragment && ((TnbCircleListFragment) f).getType() == type) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * An unset adapter counts as an empty list, so position gives -1 before the first load.
     */
    @SuppressWarnings("unchecked")
    private static List<SugarCircle.Info.ListBean> data(RecyclerView list) {
        return list.getAdapter() == null ? Collections.<SugarCircle.Info.ListBean>emptyList()
                : ((BaseQuickAdapter<SugarCircle.Info.ListBean, ?>) list.getAdapter()).getData();
    }

    /**
     * The index of the post with that code in the adapter's data, or -1; the waits above rely on
     * -1 while the list is still loading.
     */
    private static int position(RecyclerView list, String friCod) {
        List<SugarCircle.Info.ListBean> data = data(list);
        for (int i = 0; i < data.size(); i++) {
            if (friCod.equals(data.get(i).getFriCod())) {
                return i;
            }
        }
        return -1;
    }

    /** The post as the stored user sees it on the backend, or null once deleted. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> backendPost(String friCod) throws Exception {
        // Reads the list with ordFlg set to 1, as whichever user auth() currently gives, which is
        // the last one made.
        Map<String, Object> page = (Map<String, Object>) call(auth(), "/diabetes/app/patient/selectGlucoseFriends", "ordFlg", "1");
        for (Map<String, Object> post : (List<Map<String, Object>>) page.get("list")) {
            if (friCod.equals(post.get("friCod"))) {
                return post;
            }
        }
        return null;
    }

    /**
     * Compares a row with the poster's stored name, the backend's time string, and the expected
     * like and view counts as text.
     */
    private static void shows(View row, Map<String, Object> poster, Map<String, Object> post, String likes, String views) {
        assertEquals(poster.get("name"), text(row.findViewById(R.id.tv_name)));
        assertEquals(post.get("craTim"), text(row.findViewById(R.id.tv_time)));
        assertEquals(likes, text(row.findViewById(R.id.tv_zan_count)));
        assertEquals(views, text(row.findViewById(R.id.tv_browse_count)));
    }

    /**
     * Checks both the count text and which drawable resource the heart was created from.
     */
    private static void assertLike(View row, String count, int heart) {
        assertEquals(count, text(row.findViewById(R.id.tv_zan_count)));
        assertEquals(heart, shadowOf(((ImageView) row.findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId());
    }

    /** Taps the post's delete: the confirmation dialog. */
    private static Dialog askDelete(RecyclerView list, String friCod) {
        // Takes the latest dialog as the confirmation and fails if it is not showing.
        tap(row(list, position(list, friCod)).findViewById(R.id.iv_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        return ask;
    }

}
