/*
 * Entry point for incoming deep links. onCreate records the click, tags launches that come from
 * CleverTap notifications and maps the intent data to a new-flow URI. For old-scheme links it
 * hands users who need onboarding to the login flow; otherwise it shows a layout and dispatches
 * the link. The activity finishes after dispatch or when there is no usable URI, and
 * onActivityResult resumes dispatch when request 1006 returns RESULT_OK. The remaining lifecycle
 * callbacks only log.
 */
package com.welbevia.welbevia.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkLogEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkSource
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper
import com.welbevia.welbevia.core.app_init.OnboardingManager
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler
import com.welbevia.welbevia.core.databinding.DeeplinkLayoutBinding
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.log.UcSharedLogger

class DeeplinkActivity : AppCompatActivity() {

    /**
     * Set from AppUtil.isExistingUser before super.onCreate runs.
     */
    private var isNotLoggedIn: Boolean = false
    lateinit var activityDeeplinkLayoutBinding: DeeplinkLayoutBinding
    /**
     * Lazy, so the logger is fetched only when the branch event is logged.
     */
    private val elkLogger: DeeplinkElkLogger by lazy {
        Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val key = EnvConstants.SESSION_RECORDING_KEY

        // Session recording is started before super.onCreate, with the environment's recording
        // key.
        UserExperiorAnalytics.onActivityResumed(key, this)
        isNotLoggedIn = !AppUtil.isExistingUser()
        super.onCreate(savedInstanceState)
        UcSharedLogger.logInfo(this, "onCreate called for old DeeplinkActivity ${this.hashCode()} ")

        DeeplinkHandler.trackDeeplinkClick(intent.data, com.welbevia.welbevia.core.common.util.deeplinks.DeepLinkSource.DEEPLINK)
        // for clevertap push notification handling
        val cleverTapAPI = CleverTapAPI.getNotificationInfo(this.intent.extras)
        // For notification launches the deeplink session is reset and the source is recorded; the
        // stored link string is "null" when the intent has no data.
        if (cleverTapAPI.fromCleverTap) {
            Deeplink.resetSession()
            DeeplinkHelper.updateDeeplinkData {
                this.triggerSource = DeeplinkSource.CLEVERTAP_NOTIFICATION.type
                this.deeplink = intent?.data.toString()
            }
            val screenName = javaClass.name
            DeeplinkAnalytics.trackDeeplinkEvent(
                currentClassName = screenName,
                deeplinkStatus = "deeplink_received_in_notification",
                eventType = DeeplinkEvent.DEEPLINK_RECEIVED.value
            )
        }
        val newFlowDeeplinkUri = DeeplinkHandler.toNewFlowUri(intent.data)
        // The branch event is logged only when a URI exists, it uses the old scheme and the
        // branch_force_new_session extra is true.
        if (newFlowDeeplinkUri != null &&
            !Deeplink.isNewScheme(newFlowDeeplinkUri) &&
            intent.getBooleanExtra("branch_force_new_session", false)
        ) {
            elkLogger.logEvent(newFlowDeeplinkUri, BranchDeeplinkEvent())
        }

        // New-scheme links skip the onboarding check and go straight to dispatch.
        if (!Deeplink.isNewScheme(newFlowDeeplinkUri)) {
            if (OnboardingManager.needsOnboarding()) {
                // The URI is passed to login only when the KEY_DATA extra is true, otherwise null.
                // Returning here sets no content view and does not finish the activity.
                OnboardingManager.handleLoginFlow(this, if (intent.getBooleanExtra(NavigationUtil.KEY_DATA, false)) {
                    newFlowDeeplinkUri } else { null })
                return
            }
        }

        setupLayout(newFlowDeeplinkUri)
    }

    private fun setupLayout(deeplinkUri: Uri?) {
        activityDeeplinkLayoutBinding = DeeplinkLayoutBinding.inflate(layoutInflater)
        setContentView(activityDeeplinkLayoutBinding.root)
        activityDeeplinkLayoutBinding.progressBar.visibility = View.GONE
        handleDeeplink(deeplinkUri)
    }

    private fun handleDeeplink(deeplinkUri: Uri?) {
        if (deeplinkUri != null) {
            if(deeplinkUri.toString().isNotEmpty()) {
                // Links containing these hosts or link_click_id skip the analytics event but are
                // still dispatched below.
                if (!(deeplinkUri.toString().contains(other = "invite.homeservices.example")
                            || deeplinkUri.toString().contains(other = "bnc.lt")
                            || deeplinkUri.toString().contains(other = "link_click_id"))) {
                    AnalyticsHandler.send(
                        AnalyticsTrigger.DeepLinkTriggered, AnalyticsProps.create()
                            .setEventSection(deeplinkUri.toString())
                    )
                }
                DeeplinkHandler.handleDeeplink(this, deeplinkUri)
                // The activity always closes after handing off the link, so it never stays on
                // screen.
                finish()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UcSharedLogger.logInfo(
            this,
            "onActivityResult called for old DeeplinkActivity ${this.hashCode()}, URL: ${intent.data}"
        )
        // The URI is derived again from the original intent, because none was kept from onCreate.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            setupLayout(DeeplinkHandler.toNewFlowUri(intent.data))
        } else {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        UcSharedLogger.logInfo(
            this,
            "onStart called for old DeeplinkActivity ${this.hashCode()}, URL: ${intent.data}"
        )
    }

    override fun onResume() {
        super.onResume()
        UcSharedLogger.logInfo(
            this,
            "onResume called for old DeeplinkActivity ${this.hashCode()}, URL: ${intent.data}"
        )
    }

    override fun onPause() {
        super.onPause()
        UcSharedLogger.logInfo(
            this,
            "onPause called for old DeeplinkActivity ${this.hashCode()}, URL: ${intent.data}"
        )
    }

    override fun onStop() {
        super.onStop()
        UcSharedLogger.logInfo(
            this,
            "onStop called for old DeeplinkActivity ${this.hashCode()}, URL: ${intent.data}"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        UcSharedLogger.logInfo(
            this,
            "onDestroy called for old DeeplinkActivity ${this.hashCode()}, URL: ${intent.data}"
        )
    }

    /**
     * Event name sent to the ELK logger for forced-new-session branch links.
     */
    internal class BranchDeeplinkEvent : DeeplinkLogEvent {
        override val name = "branch_deeplink_triggered"
    }
}
