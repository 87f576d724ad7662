/*
 * Gathers static helpers used across the app. They cover sharing text or a locally cached image to
 * other apps, formatting prices, times and counts, and converting between the two picture models.
 * They also load images at a quality picked from a network speed level, style text views from
 * server models, and handle keyboard and clipboard work and a few preference-backed counters.
 * Everything sits in the companion object, and the only mutable state is the share PendingIntent,
 * which shareBradeRia clears, may set, and then reads back to build its chooser.
 */
package com.welbevia.welbevia.ucshared

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.provider.Telephony
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.constants.ShareApp
import com.welbevia.welbevia.ucshared.constants.Language
import com.welbevia.welbevia.ucshared.address.AddressPreferences
import com.welbevia.welbevia.ucshared.language.RuntimeLocaleChanger
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.AddressDetails
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.CtaModel
import com.welbevia.welbevia.ucshared.models.DateValidityModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import com.welbevia.welbevia.ucshared.models.image.Large
import com.welbevia.welbevia.ucshared.models.image.Medium
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.models.image.Thumb
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.welbevia.welbevia.ucshared.utils.DateFormatUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.ImageUriTarget
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.PhotoUtils
import com.welbevia.utilities.Utils
import extras.UcColor
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONException
import org.json.JSONObject

class CodeUtil {

    companion object {

        /**
         * FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
         * With UPDATE_CURRENT, a new broadcast PendingIntent that matches an existing one keeps
         * that instance and replaces its extras with the new ones.
         */
        private val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        /**
         * Plain companion field with no locking. shareBradeRia resets it to null at the start,
         * sets it only on its generic-chooser path, and then reads it to decide whether the
         * chooser gets an IntentSender.
         */
        private var sharePendingIntent: PendingIntent? = null

        fun getPendingIntent(): PendingIntent? {
            return sharePendingIntent
        }

        fun setPendingIntent(pendingIntent: PendingIntent?) {
            sharePendingIntent = pendingIntent
        }

        private val facebookCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                error.message
            }
        }

        /**
         * Returns the same single callback instance on every call; its three handlers take no
         * action on success, cancel or error.
         */
        fun getCallback(): FacebookCallback<Sharer.Result> {
            return facebookCallback
        }


        /**
         * Builds link-share content from free text. The first URL in the text becomes the content
         * URL, the whole text is the quote, the first hashtag becomes the share hashtag, and a
         * string resource supplies the ref. When the text holds no URL, Uri.parse receives an
         * empty string.
         */
        @JvmStatic
        fun getShareLinkContext(shareText: String?, shareImageUrl: String?): ShareLinkContent {
            return ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(findFirstUrl(shareText)))
                .setQuote(shareText)
                .setRef(UcSharedApplication.appContext.getString(R.string.urban_company_android))
                .setShareHashtag(
                    ShareHashtag.Builder().setHashtag(findHashtag(shareText)).build()
                )
                .build()
        }

        /**
         * Returns the first '#' followed by letters or digits, matched case-insensitively, or an
         * empty string. For "Try #Spa2 and #Salon" it returns "#Spa2", and an underscore or dash
         * ends the tag. A null argument reaches Pattern.matcher, which throws
         * NullPointerException.
         */
        fun findHashtag(str: String?): String {
            val hashtag = "#[a-z0-9]+"
            val pattern = Pattern.compile(hashtag, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(str)
            return if (matcher.find()) matcher.group() else ""
        }


        /**
         * Returns the first http, https, ftp or file URL in the text, or an empty string. The last
         * character class leaves out '.', ',', ';', ':', '!' and '?', so the regex backtracks and
         * sentence punctuation right after a link is not captured. A null argument throws, as in
         * findHashtag.
         */
        fun findFirstUrl(str: String?): String {
            val urlPattern =
                "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"

            val pattern = Pattern.compile(urlPattern, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(str)
            return if (matcher.find()) matcher.group() else ""
        }

        /**
         * Passes the entity's path, base URL and its thumbnail, medium and large paths to the
         * five-argument PictureObject constructor in that order. A null entity gives null.
         */
        @JvmStatic
        fun photoEntityToPictureObject(photoEntity: PhotoEntity?): PictureObject? {

            if (photoEntity == null) {
                return null
            } else {
                return PictureObject(
                    photoEntity.getS3Path(),
                    photoEntity.getBaseUrl(),
                    photoEntity.getThumbMediumRes(),
                    photoEntity.getMediumResPath(),
                    photoEntity.getLargeMediumPath()
                )
            }

        }

        /**
         * Each of the picture's low, medium and high URLs fills all three fields of Thumb, Medium
         * and Large respectively. An entity built here therefore carries one URL per size,
         * whatever those three fields stand for.
         */
        @JvmStatic
        fun pictureObjectToPhotoEntity(pictureObject: PictureObject?): PhotoEntity? {
            if (pictureObject == null) {
                return null
            } else {
                return PhotoEntity(
                    pictureObject.getS3Path(),
                    pictureObject.getBaseUrl(),
                    Thumb(
                        pictureObject.getLowRes(),
                        pictureObject.getLowRes(),
                        pictureObject.getLowRes()
                    ),
                    Medium(
                        pictureObject.getMediumRes(),
                        pictureObject.getMediumRes(),
                        pictureObject.getMediumRes()
                    ),
                    Large(
                        pictureObject.getHighRes(),
                        pictureObject.getHighRes(),
                        pictureObject.getHighRes()
                    )
                )
            }
        }


        /**
         * DecimalFormat uses only the grouping interval after the last separator in the pattern,
         * so digits are grouped in threes: 1234567 formats as "1,234,567". Separator symbols come
         * from the default locale.
         */
        @JvmStatic
        fun addCommasToNumber(number: Int): String {
            val format = "##,##,###"
            val formatter = DecimalFormat(format)

            return formatter.format(number.toLong())
        }

        /**
         * Calculates price after offer
         *
         * @param price value of the service
         * @param discount discount value
         *
         * @return the price value after discount
         */
        @JvmStatic
        fun calculatePriceAfterDiscount(price: Float, discount: Float): Float {
            // The discount amount is rounded up before it is subtracted, so the result never
            // exceeds the exact value. Price 499 with discount 10 gives ceil(49.9) = 50 and
            // returns 449.
            return price - Math.ceil((discount * price / 100).toDouble()).toFloat()
        }

        /**
         * Check version if its greater than Nougat
         *
         * @return true if greater
         */
        @JvmStatic
        fun checkVersionGreaterThanN(): Boolean {
            // True from API 25 (N_MR1) upward, so an API 24 device returns false despite the name.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
        }

        /**
         * Expands view with animation
         *
         * @param v The view to be expanded
         */
        @JvmStatic
        fun expand(v: View) {
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val targetHeight = v.getHeight()

            // Height is forced to 0 and the view made visible before the animation starts, so the
            // view grows from nothing toward targetHeight instead of showing at full size first.
            v.getLayoutParams().height = 0
            v.setVisibility(View.VISIBLE)
            val a = ExpandAnimation(v, targetHeight)
            // Duration is one millisecond per dp of height. For example, 300 px at density 3.0 is
            // 100 dp and runs for 100 ms, and a zero-height view gets a zero duration.
            val runTimeSpeed = targetHeight / v.getContext().resources.displayMetrics.density
            a.setDuration(runTimeSpeed.toInt().toLong())
            v.startAnimation(a)
        }

        @JvmStatic
        fun collapse(v: View) {

            // Starts from the height of the last measure pass and uses the same
            // one-millisecond-per-dp rule as expand, so 240 px at density 2.0 runs for 120 ms.
            // What happens to visibility at the end is left to CollapseAnimation.
            val initialHeight = v.getMeasuredHeight()

            val a = CollapseAnimation(v, initialHeight)
            val runTimeSpeed =
                initialHeight / v.getContext().resources.displayMetrics.density
            a.setDuration(runTimeSpeed.toInt().toLong())
            v.startAnimation(a)
        }

        @JvmStatic
        fun isEmpty(str: CharSequence?): Boolean {
            // Null or zero length counts as empty; a string made only of spaces does not.
            return str == null || str.length == 0
        }

        /**
         * This helper and the three after it return true only for a non-null collection with at
         * least one element.
         */
        fun isListNotNullOrEmpty(list: MutableList<*>?): Boolean {
            return list != null && list.isEmpty().not()
        }

        fun isMapNotEmpty(map: MutableMap<*, *>?): Boolean {
            return map != null && map.isEmpty().not()
        }

        @JvmStatic
        fun isArrayNotEmpty(list: List<*>?): Boolean {
            return list != null && list.isEmpty().not()
        }

        @JvmStatic
        fun isSetNotEmpty(set: Set<*>?): Boolean {
            return set != null && set.isEmpty().not()
        }


        /**
         * Delegates straight to UcSharedModuleInteractor, where the mapping from country id to
         * currency lives.
         */
        @JvmStatic
        fun getCurrencyCode(countryId: String?): String {
            val instance = UcSharedModuleInteractor
            return instance.getCurrencyCode(countryId)
        }


        @JvmStatic
        fun getCurrencyPrefix(countryId: String, context: Context?): String {
            val instance = UcSharedModuleInteractor
            return instance.getCurrencyPrefix(countryId, context)
        }

        /**
         * Gives formatted price String with country appropriate currency
         *
         * @param value the actual price in String format
         * @param currencyPrefix the currency of the country
         *
         * @return formatted string
         */
        @JvmStatic
        fun getFormattedPriceValue(value: String, currencyPrefix: String): String {
            // An empty value returns "-" with no currency prefix at all.
            if (isEmpty(value)) {
                return "-"
            }
            val format: NumberFormat =
                DecimalFormat("#,###,###")
            try {
                // Values of 100000 and above are shown in lakh with two decimals: "150000" becomes
                // prefix + "1.50 lakh", while "2500" becomes prefix + "2,500". The decimal mark
                // follows the default locale.
                val price = Integer.parseInt(value)
                return if (price >= 100000) {
                    val lakhPrice = price / 100000.0
                    currencyPrefix + String.format(Locale.getDefault(), "%.2f", lakhPrice) + " lakh"
                } else {
                    currencyPrefix + format.format(price.toLong())
                }
            } catch (e: NumberFormatException) {
                UcSharedLogger.reportException(e)
                e.printStackTrace()
            }

            return currencyPrefix + value
        }

        @JvmStatic
        fun getFormattedPriceValueFloat(value: Float, currencyPrefix: String): String {
            // Uses the same lakh threshold as the String version, but applies it to the truncated
            // integer part. Below the threshold, two decimal places are appended by hand.
            val format = DecimalFormat("#,###,###")
            val priceValue = value.toInt()
            try {
                return if (priceValue >= 100000) {
                    val temp = priceValue / 100000.0
                    val lakhPrice =
                        String.format(Locale.getDefault(), "%.2f", temp)
                    currencyPrefix + lakhPrice + " lakh"
                } else {
                    var mantissaStr: String
                    // The two decimal digits are value*100 truncated, modulo 100. For 1234.5 that
                    // is 123450 % 100 = 50, giving prefix + "1,234.50", and a remainder of 7 is
                    // padded to ".07".
                    val mantissa = (value * 100).toInt() % 100
                    mantissaStr = if (mantissa < 10) {
                        ".0$mantissa"
                    } else {
                        ".$mantissa"
                    }
                    return currencyPrefix + format.format(priceValue.toLong()) + mantissaStr
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            return currencyPrefix + value
        }

        /**
         * Reads ANDROID_ID through the given context; a null from Settings becomes an empty
         * string, so callers always get a non-null value.
         */
        @JvmStatic
        fun getDeviceId(context: Context): String {
            val string = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
            return string ?: ""
        }

        @JvmStatic
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Avoids repeating the maker when the model string already begins with it. Maker
            // "Acme" with model "Acme X1" returns "Acme X1", and with model "X1" also returns
            // "Acme X1". The prefix test is case-sensitive.
            return if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

        @JvmStatic
        fun trimUrlBasedOnRequestIdentifier(requestIdentifier: String, mUrl: String): String {
            // For the two checkout request types, only the base URL is removed and the query
            // string is kept. For every other type, everything from the first '?' onward is also
            // dropped, so base + "path?a=1" becomes "path". The base URL is removed wherever it
            // occurs, not only at the start.
            return if (requestIdentifier == PostboxRequestType.CHECKOUT_ROUTE_ACTION.name || requestIdentifier == PostboxRequestType.CHECKOUT_SCHEDULER.name) {
                mUrl.replace(EnvConstants.APP_BASE_URL, "")
            } else {
                mUrl.replace(EnvConstants.APP_BASE_URL, "").split("?")[0]

            }
        }

        @JvmStatic
        fun getFormattedTimeString(millisUntilFinished: Long): String {
            // Hours are not capped, while minutes and seconds wrap at 60. 3725000 ms gives 1 h, 62
            // % 60 = 2 min and 3725 % 60 = 5 s, formatted "01H:02M:05S"; 65000 ms has no hour part
            // and becomes "01M:05S".
            val hour = (millisUntilFinished / (1000 * 60 * 60)).toInt()
            val minutes = (millisUntilFinished / (1000 * 60)).toInt() % 60
            val seconds = (millisUntilFinished / 1000).toInt() % 60;
            return if (hour > 0)
                "${getFormattedInteger(hour)}H:" +
                        "${getFormattedInteger(minutes)}M:" +
                        "${getFormattedInteger(seconds)}S"
            else
                "${getFormattedInteger(minutes)}M:" +
                        "${getFormattedInteger(seconds)}S"

        }

        @JvmStatic
        fun ifSupportsLolipop(function: () -> Unit) {
            // Runs the block only on API 21 or newer; on older devices it is skipped without
            // notice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                function.invoke()
            }
        }

        fun getFormattedInteger(value: Int): String {
            // Zero-pads single digits only: 7 becomes "07", while 12 and 120 stay as they are.
            return if (value < 10) "0$value" else "$value"
        }

        @JvmStatic
        fun getVideoThumbnailUrlMidRes(videoId: String): String? {
            // Builds a fixed-pattern thumbnail URL around the video id. The id is inserted
            // unescaped, and the result is never null even though the return type allows it.
            return "http://img.youtube.com/vi/$videoId/mqdefault.jpg"
        }


        @JvmStatic()
        fun setLanguageForApp(localeCode: String) {

            // Writes the code to default shared preferences under "locale_code", holds it in
            // UcSharedApplication.language for getLanguageFromLocale, then applies it at runtime,
            // in that order. apply() writes to disk asynchronously.
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(UcSharedApplication.appContext)
            sharedPref.edit().putString("locale_code", localeCode).apply()
            UcSharedApplication.language = localeCode
            RuntimeLocaleChanger.setAppLocale(localeCode)

        }

        @JvmStatic
        fun showSoftKeyboard(text: EditText?, context: Context?) {
            // A null view or context makes this a no-op; the TextInputEditText overload below does
            // exactly the same.
            if (text != null && context != null) {
                val inputManager = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // 1 is InputMethodManager.SHOW_IMPLICIT
                inputManager.showSoftInput(text, 1)
            }
        }

        @JvmStatic
        fun showSoftKeyboard(text: TextInputEditText?, context: Context?) {
            if (text != null && context != null) {
                val inputManager = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // 1 is InputMethodManager.SHOW_IMPLICIT
                inputManager.showSoftInput(text, 1)
            }
        }

        /**
         * Opens a share chooser for the given platform. WHATSAPP, TWITTER, INSTAGRAM and MESSAGE
         * first try an image intent built from the locally cached copy of shareImageUrl, fall back
         * to text only when no cached image exists, and are pinned to their package. MESSENGER is
         * text only. Any other platform gets the same intent unpinned, plus a broadcast
         * PendingIntent so ApplicationSelectorReceiver learns which app was chosen.
         */
        @JvmStatic
        fun shareBradeRia(activity: Context, shareText: String?, shareImageUrl: String?, platform: String?,
                              sourceScreen: String?) {
            var intent: Intent? = null
            var message = shareText
            // Cleared first so that a sender left over from an earlier generic share is not
            // attached to this chooser; only the else branch sets a new one.
            setPendingIntent(null);

            when {
                platform == ShareApp.WHATSAPP.app -> {
                    intent = getShareIntentForImage(activity, message, shareImageUrl)
                    // The image intent already carries the text as EXTRA_TEXT, so message is
                    // nulled when that intent exists, and a text-only intent is built only when it
                    // does not. With a null message and no cached image, intent stays null.
                    if (message != null) {
                        message = if (intent == null) message else null
                        if (message != null) {
                            intent = getShareIntentForText(message)
                        }
                    }
                    intent?.setPackage(ShareApp.WHATSAPP.packageName)

                }

                platform == ShareApp.MESSENGER.app -> {
                    // Never tries the image; a null message leaves intent null.
                    intent =
                        if (message != null) Companion.getShareIntentForText(message) else null
                    intent?.setType("text/plain")
                    intent?.setPackage(ShareApp.MESSENGER.packageName)


                }
                platform == ShareApp.TWITTER.app -> {
                    intent = getShareIntentForImage(activity, message, shareImageUrl)
                    if (message != null) {
                        message = if (intent == null) message else null
                        if (message != null) {
                            intent = getShareIntentForText(message)
                        }
                    }
                    intent?.setPackage(ShareApp.TWITTER.packageName)


                }
                platform == ShareApp.INSTAGRAM.app -> {
                    intent = getShareIntentForImage(activity, message, shareImageUrl)
                    if (message != null) {
                        message = if (intent == null) message else null
                        if (message != null) {
                            intent = getShareIntentForText(message)
                        }
                    }
                    intent?.setPackage(ShareApp.INSTAGRAM.packageName)
                }
                platform == ShareApp.MESSAGE.app -> {
                    intent = getShareIntentForImage(activity, message, shareImageUrl)
                    if (message != null) {
                        message = if (intent == null) message else null
                        if (message != null) {
                            intent = getShareIntentForText(message)
                        }
                    }
                    // Pins the intent to whatever app the device reports as its default SMS app.
                    // If none is set, the package is null and the intent is left unpinned.
                    intent?.setPackage(Telephony.Sms.getDefaultSmsPackage(activity))
                }
                else -> {
                    intent = getShareIntentForImage(activity, message, shareImageUrl)
                    if (message != null) {
                        message = if (intent != null) null else message
                        if (message != null) {
                            intent = getShareIntentForText(message)
                        }
                    }
                    val receiverIntent = Intent(activity, ApplicationSelectorReceiver::class.java)
                    // Broadcasting activity name is passed and will be taken from the extras
                    receiverIntent.putExtra("broadcasting_activity", activity.javaClass.simpleName)
                    // This will give us the screen where "share app" is invoked
                    receiverIntent.putExtra("source_screen", sourceScreen)

                    // Request code 0 combined with FLAG_UPDATE_CURRENT means every generic share
                    // reuses one PendingIntent, overwriting its extras with the current caller and
                    // screen.
                    val sender = PendingIntent.getBroadcast(
                        activity, 0,
                        receiverIntent,
                        pendingIntentFlags
                    )

                    setPendingIntent(sender)
                }


            }

            try {
                // The createChooser overload that takes an IntentSender exists from API 22. Older
                // devices and every pinned-platform share (sender is null) therefore get the plain
                // chooser with no selection callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && getPendingIntent() != null) {
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity.getString(R.string.share_urban_company_with_friends),
                            getPendingIntent()?.intentSender
                        )
                    )
                } else {

                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity.getString(R.string.share_urban_company_with_friends)
                        )

                    )

                }
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught; the toast goes through showToast,
                // which uses the application context.
                val toast = activity.getString(R.string.app_not_installed)
                showToast(toast)
            }

        }

        private fun getShareIntentForImage(context: Context, shareText: String?, imgUrlR: String?): Intent? {
            // The cache key is the URL's String.hashCode in decimal, with "0" for a null URL, so
            // only images stored under that same key are found.
            val cachedImagePath = getFilePathFromCache(context, (imgUrlR?.hashCode() ?: 0).toString())
            val emailIntent = Intent()
            emailIntent.action = android.content.Intent.ACTION_SEND
            // The text is attached before the image is looked at, so an image share also carries
            // the message.
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText)
            if (cachedImagePath != null) {
                try {
                    val myImageFileUri = File(cachedImagePath)

                    // FileProvider needs the authority of the package name plus ".provider",
                    // declared for a path that covers the cache folder. Any exception here is
                    // reported and turns into null, so the caller falls back to text.
                    emailIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            context,
                            context.applicationContext.packageName + ".provider",
                            myImageFileUri
                        )
                    )

                    emailIntent.type = "image/*"
                    // Without this read grant, the receiving app could not open the content URI.
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (ex: Exception) {
                    UcSharedLogger.reportException(ex)
                    return null
                }
            } else
                return null
            return emailIntent
        }

        /**
         * A found cache file is renamed to the fixed name braderia.jpg, so the hashed entry is
         * gone after the first share of that URL. When the hashed file is absent but
         * braderia.jpg exists from an earlier share, that earlier image's path is returned
         * whatever id was asked for.
         */
        private fun getFilePathFromCache(context: Context, id: String?): String? {
            if (id == null)
                return null
            var filePath: String? = null
            try {
                // Looks only in the web_resources_cache folder under the app cache directory; any
                // exception is reported and leaves the path null.
                val dirPath = File(context.cacheDir, "web_resources_cache")
                var file = File(dirPath, id)
                if (file.exists()) {
                    // Move the cached file to a fixed file name before sharing it
                    file = File(
                        dirPath,
                        "braderia.jpg"
                    )
                    File(dirPath, "$id").renameTo(file)
                    filePath = file.path
                } else if (File(dirPath, "braderia.jpg").exists())
                    filePath = File(
                        dirPath,
                        "braderia.jpg"
                    ).path
            } catch (ex: Exception) {
                UcSharedLogger.reportException(ex)
            }

            return filePath
        }

        /**
         * Builds the text-only share intent, used when no cached image is found and always for
         * MESSENGER.
         */
        private fun getShareIntentForText(shareText: String?): Intent {
            val emailIntent = Intent()
            emailIntent.action = android.content.Intent.ACTION_SEND
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText)
            emailIntent.type = "text/plain"
            return emailIntent
        }


        /**
         * Reads system resources, so no context is needed; dpToPx relies on this overload.
         */
        fun getDisplayMetric(): DisplayMetrics {
            return Resources.getSystem().displayMetrics
        }

        /**
         * Reflects the given context's resources, unlike the system-wide overload above.
         */
        fun getDisplayMetric(context: Context): DisplayMetrics {
            return context.resources.displayMetrics
        }


        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getDeviceId(): String {
            // Same lookup as the context overload, but read through the application context.
            val string = Settings.Secure.getString(
                UcSharedApplication.appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID)
            return if (string == null) {
                ""
            } else {
                string
            }
        }

        @JvmStatic
        fun getAddressUniqueIdentifier(ucAddress: UcAddress?): String? {
            if (ucAddress == null)
                return null

            // A non-empty server _id wins over tempUniqueId. Empty strings count as missing, and
            // when neither is set the result is null.
            return if (isEmpty(ucAddress._id).not()) {
                ucAddress._id
            } else if (isEmpty(ucAddress.tempUniqueId).not()) {
                ucAddress.tempUniqueId
            } else
                null
        }

        @JvmStatic
        fun saveAddressData(addressDetails: AddressDetails?) {
            // Wraps the details in CopyAddressDetailsAction and hands it to
            // AddressPreferences.update, which does the storing. Null details are passed through
            // unchanged.
            val updateCopyAddressDetails = CopyAddressDetailsAction(addressDetails)
            AddressPreferences.update(updateCopyAddressDetails)
        }

        @JvmStatic
        fun saveAddress(model: UcAddress) {
            val updateCopyAddress = CopyAddressAction(model)
            // Same pattern as saveAddressData, for a single UcAddress wrapped in
            // CopyAddressAction.
            AddressPreferences.update(updateCopyAddress)
        }

        @JvmStatic
        fun getJsonInFormOfMap(jsonObject: JSONObject): MutableMap<String, Any> {
            // LinkedHashMap keeps keys in the order keys() yields them. Values go in exactly as
            // JSONObject.get returns them, so nested objects stay JSONObject or JSONArray and a
            // JSON null is stored as JSONObject.NULL.
            val map: MutableMap<String, Any> = LinkedHashMap()
            // get keys
            for (key in jsonObject.keys()) {
                try {
                    // loop through each json and store it in a map
                    map.put(key, jsonObject.get(key))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return map
        }

        @JvmStatic
        fun getScreenDensity(context: Context): Float {

            return getDisplayMetric(context).density
        }

        fun dpFromPxDensity(context: Context, dps: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Despite its name, this converts dp to px, rounding half up: 3 dp at density 1.5
            // gives 4.5 + 0.5 = 5 px.
            return (dps * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun dpFromPx(context: Context, px: Float): Float {
            // Converts pixels to dp with no rounding: 30 px at density 2.0 is 15.0 dp.
            return px / getDisplayMetric(context).density
        }

        @JvmStatic
        fun dpToPx(dp: Int): Int {
            // Truncates instead of rounding and uses system display metrics: 1 dp at density 2.625
            // gives 2 px.
            return (dp * getDisplayMetric().density).toInt()
        }

        private fun gcd(a: Long, b: Long): Long {
            // Recursive Euclid: gcd(4, 6) steps to (6, 4), then (4, 2), then (2, 0), and returns
            // 2.
            return if (b != 0L) gcd(b, a % b) else a
        }

        @JvmStatic
        fun lcm(a: Long, b: Long): Long {
            // Dividing before multiplying keeps the intermediate value small: lcm(4, 6) = 4 / 2 *
            // 6 = 12. With both arguments 0 the gcd is 0 and the division throws
            // ArithmeticException; products past the Long range wrap.
            return a / gcd(a, b) * b
        }

        fun setImage(view: CachedImageView?, cloudImage_url: String?) {
            // Only a non-null view and URL reach the loader, which receives the CachedImageView as
            // an ImageUriTarget.
            if (view != null && cloudImage_url != null) {
                setImage(cloudImage_url, view)
            }
        }

        fun setGradientDrawable(colorBg: String?, colorStroke: String?, radius: String?, view: View) {
            val drawable = GradientDrawable()
            drawable.setColor(UcColor.parseColor(colorBg))
            // The stroke width is always 1 dp, and UcColor.parseColor receives the raw strings,
            // nulls included.
            drawable.setStroke(dpToPx(1), UcColor.parseColor(colorStroke))

            if (radius != null && radius.isNotEmpty()) {
                // Radius is whole dp given as a string. "8" gives 8 dp truncated to px, while a
                // non-numeric string such as "8.5" throws NumberFormatException from toInt.
                drawable.cornerRadius = dpToPx(radius.toInt()).toFloat()
            }
            view.background = drawable
        }

        fun setGradientDrawable(colorBg: Int, colorStroke: Int, radius: Int, view: View) {
            val drawable = GradientDrawable()
            drawable.setColor(colorBg)
            drawable.setStroke(dpToPx(1), colorStroke)
            drawable.cornerRadius = dpToPx(radius).toFloat()
            view.background = drawable
        }

        //edittext filter
        fun getMaxCharFilterForEditText(maxLength: Int): Array<InputFilter> {
            // Setting this array on an EditText replaces any filters it already had, so other
            // filters must be combined into the same array.
            return arrayOf(InputFilter.LengthFilter(maxLength))
        }


        @JvmStatic
        fun setOrInvisibleText(text: String?, textView: TextView) {
            if (isEmpty(text).not()) {
                textView.setVisibility(View.VISIBLE)
                textView.setText(text)
            } else {
                // INVISIBLE keeps the view's space in the layout, and the previous text stays on
                // the view while it is hidden.
                textView.setVisibility(View.INVISIBLE)
            }
        }

        @JvmStatic
        fun setOrHideImage(pictureObject: PictureObject?, image: CachedImageView) {
            if (pictureObject != null) {
                // The view is made visible even for an invalid picture, because setImage then
                // skips loading without reporting anything.
                setImage(image, pictureObject)
                image.setVisibility(View.VISIBLE)
            } else {
                image.setVisibility(View.GONE)
            }
        }

        @JvmStatic
        fun setOrHideText(text: String?, textView: TextView?) {
            if (textView != null && isEmpty(text).not()) {
                textView.setVisibility(View.VISIBLE)
                // The !! cannot fail here, because isEmpty returned false and that rules out null.
                // Text goes through setTextWithImages rather than plain setText.
                textView.setTextWithImages(text!!)
            } else if (textView != null) {
                textView.setVisibility(View.GONE)
            }
        }

        @JvmStatic
        fun setImage(cloudImage_url: String?, iv: ImageUriTarget?) {
            // A null URL or null target means nothing is loaded and the target keeps its old
            // image.
            if (cloudImage_url != null) {
                if (iv != null) {
                    iv.setUri(cloudImage_url)
                }
            }
        }

        fun setImageWithCallback(
            image: CachedImageView, pictureObject: PictureObject?,
            callback: PhotoUtils.ImageLoadListener
        ) {
            if (pictureObject != null) {
                // Only a null picture reports failure through onLoadFailed2. A non-null but
                // invalid picture returns inside the helper without calling the callback at all.
                setImageBasedOnNetSpeedWithCallback(pictureObject, image, callback)
            } else {
                callback.onLoadFailed2()
            }
        }

        fun setImageWithWidth(image: CachedImageView, pictureObject: PictureObject?) {
            if (pictureObject != null) {
                // Reads the view's current width, which is 0 before layout; in that case the
                // helper falls back to the width-free URLs.
                setImageBasedOnNetSpeedAndApiVersionWithWidth(pictureObject, image, image.getWidth())
            }
        }

        @JvmStatic
        fun setImage(image: CachedImageView, pictureObject: PictureObject?) {
            if (pictureObject != null) {
                setImageBasedOnNetSpeedAndApiVersion(pictureObject, image)
            }
        }

        @JvmStatic
        fun setIcon(model: IconModel?, icon: IconTextView) {
            // The icon is shown or hidden first. A color is applied only when one is given,
            // otherwise the view keeps its current color.
            setOrHideIcon(model?.iconText, icon)
            if (isEmpty(model?.iconColor).not()) {
                icon.setTextColor(UcColor.parseColor(model?.iconColor))
            }
        }

        @JvmStatic
        fun setOrHideIcon(iconText: String?, icon: IconTextView) {
            if (isEmpty(iconText).not()) {
                icon.setIcon(iconText)
                icon.setVisibility(View.VISIBLE)
            } else {
                icon.setVisibility(View.GONE)
            }
        }

        fun setTextColor(color: String?, defaultTextColor: String, textView: UCTextView) {

            // Priority: color, then defaultTextColor, then black
            val parsedColor: Int =
                when {
                    // TextUtils.isEmpty treats both null and "" as empty, so either one falls
                    // through to the next choice.
                    !TextUtils.isEmpty(color) -> UcColor.parseColor(color)
                    !TextUtils.isEmpty(defaultTextColor) -> UcColor.parseColor(defaultTextColor)
                    else -> Color.BLACK
                }
            textView.setTextColor(parsedColor)
        }

        fun setTextBackgroundColor(color: String?, defaultTextColor: String, view: UCTextView?) {
            // Priority: color, then defaultTextColor, then black
            val parsedColor: Int =
                when {
                    !TextUtils.isEmpty(color) -> UcColor.parseColor(color)
                    !TextUtils.isEmpty(defaultTextColor) -> UcColor.parseColor(defaultTextColor)
                    else -> Color.BLACK
                }
            view?.setBackgroundColor(parsedColor)
        }


        @JvmStatic
        fun setImageBasedOnNetSpeedAndApiVersion(pictureObject: PictureObject?, holder: ImageUriTarget) {
            if (pictureObject == null || !pictureObject.isValid) {
                return
            }
            // Levels of 2 and below pick the medium-resolution URL, and any higher level gets the
            // default URL.
            if (UcSharedModuleInteractor.getNetSpeedLevel() <= 2) {
                // network is slow
                val uriStr = pictureObject.getMediumResUrl()
                holder.setUri(uriStr)

            } else {
                val uriStr = pictureObject.getDefaultUrl()
                holder.setUri(uriStr)
            }
        }

        @JvmStatic
        fun setImageBasedOnNetSpeedAndApiVersion(
            pictureObject: PictureObject?, holder: ImageUriTarget,
            listener: PhotoUtils.ImageLoadListener?
        ) {
            if (pictureObject == null || !pictureObject.isValid) {
                return
            }
            // This listener overload uses a different cut-off: every level below 100 takes the
            // medium-resolution URL.
            if (UcSharedModuleInteractor.getNetSpeedLevel() < 100) {
                val uriStr = pictureObject.getMediumResUrl()
                holder.setUri(uriStr, listener)

            } else {
                val uriStr = pictureObject.getDefaultUrl()
                holder.setUri(uriStr, listener)
            }
        }

        @JvmStatic
        fun setImageBasedOnNetSpeedAndApiVersionWithWidth(
            pictureObject: PictureObject?, holder: ImageUriTarget,
            width: Int
        ) {
            if (pictureObject == null || !pictureObject.isValid) {
                return
            }
            if (UcSharedModuleInteractor.getNetSpeedLevel() <= 2) {
                // network is slow
                if (width > 0) {
                    val uriStr = pictureObject.getMediumResUrlWithWidth(
                        width
                    )
                    holder.setUri(uriStr)
                } else {
                    val uriStr = pictureObject.getMediumResUrl()
                    holder.setUri(uriStr)
                }

            } else {
                if (width > 0) {
                    val uriStr = pictureObject.getUrlWithWidth(width)
                    holder.setUri(uriStr)
                } else {
                    val uriStr = pictureObject.getDefaultUrl()
                    holder.setUri(uriStr)
                }
            }
        }

        @JvmStatic
        fun setImageBasedOnNetSpeedWithCallback(
            pictureObject: PictureObject?, holder: ImageUriTarget,
            callback: PhotoUtils.ImageLoadListener
        ) {
            // Returns without touching the callback when the picture is null or invalid.
            if (pictureObject == null || !pictureObject.isValid) {
                return
            }

            if (UcSharedModuleInteractor.getNetSpeedLevel() <= 2) {
                // network is slow
                val uriStr = pictureObject.getMediumResUrl()
                holder.setUri(uriStr, callback)
            } else {
                val uriStr = pictureObject.getDefaultUrl()
                holder.setUri(uriStr, callback)
            }
        }

        @JvmStatic
        fun disableClipOnParents(view: View?) {
            // Walks up from the view, turning off clipChildren on it and on every ViewGroup
            // ancestor. It stops at the first parent that is not a View, such as the root of the
            // window hierarchy.
            if (view == null) return
            if (view is ViewGroup) {
                view.clipChildren = false
            }
            if (view.parent is View) {
                disableClipOnParents(view.parent as View)
            }
        }

        @JvmStatic
        fun equals(a: Any?, b: Any?): Boolean {
            // Checks identity first, so two nulls are equal; otherwise a non-null a decides
            // through its own equals.
            return a === b || a != null && a == b
        }

        @JvmStatic
        fun isPackageInstalled(
            packageName: String,
            packageManager: PackageManager,
        ): Boolean {
            return try {
                // Flag 0 asks only for basic package info; only NameNotFoundException is treated
                // as not installed.
                packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun getAppVersionCode(): String {
            return UcSharedModuleInteractor.getAppVersionCode().toString()
        }

        @JvmStatic
        fun getAppVersionName(): String {
            return UcSharedModuleInteractor.getAppVersionName()
        }

        @JvmStatic
        fun getReactNativeBundleVersion(): String {
            return UcSharedModuleInteractor.getReactNativeBundleVersion()
        }

        @JvmStatic
        fun getRegistrationId(): String {
            return UcSharedModuleInteractor.getRegistrationId()
        }

        @JvmStatic
        fun getGCMId(): String {
            // Reads the id straight from preferences under "registration_id", whereas
            // getRegistrationId asks UcSharedModuleInteractor.
            return PrefsUtil.getString("registration_id")
        }

        @JvmStatic
        fun downloadImageAsync(
            url: String?,
            downloadImage: (String) -> Unit
        ): Deferred<Unit> {

            // Runs checkCachedResource on Dispatchers.Default in GlobalScope. The work is tied to
            // no screen and keeps running if the caller goes away; the Deferred only signals
            // completion.
            return GlobalScope.async(Dispatchers.Default) { checkCachedResource(url, downloadImage) }
        }

        fun isAppInstalled(package_id: String): Boolean {
            // Same check as isPackageInstalled, but it supplies the application's own
            // PackageManager.
            val packageManager = UcSharedApplication.appContext.getPackageManager()
            return try {
                packageManager.getPackageInfo(package_id, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * A member extension, so callers need CodeUtil.Companion in scope to use it. Null or empty
         * text hides the view with GONE, and the text itself is never set here.
         */
        fun UCTextView.showOrHideView(it: String?) {
            if (it.isNullOrEmpty()) {
                setVisibility(View.GONE)
            } else {
                setVisibility(View.VISIBLE)
            }
        }

        fun setOrHideView(isVisible: Boolean, view: View) {
            // GONE removes the view from layout entirely, unlike setOrInvisibleText's INVISIBLE.
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        fun View.showOrHideView(it: Boolean) {
            if (it) {
                setVisibility(View.VISIBLE)
            } else {
                setVisibility(View.GONE)
            }
        }

        fun setActionBasedOnViewVisibility(view: View, action: () -> Boolean) {
            // The action runs synchronously on every call, and its result alone decides VISIBLE or
            // GONE.
            setOrHideView(action(), view)
        }

        @JvmStatic
        fun isAppUpdated(): Boolean {
            // True whenever the stored "last_app_version" differs from the current version name.
            // This method only reads the key and never writes the new version.
            return PrefsUtil.getString("last_app_version") != getAppVersionName()
        }

        @JvmStatic
        fun getNetworkType(context: Context): String {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            @SuppressLint("MissingPermission") val networkInfo: NetworkInfo? =
                connectivityManager?.activeNetworkInfo
            var networkType = "UNKNOWN"
            // Only a connected active network is classified, and only the WIFI and MOBILE type
            // names are recognised. Any other connected type, or no network at all, stays
            // "UNKNOWN".
            if (networkInfo != null && networkInfo.isConnected) {
                if (networkInfo.typeName == "WIFI") {
                    networkType = "WIFI"
                } else if (networkInfo.typeName == "MOBILE") {
                    networkType = "MOBILE"
                }
            }
            return networkType
        }

        fun getEmojiByUnicode(unicode: String?): String {
            return try {
                return if (unicode != null) {
                    // The input is a hexadecimal code point: "41" parses to 65 and becomes "A".
                    // Invalid hex, or a value outside the Unicode range, is caught and yields an
                    // empty string, as does null.
                    String(Character.toChars(Integer.parseInt(unicode, 16)))
                } else {
                    ""
                }
            } catch (e: java.lang.Exception) {
                ""
            }
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @SuppressWarnings("SameParameterValue")
        fun setGradientOnView(view: View, width: Int, startColor: String, endColor: String) {
            val shape = ShapeDrawable(RectShape())
            // The gradient runs horizontally from x 0 to the given width and repeats beyond it, so
            // a view wider than width shows the colors again. Color.parseColor throws
            // IllegalArgumentException on an unknown color string.
            val myShader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.REPEAT
            )

            shape.paint.shader = myShader
            view.background = shape
            view.requestLayout()
        }

        fun hideSoftKeyboard(activity: Activity?) {
            if (activity == null) return
            val inputManager: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Nothing happens when no view in the activity has focus, since the window token is
            // taken from the focused view.
            activity.currentFocus?.let { inputManager.hideSoftInputFromWindow(it.windowToken, 0) }
        }

        @JvmStatic
        fun hideSoftKeyboard(ucBaseActivity: UcBaseActivity) {
            // UcBaseActivity callers are sent to UcSharedModuleInteractor rather than the generic
            // Activity overload above.
            UcSharedModuleInteractor.hideSoftKeyboard3(ucBaseActivity)
        }

        /**
         * Both of these read the given context's display metrics in pixels, not dp.
         */
        fun getHeightPixels(context: Context) = getDisplayMetric(context).heightPixels

        fun getWidthPixels(context: Context) = getDisplayMetric(context).widthPixels


        @JvmStatic
        fun setStoreTabBadgeCounter(count: Int) {
            PrefsUtil.putInt("store_tab_badge_count", count)
        }

        @JvmStatic
        fun getStoreTabBadgeCounter(): Int {
            // Returns 3 until a value has been stored with the setter above.
            return PrefsUtil.getInt("store_tab_badge_count", 3)

        }

        fun setGradientOnView(
            view: View, colorList: MutableList<String>,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            cornerRadius: Int? = null
        ) {
            val gradientColorList: MutableList<Int> = mutableListOf<Int>()

            // Each string is parsed in list order, which is the order the colors run along the
            // orientation, left to right by default. An unparseable entry fails in
            // UcColor.parseColor before anything is drawn.
            colorList.forEach {
                gradientColorList.add(UcColor.parseColor(it))
            }

            val gradientDrawable = GradientDrawable(orientation, gradientColorList.toIntArray())
            if (cornerRadius != null) {
                // Corner radius is given in dp and converted through dpToPx; with null, the
                // drawable keeps square corners.
                gradientDrawable.cornerRadius = dpToPx(cornerRadius).toFloat()
            }
            view.background = gradientDrawable

        }


        @JvmStatic
        fun setWalletRippleCounter(count: Int) {
            PrefsUtil.putInt("wallet_ripple_count", count)
        }

        @JvmStatic
        fun getWalletRippleCounter(): Int {
            // Defaults to 3, the same as the store badge counter.
            return PrefsUtil.getInt("wallet_ripple_count", 3)

        }

        @JvmStatic
        fun setCheckoutGateway(key: String?) {
            // Null or empty keys are ignored, leaving any previously stored key in place.
            if (!TextUtils.isEmpty(key)) {
                PrefsUtil.putString(
                    "checkout_key",
                    key
                )
            }
        }

        fun setUpiImage(
            imageView: CachedImageView,
            forcePackageName: String?
        ) {
            try {
                // A null package name gives a null drawable, which clears the image, and an
                // unknown package is caught and clears it as well.
                val image = forcePackageName?.let {
                    UcSharedApplication.appContext.packageManager.getApplicationIcon(it)
                }
                imageView.setImageDrawable(image)
            } catch (e: PackageManager.NameNotFoundException) {
                imageView.setImageDrawable(null)
            }
        }

        fun setUpiImage(imageView: CachedImageView, url: String?, forcePackageName: String?) {
            // A URL takes priority over the package icon. The icon branch repeats the two-argument
            // overload exactly.
            if (url != null) {
                setImage(url, imageView)
            } else {
                try {
                    val image = forcePackageName?.let {
                        UcSharedApplication.appContext.packageManager.getApplicationIcon(it)
                    }
                    imageView.setImageDrawable(image)
                } catch (e: PackageManager.NameNotFoundException) {
                    imageView.setImageDrawable(null)
                }
            }
        }

        @JvmStatic
        fun copyText(copyVpaText: String?) {
            // Non-empty text is copied and confirmed with a toast; otherwise the clipboard is left
            // alone and a nothing-to-copy toast appears.
            if (!TextUtils.isEmpty(copyVpaText)) {
                val clipboard = UcSharedApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("key", copyVpaText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    UcSharedApplication.appContext,
                    UcSharedApplication.appContext.getResources().getString(R.string.link_copied),
                    Toast.LENGTH_SHORT
                ).show()

            } else {
                Toast.makeText(
                    UcSharedApplication.appContext,
                    UcSharedApplication.appContext.getResources().getString(R.string.no_text_to_be_copied),
                    Toast.LENGTH_SHORT
                ).show()

            }
        }

        @JvmStatic
        fun setClipboardText(context: Context, text: String, label: String) {

            // Get the clipboard system service
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Create a new ClipData object
            val clip = ClipData.newPlainText(label, text)

            // Set the clipboard data
            clipboard.setPrimaryClip(clip)
        }

        @JvmStatic
        fun hideKeyboard(context: Context?, editText: EditText) {
            if (context != null) {
                val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the EditText's window token, so the field must be attached to a window for
                // anything to be hidden.
                inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }

        @JvmStatic
        fun showKeyboard(context: Context?) {
            if (context != null) {
                val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard state, so calling this while the keyboard is
                // already showing hides it.
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        @JvmStatic
        fun hideOrShowRecyclerViewItem(isVisible: Boolean, itemView: View) {
            // The item must carry RecyclerView.LayoutParams, or the cast throws. Zeroing width and
            // height along with GONE makes the row take no space, and reassigning layoutParams
            // requests a new layout.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            if (isVisible) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.setVisibility(View.VISIBLE)
            } else {
                itemView.setVisibility(View.GONE)
                params.height = 0
                params.width = 0
            }
            itemView.layoutParams = params
        }

        @JvmStatic
        fun getEmoji(unicode: Int): String {
            // Character.toChars throws IllegalArgumentException for a value outside the Unicode
            // code point range; nothing here catches it.
            return String(Character.toChars(unicode))
        }


        @JvmStatic
        fun isSelectedDateValid(dateStr: String?, minDays: Int, maxDays: Int): DateValidityModel {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val dateValidityModel = DateValidityModel()
            if (isEmpty(dateStr).not()) {
                try {
                    val currentDate: Date
                    // Both bounds come from formatting today plus an offset as dd/MM/yyyy and
                    // parsing it back. This drops the time of day, so comparisons are by calendar
                    // day.
                    val currentCalendar: Calendar = Calendar.getInstance()
                    currentCalendar.time = Date()
                    currentCalendar.add(Calendar.DAY_OF_MONTH, minDays)
                    val minDateString: String = dateFormat.format(currentCalendar.time)
                    val minDate: Date = dateFormat.parse(minDateString)
                    // The second add is relative to the minimum date, so the calendar lands on
                    // today + maxDays.
                    currentCalendar.add(Calendar.DAY_OF_MONTH, (maxDays - minDays))
                    val maxDateString: String = dateFormat.format(currentCalendar.time)
                    val maxDate: Date = dateFormat.parse(maxDateString)
                    // The !! holds because the empty check above has already excluded null.
                    currentDate = dateFormat.parse(dateStr!!)

                    // Bounds are inclusive: with minDays 1 and maxDays 7, tomorrow and the seventh
                    // day from today are both valid, while today is not.
                    if (currentDate.compareTo(minDate) >= 0 && currentDate.compareTo(maxDate) <= 0) {
                        dateValidityModel.setValid(true)
                    } else {
                        dateValidityModel.setValid(false)
                        dateValidityModel.setMessage("Select date between " + DateFormatUtil.convertDateFormat(minDateString,"dd/MM/yyyy","dd MMM, yyyy") + " and " + DateFormatUtil.convertDateFormat(maxDateString,"dd/MM/yyyy","dd MMM, yyyy"))
                    }
                } catch (e: ParseException) {
                    // A date not in dd/MM/yyyy form throws ParseException. It is only printed, and
                    // the model is returned without setValid being called.
                    e.printStackTrace()
                }
            } else {
                dateValidityModel.setValid(false)
                dateValidityModel.setMessage(UcSharedApplication.appContext.getString(R.string.select_a_date))
            }

            return dateValidityModel
        }

        /**
         * Sets a background color on the imageView picked by its position
         * @param imageView: The imageView whose bg color is to be set
         * @param pos: position of the imageView in adapter
         */
        fun setPositionBasedBgColorOnImageView(imageView: ImageView, pos: Int) {
            val bgColor = intArrayOf(
                R.color.very_light_pink,
                R.color.very_light_blue,
                R.color.very_light_yellow
            )
            // Colors cycle every three positions: 0 pink, 1 blue, 2 yellow, then 4 is blue again.
            // A negative position gives a negative index and throws.
            imageView.setBackgroundColor(
                ContextCompat.getColor(
                    imageView.context,
                    bgColor[pos % 3]
                )
            )

        }

        fun setProgressBarLayerColors(progressBar: ProgressBar, backgroundColor: String?, progressColor: String?) {
            // Expects a LayerDrawable whose layer 0 is the track and layer 1 the progress; any
            // other drawable type fails the cast. SRC_IN keeps each layer's shape and replaces its
            // color.
            val progressBarDrawable = progressBar.progressDrawable as LayerDrawable
            val backgroundDrawable = progressBarDrawable.getDrawable(0)
            val progressDrawable = progressBarDrawable.getDrawable(1)
            backgroundDrawable.setColorFilter(UcColor.parseColor(backgroundColor), PorterDuff.Mode.SRC_IN)
            progressDrawable.setColorFilter(UcColor.parseColor(progressColor), PorterDuff.Mode.SRC_IN)
        }

        fun setTextSize(textSize: Int?, textView: UCTextView) {
            // Null, zero and negative sizes are ignored, so the view keeps its current size.
            if (textSize != null && textSize > 0) {
                textView.setTextSize(textSize.toFloat())
            }
        }

        /**
         * Matching is exact, which is why callers lowercase the weight first; null or any unknown
         * name falls back to regular.
         */
        @JvmStatic
        fun setTextFontStyle(fontWeight: String?, ucTextView: UCTextView) {
            // Font ids: 0 bold, 1 medium, 2 regular, 3 black
            when (fontWeight) {
                "medium" -> {
                    ucTextView.setFont(1)
                }
                "bold" -> {
                    ucTextView.setFont(0)
                }
                "black" -> {
                    ucTextView.setFont(3)
                }
                "regular" -> {
                    ucTextView.setFont(2)
                }
                else -> ucTextView.setFont(2)
            }
        }

        @JvmStatic
        fun shareOntWhatsAppNumber(
            activity: Activity,
            text: String,
            number: String
        ) {
            try {
                var phoneNumber = number

                // A number starting with 0 gets the user's ISD code in place of the 0
                phoneNumber = phoneNumber.replace("+", "").replace(" ", "")
                // For example, "0123 456" becomes "0123456", and with an ISD code of "+12" the
                // final number is "12" + "123456".
                if (phoneNumber.startsWith("0")){
                    phoneNumber = LoginUtilImpl.getUserPhoneNumberISDCode()?.replace("+","")+phoneNumber.substring(1)
                }

                // Number and text go into a view URI opened with ACTION_VIEW, with the text
                // inserted as is. Any exception, including no app being able to open the link, is
                // only printed.
                val url = "http://api.whatsapp.com/send?phone=$phoneNumber&text=$text"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                activity.startActivity(i)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setViewVisibility(visibility: Int, vararg views: View) {
            // Only VISIBLE, GONE and INVISIBLE are applied
            when (visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE) {
                true -> views.forEach {
                    it.setVisibility(visibility)
                }
                false -> {}
            }
        }

        @JvmStatic
        fun getJsonFromUri(uri: Uri): JsonObject {
            // Each distinct key is added once; for a repeated key, getQueryParameter returns its
            // first value, decoded.
            val queryParamKeys: Set<String> = uri.queryParameterNames
            val queryParamsInJson = JsonObject()
            for (key in queryParamKeys) {
                queryParamsInJson.addProperty(key, uri.getQueryParameter(key))
            }
            return queryParamsInJson
        }

        @JvmStatic
        fun showToast(
            stringId: String
        ) {
            // Always uses the application context, so no live activity is needed.
            Utils.uiHelper.showToast(UcSharedApplication.appContext, stringId)
        }

        fun setTextWithFontAndWeight(textView: UCTextView, model: TextModel?) {
            if (model == null || model.text.isNullOrEmpty()) {
                textView.setVisibility(View.GONE)
            } else {
                textView.setVisibility(View.VISIBLE)
                textView.setText(model.text)
                // Color, weight and size are applied after the text; a null fontWeight reaches
                // setTextFontStyle as null and selects regular.
                CodeUtil.setTextColor(model.textColor,textView)
                CodeUtil.setTextFontStyle(model.fontWeight?.lowercase(Locale.getDefault()),textView)
                CodeUtil.setTextSize(model.fontSize, textView)
            }
        }

        fun setCtaTextWithFontAndWeight(textView: UCTextView, model: CtaModel?) {
            if (model == null || model.text.isNullOrEmpty()) {
                textView.setVisibility(View.GONE)
            } else {
                textView.setVisibility(View.VISIBLE)
                textView.setText(model.text)
                CodeUtil.setTextColor(model.textColor,textView)
                CodeUtil.setTextFontStyle(model.fontWeight?.lowercase(Locale.getDefault()),textView)
                CodeUtil.setTextSize(model.fontSize, textView)
                CodeUtil.setTextBackGroundColor(model.bgColor, textView)
                CodeUtil.setTextBackGroundStrokeColor(model.borderColor,textView)
                // Unlike the CallToActionModel overload, radius 8 and stroke width 4 are set here
                // even when there is no border color.
                textView.setEdgeRadius(8F)
                textView.setStrokeWidth(4F)
            }
        }

        fun setCtaTextWithFontAndWeight(textView: UCTextView, model: CallToActionModel?) {
            if (model == null || model.text.isNullOrEmpty()) {
                textView.setVisibility(View.GONE)
            } else {
                textView.setVisibility(View.VISIBLE)
                textView.setText(model.text)
                CodeUtil.setTextColor(model.textColor,textView)
                CodeUtil.setTextFontStyle(model.fontWeight?.lowercase(Locale.getDefault()),textView)
                CodeUtil.setTextSize(model.fontSize, textView)
                // An empty bgColor gives a white background through the default parameter; stroke
                // settings are applied only when a border color exists.
                CodeUtil.setTextBackGroundColor(model.bgColor, textView)
                CodeUtil.setTextBackGroundStrokeColor(model.borderColor,textView)
            }
        }

        @JvmStatic
        fun triggerRebirth() {
            // The restart runs after 1000 ms on a Handler bound to the calling thread's Looper, so
            // this must be called from a thread that has one.
            val PENDING_INTENT_TIME = 1000L
            Handler().postDelayed({
                val packageManager: PackageManager =
                    UcSharedApplication.appContext.getPackageManager()
                val intent =
                    packageManager.getLaunchIntentForPackage(UcSharedApplication.appContext.getPackageName())
                // makeRestartActivityTask clears the existing task and starts the launch activity
                // fresh. It is started before the process exits with code 0, so the new activity
                // comes up in a new process.
                val mainIntent = Intent.makeRestartActivityTask(intent?.component)
                UcSharedApplication.appContext.startActivity(mainIntent)
                Runtime.getRuntime().exit(0)
            }, PENDING_INTENT_TIME)
        }

        fun setTextBackGroundStrokeColor(borderColor: String?, textView: UCTextView) {
            // Radius and stroke width are set only together with a non-empty border color.
            if (isEmpty(borderColor).not()) {
                textView.setStrokeColor(borderColor)
                textView.setEdgeRadius(8F)
                textView.setStrokeWidth(4F)
            }
        }

        fun setTextBackGroundColor(bgColor: String?, textView: UCTextView, defaultBgColor: Int = Color.WHITE) {
            val colorInt =
                if (isEmpty(bgColor).not()) UcColor.parseColor(
                    bgColor
                ) else defaultBgColor
            textView.setBackgroundColor(colorInt)
        }

        @JvmStatic
        fun getTypeOfRequest(categoryQuestions: CategoryQuestions?): String {
            // A null model and an empty booking type both give "NA".
            var typeOfRequest = "NA"
            if (categoryQuestions != null) {
                typeOfRequest =
                    if (isEmpty(categoryQuestions.getBookingType())) "NA" else categoryQuestions.getBookingType()
            }
            return typeOfRequest
        }

        fun setTextStyleConfig(
            textView: UCTextView, text: String? = null, textColor: String? = null,
            fontSize: Int? = null, fontWeight: String? = null
        ) {
            // setOrHideText hides the view on empty text, but color and size are still applied
            // afterwards. The font weight stays unchanged unless one is given.
            CodeUtil.setOrHideText(text, textView)
            CodeUtil.setTextColor(textColor, textView)
            CodeUtil.setTextSize(fontSize, textView)
            if (fontWeight.isNullOrEmpty().not()) {
                CodeUtil.setTextFontStyle(fontWeight?.lowercase(Locale.getDefault()), textView)
            }
        }

        /**
         * Round-trips the receiver through Gson, so only fields Gson serializes survive, and
         * values come back in whatever shapes Gson builds when reading JSON.
         */
        fun <T> T.serializeToMap(): Map<String, Any> {
            return convert()
        }


        fun <I, O> I.convert(): O {
            // Creates two Gson instances per call: one writes the receiver to a JSON string, and
            // the other reads that string back as the type captured by the TypeToken.
            val jsonString = Gson().toJson(this)
            return Gson().fromJson(
                jsonString, object : TypeToken<O>() {}.type
            )
        }

        @JvmStatic
        fun setTextColor(color: String?, textView: UCTextView) {
            // The default of -1 goes to the else branch of the overload below. So an empty color
            // sets -1, which as an ARGB int is opaque white.
            setTextColor(color, -1, textView)
        }

        @JvmStatic
        fun setTextColor(color: String?, defaultTextColor: Int, textView: UCTextView) {

            // A parsed color wins; otherwise a non-negative default falls back to black
            val parsedColor: Int =
                when {
                    !isEmpty(color) -> UcColor.parseColor(color)
                    defaultTextColor >= 0 -> Color.BLACK
                    else -> defaultTextColor
                }
            textView.setTextColor(parsedColor)
        }

        /**
         * Height of the window's content view in pixels, which is 0 until that view has been laid
         * out.
         */
        fun getTrueHeightPixels(activity: Activity): Int = activity.window.findViewById<View>(
            android.R.id.content
        ).height

        fun fromHtml(source: String): Spanned {
            // API 24 and up take the two-argument form with legacy mode; older devices use the
            // one-argument form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(source)
        }

        @JvmStatic
        fun getLanguageFromLocale(): String {
            val locale = UcSharedApplication.language
            // Only the English and Arabic locales are recognised; any other value, or none, maps
            // to English.
            return when (locale) {
                Language.ENGLISH.locale -> Language.ENGLISH.language
                Language.ARABIC.locale -> Language.ARABIC.language
                else -> Language.ENGLISH.language
            }
        }

        @JvmStatic
        fun getBitmapFromDrawable(drawable: Drawable): Bitmap? {
            try {
                // A drawable with no intrinsic size, such as a plain color, reports -1, and
                // createBitmap then throws IllegalArgumentException, which is not caught here.
                // Only OutOfMemoryError turns into null.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            } catch (e: OutOfMemoryError) {
                return null
            }
        }

        fun sendUserDataToCrashlytics(loginUtil: LoginUtil) {
            // Only a logged-in user's id is sent; otherwise nothing is set.
            if (loginUtil.isUserLoggedIn()) {
                UcSharedModuleInteractor.setCrashlyticsUserId(loginUtil.getUserId())
            }
        }

        @JvmStatic
        fun showInAppRatingDialog(activity: Context) {
            val manager: ReviewManager = ReviewManagerFactory.create(activity)
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = request.result
                    // The Context must be an Activity, or the cast throws once review info
                    // arrives. The thank-you toast appears whenever the flow completes, with no
                    // check of that task's result.
                    val flow = manager.launchReviewFlow(activity as Activity, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        Toast.makeText(activity, activity.getString(R.string.thank_you_for_the_feedback), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A failed review request only shows a generic error toast.
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
