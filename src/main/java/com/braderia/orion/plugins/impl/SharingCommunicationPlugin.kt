/*
 * Handles call and share requests from the plugin layer. shareContent dials a number through
 * CodeUtil. shareApp does a plain share of text and image, or, when a link is given, treats that
 * link as a target app name, sets up a Facebook share dialog and routes through shareToApp to one
 * per-app helper. The only state is shareDialog, which shareApp must set before shareFacebook can
 * show anything.
 */
package com.braderia.orion.plugins.impl

import android.app.Activity
import android.net.Uri
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.welbevia.plugins.data.impl.CallPluginData
import com.welbevia.plugins.data.impl.ShareAppPluginData
import com.welbevia.plugins.type.CommunicationPlugin
import com.welbevia.reactnative.modules.impl.StorageModule
import com.braderia.communication.share.ShareTarget
import com.braderia.communication.utils.CodeUtil
import com.braderia.orion.Orion

object SharingCommunicationPlugin : CommunicationPlugin() {
    /**
     * Set on every targeted shareApp call, replacing any earlier dialog. shareFacebook does
     * nothing while it is null.
     */
    private var shareDialog: ShareDialog? = null

    private val userInfoPluginLazy = lazy { Orion.userInfoPlugin() }

    override fun shareContent(callPluginData: CallPluginData, activity: Activity) {
        val phoneNumber = callPluginData.phoneNumber
        // Only the length is checked: "9876543210" becomes "tel:9876543210" and is dialed, while
        // "+919876543210", with 13 characters, is ignored.
        if (isTenDigitPhone(phoneNumber)) {
            val translatedPhoneNumber = toTelUri(phoneNumber)
            val phoneNumberUri = toUri(translatedPhoneNumber)
            CodeUtil.initiateACall(activity, phoneNumberUri)
        }
    }

    override fun shareApp(shareAppPluginData: ShareAppPluginData, activity: Activity) {
        val app = shareAppPluginData.link
        // An empty or null link means a plain share. The image is cached first and then shared
        // with text, which must be non-null or !! throws.
        if (app.isNullOrEmpty()) {
            StorageModule.getInstance().cacheImage(shareAppPluginData.imageUrl)
            CodeUtil.shareBradeRia(
                activity,
                shareAppPluginData.subject,
                shareAppPluginData.imageUrl,
                null,
                shareAppPluginData.text!!
            )
        } else {
            // The SDK is initialized, and a new dialog with a new CallbackManager is created on
            // each call before routing.
            FacebookSdk.sdkInitialize(activity)
            shareDialog = ShareDialog(activity)
            shareDialog!!.registerCallback(
                CallbackManager.Factory.create(),
                CodeUtil.getFacebookCallback()
            )
            // subject is passed in the link position and imageUrl as the image, and both are
            // asserted non-null.
            shareToApp(
                activity,
                app,
                shareAppPluginData.subject!!,
                shareAppPluginData.imageUrl!!
            )
        }
    }

    private fun shareGeneric(activity: Activity, link: String?, image: String?) {
        // Like each per-app helper, this does nothing when both link and image are null.
        if (link != null || image != null) {
            CodeUtil.shareBradeRia(
                activity, link, image,
                null, "wildfire"
            )
        }
    }

    fun isTenDigitPhone(phoneNumber: String): Boolean {
        return phoneNumber.length == 10
    }

    fun toTelUri(phoneNumber: String): String {
        return "tel:$phoneNumber"
    }

    private fun toUri(formattedPhoneNumber: String): Uri =
        Uri.parse(formattedPhoneNumber)

    private fun shareFacebook(activity: Activity, link: String?, image: String?) {
        // Beyond a link or image, Facebook sharing needs ShareDialog.canShow to allow link content
        // and needs a dialog created by shareApp.
        if ((link != null || image != null)
            && ShareDialog.canShow(ShareLinkContent::class.java)
            && null != shareDialog
        ) {
            shareDialog!!.show(CodeUtil.getShareLinkContext(link, image, activity))
        }
    }

    private fun shareInstagram(activity: Activity, link: String?, image: String?) {
        if (link != null || image != null) {
            CodeUtil.shareBradeRia(
                activity, link, image, ShareTarget.INSTAGRAM.app, "wildfire"
            )
        }
    }

    private fun shareTwitter(activity: Activity, link: String?, image: String?) {
        if (link != null || image != null) {
            CodeUtil.shareBradeRia(
                activity, link, image, ShareTarget.TWITTER.app, "wildfire"
            )
        }
    }

    private fun shareWhatsApp(activity: Activity, link: String?, image: String?) {
        if (link != null || image != null) {
            CodeUtil.shareBradeRia(
                activity, link, image, ShareTarget.WHATSAPP.app, "wildfire"
            )
        }
    }

    private fun shareToApp(activity: Activity, app: String, link: String?, image: String?) {
        // app is compared with each ShareTarget app string, and a value that matches none of them
        // shares nothing.
        when (app) {
            ShareTarget.FACEBOOK.app -> shareFacebook(
                activity,
                link,
                image
            )
            ShareTarget.INSTAGRAM.app -> shareInstagram(
                activity,
                link,
                image
            )
            ShareTarget.TWITTER.app -> shareTwitter(
                activity,
                link,
                image
            )
            ShareTarget.WHATSAPP.app -> shareWhatsApp(
                activity,
                link,
                image
            )
            ShareTarget.GENERIC.app -> shareGeneric(
                activity,
                link,
                image
            )
        }
    }
}
