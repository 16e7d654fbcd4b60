package com.dalbelor.amprofile;

import android.app.Application;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    /**
     * App keys of the ID-photo API: photos are made under the making key and re-made with clothes or
     * skin under the tailoring key. "testing" is the API's key shown in the beans' comments.
     */
    public static final String APP_KEY_MAKING = "testing";
    public static final String APP_KEY_TAILORING = "testing_tailoring";
    /**
     * Scheme and host of the ID-photo API; runs here point it at the stand-in on this machine.
     */
    public static String API_HOST = "https://apicall.id-photo-verify.com";

    private static MyApplication instance;
    private OkHttpClient mOkHttpClient;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mOkHttpClient = new OkHttpClient();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
