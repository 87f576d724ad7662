package com.welbevia.welbevia.core

import com.facebook.soloader.SoLoader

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
        super.onCreate()
    }
}
