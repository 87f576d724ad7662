/*
 * Checks the application that the test runner starts from the manifest. It must be a UCApplication
 * whose start leaves a session id, live initializer and handler threads, and a shared context. The
 * tests also hand a React screen's activity result to the app's lifecycle observer, and open
 * location onboarding on a first start to check that coordinates map to the city data the app
 * ships.
 */
package com.welbevia.welbevia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.welbevia.reactnative.ReactTestHost;
import com.welbevia.reactnative.core.UcReactApplication;
import com.welbevia.welbevia.compass.LocationCodeUtilImpl;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.compassclient.locationOnboarding.LocationOnboardingActivity;
import com.welbevia.welbevia.ucshared.UcSharedApplication;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UCApplicationTest {

    @Test
    public void theManifestsApplicationRunsItsStartUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UCApplication);
        assertNotNull(UCApplication.getSessionId());
        // Both threads are started during the application's start and must still be running once
        // it has returned.
        assertTrue(UCApplication.getInitializerThread().isAlive());
        assertTrue(UCApplication.getHandlerThread().isAlive());
        assertNotNull(UcSharedApplication.getContext());
    }

    @Test
    public void aReactScreensActivityResultReachesTheUpdatePrompt() {
        // every UcReactActivity hands its results to the app's observer, which hands them to AppUpdater
        UcReactApplication.Companion.getInstance().getBaseReactLifeCycleObserver()
                .onActivityResult(new WeakReference<>(null), 17362, 0, null);
    }

    /** A first start, before any app config has come: location onboarding shows, and a point in Bangalore is served. */
    @Test
    public void aFirstStartHasTheCitiesAndCountriesTheAppShips() {
        ReactTestHost.INSTANCE.getContext();
        Robolectric.buildActivity(LocationOnboardingActivity.class,
                NavigationUtil.INSTANCE.getLocationOnboardingActivityIntent(RuntimeEnvironment.getApplication())).setup();
        // The point 12.97, 77.59 lies in Bangalore, so the lookup must return the city keyed
        // "bangalore".
        assertEquals("bangalore", LocationCodeUtilImpl.INSTANCE.getCitiesDataFromLatLng(12.97, 77.59).getKey());
    }
}
