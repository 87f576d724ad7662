/*
 * Checks that the application's start queues analytics setup on the initializer thread, so idling
 * that thread's looper leaves GoogleAnalyticsWrapper enabled. It then checks that
 * initDispatchPeriod sets the local dispatch period in GoogleAnalytics right away.
 */
package com.welbevia.welbevia.core.app_init.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.welbevia.welbevia.core.UCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsWrapperTest {

    @Test
    public void theAppStartsAnalyticsOnTheInitializerThreadAndLaterCallsApplyAtOnce() {
        Looper initializer = UCApplication.getInitializerThread().getLooper();
        // Running the initializer looper's pending tasks completes the setup that the start queued
        // there.
        shadowOf(initializer).idle();
        assertTrue(GoogleAnalyticsWrapper.Companion.isEnabled());

        GoogleAnalyticsWrapper.initDispatchPeriod(RuntimeEnvironment.getApplication(), 60);
        assertEquals(60, GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLocalDispatchPeriod());
    }
}
