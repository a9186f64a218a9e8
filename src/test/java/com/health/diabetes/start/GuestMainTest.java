/*
 * Drives the guest main screen under Robolectric. A shared helper starts the app against the
 * backend and returns the guest activity, and the tests tap the bottom-bar tabs and press back.
 * Home and message change the pager page and the highlighted label. The other three tabs leave the
 * pager on home and start a login intent. Two back presses show a toast, then finish the activity
 * and kill the process.
 */
package com.health.diabetes.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.LoginActivity;
import com.health.diabetes.ui.activity.UnLoginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The guest main screen: its five tabs and the double back press. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuestMainTest {

    /**
     * KnowledgeListTest also uses this helper. The cast throws ClassCastException if the screen
     * after the splash is not the guest main activity.
     */
    static UnLoginMainActivity startAsGuest() throws Exception {
        AppRun.backend();
        AppRun.launch();
        UnLoginMainActivity main = (UnLoginMainActivity) AppRun.next(10000);
        AppRun.idle(300);
        return main;
    }

    /** A tap, then the frame it ends in. */
    static void tap(View view) {
        view.performClick();
        AppRun.idle(0);
    }

    /**
     * A label counts as highlighted when its current text color equals the lightBlue color
     * resource. The tests check both the chosen label and the other one.
     */
    private static boolean highlighted(UnLoginMainActivity main, int label) {
        return ((TextView) main.findViewById(label)).getCurrentTextColor() == main.getResources().getColor(R.color.lightBlue);
    }

    @Test
    public void homeAndMessageSwitchPagesOtherTabsOpenLogin() throws Exception {
        UnLoginMainActivity main = startAsGuest();
        ViewPager pager = (ViewPager) main.findViewById(R.id.home_viewpager);

        tap(main.findViewById(R.id.message_layout));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(highlighted(main, R.id.tv_msg));
        assertFalse(highlighted(main, R.id.tv_home));

        tap(main.findViewById(R.id.home_layout));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(highlighted(main, R.id.tv_home));
        assertFalse(highlighted(main, R.id.tv_msg));

        // login keeps the last tab's intent, so the login screen is opened once, after the loop.
        // If a tap starts nothing, nextIntent gives null and getComponent fails the test.
        Intent login = null;
        for (int tab : new int[] {R.id.me_layout, R.id.tnb_crilce_layout, R.id.add_layout}) {
            tap(main.findViewById(tab));
            login = AppRun.nextIntent(0);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The pager stays on page 0 and home stays highlighted, so for a guest these tabs
            // never switch pages.
            assertEquals(0, pager.getCurrentItem());
            assertTrue(highlighted(main, R.id.tv_home));
        }
        assertTrue(AppRun.open(login) instanceof LoginActivity);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        UnLoginMainActivity main = startAsGuest();
        // The first press only toasts and leaves the activity and process alive. The second press
        // comes at once, inside any interval the activity allows.
        main.onBackPressed();
        assertEquals("再次点击返回键，退出当前账号!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
