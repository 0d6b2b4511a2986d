/*
 * Activity lifecycle listener that does nothing but check its arguments: every callback fails when
 * activity is null, and onActivitySaveInstanceState also fails on a null outState.
 */
package com.sytator.tablelamp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Kotlin's Intrinsics.checkNotNullParameter throws an exception naming the parameter when
        // the value is null.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override  public void onActivityDestroyed(Activity activity) {Intrinsics.checkNotNullParameter(activity, "activity");}

    @Override  public void onActivityPaused(Activity activity) {Intrinsics.checkNotNullParameter(activity, "activity");}

    @Override  public void onActivityResumed(Activity activity) {Intrinsics.checkNotNullParameter(activity, "activity");}

    @Override  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // savedInstanceState in onActivityCreated is not checked, so null is allowed there, while
        // outState here must be non-null.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override  public void onActivityStarted(Activity activity) {Intrinsics.checkNotNullParameter(activity, "activity");}

    @Override  public void onActivityStopped(Activity activity) {Intrinsics.checkNotNullParameter(activity, "activity");}
}
