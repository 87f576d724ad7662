/*
 * Handles share requests from the plugin layer, plus phone dialing. shareApp is the entry point. A
 * non-empty link field names an app, and shareTo dispatches it to one of five per-app helpers.
 * Otherwise the image is cached and shared through CodeUtil.shareBradeRia without a target app.
 * Each helper shares only when it has a subject or link, then sends a ReviewSharePitchClicked
 * analytics event tagged with the user id, the activity's request_id extra and the channel. The
 * ShareDialog field is set in shareApp and read later by the Facebook path.
 */
package plugin

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.plugins.data.impl.CallPluginData
import com.welbevia.plugins.data.impl.ShareAppPluginData
import com.welbevia.plugins.type.CommunicationPlugin
import com.welbevia.reactnative.modules.impl.StorageModule
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.constants.SharableApps
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

object SharePlugin : CommunicationPlugin() {

    /**
     * Passed as the final argument of shareBradeRia by every app-specific and generic helper.
     */
    val WILDFIRE_SOURCE = "wildfire"
    /**
     * Event value recorded for generic shares, where no specific app is named.
     */
    private val MORE = "more"
    /**
     * Null until shareApp takes its link branch. Each such call replaces it with a dialog bound to
     * that call's activity.
     */
    private var shareDialog: ShareDialog? = null

    private fun shareGeneric(
        activity: Activity,
        subject: String? = null,
        link: String? = null
    ) {
        if (subject != null || link != null) {
            // A null app argument leaves the target unspecified, unlike the app-specific helpers.
            CodeUtil.shareBradeRia(activity, subject, link, null, WILDFIRE_SOURCE)
        }
        // Sent even when the condition above skipped sharing, so the event records the attempt
        // whether or not a share happened.
        AnalyticsHandler.send(AnalyticsTrigger.ReviewSharePitchClicked,
            AnalyticsProps.create()
                .setCustomerId(LoginUtilImpl.getUserId())
                .setRequestId(activity.intent.getStringExtra("request_id"))
                .setEventValue(MORE));
    }

    private fun shareFacebook(
        activity: Activity,
        subject: String? = null,
        link: String? = null
    ) {
        // Besides having content, this path needs ShareDialog.canShow for link content. The show
        // call is skipped silently if shareDialog is still null.
        if ((subject != null || link != null) && ShareDialog.canShow(ShareLinkContent::class.java)) {
            shareDialog?.show(CodeUtil.getShareLinkContext(subject, link))
        }
        AnalyticsHandler.send(AnalyticsTrigger.ReviewSharePitchClicked,
            AnalyticsProps.create()
                .setCustomerId(LoginUtilImpl.getUserId())
                .setRequestId(activity.intent.getStringExtra("request_id"))
                .setEventValue(SharableApps.FACEBOOK.app));
    }

    private fun shareTwitter(
        activity: Activity,
        subject: String? = null,
        link: String? = null
    ) {
        if (subject != null || link != null) {
            CodeUtil.shareBradeRia(activity, subject, link, SharableApps.TWITTER.app, WILDFIRE_SOURCE)
        }
        AnalyticsHandler.send(AnalyticsTrigger.ReviewSharePitchClicked,
            AnalyticsProps.create()
                .setCustomerId(LoginUtilImpl.getUserId())
                .setRequestId(activity.intent.getStringExtra("request_id"))
                .setEventValue(SharableApps.TWITTER.app));
    }

    private fun shareInstagram(
        activity: Activity,
        subject: String? = null,
        link: String? = null
    ) {
        if (subject != null || link != null) {
            CodeUtil.shareBradeRia(activity, subject, link, SharableApps.INSTAGRAM.app, WILDFIRE_SOURCE)
        }
        AnalyticsHandler.send(AnalyticsTrigger.ReviewSharePitchClicked,
            AnalyticsProps.create()
                .setCustomerId(LoginUtilImpl.getUserId())
                .setRequestId(activity.intent.getStringExtra("request_id"))
                .setEventValue(SharableApps.INSTAGRAM.app));
    }

    private fun shareWhatsapp(
        activity: Activity,
        subject: String? = null,
        link: String? = null
    ) {
        if (subject != null || link != null) {
            CodeUtil.shareBradeRia(activity, subject, link, SharableApps.WHATSAPP.app, WILDFIRE_SOURCE)
        }
        AnalyticsHandler.send(AnalyticsTrigger.ReviewSharePitchClicked,
            AnalyticsProps.create()
                .setCustomerId(LoginUtilImpl.getUserId())
                .setRequestId(activity.intent.getStringExtra("request_id"))
                .setEventValue(SharableApps.WHATSAPP.app));
    }

    private fun shareTo(
        activity: Activity,
        app: String?,
        subject: String? = null,
        link: String? = null
    ) {
        // The app string must equal one of the five SharableApps values exactly. Any other value,
        // including null, matches no branch, so nothing is shared and no analytics event is sent.
        when (app) {
            SharableApps.FACEBOOK.app -> shareFacebook(activity, subject, link)
            SharableApps.INSTAGRAM.app -> shareInstagram(activity, subject, link)
            SharableApps.TWITTER.app -> shareTwitter(activity, subject, link)
            SharableApps.WHATSAPP.app -> shareWhatsapp(activity, subject, link)
            SharableApps.GENERIC.app -> shareGeneric(activity, subject, link)
        }
    }

    override fun shareContent(callPluginData: CallPluginData, activity: Activity) {
        // Despite the method name, this only passes the CallPluginData phone number to
        // AppUtil.dialPhone.
        AppUtil.dialPhone(activity, callPluginData.phoneNumber)
    }

    override fun shareApp(shareAppPluginData: ShareAppPluginData, activity: Activity) {
        // Here the link field names the target app. For example, a link equal to
        // SharableApps.WHATSAPP.app routes to shareWhatsapp, with subject as the subject and
        // imageUrl as the shared link.
        if (shareAppPluginData.link?.isNotEmpty() == true) {
            FacebookSdk.sdkInitialize(activity)
            shareDialog = ShareDialog(activity)
            shareDialog?.registerCallback(CallbackManager.Factory.create(), com.braderia.communication.utils.CodeUtil.getFacebookCallback())
            // The !! operators throw NullPointerException when subject or imageUrl is null, and
            // that happens after the dialog has already been created.
            val subject: String = shareAppPluginData.subject!!
            val link: String = shareAppPluginData.imageUrl!!
            shareTo(activity, shareAppPluginData.link, subject, link)
        } else {
            // Fallback when link is null or empty. The image is cached through StorageModule, then
            // shared with no target app and with text in the position the other paths use for
            // WILDFIRE_SOURCE.
            StorageModule.getInstance()
                .cacheImage(shareAppPluginData.imageUrl)
            CodeUtil.shareBradeRia(activity, shareAppPluginData.subject,
                shareAppPluginData.imageUrl, null, shareAppPluginData.text)
        }
    }
}
