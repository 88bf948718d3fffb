package com.valdanix.sdk;

import android.app.Application;
import android.content.Context;

/** The application: keeps the application context that the app and the SDK read statically. */
public class BaseApplication extends Application {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
