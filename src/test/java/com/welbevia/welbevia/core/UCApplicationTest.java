package com.welbevia.welbevia.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.welbevia.reactnative.core.UcReactApplication;
import com.welbevia.welbevia.ucshared.UcSharedApplication;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UCApplicationTest {

    @Test
    public void theManifestsApplicationRunsItsStartUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UCApplication);
        assertNotNull(UCApplication.getSessionId());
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
}
