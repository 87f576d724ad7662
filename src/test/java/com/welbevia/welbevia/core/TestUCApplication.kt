package com.welbevia.welbevia.core

import com.facebook.soloader.SoLoader

/**
 * The app as the tests run it (robolectric.properties): its start turns React Native on, whose native
 * libraries (Hermes, the bridge) are not on the JVM host, so SoLoader runs in its own test mode first.
 */
class TestUCApplication : UCApplication() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        super.onCreate()
    }
}
