package com.sytator.tablelamp;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import androidx.appcompat.app.AppCompatDelegate;

public final class MainApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Night mode off, applied to every live activity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Runs after the night mode is applied.
        AudienceNetworkAds.initialize(this);
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }
}
