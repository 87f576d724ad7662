/*
 * Bottom sheet that shows the selected country's default language next to another language the
 * country supports, with a button that opens the system locale settings. onCreateView inflates the
 * layout, and onViewCreated looks up the views, reads the selected CountryData from the
 * activity-scoped OrionLoginViewModel, fills the two text views and wires the button. The sheet
 * never changes the language itself; it only sends the user to the settings screen.
 */
package com.braderia.authentication.bottomsheet.languageSelect

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.braderia.authentication.LayoutRes2
import com.braderia.authentication.ViewIds
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment as BaseBottomSheetFragment
import com.braderia.authentication.dataModels.CountryData
import com.braderia.authentication.viewModels.OrionLoginViewModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import kotlin.jvm.JvmStatic

class LanguageSelectBottomSheet : BaseBottomSheetFragment() {
    lateinit var orionLoginViewModel: OrionLoginViewModel
    var currentLanguageView: UCTextView? = null
    var languageToBeChangedView: UCTextView? = null
    var ctaLayout: LinearLayout? = null

    private fun openLocaleSettings() {
        // Settings.ACTION_LOCALE_SETTINGS is the platform action for the device language settings
        // screen.
        val intent = Intent(Settings.ACTION_LOCALE_SETTINGS)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(LayoutRes2.fragment_orion_language_change_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.orionLoginViewModel = ViewModelProvider(requireActivity()).get(OrionLoginViewModel::class.java)

        this.currentLanguageView = view.findViewById(ViewIds.current_language)
        this.languageToBeChangedView = view.findViewById(ViewIds.language_to_be_changed)
        this.ctaLayout = view.findViewById(ViewIds.language_bottom_sheet_primary_cta)

        // The button label is set in code as a fixed English string, replacing whatever text the
        // layout gives it.
        this.ctaLayout?.findViewById<UCTextView>(ViewIds.primary_button_text)?.text = "Go To Settings"

        // With no selected country every later value is null, so the current-language view gets
        // null text and the other view keeps its layout text.
        val country = this.orionLoginViewModel.selectedCountryData.value as CountryData?
        val languageDataV2 = country?.languageDataV2
        val defaultLanguage = languageDataV2?.defaultLanguageV2
        val currentLanguage = defaultLanguage?.value

        this.currentLanguageView?.text = currentLanguage

        // Shows the first supported language that differs from the default one
        languageDataV2?.supportedLanguageV2s?.firstOrNull {
            // Compares display values, not codes: default "English" with supported ["English",
            // "Hindi"] shows "Hindi"; if every entry equals the default, the view is left
            // unchanged.
            it.value != languageDataV2.defaultLanguageV2.value
        }?.let {
            this.languageToBeChangedView?.text = it.value
        }

        // A tap anywhere on the button layout opens settings, and the sheet stays open.
        this.ctaLayout?.setOnClickListener {
            openLocaleSettings()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): LanguageSelectBottomSheet {
            return LanguageSelectBottomSheet()
        }
    }
}
