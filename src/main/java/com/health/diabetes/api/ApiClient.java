/*
 * Builds one Retrofit service for the apk download, created on the first getInstance call and
 * reused after that. Its base URL comes from DiabetesApplication.getApiOrigin(), and callbacks of
 * enqueued calls are posted to the main looper.
 */
package com.health.diabetes.api;

import android.os.Handler;
import android.os.Looper;

import com.health.diabetes.DiabetesApplication;

import java.util.concurrent.Executor;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;

/**
 * Retrofit client for the app update: the apk download from the API origin.
 */
public class ApiClient {

    private static ApiClient instance;

    private final ApiService service;

    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(DiabetesApplication.getApiOrigin() + "/")
                // Callbacks on the main thread, as Retrofit gives them on a device.
                .callbackExecutor(new Executor() {
                    private final Handler main = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two clients. The
     * origin setting is read only when the client is built, so a later change of the setting does
     * not reach an existing client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }

    public interface ApiService {
        @Streaming
        @GET("/diabetes/app/nologin/apk/download")
        Call<ResponseBody> downloadApk();
    }
}
