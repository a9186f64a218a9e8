/*
 * Launch screen that checks the installed version against the server before moving on. onCreate
 * asks the server for the current version, and VersionCheckObserver then either schedules the move
 * to the home or unlogged page one second later, or shows a dialog that cannot be cancelled
 * offering an update. Accepting the update requests storage permissions and downloads the package
 * on a worker thread. The saved file comes back to the main thread through installHandler, which
 * runs the unknown-sources check and then starts the system installer once the package name and
 * signatures match. A failed download, a cancelled settings screen or a cancelled installer ends
 * the process.
 */
package com.health.diabetes.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.google.gson.internal.LinkedTreeMap;
import com.health.diabetes.api.ApiClient;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.util.DateUtil2;
import com.health.diabetes.util.FileUtils;
import com.health.diabetes.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

public class SplashActivity extends AppCompatActivity {

    /**
     * Holds the pending navigation task from startNextActivity so onDestroy can cancel it.
     */
    private Timer timer;

    /**
     * Opened in onCreate; the task in startNextActivity reads iden and time_logout from it, so it
     * must be set before that task runs.
     */
    private SharedPreferences preferences;

    /**
     * Created only once the download response arrives; the progress setters and
     * dismissProgressDialog do nothing while it is null.
     */
    private ProgressDialog progressDialog;

    // 下载完成后在主线程安装apk
    private Handler installHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // this runs on the main thread, where installApk can show dialogs and start activities.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled; the download worker sends it with the saved File as obj.
            // Other messages are ignored.
            switch (msg.what) {
                case 1:
                    File file = (File) msg.obj;
                    installApk(file);
                    break;
            }
        }
    };

    /**
     * Set by UnknownSourcesSettingsListener before the unknown-sources settings screen opens, so
     * onActivityResult with request code 0 can resume the install with the same file.
     */
    File apkFile;

    /**
     * 跳转下一页面
     */
    final void startNextActivity() {
        // A new Timer is made on each call; the field keeps only the latest, and that is the one
        // onDestroy cancels.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String iden = preferences.getString("iden", "");
                // With no stored "time_logout" the default is the same current time, so disTime is
                // 0 and only an empty "iden" leads to the unlogged page.
                long now = DateUtil2.getNowMillis();
                Long time_logout = preferences.getLong("time_logout", now);
                // Whole days are truncated: a logout 6.9 days ago gives 6 and goes to
                // HomeActivity, while 7.0 or more gives 7 and goes to the unlogged page.
                long disTime = TimeUnit.MILLISECONDS.toDays(now - time_logout);
                Log.d("okgo sp", iden);
                if(TextUtils.isEmpty(iden)|| disTime>=7){
                    startActivity(new Intent(SplashActivity.this, UnLoginMainActivity.class));
                }else{
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                }
                // Finishing removes the splash from the back stack, so pressing back on the next
                // page does not return here.
                finish();
            }
        }, 1000);
    }

    /**
     * Returns the versionName of the given package, or "1.0.0" when the package manager does not
     * know it; VersionCheckObserver compares this string with the server's versionNum.
     */
    public String getVersionName(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("NameNotFoundException", e.getMessage());
            return "1.0.0";
        }
    }

    /**
     * 设置下载进度条最大值
     */
    public void setProgressMax(int maxProgress) {
        // Zero or negative maxima are ignored. When the body length is unknown (-1), the max of
        // 100 set in onResponse stays.
        if(progressDialog!=null && maxProgress>0){
            progressDialog.setMax(maxProgress);
        }
    }

    /**
     * 设置下载进度条当前值
     */
    public void setProgressValue(int value) {
        // Negative values are ignored; the value uses the same unit as the max, which downloadApk
        // sets to the body length in bytes.
        if(progressDialog!=null && value>=0) {
            progressDialog.setProgress(value);
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String getExternalStoragePath() {
        // Returns the external storage root as a string only when the media is mounted, otherwise
        // null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory() + "";
        }
        return null;
    }

    public void downloadApk(final String url, final String path) {
        // A successful download ends in installHandler; a failed request ends the process.
        Call<ResponseBody> observable = ApiClient.getInstance().getService().downloadApk();
        observable.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast("下载失败，无法更新apk，请检查网络");
                // Ends the process right after the toast, so the user cannot continue without the
                // update.
                Process.killProcess(Process.myPid());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit's enqueue delivers this callback on the main thread on Android, so the
                // dialog can be built here. It cannot be cancelled, which keeps the user on the
                // download.
                progressDialog = new ProgressDialog(SplashActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setTitle("当前下载进度");
                progressDialog.setProgress(0);
                progressDialog.setMax(100);
                progressDialog.show();
                ResponseBody result = response.body();
                // A null body, as Retrofit gives for a non-success HTTP status, is treated like a
                // network failure and ends the process.
                if (result == null) {
                    ToastUtil.showToast("网络连接异常,请检查网络.");
                    dismissProgressDialog();
                    Process.killProcess(Process.myPid());
                    return;
                }
                // contentLength is -1 when the server sends no length, and setProgressMax then
                // keeps 100.
                int totalSize = (int) result.contentLength();
                setProgressMax(totalSize);
                final InputStream inputStream = result.byteStream();
                // Reading the stream must not happen on the main thread. The stream is copied to
                // the file on a single worker thread, and the result is posted back through
                // installHandler with what 1.
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The File from FileUtils is passed on as is; a null file, once it reaches
                        // launchInstaller, fails the signature check and ends the process.
                        File file = FileUtils.saveStreamToFile(inputStream, path, SplashActivity.this);
                        Message msg = new Message();
                        msg.obj = file;
                        msg.what = 1;
                        installHandler.sendMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * 安装apk
     * @param file apk文件
     */
    public void launchInstaller(File file) {
        // The package goes to the installer only when it has this app's package name and the same
        // set of signers; otherwise the process ends.
        if (!hasMatchingSignature(file)) {
            ToastUtil.showToast("安装包信息获取异常");
            Process.killProcess(Process.myPid());
            return;
        }
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        Uri apkUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(this, "com.health.diabetes.fileProvider", file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//有这个权限，后一个页面才可以读
        } else {
            apkUri = Uri.fromFile(file);
        }
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Request code 1 routes the installer's result to the second branch of onActivityResult.
        startActivityForResult(install, 1);
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean hasMatchingSignature(File file) {
        // A null file, a directory or a missing file fails at once.
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        // Reads the signatures from the package file without installing it; null means the file
        // could not be parsed as a package.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Both signer lists become sets, so order and repeats do not matter. Installed {A}
            // against archive {A, B} differ and fail, while {A, B} against {B, A} match.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void checkStorageAndDownload(final String apkUrl, final String apkPath) {
        // Asks for external storage read and write at runtime; only a grant starts the download.
        AndPermission.with(SplashActivity.this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>(){
                    @Override
                    public void onAction(List<String> data) {
                        downloadApk(apkUrl, apkPath);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // On denial only a toast is shown and nothing navigates on, so the splash
                        // stays.
                        ToastUtil.showToast("网络连接异常,请检查网络.");
                    }
                }).start();
    }

    /**
     * From Android O, installing needs this app's own unknown-sources permission. Without it, a
     * dialog that cannot be cancelled sends the user to settings through UnknownSourcesSettingsListener.
     */
    public void installApk(final File file) {
        //Android 8 以上需要判断 允许安装未知来源应用的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager pm = this.getPackageManager();
            // canRequestPackageInstalls reflects this app's own unknown-sources setting.
            boolean isAllowed = pm.canRequestPackageInstalls();
            if (isAllowed) {
                launchInstaller(file);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("安装应用需要打开未知来源权限，请去设置中开启权限");
                // The listener stores file on the activity before opening settings, so the file
                // can be installed when the user returns.
                builder.setPositiveButton("确定", new UnknownSourcesSettingsListener(this, file));
                AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        } else {
            launchInstaller(file);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the unknown-sources settings screen opened by UnknownSourcesSettingsListener.
        if(requestCode==0){
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Even with a null apkFile, launchInstaller still runs; its signature check
                    // rejects null and ends the process.
                    if (apkFile == null) {
                        ToastUtil.showToast("安装包信息获取异常");
                    }
                    launchInstaller(apkFile);
                    break;
                // Backing out of settings counts as refusal and ends the process; other result
                // codes are ignored.
                case Activity.RESULT_CANCELED:
                    ToastUtil.showToast("授权失败，即将退出应用程序");
                    Process.killProcess(Process.myPid());
                    break;
            }
        }
        // Code 1 is the system installer started by launchInstaller; cancelling it ends the
        // process.
        if(requestCode==1){
            switch (resultCode) {
                case Activity.RESULT_OK:
                    //安装操作全部交由系统处理
                    break;
                case Activity.RESULT_CANCELED:
                    ToastUtil.showToast("安装失败，即将退出应用程序");
                    Process.killProcess(Process.myPid());
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //对data进行解码
            byte[] decode = android.util.Base64.decode("kFbgPG3KA1lMievyVoRlPg==".getBytes("UTF-8"), Base64.NO_WRAP);
            String decodeString = String.valueOf(decode);
            //得到解码后的data
            System.out.println("解密之后的数据:" + decodeString);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Opened before the version request, so the navigation task can read it whatever the
        // response.
        preferences = getSharedPreferences("Diabetes", MODE_PRIVATE);

        // The response is handled by VersionCheckObserver.
        ServerApi.getSystemVersion("android")
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .subscribe(new VersionCheckObserver(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling discards a navigation task that has not run yet, so no page is started after
        // the splash is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sends the user to this app's unknown-sources settings page; the result returns to
     * onActivityResult with code 0.
     */
    static class UnknownSourcesSettingsListener implements DialogInterface.OnClickListener {
        final SplashActivity splashActivity;
        final File file;

        UnknownSourcesSettingsListener(SplashActivity splashActivity, File file) {
            this.splashActivity = splashActivity;
            this.file = file;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            this.splashActivity.apkFile = this.file;
            // The package URI targets the settings entry of com.health.diabetes rather than the
            // list of all apps.
            Uri deviceUri = Uri.parse("package:com.health.diabetes");
            Intent unknownResourcesIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, deviceUri);
            this.splashActivity.startActivityForResult(unknownResourcesIntent, 0);
        }
    }

    /**
     * Receives the server's version response; every outcome except an available update moves on
     * through startNextActivity.
     */
    static class VersionCheckObserver implements Observer<NewResponseData<Object>> {
        final SplashActivity splashActivity;

        VersionCheckObserver(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        public void handleResponse(NewResponseData<Object> responseData) {
            // Code 1 compares versions, and code 0 moves on after a toast. Any other code does
            // the same as code 0.
            switch (responseData.getCode()) {
                case 1:
                    // Gson deserialises the untyped result into a LinkedTreeMap, so fields are
                    // read by key. versionNum and apkUrl are cast to String, and any other type
                    // throws ClassCastException.
                    LinkedTreeMap result = (LinkedTreeMap) responseData.getResultData();
                    String apiVersion = (String) result.get("versionNum");
                    String localVersion = splashActivity.getVersionName(splashActivity, "com.health.diabetes");
                    //版本校验
                    if(localVersion.equals(apiVersion)) {
                        splashActivity.startNextActivity();
                        return;
                    }
                    final String apkUrl = (String) result.get("apkUrl");
                    // The package is saved at diabetes/diabetes.apk under the external storage
                    // root.
                    final String apkPath = splashActivity.getExternalStoragePath() + "/diabetes/diabetes.apk";
                    AlertDialog.Builder dialog = new AlertDialog.Builder(splashActivity);
                    dialog.setTitle("版本更新提示");
                    dialog.setMessage("为保证成功更新，请不要退出程序！");
                    dialog.setPositiveButton("立即更新",
                            new UpdateConfirmListener(this, apkUrl, apkPath));
                    AlertDialog alertDialog = dialog.create();
                    // The dialog cannot be cancelled and has no negative button, so updating is
                    // the only way on.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    break;
                case 0:
                default:
                    ToastUtil.showToast("网络连接异常,请检查网络.");
                    splashActivity.startNextActivity();
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showToast("网络连接异常,请检查网络.");
            splashActivity.startNextActivity();
        }

        @Override
        public void onNext(NewResponseData<Object> o) {
            handleResponse(o);
        }

        @Override
        public void onComplete() {

        }

        /**
         * Click handler that starts the permission request and download for the update offered by
         * VersionCheckObserver.
         */
        static class UpdateConfirmListener implements DialogInterface.OnClickListener {
            final VersionCheckObserver outer;
            final String apkUrl;
            final String apkPath;

            UpdateConfirmListener(VersionCheckObserver outer, String apkUrl, String apkPath) {
                this.outer = outer;
                this.apkUrl = apkUrl;
                this.apkPath = apkPath;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reaches the activity through the observer that created the dialog.
                outer.splashActivity.checkStorageAndDownload(apkUrl, apkPath);
            }
        }
    }
}
