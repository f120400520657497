package com.dortedex.elearning.network;

import android.os.Handler;
import android.os.Looper;

import com.dortedex.elearning.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the app. The base URL is BuildConfig.BASE_URL unless the system
 * property lms.base.url names another server.
 */
public class RetrofitConfig {
    private static RetrofitConfig sInstance;
    private ApiService mApiService;

    private RetrofitConfig() {
    }

    public static RetrofitConfig getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitConfig();
        }
        return sInstance;
    }

    /**
     * Callbacks of enqueued calls run on the main thread, as Retrofit does on a device.
     */
    public void initRetrofit() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("lms.base.url", BuildConfig.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public ApiService getAppSrevice() {
        return mApiService;
    }
}
