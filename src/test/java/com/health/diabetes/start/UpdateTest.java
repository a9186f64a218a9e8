/*
 * Tests the forced update that starts when the backend reports version 9.9.9. It covers the update
 * dialog, the storage permission request, the download with its progress dialog, the
 * unknown-sources settings round trip and the install intent. Before each test it mounts external
 * storage, gives the installed package one fixed certificate and withholds install permission.
 * After each test it sets the backend version back to the app's own. Each test picks one branch
 * through the permissions it grants and the archive info it registers for the download path, and
 * the failing branches must toast and kill the process.
 */
package com.health.diabetes.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The forced update when the server reports another version: storage permission, the download from
 * the backend with its progress, and the install, which only an archive of this app signed with the
 * same certificates reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The certificate the installed package gets before each test. An archive must carry it to
     * reach the installer.
     */
    private static final Signature OWN = new Signature("0a0b0c");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Where the download is expected on external storage. The tests check its size and whether it
     * exists.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "diabetes/diabetes.apk");

    @Before
    public void anotherVersion() throws Exception {
        AppRun.backend().setVersion("9.9.9");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Replaces the package's signatures in Robolectric's package info with OWN alone. Archives
        // must match this set to be installed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {OWN};
        // Starting with false makes the flow pass through the unknown-sources dialog, which the
        // first and third tests confirm.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
    }

    @After
    public void sameVersionAgain() throws Exception {
        // Restores the app's own version so that tests run afterwards against the same backend see
        // no update dialog.
        AppRun.backend().setVersion(StartTest.appVersion());
    }

    /** Starts the app and presses 立即更新 in the update dialog. */
    private SplashActivity startAndUpdate() throws Exception {
        SplashActivity splash = (SplashActivity) AppRun.launch();
        AlertDialog update = waitDialog(null);
        assertEquals("为保证成功更新，请不要退出程序！", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return splash;
    }

    /** Waits for an AlertDialog other than the one given. */
    private static AlertDialog waitDialog(final Dialog after) throws Exception {
        // A dialog counts only when it is the latest one and differs from after. Passing the
        // current latest dialog therefore waits for the next one, while null accepts the first
        // AlertDialog.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != after, 10000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The parser's reading of the downloaded archive: this package, signed with the given certificate. */
    private void archiveSignedWith(Signature certificate) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {certificate};
        // Registers this info as what the package manager returns for the download path. The first
        // test registers none and ends with the archive-info toast.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }

    /**
     * Every failed update ends with its toast and with this process killed.
     */
    private void assertEnds(String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void forcedUpdateDownloadsAndRefusesForeignArchive() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        SplashActivity splash = startAndUpdate();
        // The unknown-sources dialog is the next AlertDialog after the update dialog. By then the
        // download has finished, as the checks below show.
        AlertDialog unknownSources = waitDialog(ShadowDialog.getLatestDialog());
        ProgressDialog progress = null;
        // The last ProgressDialog shown is the download's. progress stays null if none was shown,
        // and getMax then throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            progress = shown instanceof ProgressDialog ? (ProgressDialog) shown : progress;
        }
        assertTrue(apk.length() > 0);
        // Max and progress both equal the file size, so progress is counted in bytes and reached
        // the end. The dialog is closed once the download is done.
        assertEquals(apk.length(), progress.getMax());
        assertEquals(apk.length(), progress.getProgress());
        assertFalse(progress.isShowing());
        // No install intent is started before unknown sources are allowed.
        assertNull(AppRun.nextIntent(0));

        unknownSources.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = AppRun.nextIntent(0);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Install permission is granted before the result arrives, as if the user had allowed it
        // in settings. The result then leads to the archive check, which fails because no archive
        // info was registered.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null);
        AppRun.idle(0);
        assertEnds("安装包信息获取异常");
        assertNull(AppRun.nextIntent(0));
    }

    @Test
    public void deniedStorageLeavesTheSplashWithoutDownload() throws Exception {
        SplashActivity splash = startAndUpdate();
        // Without storage permission the app starts an activity to ask for it, and the intent must
        // resolve. The test opens that activity and answers its request with two denials.
        Intent ask = AppRun.nextIntent(0);
        assertNotNull(app.getPackageManager().resolveActivity(ask, 0));
        Activity asking = AppRun.open(ask);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs the main looper 100 ms ahead so the denial takes effect.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A denial shows the same text as a network error. It leaves the splash running, writes no
        // file and does not kill the process.
        assertEquals("网络连接异常,请检查网络.", ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
        assertFalse(splash.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void refusedUnknownSourcesEndsTheApp() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        SplashActivity splash = startAndUpdate();
        // Confirms the unknown-sources dialog, then answers the settings activity with
        // RESULT_CANCELED. The app must then toast and kill the process.
        waitDialog(ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(splash).receiveResult(AppRun.nextIntent(0), Activity.RESULT_CANCELED, null);
        assertEnds("授权失败，即将退出应用程序");
    }

    @Test
    public void sameCertificatesOpenTheInstallerAndACancelEndsTheApp() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        archiveSignedWith(OWN);
        SplashActivity splash = startAndUpdate();
        // With both permissions and a matching archive, no dialog comes in between, so the next
        // intent, waited for up to 10000, is the install.
        Intent install = AppRun.nextIntent(10000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The archive is handed over as a content URI under the app's FileProvider authority,
        // whose path ends in diabetes/diabetes.apk.
        assertEquals("com.health.diabetes.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/diabetes/diabetes.apk"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Cancelling the installer ends the app with its own toast.
        shadowOf(splash).receiveResult(install, Activity.RESULT_CANCELED, null);
        assertEnds("安装失败，即将退出应用程序");
    }

    @Test
    public void sameAppWithAnotherCertificateIsRefused() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Same package name but another certificate: no installer intent is started, and the app
        // ends with the archive-info toast.
        archiveSignedWith(new Signature("0d0e0f"));
        startAndUpdate();
        // The toast comes only after the download, so the test waits for one before checking it.
        assertTrue(AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEnds("安装包信息获取异常");
        assertNull(AppRun.nextIntent(0));
    }
}
