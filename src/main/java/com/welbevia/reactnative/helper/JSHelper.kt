/*
 * Works out which JS bundle version the app should run and records version changes in the
 * preference store of the UcReactApplication instance. The saved "version" preference is read by
 * latestVersion and written by updateVersion and forceUpdate. effectiveVersion uses the in-memory
 * forced version set through setForcedVersion, and otherwise falls back to the built-in bundle
 * version. Bundle name and path come from the app variant config.
 */
package com.welbevia.reactnative.helper

import com.welbevia.reactnative.core.UcReactApplication

class JSHelper : JSHelperCompanion {
    /**
     * -1 means no forced version; any other value, 0 included, overrides the built-in version in
     * effectiveVersion.
     */
    private var forcedVersion = -1

    fun forceUpdate(version: Int) {
        val config = UcReactApplication.getInstance()
        val preferences = config.preferencePlugin
        val logger = config.loggerPlugin
        preferences.putInt("version", version)
        // Stores the version in effect before the switch as corrupt_bundle_version; the "version"
        // write above does not change effectiveVersion.
        preferences.putInt("corrupt_bundle_version", effectiveVersion)
        logger.logInfo(this, "UcReactNativeExceptionHandler: force update bundle version from $effectiveVersion to $version")
    }

    val bundleName: String
        get() = UcReactApplication.getInstance().reactAppVariantConfigProvider.reactAppVariantConfig.getAppName()

    val effectiveVersion: Int
        get() = if (forcedVersion == -1) UcReactApplication.getInstance().reactNativeBundleVersion else forcedVersion

    /** The JS component name of a screen is this version as text. */
    val bundleVersion: String
        get() = effectiveVersion.toString()

    val bundlePath: String
        get() = UcReactApplication.getInstance().reactAppVariantConfigProvider.reactAppVariantConfig.getEnvironment()

    val latestVersion: Int
        get() {
            val appBundleVersion = UcReactApplication.getInstance()
            val bundleVersion = appBundleVersion.reactNativeBundleVersion

            // If reading the preference fails, the exception is logged and 0 is used as the saved
            // version.
            val sharedPrefVersion = try {
                appBundleVersion.preferencePlugin.getInt("version", appBundleVersion.reactNativeBundleVersion)
            }
            catch (exp: Exception) {
                UcReactApplication.getInstance().loggerPlugin.logException(exp)
                0 as Int
            }

            val savedVersion: Int
            // The saved version wins when bundle loading is enabled or when it is newer; e.g.
            // built-in 5 with saved 7 gives 7, while saved 3 gives 5 unless loading is enabled.
            savedVersion = if (appBundleVersion.bundleLoadEnabled || (bundleVersion < sharedPrefVersion)) {
                sharedPrefVersion
            }
            else {
                bundleVersion
            }

            return savedVersion
        }

    fun setForcedVersion(forcedVersion: Int) {
        this.forcedVersion = forcedVersion
    }

    fun updateVersion(updateVersion: Int, background: Boolean) {
        val config = UcReactApplication.getInstance()
        val preferences = config.preferencePlugin
        val logger = config.loggerPlugin
        val oldVersion = preferences.getInt("version", config.reactNativeBundleVersion)
        // A background update with bundle loading enabled always stores the new version, even a
        // lower one; otherwise the stored version never goes down, e.g. stored 8 with update 6
        // keeps 8.
        when {
            background && config.bundleLoadEnabled -> {
                preferences.putInt("version", updateVersion)
                logger.logInfo(this, "setting version with force update to $updateVersion")
            }
            oldVersion > updateVersion -> {
                preferences.putInt("version", oldVersion)
                logger.logInfo(this, "Old version $oldVersion is greater than update version $updateVersion")
            }
            else -> {
                preferences.putInt("version", updateVersion)
                logger.logInfo(this, "Updating version from $oldVersion to $updateVersion")
            }
        }
    }
}
