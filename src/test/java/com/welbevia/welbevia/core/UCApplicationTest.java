package com.welbevia.welbevia.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.welbevia.welbevia.ucshared.UcSharedApplication;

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
}
