/*
 * Builds and launches share intents for a chosen target app, and also builds Facebook link content
 * and a dial intent. shareBradeRia maps the app string to a target and first tries an image intent
 * backed by a cached file exposed through FileProvider. It falls back to a plain-text intent and
 * pins the package for fixed targets. For any other app string it passes a broadcast PendingIntent
 * to ApplicationSelectorReceiver into the chooser, so the picked app is reported back. The
 * companion's pendingIntent is shared state that each shareBradeRia call resets.
 */
package com.braderia.communication.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.widget.Toast

import androidx.core.content.FileProvider

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.welbevia.plugins.type.LoggerPlugin
import com.braderia.communication.Communicator
import com.braderia.communication.StringResources
import com.braderia.communication.share.ApplicationSelectorReceiver
import com.braderia.communication.share.ShareTarget

import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

class CodeUtil {
    companion object {
        /**
         * Only the chooser branch of shareBradeRia sets this, and shareBradeRia reads it to pick
         * the chooser overload; resetting it at the start of each call keeps a fixed-target share
         * from reusing it.
         */
        private var pendingIntent: PendingIntent? = null

        /**
         * Resolved on first use, not when the companion loads.
         */
        private val loggerPlugin by lazy { Communicator().getLoggerPlugin() }

        /**
         * FLAG_IMMUTABLE exists only from API 23, hence the check. FLAG_UPDATE_CURRENT makes each
         * call replace the extras of the earlier broadcast with request code 0.
         */
        private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        /**
         * Returns the first http, https, ftp or file URL in the text, or an empty string if there
         * is none. The last character must not be one of . , ; : ! ? so trailing sentence
         * punctuation is not captured.
         */
        private fun findFirstUrl(text: String?): String {
            val pattern = Pattern.compile(
                "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]",
                Pattern.CASE_INSENSITIVE
            )
            val m: Matcher = pattern.matcher(text)
            while (m.find()) {
                val urlStr = m.group()
                return urlStr
            }
            return ""
        }

        /**
         * Returns the first hashtag made only of ASCII letters and digits, case-insensitively. For
         * example, "#big_deal #more" yields "#big", because the underscore ends the match.
         */
        private fun findHashtag(text: String?): String {
            val pattern = Pattern.compile("#[a-z0-9]+", Pattern.CASE_INSENSITIVE)
            val m: Matcher = pattern.matcher(text)
            while (m.find()) {
                val hashtagStr = m.group()
                return hashtagStr
            }
            return ""
        }

        /**
         * Looks up a cached image by key in the external cache directory and returns the path of
         * braderia.jpg. It returns null if neither the keyed file nor a leftover braderia.jpg
         * exists, if the key is null, or if an exception is thrown.
         */
        private fun getFilePathFromCache(activity: Context, url: String?): String? {
            try {
                url?.let {
                    val cacheDirectory = activity.getExternalCacheDir()
                    // If the keyed file exists, it is renamed to the fixed name braderia.jpg.
                    // Otherwise, whatever braderia.jpg an earlier call left behind is reused.
                    var tempOriginalFile = File(cacheDirectory, url)
                    return if (tempOriginalFile.exists()) {
                        val renamedFile = tempOriginalFile
                        tempOriginalFile = File(cacheDirectory, "braderia.jpg")
                        renamedFile.renameTo(tempOriginalFile)

                        tempOriginalFile.path
                    } else {
                        val imageInCache = File(cacheDirectory, "braderia.jpg")
                        if (imageInCache.exists()) imageInCache.path else null
                    }
                }
                // Reached only when url is null.
                return null
            } catch (e: Exception) {
                loggerPlugin.logException(e)
                return null
            }

        }

        private fun getShareIntentForImage(activity: Context, shareText: String?, shareImageUrl : String?): Intent? {
            // The cache key is the image URL's hashCode as a decimal string; a null URL gives the
            // key "0".
            val imagePath: String? = getFilePathFromCache(activity, "${shareImageUrl?.hashCode() ?: 0}")

            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            imagePath?.let {
                try {
                    // The authority is the application's package name plus .provider. FileProvider
                    // throws if no provider with that authority covers the file, and null is then
                    // returned.
                    val imageToBeShared: Uri = FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".provider",
                        File(imagePath)
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, imageToBeShared)

                    intent.type = "image/*"

                    // Lets the receiving app read the content URI without its own storage
                    // permission.
                    intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    return intent
                } catch (e: Exception) {
                    loggerPlugin.logException(e)
                    return null
                }
            } ?: run {
                return null
            }

        }

        private fun getShareIntentForText(text: String?): Intent? {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            return intent
        }

        /**
         * Only logs the outcome under the facebook_share tag; one instance is shared by every
         * caller of getFacebookCallback.
         */
        private val facebookCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                loggerPlugin.logInfo("facebook_share", "Successfully posted")
            }

            override fun onCancel() {
                loggerPlugin.logInfo("facebook_share", "Sharing cancelled")
            }

            override fun onError(e: FacebookException) {
                loggerPlugin.logInfo("facebook_share", e.message.toString())
            }
        }

        fun getFacebookCallback(): FacebookCallback<Sharer.Result> {
            return facebookCallback
        }

        /**
         * The content URL is the first URL found in the text, the quote is the whole text and the
         * hashtag is the text's first hashtag.
         */
        @JvmStatic
        fun getShareLinkContext(
            shareText: String?,
            shareImageUrl : String?,
            activity: Activity
        ): ShareLinkContent {
            val cnt = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(findFirstUrl(shareText)))
                .setQuote(shareText)
                .setRef(activity.getString(StringResources.urban_company_android))
                .setShareHashtag(ShareHashtag.Builder().setHashtag(findHashtag(shareText)).build())
                .build()
            return cnt
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
         * needed; a toast is shown when no app handles it.
         */
        fun initiateACall(context: Context, phoneNumber: Uri) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = phoneNumber
            try {
                context.startActivity(callIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context, StringResources.unable_to_place_call,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        @JvmStatic
        fun shareBradeRia(
            activity: Context,
            shareText: String?,
            shareImageUrl: String?,
            app: String?,
            source_screen: String
        ) {
            var intent: Intent? = null

            pendingIntent = null

            // The app string is matched against ShareTarget.app values. Any unmatched value,
            // including null, facebook, copy and generic, takes the final chooser branch.
            if (app == ShareTarget.WHATSAPP.app) {
                intent = getShareIntentForImage(activity, shareText, shareImageUrl)
                // The image intent comes first. Plain text is used only if no image intent could
                // be built and there is text; otherwise intent stays null.
                if (intent == null && shareText != null) {
                    intent = getShareIntentForText(shareText)
                }
                intent?.setPackage(ShareTarget.WHATSAPP.packageName)
            } else if (app == ShareTarget.MESSENGER.app) {
                // Messenger gets text only, never the cached image.
                intent = if (shareText != null) getShareIntentForText(shareText) else null
                intent?.type = "text/plain"
                intent?.setPackage(ShareTarget.MESSENGER.packageName)
            } else if (app == ShareTarget.TWITTER.app) {
                intent = getShareIntentForImage(activity, shareText, shareImageUrl)
                if (intent == null && shareText != null) {
                    intent = getShareIntentForText(shareText)
                }
                intent?.setPackage(ShareTarget.TWITTER.packageName)
            } else if (app == ShareTarget.INSTAGRAM.app) {
                intent = getShareIntentForImage(activity, shareText, shareImageUrl)
                if (intent == null && shareText != null) {
                    intent = getShareIntentForText(shareText)
                }
                intent?.setPackage(ShareTarget.INSTAGRAM.packageName)
            } else if (app == ShareTarget.MESSAGE.app) {
                intent = getShareIntentForImage(activity, shareText, shareImageUrl)
                if (intent == null && shareText != null) {
                    intent = getShareIntentForText(shareText)
                }
                // Targets whichever app is the device's default SMS app.
                intent?.setPackage(Telephony.Sms.getDefaultSmsPackage(activity))
            } else {
                intent = getShareIntentForImage(activity, shareText, shareImageUrl)
                if (intent == null && shareText != null) {
                    intent = getShareIntentForText(shareText)
                }
                // The chooser reports the picked app to ApplicationSelectorReceiver
                val callbackIntent = Intent(activity, ApplicationSelectorReceiver::class.java)
                // The simple class name becomes the rebroadcast action in
                // ApplicationSelectorReceiver, and source_screen is passed through unchanged.
                callbackIntent.putExtra(
                    "broadcasting_activity",
                    activity.javaClass.simpleName
                )
                callbackIntent.putExtra(
                    "source_screen",
                    source_screen
                )
                pendingIntent = PendingIntent.getBroadcast(
                    activity, 0,
                    callbackIntent, pendingIntentFlags
                )
            }

            try {
                // The three-argument createChooser with an IntentSender exists from API 22. Since
                // only the chooser branch sets pendingIntent, fixed-target shares use the
                // two-argument chooser over the pinned-package intent.
                if (Build.VERSION.SDK_INT >= 22 && pendingIntent != null) {
                    activity.startActivity(
                        Intent.createChooser(
                            intent, activity.getString(
                                StringResources.share_urban_company_with_friends
                            ), pendingIntent?.intentSender
                        )
                    )
                } else {
                    activity.startActivity(
                        Intent.createChooser(
                            intent, activity.getString(
                                StringResources.share_urban_company_with_friends
                            )
                        )
                    )
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    StringResources.app_not_installed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
