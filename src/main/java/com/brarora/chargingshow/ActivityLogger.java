/*
 * Application-wide lifecycle listener that writes a debug log line with the component name each
 * time an activity resumes; every other callback does nothing.
 */
package com.brarora.chargingshow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class ActivityLogger implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only resume is logged, so the log shows each screen that comes to the front, including
        // returns from another activity.
        Log.d("sldkfjoso", "onActivityResumed: " + activity.getComponentName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
