/*
 * Checks the requestPermission flow on a TermsAndConditionActivity that is built fresh before each
 * test. A missing permission goes to the system, and the callback gets the answer delivered
 * through onRequestPermissionsResult. A permission that is already granted is answered at once,
 * with no system request. Each answer reaches the callback as a map from permission to a granted
 * flag.
 */
package com.welbevia.welbevia.ucshared.base

import android.Manifest
import android.content.pm.PackageManager
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import com.welbevia.welbevia.ucshared.ucwarrenty.TermsAndConditionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private lateinit var activity: TermsAndConditionActivity
    /**
     * Every map handed to the callbacks, in order; a single entry shows the callback ran exactly
     * once.
     */
    private val results = mutableListOf<Map<String, Boolean>>()

    @Before
    fun start() {
        // Registered before the activity is built, so the activity's calls to the base module go
        // to the recording listener.
        RecordingInteractionListener.register()
        activity = Robolectric.buildActivity(TermsAndConditionActivity::class.java).setup().get()
    }

    @Test
    fun aMissingPermissionIsAskedOfTheSystemAndItsAnswerDelivered() {
        activity.requestPermission({ results += it }, arrayOf(Manifest.permission.CAMERA))
        ShadowLooper.idleMainLooper()

        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // Once the permission has been asked for, it no longer counts as first-time.
        assertFalse(activity.isFirstTimeRequested(Manifest.permission.CAMERA))
        // The system's answer is simulated by hand with request code 123 and a denial, so the
        // callback must receive CAMERA mapped to false.
        activity.onRequestPermissionsResult(123, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(mapOf(Manifest.permission.CAMERA to false)), results)
    }

    @Test
    fun aGrantedPermissionIsAnsweredWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        activity.requestPermission({ results += it }, arrayOf(Manifest.permission.CAMERA))
        ShadowLooper.idleMainLooper()

        // No system request was made, yet the callback still got CAMERA mapped to true.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf(mapOf(Manifest.permission.CAMERA to true)), results)
    }
}
