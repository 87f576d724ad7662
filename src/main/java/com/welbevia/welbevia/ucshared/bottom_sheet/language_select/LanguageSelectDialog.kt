/*
 * Bottom sheet dialog that shows one radio button per supported language and reports the chosen
 * locale code. createContentView inflates the layout and pins the sheet open, and onCreate then
 * builds the radio buttons and wires the group, the outside area and the confirm button. Each
 * button's id is its list index, so the checked id leads straight back to the language entry.
 * Confirming sends selectedLocale to the listener, if there is one, and closes the dialog.
 */
package com.welbevia.welbevia.ucshared.bottom_sheet.language_select

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.LayoutIds
import com.welbevia.welbevia.ucshared.ResourceIds
import com.welbevia.welbevia.ucshared.constants.Language
import com.welbevia.welbevia.widgetstore.bottom_sheet.BaseBottomSheetDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.equalsIgnoreCase
import com.welbevia.utilities.internationalization.model.SupportedLanguages

class LanguageSelectDialog (
    private val activity: Activity,
    private val listener : LanguageChangeListener?,
    private val supportedLanguages: SupportedLanguages
) : BaseBottomSheetDialog(activity) {

    /**
     * Starts as the English locale and changes only when the radio group reports a check change.
     */
    private var selectedLocale : String = Language.ENGLISH.locale

    /**
     * Helper method to consume touch events for a given view
     */
    private fun consumeTouch(v: View?, event: MotionEvent?): Boolean {

        //do nothing, this will consume the touch events and not propagate them
        return true
    }

    override fun createContentView(): View {
        val view: LinearLayout = View.inflate(activity, LayoutIds.language_select_bottom_sheet_layout, null) as LinearLayout

        // attach the bottom sheet behavior to the sheet container
        val container: CoordinatorLayout = view.findViewById(ResourceIds.coordinator)
        val bottomSheet = container.findViewById<FrameLayout>(ResourceIds.rv_container)

        // The sheet is made expanded, non-collapsible and non-hideable, so it stays fully open
        // until the dialog itself is dismissed.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior?.setSkipCollapsed(true)
        sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        sheetBehavior?.setHideable(false)

        /*
     * Consume all touch events to prevent
     * propagation to parent
     */
        bottomSheet?.setOnTouchListener { v: View?, event: MotionEvent? -> consumeTouch(v, event) }


        return view
    }

    private fun onLanguageRadioChecked(radioGroup: RadioGroup, selectedId: Int){
        // The checked id is a list index, so checking the third button (id 2) picks
        // supportedLanguagesData[2].code.
        this.selectedLocale = supportedLanguages.supportedLanguagesData[selectedId].code
    }

    private fun onTouchOutsideClicked(view: View){
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two state specs pair with the colors by position: unchecked (the negated
        // state_checked) shows dark gray and checked shows blue.
        val colorStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            Color.DKGRAY,
            Color.BLUE
        )
        val colorStateList = ColorStateList(colorStates, colors)
        supportedLanguages.supportedLanguagesData.forEachIndexed { index, languageData ->
            val radioButton = AppCompatRadioButton(activity)
            radioButton.apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    CodeUtil.dpToPx(8),
                    CodeUtil.dpToPx(16),
                    CodeUtil.dpToPx(16),
                    CodeUtil.dpToPx(16)
                )
                // The index is used as the view id, so that onLanguageRadioChecked can index the
                // list with it.
                id = index
                text = languageData.value
                // The app's current language is compared, ignoring case, with each entry's display
                // value, and the matching button starts checked.
                if (CodeUtil.getLanguageFromLocale().equalsIgnoreCase(languageData.value)) {
                    this.isChecked = true
                }
                buttonTintList = colorStateList
                invalidate()
            }
            findViewById<RadioGroup>(ResourceIds.language_radio_group)?.addView(radioButton)
        }
        // The listener is attached after the buttons are added, so a preselected button never
        // passes through onLanguageRadioChecked. Confirming without a change therefore sends the
        // initial selectedLocale.
        findViewById<RadioGroup>(ResourceIds.language_radio_group)?.setOnCheckedChangeListener { group, checkedId -> onLanguageRadioChecked(group,checkedId) }
        findViewById<View>(ResourceIds.touch_outside)?.setOnClickListener { onTouchOutsideClicked(it) }
        findViewById<UCTextView>(ResourceIds.action_bottom_sheet_primary_cta)?.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    private fun onConfirmClicked(view: View){
        // With a null listener, confirming only dismisses the dialog.
        listener?.onLanguageChange(selectedLocale)
        this.dismiss()
    }
}
