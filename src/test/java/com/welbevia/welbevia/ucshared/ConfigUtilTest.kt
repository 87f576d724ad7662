/*
 * Checks that saving a parsed app config makes its flags readable through ConfigUtil, and that the
 * icon font URL is sent to the base module. The recording listener is registered first so the
 * loadFont call can be read back. The stored icon date is removed so that this save counts as the
 * first one. The main looper is idled before any reading, so work the save posts to it has run.
 */
package com.welbevia.welbevia.ucshared

import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConfigUtilTest {

    @Test
    fun theServersAppConfigIsStoredForTheOtherPartsToRead() {
        RecordingInteractionListener.register()
        // A first save of the icon date (an earlier test's config may have stored an unparseable one).
        ConfigUtil.getInstance().editor.remove("font_icon_last_update_date").commit()
        val response = Gson().fromJson(
            """{"uc_icon":{"font":"https://fonts.test/icons.ttf","updated_at":"2024-01-01T00:00:00.000"},
               "referral":{"is_on":true},"referral_enabled_countries":["IN"],"wallet":{"is_on":false},
               "feature_flags":{"whatsapp_optin":true,"should_fire_third_party_events_from_be":{"appsflyer":true}},
               "fcm_token":{"is_work_manager_enabled":true}}""",
            AppConfigResponses::class.java
        )

        ConfigUtil.getInstance().saveAppConfig(response)
        ShadowLooper.idleMainLooper()

        val config = ConfigUtil.getInstance()
        assertTrue(config.isWhatsappOptinEnabled())
        // Only appsflyer is set under should_fire_third_party_events_from_be, so a name missing
        // from that map reads as false.
        assertTrue(config.isBackendEventsEnabled("appsflyer"))
        assertFalse(config.isBackendEventsEnabled("clevertap"))
        assertTrue(config.isFcmWorkManagerEnabled())
        // The response carries no value for this, and it reads as 7 days in seconds: 7 × 24 × 3600
        // = 604800.
        assertEquals(7 * 24 * 3600L, config.getCartVideosAutoplayBlockTime())
        // The listener recorded loadFont with the uc_icon font URL as its only argument.
        assertEquals(listOf<Any?>("https://fonts.test/icons.ttf"), RecordingInteractionListener.argsOf("loadFont"))
    }
}
