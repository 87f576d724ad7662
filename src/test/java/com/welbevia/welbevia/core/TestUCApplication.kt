package com.welbevia.welbevia.core

import com.facebook.soloader.SoLoader
import com.google.android.gms.common.GoogleApiAvailabilityLight

/**
 * The app as the tests run it (robolectric.properties): its start turns React Native on, whose native
 * libraries (Hermes, the bridge) are not on the JVM host, so SoLoader runs in its own test mode first.
 */
class TestUCApplication : UCApplication() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        // The host parses the manifest as the framework's PackageParser does, which leaves the process name unset where
        // the manifest names none; a device's package manager makes it the package name. WorkManager's GreedyScheduler
        // compares it with the running process's name (the package name) and took the host for a secondary process.
        applicationInfo.processName = applicationInfo.processName ?: packageName
        // Play services reads the manifest's com.google.android.gms.version once per JVM and keeps it. The host takes the
        // app's package away between two tests, so a first read from a background thread then (the measurement client's
        // start, the location client's handler) kept "no meta-data" for all later tests (GooglePlayServicesMissingManifestValueException
        // in the map screens): it is read here, while the package is installed, before the app's start can start any thread.
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this)
        super.onCreate()
    }
}
