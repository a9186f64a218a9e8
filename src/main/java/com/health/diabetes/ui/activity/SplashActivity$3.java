package com.health.diabetes.ui.activity;

import android.support.v7.app.AlertDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.google.gson.internal.LinkedTreeMap;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.util.ToastUtil;

class SplashActivity$3 implements Observer<NewResponseData<Object>> {
    final SplashActivity splashActivity;

    SplashActivity$3(SplashActivity splashActivity) {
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
                // resultData is declared as Object, so Gson delivers the JSON object as a
                // LinkedTreeMap.
                LinkedTreeMap result = (LinkedTreeMap) responseData.getResultData();
                String apiVersion = (String) result.get("versionNum");
                String localVersion = splashActivity.getVersionName(splashActivity, "com.health.diabetes");
                //版本校验
                if(localVersion.equals(apiVersion)) {
                    splashActivity.startNextActivity();
                    return;
                }
                final String apkUrl = (String) result.get("apkUrl");
                // If external storage is not mounted, this path begins with "null".
                final String apkPath = splashActivity.getExternalStoragePath() + "/diabetes/diabetes.apk";
                AlertDialog.Builder dialog = new AlertDialog.Builder(splashActivity);
                dialog.setTitle("版本更新提示");
                dialog.setMessage("为保证成功更新，请不要退出程序！");
                dialog.setPositiveButton("立即更新",
                        new SplashActivity$3$1(this, apkUrl, apkPath));
                AlertDialog alertDialog = dialog.create();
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
}
