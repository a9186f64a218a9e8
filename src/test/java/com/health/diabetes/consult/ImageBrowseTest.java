/*
 * Runs the app under Robolectric from an image upload to the circle feed, then through the
 * full-screen image browser until it closes. The test uploads a picture through ServerApi before
 * home opens. It then taps that post's image on the feed's first page and checks that the
 * ImageBrowseActivity intent carries only that file's path. Next it opens the browser, waits
 * through loaded until Glide has swapped in the real bitmap, taps the photo, and lets the main
 * looper run so the closing fade can finish.
 */
package com.health.diabetes.consult;

import static com.health.diabetes.AppRun.fragment;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.started;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.consult.ConsultSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.ImageBrowseActivity;
import com.health.diabetes.ui.fragment.TnbCircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** A circle post's image opens full screen from the feed, and a tap on it closes the browser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageBrowseTest {

    /** Shown once Glide has put the downloaded image in (after the placeholder, possibly cross-fading). */
    private static boolean loaded(ImageView view) {
        // Glide may show a TransitionDrawable that fades from the placeholder; its last layer is
        // the incoming image, so that layer is checked instead of the wrapper.
        Drawable shown = view.getDrawable();
        if (shown instanceof TransitionDrawable) {
            TransitionDrawable fade = (TransitionDrawable) shown;
            shown = fade.getDrawable(fade.getNumberOfLayers() - 1);
        }
        return shown instanceof GlideBitmapDrawable;
    }

    @Test
    public void aPostsImageOpensFullScreenAndATapCloses() throws Exception {
        AppRun.backend();
        final String iden = AppRun.loggedIn();
        // A one-slot array lets the lambda below store the new post's id, because a lambda can
        // only capture effectively final locals.
        final String[] post = new String[1];
        // The user shared an image to the circle (as the analysis screen does), before opening home.
        HomeActivity home = start(() -> post[0] = String.valueOf(
                ServerApi.addGlucoseFriends(iden, new File("stubs/server/data/files/notice1.png")).blockingFirst().getResultData()));
        // The circle tab has to be shown before its fragment's view and pager can be looked up.
        tap(home.findViewById(R.id.tnb_crilce_layout));
        ViewPager feeds = fragment(home, TnbCircleFragment.class).getView().findViewById(R.id.tnb_crilce_vp);
        RecyclerView newest = ConsultSteps.pageList(feeds, 0);
        // Row 0 of the newest page is expected to be the post just uploaded, so its image is the
        // one tapped.
        tap(row(newest, 0).findViewById(R.id.iv_content));

        Intent intent = started(ImageBrowseActivity.class, 3000);
        List<String> images = intent.getStringArrayListExtra("imagePath");
        assertEquals(1, images.size());
        // The message names the actual path if the check fails; the path ends with the id the
        // server returned for the upload.
        assertTrue(images.get(0), images.get(0).endsWith("/circle/" + post[0] + ".png"));
        Activity browse = AppRun.open(intent);
        ViewPager pages = browse.findViewById(R.id.pager);
        assertEquals(1, pages.getAdapter().getCount());
        final PhotoView photo = (PhotoView) pages.getChildAt(0);
        // The image reaches the view asynchronously, so loaded is polled for up to 10000 ms.
        assertTrue(AppRun.until(() -> loaded(photo), 10000));

        tap(photo);
        assertTrue(browse.isFinishing());
        // The dark background fades out as it closes.
        ImageView bg = browse.findViewById(R.id.bg);
        // Advances the paused main looper by 500 ms so the background's fade-out runs to its end
        // before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, bg.getVisibility());
    }
}
