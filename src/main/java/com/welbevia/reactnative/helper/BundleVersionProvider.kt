package com.welbevia.reactnative.helper

/**
 * Gives the name React screens start their JS component under: the bundle version string.
 */
class BundleVersionProvider {

    fun provide(): String = JSHelperCompanion.instance.bundleVersion

    companion object {
        operator fun invoke(): BundleVersionProvider = BundleVersionProvider()
    }
}
