/*
 * Builds a mutable map from each screen name of the running app variant's screen enum to a fresh
 * empty JSONObject: CustomerRequestScreen for customer builds, OnboardingScreen for provider
 * builds.
 */
package com.welbevia.reactnative.utils

import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.utils.enums.CustomerRequestScreen
import com.welbevia.reactnative.utils.enums.OnboardingScreen
import org.json.JSONObject

object ScreenRegistry {

    fun buildScreenMap(): HashMap<String, JSONObject> {
        // With no else branch, this when must cover every AppVariant, so a new variant needs its
        // own branch; a repeated screenName keeps only its last entry.
        return when (UcReactApplication.getInstance().appVariant) {
            AppVariant.CUSTOMER -> {
                CustomerRequestScreen.entries.associate {
                    it.screenName to JSONObject()
                }.toMap(HashMap())
            }

            AppVariant.PROVIDER -> {
                OnboardingScreen.entries.associate {
                    it.screenName to JSONObject()
                }.toMap(HashMap())
            }
        }
    }

}
