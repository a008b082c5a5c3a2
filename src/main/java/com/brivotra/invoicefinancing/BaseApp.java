package com.brivotra.invoicefinancing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.brivotra.invoicefinancing.preferences.LocaleManager;

/**
 * The application: holds the application context, the app version and the locale manager for code
 * that has no context of its own, and the activity that is in front.
 */
public class BaseApp extends Application {

    public static Context context;
    public static String appVersion = "";
    public static LocaleManager localeManager = new LocaleManager();

    private Activity currentActivity;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before anything reads a preference or opens a database.
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
