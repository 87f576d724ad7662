/*
 * Shows a bottom sheet where the user picks one title from a list of radio-style rows and confirms
 * it with a proceed button. onViewCreated gets the activity-scoped OrionLoginViewModel and sets up
 * the Mr and Mrs rows. A boolean argument then decides whether the Mx and anonymous rows are
 * hidden, with the first two relabelled Male and Female, or set up as well. Each row's click shows
 * only its own inner circle and writes a string into nameTitle, and an observer turns the button
 * on once that value differs from the placeholder. Tapping the active button passes the chosen
 * string to the view model's setTitle and closes the sheet.
 */
package com.braderia.authentication.bottomsheet.genderSelect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.braderia.authentication.AuthenticationDrawables
import com.braderia.authentication.CodeUtil
import com.braderia.authentication.ColorRes
import com.braderia.authentication.LayoutRes2
import com.braderia.authentication.StringIds
import com.braderia.authentication.ViewIds
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment as BaseBottomSheetFragment
import com.braderia.authentication.viewModels.OrionLoginViewModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class GenderSelect : BaseBottomSheetFragment() {

    /**
     * Taken from the host activity's ViewModelProvider, so other screens of the same activity
     * share the title written here.
     */
    private lateinit var orionLoginViewModel: OrionLoginViewModel
    private var genderSelectProceedButton: ViewGroup? = null
    /**
     * These inner circles are the selection marks. For a row that is never set up they stay null,
     * and the null-safe calls in every click listener skip them.
     */
    private var mrGenderRadioInnerCircle: View? = null
    private var mrsGenderRadioInnerCircle: View? = null
    private var mxGenderRadioInnerCircle: View? = null
    private var anonymousGenderRadioInnerCircle: View? = null
    private var mrGenderLayout: LinearLayout? = null
    private var mrsGenderLayout: LinearLayout? = null
    private var mxGenderLayout: LinearLayout? = null
    private var anonymousGenderLayout: LinearLayout? = null
    private var anonymousGenderRadioTitle: UCTextView? = null
    private var mrGenderRadioTitle: UCTextView? = null
    private var mrsGenderRadioTitle: UCTextView? = null
    private var mxGenderRadioTitle: UCTextView? = null
    private var mxGenderRadioSubTitle: UCTextView? = null
    /**
     * This is evaluated when the fragment object is built. Before attachment activity is null, so
     * the value usually starts as null, and the observers' null checks keep the button disabled.
     */
    private val nameTitle: MutableLiveData<String?> = MutableLiveData(activity?.resources?.getString(StringIds.Title))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CodeUtil.logInfo("<LoginV2>: onCreateView called for GenderSelect ${hashCode()}")
        return inflater.inflate(
            LayoutRes2.fragment_gender_select, container, false
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CodeUtil.logInfo("<LoginV2>: onViewCreated called for GenderSelect ${hashCode()}")
        val sharedActivity: FragmentActivity = requireActivity()
        orionLoginViewModel = ViewModelProvider(sharedActivity).get(OrionLoginViewModel::class.java)

        // If there are no arguments this is null, and if the key is absent it is false. Either way
        // the else branch shows all four rows.
        val hideMixAndAnonymousGender: Boolean? =
            arguments?.getBoolean("hide_mix_and_anonymous_gender")

        // Mr and Mrs are set up before the branch because the branch then overwrites their titles.
        // Their click listeners read the title text at tap time, so in the short layout they
        // report Male or Female.
        setUpMrGenderLayout(view)
        setUpMrsGenderLayout(view)
        if (hideMixAndAnonymousGender == true) {
            hideMxGenderLayout(view)
            hideAnonymousGenderLayout(view)
            // Puts the Gender placeholder in place so the observer below can tell "nothing picked
            // yet" apart from a real choice.
            nameTitle.value = activity?.resources?.getString(StringIds.Gender)
            mrGenderRadioTitle?.text = resources.getString(StringIds.Male)
            mrsGenderRadioTitle?.text = resources.getString(StringIds.Female)
            // LiveData delivers to this observer only once the view lifecycle is started. The
            // disabled state set at the end of onViewCreated is therefore applied first.
            nameTitle.observe(viewLifecycleOwner) {
                if (nameTitle.value != resources.getString(StringIds.Gender) && nameTitle.value != null) {
                    setProceedButtonActive()
                }
            }
        } else {
            setUpMxGenderLayout(view)
            setUpAnonymousGenderLayout(view)
            nameTitle.observe(viewLifecycleOwner) {
                // In the full layout the placeholder is the Title string, which matches
                // nameTitle's initial value when the activity was available at construction.
                if (nameTitle.value != resources.getString(StringIds.Title) && nameTitle.value != null) {
                    setProceedButtonActive()
                }
            }
        }
        initGenderSelectButton(view)
    }

    /**
     * Hides the divider as well as the row, so no stray separator is left after the last visible
     * option.
     */
    private fun hideAnonymousGenderLayout(view: View) {
        val divider3: View = view.findViewById(ViewIds.divider3)
        divider3.visibility = View.GONE
        val itemBtn5: LinearLayout = view.findViewById(ViewIds.ItemAnonymous)
        itemBtn5.visibility = View.GONE
    }

    private fun hideMxGenderLayout(view: View) {
        val divider2: View = view.findViewById(ViewIds.divider2)
        divider2.visibility = View.GONE
        val itemBtn3: LinearLayout = view.findViewById(ViewIds.ItemMx)
        itemBtn3.visibility = View.GONE
    }

    /**
     * The button always starts disabled here, and only the nameTitle observer switches it to
     * active.
     */
    private fun initGenderSelectButton(view: View) {
        genderSelectProceedButton = view.findViewById(ViewIds.gender_change_primary_cta)
        val proceedButtonTitle = genderSelectProceedButton?.findViewById(
            ViewIds.primary_button_text
        ) as UCTextView?
        proceedButtonTitle?.text = resources.getString(StringIds.Done)
        setProceedButtonDisabled()
    }

    /**
     * Swaps to the active drawable and white text, then attaches the click listener. Nothing here
     * switches it back to disabled.
     */
    private fun setProceedButtonActive() {
        activity?.let {
            genderSelectProceedButton?.background =
                ContextCompat.getDrawable(it, AuthenticationDrawables.active_button_with_border)
        }
        genderSelectProceedButton?.findViewById<UCTextView?>(ViewIds.primary_button_text)
            ?.setTextColor(resources.getColor(ColorRes.white))
        genderSelectProceedButton?.setOnClickListener {
            // If nameTitle is null at tap time, the click does nothing and the sheet stays open.
            nameTitle.value?.let { it1 ->
                orionLoginViewModel.setTitle(it1)
                closeBottomSheet()
            }
        }
    }

    /**
     * Removing the listener makes taps on the grey button do nothing, not just look inactive.
     */
    private fun setProceedButtonDisabled() {
        activity?.let {
            genderSelectProceedButton?.background =
                ContextCompat.getDrawable(it, AuthenticationDrawables.disabled_button_with_border)
        }
        genderSelectProceedButton?.findViewById<UCTextView?>(ViewIds.primary_button_text)
            ?.setTextColor(resources.getColor(ColorRes.ads_grey_50))
        genderSelectProceedButton?.setOnClickListener(null)
    }

    private fun setUpAnonymousGenderLayout(view: View) {
        anonymousGenderLayout = view.findViewById(ViewIds.ItemAnonymous)
        anonymousGenderLayout?.apply {
            anonymousGenderRadioTitle = findViewById(ViewIds.radio_text)
            anonymousGenderRadioInnerCircle = findViewById(ViewIds.radioInnerCircle)
            anonymousGenderRadioTitle?.text = this@GenderSelect.resources.getString(StringIds.Anonymous)
            setOnClickListener {
                mrGenderRadioInnerCircle?.visibility = View.GONE
                mrsGenderRadioInnerCircle?.visibility = View.GONE
                mxGenderRadioInnerCircle?.visibility = View.GONE
                anonymousGenderRadioInnerCircle?.visibility = View.VISIBLE
                // Unlike the other rows, this writes the separate AnonymousTitle string rather
                // than the row's displayed label.
                nameTitle.value = this@GenderSelect.resources.getString(StringIds.AnonymousTitle)
            }
        }
    }

    private fun setUpMrGenderLayout(view: View) {
        mrGenderLayout = view.findViewById(ViewIds.ItemMr)
        mrGenderLayout?.apply {
            mrGenderRadioTitle = findViewById(ViewIds.radio_text)
            mrGenderRadioInnerCircle = findViewById(ViewIds.radioInnerCircle)
            mrGenderRadioTitle?.text = this@GenderSelect.resources.getString(StringIds.Mr)
            setOnClickListener {
                mrGenderRadioInnerCircle?.visibility = View.VISIBLE
                mrsGenderRadioInnerCircle?.visibility = View.GONE
                mxGenderRadioInnerCircle?.visibility = View.GONE
                anonymousGenderRadioInnerCircle?.visibility = View.GONE
                // toString() on a null text gives the string "null", which is not null, so the
                // observer's null check would not stop it.
                nameTitle.value = mrGenderRadioTitle?.text.toString()
            }
        }
    }

    private fun setUpMrsGenderLayout(view: View) {
        mrsGenderLayout = view.findViewById(ViewIds.ItemMrs)
        mrsGenderLayout?.apply {
            mrsGenderRadioTitle = findViewById(ViewIds.radio_text)
            mrsGenderRadioInnerCircle = findViewById(ViewIds.radioInnerCircle)
            mrsGenderRadioTitle?.text = this@GenderSelect.resources.getString(StringIds.Mrs)
            setOnClickListener {
                mrGenderRadioInnerCircle?.visibility = View.GONE
                mrsGenderRadioInnerCircle?.visibility = View.VISIBLE
                mxGenderRadioInnerCircle?.visibility = View.GONE
                anonymousGenderRadioInnerCircle?.visibility = View.GONE
                nameTitle.value = mrsGenderRadioTitle?.text.toString()
            }
        }
    }

    private fun setUpMxGenderLayout(view: View) {
        mxGenderLayout = view.findViewById(ViewIds.ItemMx)
        mxGenderLayout?.apply {
            // Mx is the only row with a subtitle, so that view is looked up and made visible only
            // here.
            mxGenderRadioSubTitle = findViewById(ViewIds.radio_text_subtitle)
            mxGenderRadioTitle = findViewById(ViewIds.radio_text)
            mxGenderRadioInnerCircle = findViewById(ViewIds.radioInnerCircle)
            mxGenderRadioTitle?.text = this@GenderSelect.resources.getString(StringIds.Mx)
            mxGenderRadioSubTitle?.text = this@GenderSelect.resources.getString(StringIds.Mx_subtitle)
            mxGenderRadioSubTitle?.visibility = View.VISIBLE
            // Each row's listener hides the other three circles and shows its own, so at most one
            // mark is visible at a time.
            setOnClickListener {
                mrGenderRadioInnerCircle?.visibility = View.GONE
                mrsGenderRadioInnerCircle?.visibility = View.GONE
                mxGenderRadioInnerCircle?.visibility = View.VISIBLE
                anonymousGenderRadioInnerCircle?.visibility = View.GONE
                nameTitle.value = mxGenderRadioTitle?.text.toString()
            }
        }
    }
}
