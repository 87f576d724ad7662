package com.braderia.authentication

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.reactnative.RawResources
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.Objects.AuthStore
import com.braderia.authentication.Objects.LoginFlowManager
import com.braderia.authentication.dataModels.CountryData
import com.braderia.authentication.dataModels.LanguageDataV2
import com.braderia.authentication.dataModels.LanguageV2
import com.braderia.authentication.dataModels.PictureUrl
import com.braderia.authentication.events.EventParam
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import kotlin.jvm.JvmStatic

class CodeUtil {

    companion object {

        val defaultLanguage = LanguageV2("en", "english", "English")
        val languages = arrayListOf(defaultLanguage)

        /**
         * The pattern accepts an optional 00 or 0 prefix, then an optional 966 or 5, then exactly
         * nine digits. "966512345678" matches, and so does "0512345678", where the 5 falls back
         * into the nine digits.
         */
        private val ksaCountry = CountryData(
            PictureUrl("/images/growth/home-screen/1612361663672-94027b.png"),
            "KSA",
            "+966",
            Regex("^(00|0|)?(966|5|)(\\d{9})$"),
            "SAR",
            "",
            "KSA",
            "",
            "KSA",
            9,
            LanguageDataV2(defaultLanguage, languages)
        )

        /**
         * The number must be ten digits starting with 6 to 9, with no country code or leading
         * zero. "9876543210" matches and "+919876543210" does not.
         */
        private val indiaCountry = CountryData(
            PictureUrl("/v1514444369/Flag_of_India_28Dec2017-1.png"),
            "India",
            "+91",
            Regex("^[6-9]\\d{9}\$"),
            "INR",
            "",
            "IND",
            "",
            "India",
            10,
            LanguageDataV2(defaultLanguage, languages)
        )

        fun getKsaCountry(): CountryData {
            return ksaCountry
        }

        fun getIndiaCountry(): CountryData {
            return indiaCountry
        }

        /**
         * The result may be null or contain null entries, and callers must handle both.
         */
        fun getCountries(): List<CountryData?>? {
            return AuthStore.countries
        }

        /**
         * These are system resources, so the density is the device's and does not reflect any
         * activity's configuration.
         */
        fun getDisplayMetrics3(): DisplayMetrics {
            return Resources.getSystem().displayMetrics
        }
        /**
         * Converts a given size in dp-scaled pixels to actual pixels.
         * This is useful when dealing with different screen densities.
         *
         * @param dp The size in dp-scaled pixels.
         * @return The size in actual pixels.
         */
        @JvmStatic
        fun dpToPx(dp: Int): Int {
            // The result is truncated, not rounded: 10 dp at density 2.75 is 27.5 and is returned
            // as 27.
            return (dp * getDisplayMetrics3().density).toInt()
        }

        /**
         * Builds a complete image URL using the provided [PictureUrl] object.
         *
         * @param image The [PictureUrl] object containing the base URL, low-resolution data, and S3 path.
         * @return The complete image URL as a string.
         */
        fun buildImageUrl(image: PictureUrl): String {
            // This is plain concatenation with no separators added. Base "a/", lowRes "w_64" and
            // path "/b.png" give "a/w_64,f_webp/b.png".
            return image.baseUrl + image.lowRes + ",f_webp" + image.s3Path
        }

        /**
         * Creates an InputFilter array containing a single LengthFilter with the specified maximum length.
         *
         * @param maxLength The maximum length allowed for the EditText.
         * @return An InputFilter array containing the LengthFilter.
         */
        fun createLengthFilter(maxLength: Int): Array<InputFilter> {
            return arrayOf(InputFilter.LengthFilter(maxLength))
        }

        /**
         * Validates whether a given phone number matches the specified country-specific pattern.
         *
         * @param phoneNumber      The phone number to be validated.
         * @param selectedCountry  The country data object containing the country-specific phone number pattern.
         * @return `true` if the phone number matches the country-specific pattern, `false` otherwise.
         */
        fun isValidPhoneNumber(phoneNumber: String, selectedCountry: CountryData): Boolean {
            // The regex is rebuilt from its pattern text, so options set on the stored Regex are
            // not carried over. matches() requires the whole string to fit the pattern.
            return selectedCountry.regex.pattern.toRegex().matches(phoneNumber)
        }

        /**
         * Validates whether a given email address matches the standard email address pattern.
         *
         * @param email The email address to be validated.
         * @return `true` if the email address matches the standard email address pattern, `false` otherwise.
         */
        fun isValidEmail(email: String?): Boolean {
            val regex = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$".toRegex()
            return email?.matches(regex) == true
        }


        @JvmStatic
        fun isNetworkConnected(context: Context?): Boolean {
            val connectivityManager = context?.applicationContext?.getSystemService(
                Context.CONNECTIVITY_SERVICE
            )
                    as ConnectivityManager?
            if (connectivityManager != null) {
                // Returns true as soon as any network reports CONNECTED. A null context or a
                // missing service gives false.
                val networkInfo = connectivityManager.allNetworkInfo
                if (networkInfo != null) {
                    for (netInfo in networkInfo) {
                        if (netInfo.state == NetworkInfo.State.CONNECTED) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Shows a Toast message with the specified text if the provided context is not null and the message is not empty.
         *
         * @param context The context in which the Toast should be displayed.
         * @param message The message to be displayed in the Toast.
         */
        fun showToast(context: Context?, message: String?) {
            if (context != null && !message.isNullOrEmpty()) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Shows a loader animation within the provided Lottie animation view.
         *
         * @param animationView The Lottie animation view to display the loader.
         */
        fun showLoader(animationView: LottieAnimationView) {
            // Reassigning the same params requests a new layout pass before the animation starts.
            animationView.layoutParams = animationView.layoutParams
            animationView.scaleType = ImageView.ScaleType.FIT_CENTER
            animationView.setAnimation(RawResources.white_dot_loader)
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()
        }

        /**
         * Hides the keyboard from the given activity.
         *
         * @param activity The activity from which to hide the keyboard.
         */
        fun hideKeyboard(activity: Activity?) {
            // Does nothing when no view has focus, because the window token comes from the focused
            // view.
            if (activity != null && activity.currentFocus != null) {
                val inputMethodManger: InputMethodManager? = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                inputMethodManger?.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }

        /**
         * Displays the keyboard for the given EditText within the specified context.
         *
         * @param editText The EditText for which to display the keyboard.
         * @param context  The context in which to display the keyboard.
         */
        @JvmStatic
        fun showKeyboard(editText: UCEditText?, context: Context?) {
            if (editText != null && context != null) {
                val inputMethodManger = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT is only a request, and the system may decline to show the
                // keyboard.
                inputMethodManger.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        /**
         * Checks if the provided string is non-empty.
         *
         * @param text The string to be checked.
         * @return `true` if the string is not null and not empty, `false` otherwise.
         */
        fun isNonEmpty(text: String?): Boolean {
            return text != null && text.isNotEmpty()
        }

        fun sendAnalyticsEvent(analyticsPlugin: AnalyticsPlugin, name: String, action: String) {
            val loginFlowManager = LoginFlowManager
            // While pageSource is empty, events are dropped rather than queued, and only a log
            // line records the attempt. Sent events always have type "view".
            if (loginFlowManager.pageSource.isNotEmpty()) {
                analyticsPlugin.sendEvent(
                    "analytics_event",
                    EventPluginData(true).eventName(name).eventAction(action).eventType("view").withKeyValue1(EventParam.PageSourceKeyName.value, loginFlowManager.pageSource)
                )
            } else {
                logInfo("<LoginV2>: pageSource is unknown and trying to send event: $name")
            }
        }

        fun logInfo(message: String) {
            val logEventData = LoggerPluginData()
            logEventData.logLevel = "info"
            logEventData.errorMessage = message
            logEventData.errorType = "infoLog"
            // The companion object is passed where AuthActivity passes itself. Each message goes
            // to both the structured event log and the plain message log.
            UcReactApplication.value.loggerPlugin.logEvent(this, logEventData)
            UcReactApplication.value.loggerPlugin.logMessage(this, message)
        }
    }
}
