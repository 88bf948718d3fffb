package com.valdanix.sdk;

import android.app.Application;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.Configuration;

/** The application: keeps the application context that the app and the SDK read statically. */
public class BaseApplication extends Application implements Configuration.Provider {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /** WorkManager (the SDK's RefreshDataWorker) starts on first use; the app's own process runs the work. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
