package com.health.diabetes;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.health.diabetes.baseframework.manager.ActivityCollector;
import com.health.diabetes.util.DeviceUtil;
import com.health.diabetes.util.ToastUtil;
import com.lzy.okgo.OkGo;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: keeps the app context, sets up the HTTP client, push and toasts, and holds the
 * invalid-login dialog flag.
 */
public class DiabetesApplication extends Application {

    /** The origin that ServerApi's URLs are written with. */
    public static final String CODED_API_ORIGIN = "https://server.clinic.example:8085";

    private static final HttpUrl CODED_API_URL = HttpUrl.get(CODED_API_ORIGIN);

    private static DiabetesApplication instance;

    private static Context context;

    /** One flag: set when the invalid-login dialog shows, cleared by a new login. */
    private static volatile boolean loginDialogShown;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        ToastUtil.init(this);
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder().url(toApiOrigin(request.url())).build());
                    }
                }).build());
        JPushInterface.init(this);
    }

    /**
     * The API origin: the coded one unless the setting "diabetes.api.origin" (a system property)
     * points the app at another server, such as the backend replacement on this machine.
     */
    public static String getApiOrigin() {
        return System.getProperty("diabetes.api.origin", CODED_API_ORIGIN);
    }

    static HttpUrl toApiOrigin(HttpUrl url) {
        if (!url.host().equals(CODED_API_URL.host()) || url.port() != CODED_API_URL.port()) {
            return url;
        }
        HttpUrl origin = HttpUrl.get(getApiOrigin());
        return url.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }

    public static DiabetesApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static String getMachineCode() {
        return DeviceUtil.getDeviceId(context);
    }

    /** Finishes every registered screen and ends the process. */
    public void exitApp() {
        ActivityCollector.finishAll();
        Process.killProcess(Process.myPid());
    }

    public static boolean isLoginDialogShown() {
        return loginDialogShown;
    }

    public static void setLoginDialogShown(boolean shown) {
        loginDialogShown = shown;
    }

    public static void setNeedLogin(boolean needLogin) {
        loginDialogShown = needLogin;
    }

    public static void setLoginExpired(boolean loginExpired) {
        loginDialogShown = loginExpired;
    }
}
