package com.sytator.tablelamp;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import tracker.ForegroundTracker;

import java.lang.ref.WeakReference;

public final class MainApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // switch to mode 1 and let every live instance apply it
        if (ForegroundTracker.mode != 1) {
            ForegroundTracker.mode = 1;
            synchronized (ForegroundTracker.lock) {
                for (WeakReference<ForegroundTracker> reference : ForegroundTracker.instances) {
                    ForegroundTracker tracker = reference.get();
                    if (tracker != null) {
                        tracker.applyMode();
                    }
                }
            }
        }
        // Runs after the tracker mode is applied.
        AudienceNetworkAds.initialize(this);
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }
}
