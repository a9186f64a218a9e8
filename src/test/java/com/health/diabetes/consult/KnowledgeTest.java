package com.health.diabetes.consult;

import static com.health.diabetes.AppRun.fragment;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.started;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.consult.ConsultSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.adapter.KnowledgeAdapter;
import com.health.diabetes.ui.fragment.HomeFragment;
import com.health.diabetes.ui.fragment.MessageFragment;
import com.health.diabetes.view.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** Knowledge pages: an article's and a notice's page with their history, and a list video that plays and is released off screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnowledgeTest {

    /**
     * The back key while the person reads the page: the WebView's key listener gets it first (as View.dispatchKeyEvent
     * does on a device; Robolectric's WebView hands keys to no listener), and what it leaves goes to the screen.
     */
    private static void back(Activity screen, WebView web) throws Exception {
        Field infoField = View.class.getDeclaredField("mListenerInfo");
        infoField.setAccessible(true);
        Object info = infoField.get(web);
        Field listener = info.getClass().getDeclaredField("mOnKeyListener");
        listener.setAccessible(true);
        View.OnKeyListener onPage = (View.OnKeyListener) listener.get(info);
        if (!onPage.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        AppRun.idle(0);
    }

    @Test
    public void articleAndNoticePagesWalkTheirHistory() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        HomeActivity home = start(null);
        RecyclerView knowledge = fragment(home, HomeFragment.class).getView().findViewById(R.id.swipe_target);
        tap(row(knowledge, 0));
        Intent intent = started(KnowledgeDetailActivity.class, 3000);
        Activity detail = AppRun.open(intent);
        assertEquals("健康知识", text(detail.findViewById(R.id.title)));
        WebView web = detail.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        String first = intent.getStringExtra("data");
        assertEquals(first, page.getLastLoadedUrl());

        // A link in the page opens in the same view; back returns to the article, then leaves the screen.
        page.pushEntryToHistory(first);
        String link = first.replaceAll("knowledgeFlow=.*", "knowledgeFlow=K102");
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, page.getLastLoadedUrl());
        page.pushEntryToHistory(link);
        back(detail, web);
        assertEquals(first, web.getOriginalUrl());
        assertFalse(detail.isFinishing());
        back(detail, web);
        assertTrue(detail.isFinishing());

        // A notice from the banner opens under its own title.
        ViewPager banner = (ViewPager) ((ViewGroup) fragment(home, HomeFragment.class).getView().findViewById(R.id.home_banner)).getChildAt(0);
        banner.getAdapter().instantiateItem(banner, 0);
        tap(banner.getChildAt(banner.getChildCount() - 1));
        Activity notice = AppRun.open(started(KnowledgeDetailActivity.class, 3000));
        assertEquals("公告资讯", text(notice.findViewById(R.id.title)));
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.web_view)).getLastLoadedUrl().contains("notice.html?notCod="));
    }

    private HomeActivity home;
    private RecyclerView list;
    private int video;

    /** From the start, the message tab's 推荐 list: its first video row is played with the row's play button. */
    private SampleCoverVideo playFirstVideo() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        home = start(null);
        // The bottom bar's message tab (HomeFragment's message icon has the same id and comes first in the tree).
        tap((View) home.findViewById(R.id.tv_msg).getParent());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.home_viewpager)).getCurrentItem());
        ViewPager categories = fragment(home, MessageFragment.class).getView().findViewById(R.id.message_vp);
        list = ConsultSteps.pageList(categories, 0);
        KnowledgeAdapter adapter = (KnowledgeAdapter) list.getAdapter();
        while (adapter.getItemViewType(video) != 2) {
            video++;
        }
        // The video's address plays on this machine (Robolectric's media player knows it).
        String url = adapter.getData().get(video).getData().getVideoPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        list.scrollToPosition(video);
        AppRun.idle(100);
        final SampleCoverVideo player = list.getLayoutManager().findViewByPosition(video).findViewById(R.id.video_player);
        for (int i = 0; i < player.getChildCount(); i++) {
            View child = player.getChildAt(i);
            if (child instanceof ImageView && child != player.getFullscreenButton()) {
                tap(child); // the play button
            }
        }
        assertTrue(AppRun.until(player::isPlaying, 10000));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(GSYVideoManager.instance().getMediaPlayer()).getState());
        return player;
    }

    /** Scrolls the list on until the video's row has left the top of the screen. */
    private void scrollPastVideo() {
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        for (int i = 0; i < 20 && rows.findFirstVisibleItemPosition() <= video; i++) {
            list.scrollBy(0, 200);
            AppRun.idle(0);
        }
        assertTrue(rows.findFirstVisibleItemPosition() > video);
    }

    @Test
    public void aListVideoPlaysAndIsReleasedWhenScrolledAway() throws Exception {
        SampleCoverVideo player = playFirstVideo();
        MediaPlayer media = GSYVideoManager.instance().getMediaPlayer();
        // A short scroll keeps it on screen and playing; once it has scrolled away it is released.
        list.scrollBy(0, 20);
        AppRun.idle(0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
        scrollPastVideo();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
        assertFalse(player.isPlaying());
    }

    @Test
    public void aFullScreenVideoPlaysOnUntilBack() throws Exception {
        SampleCoverVideo player = playFirstVideo();
        MediaPlayer media = GSYVideoManager.instance().getMediaPlayer();
        tap(player.getFullscreenButton());
        StandardGSYVideoPlayer full = player.getCurrentPlayer();
        assertTrue(full != player && full.isShown());
        assertEquals(((KnowledgeAdapter) list.getAdapter()).getData().get(video).getData().getTitle(), text(full.getTitleTextView()));

        // Full screen, the list behind may scroll on: the video keeps playing. Back leaves full screen only.
        scrollPastVideo();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.idle(0);
        assertFalse(full.isShown());
        assertFalse(home.isFinishing());
        assertTrue(player.isPlaying());
        list.scrollBy(0, 20);
        AppRun.idle(0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
    }
}
