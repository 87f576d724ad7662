/*
 * Counts activities that have started but not yet stopped, fed by the Application's lifecycle
 * callbacks. Listeners hear only when that count crosses zero: foreground on 0 to 1, background on
 * 1 to 0.
 */
package com.welbevia.analytics.extra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app's first activity starts (foreground) and when its last one
 * stops (background).
 */
public class BackgroundManager implements Application.ActivityLifecycleCallbacks {

    public interface BackgroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Process-wide singleton, created and registered by the first getInstance call.
     */
    private static BackgroundManager instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners during a notification without a
     * ConcurrentModificationException; that loop sees the old list.
     */
    private final List<BackgroundListener> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities = 0;

    /**
     * Synchronized so two threads cannot create and register two instances. If the application
     * context is not an Application, nothing is registered and the count stays at 0.
     */
    public static synchronized BackgroundManager getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundManager();
            Context app = context.getApplicationContext();
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public void addListener(BackgroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BackgroundListener listener) {
        listeners.remove(listener);
    }

    /**
     * Also true when the manager is created after activities have already started, since the count
     * starts at 0.
     */
    public boolean isInBackground() {
        return startedActivities == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value. Switching from A to B starts B (count 2) before A
        // stops (count 1), so no background or foreground event fires.
        if (startedActivities++ == 0) {
            for (BackgroundListener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when an activity started before
        // registration stops.
        if (startedActivities > 0 && --startedActivities == 0) {
            for (BackgroundListener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
