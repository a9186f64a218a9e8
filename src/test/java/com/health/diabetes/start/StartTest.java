/*
 * Tests the splash start in two cases. With no server reachable, it must toast the network error,
 * wait at least a second, finish, and hand over to the guest home. With the backend reporting the
 * app's own version, it reaches the guest home with no toast.
 */
package com.health.diabetes.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.UnLoginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** The start: the splash asks the server for its version and moves on to the guest main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private static final String NET_ERROR = "网络连接异常,请检查网络.";

    /**
     * The versionName of the package under test. Used as the backend version so that no update is
     * offered; UpdateTest restores it after each of its tests.
     */
    static String appVersion() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, 0).versionName;
    }

    /** The guest main screen is up, on its home tab. */
    private static void assertGuestHome(Activity main) {
        assertTrue(main instanceof UnLoginMainActivity);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.home_viewpager)).getCurrentItem());
        assertEquals(main.getResources().getColor(R.color.lightBlue),
                ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
    }

    @Test
    public void noServerToastsThenGuestHomeAfterOneSecond() throws Exception {
        AppRun.noServer();
        long start = System.currentTimeMillis();
        Activity splash = AppRun.launch();
        Intent next = AppRun.nextIntent(10000);
        // Measured on the wall clock from launch to the next intent, so the splash must wait at
        // least 1000 ms before moving on.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(NET_ERROR, ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.until(splash::isFinishing, 5000));
        assertGuestHome(AppRun.open(next));
    }

    @Test
    public void sameVersionOpensGuestHomeWithoutToast() throws Exception {
        AppRun.backend().setVersion(appVersion());
        Activity splash = AppRun.launch();
        Activity main = AppRun.next(10000);
        // Passes only if no toast at all was shown during this start.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.until(splash::isFinishing, 5000));
        assertGuestHome(main);
    }
}
