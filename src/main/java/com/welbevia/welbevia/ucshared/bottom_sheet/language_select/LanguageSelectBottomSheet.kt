/*
 * Fragment that hosts LanguageSelectDialog. getInstance stores the SupportedLanguages as a
 * parcelable argument, and onCreateDialog reads it back and hands it, together with the current
 * listener, to the dialog it builds. Because the listener is passed when the dialog is built, it
 * has to be set before the dialog is created.
 */
package com.welbevia.welbevia.ucshared.bottom_sheet.language_select

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.utilities.internationalization.model.SupportedLanguages

class LanguageSelectBottomSheet: BottomSheetDialogFragment() {
    companion object {
        val TAG: String = "referral_bottom_sheet"

        val SUPPORTED_LANGUAGES: String = "supported_languages"


        @JvmStatic
        fun getInstance(supportedLanguages: SupportedLanguages): LanguageSelectBottomSheet {
            val languageSelectBottomSheet = LanguageSelectBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(SUPPORTED_LANGUAGES, supportedLanguages)
            languageSelectBottomSheet.arguments = bundle
            return languageSelectBottomSheet
        }
    }

    private var languageChangeListener: LanguageChangeListener? = null

    /**
     * The listener is assigned only when the activity implements LanguageChangeListener, and
     * otherwise any listener set earlier stays in place.
     */
    fun attachListener(context: Activity) {
        if (context is LanguageChangeListener) {
            languageChangeListener = context
        }
    }

    fun setLanguageChangeListener(languageChangeListener: LanguageChangeListener) {
        this.languageChangeListener = languageChangeListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment was created without the argument that getInstance
        // supplies.
        return LanguageSelectDialog(
            requireActivity(),
            languageChangeListener,
            arguments?.getParcelable<SupportedLanguages>(SUPPORTED_LANGUAGES)!!).also { it.setCanceledOnTouchOutside(true) }
    }
}
