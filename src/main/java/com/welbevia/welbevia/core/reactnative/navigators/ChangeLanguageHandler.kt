/*
 * Handles "CHANGE_LANGUAGE" by showing a language picker bottom sheet for the user's country. Once
 * the user confirms in a dialog, it applies the chosen language and restarts the app. The country
 * comes from the stored country id, or from the SIM card when that lookup finds nothing, and it
 * decides which languages are offered. launchScreen reports any exception instead of letting it
 * escape.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.login.UcLoginUtils
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageChangeListener
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageSelectBottomSheet
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.language.LanguageChangeRequester
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.utilities.internationalization.model.SupportedLanguages
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ChangeLanguageHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "CHANGE_LANGUAGE"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        try {
            // Other activity types are skipped, because the bottom sheet is shown through a
            // fragment manager.
            if (activity is FragmentActivity) {
                openChangeLanguageBS(activity)
            }
        } catch (exception: Exception) {
            UcSharedLogger.reportException(exception)
        }
    }

    fun openChangeLanguageBS(activity: FragmentActivity) {
        // The lookup by stored country id may give null. Only then is the SIM-card fallback tried,
        // and a failure there is reported and leaves countryData null.
        var countryData: CountriesData? =
            AppUtils.findCountryData(LocationUtilImpl.countryId)
        if (countryData == null) {
            try {
                countryData = UcLoginUtils.getCountryBySIMCard(UcSharedApplication.appContext)
            } catch (e: Exception) {
                UcSharedLogger.reportException(e)
            }
        }
        val supportedLanguages: SupportedLanguages? =
            UcLoginUtils.getLanguagesFromCountry(if (countryData != null) countryData.getCountryId() else null)
        if (supportedLanguages != null) {
            LanguageSelectBottomSheet.getInstance(supportedLanguages).apply {
                this.setLanguageChangeListener(object : LanguageChangeListener {
                    override fun onLanguageChange(lang: String) {
                        // Only positiveClicked is overridden, so the language changes only when
                        // the user confirms this dialog.
                        UcAlertDialog.showMessageDialog(activity,
                            object : UcAlertDialog.UcDialogReceiver() {
                                override fun positiveClicked() {
                                    // Order matters here. The language is stored first, then the
                                    // locale-derived language is sent to the change requester, and
                                    // only then is the app restarted.
                                    CodeUtil.setLanguageForApp(lang)
                                    LanguageChangeRequester.requestLanguageChange(CodeUtil.getLanguageFromLocale())
                                    CodeUtil.triggerRebirth()
                                }
                            },
                            ToastMessenger.getInstance()
                                .getString(R.string.changing_your_language_will_just_take_a_minute),
                            ToastMessenger.getInstance().getString(R.string.switching_language))
                    }

                })
                this.isCancelable = true
                // The cast needs an AppCompatActivity, and a plain FragmentActivity throws
                // ClassCastException. When reached through launchScreen, that exception is caught
                // and reported.
                this.show((activity as AppCompatActivity).supportFragmentManager, LanguageSelectBottomSheet.TAG)
            }
        } else {
            val exception = Exception("supportedLanguages is null on onChangeLanguageBS")
            UcSharedLogger.reportException(exception)
        }
    }
}
