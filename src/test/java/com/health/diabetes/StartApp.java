package com.health.diabetes;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: Robolectric as the host creates DiabetesApplication and the manifest's launcher
 * activity, with the backend replacement running on this machine, runs the main looper until the
 * next screen is up, prints it and writes a PNG of it (target/start-screen.png).
 * -Dstart.login=true starts with a stored login (a user registered on the backend first).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.backend();
        if (Boolean.getBoolean("start.login")) {
            AppRun.loggedIn();
        }
        Activity splash = AppRun.launch();
        System.out.println("started: " + splash.getClass().getName());
        Activity screen = AppRun.next(10000);
        if (screen == null) {
            screen = splash;
        }
        AppRun.idle(1500);
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : AppRun.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        File png = new File("target/start-screen.png");
        AppRun.savePng(screen, png);
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
