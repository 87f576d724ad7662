/*
 * Shows a bottom sheet where the user writes a question and hands it to AddFAQViewModel for
 * submission. onCreate reads the category, package and page values that newInstance put in the
 * arguments, and passes category and package to the view model. onViewCreated sets up the input
 * and then observes the view state. Loading shows the button spinner and disables clicks. Success
 * returns the created FAQ as the sheet result and closes the sheet, while Failure restores the
 * button and shows a toast.
 */
package com.welbevia.welbevia.ucshared.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.welbevia.welbevia.ucshared.StringResourceIds
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment
import com.welbevia.welbevia.ucshared.databinding.FragmentAddFaqBinding
import com.welbevia.welbevia.ucshared.utils.exhaustive
import com.welbevia.welbevia.ucshared.utils.observeTextChange
import com.welbevia.welbevia.ucshared.utils.show
import kotlin.jvm.JvmStatic

class AddFAQFragment : UcBaseBottomSheetFragment() {
    private lateinit var viewBinding: FragmentAddFaqBinding
    private val viewModel by viewModels<AddFAQViewModel>()

    private var pageAsked: String? = null
    private var categoryKey: String? = null
    private var packageId: String? = null

    private fun attachObservers() {
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed, so
        // the binding is never touched after that.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                //Loading state ToggleButtonProgress set to true implicitly.
                AddFAQViewModel.ViewState.Loading -> toggleButtonProgress()

                is AddFAQViewModel.ViewState.Success -> {
                    toggleButtonProgress(false) //Hiding button progress
                    setSheetResult(state.faq)
                    closeBottomSheet()
                }

                AddFAQViewModel.ViewState.Failure -> {
                    toggleButtonProgress(false) //Hiding button progress
                    Toast.makeText(context, resources.getString(StringResourceIds.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }.exhaustive
        })
    }

    /**
     * Formats the count into the remaining-characters string using the application context rather
     * than the fragment's.
     */
    private fun getCharacterCountString(count: Int): String{
        return UcSharedApplication.context.getString(StringResourceIds.add_faq_remaining_question_chars,count)
    }

    private fun handleFAQCreation(faqText: String) {
        // Only an exactly empty string is rejected, so text made only of spaces is still
        // submitted.
        if (faqText.isEmpty()) {
            Toast.makeText(context, EMPTY_TEXT_ERROR_MESSAGE, Toast.LENGTH_SHORT).show()
        } else {
            viewModel.submitQuestion(faqText, pageAsked)
        }
    }

    // Init any view properties onto the layout
    private fun initViews() {
        viewBinding.characterCount.text = getCharacterCountString(DEFAULT_MAX_CHARACTERS)
        viewBinding.questionInput.observeTextChange {
            // Shows how many characters are left. For example, with 30 characters typed it shows
            // 80 - 30 = 50.
            viewBinding.characterCount.text = getCharacterCountString(DEFAULT_MAX_CHARACTERS - it.length)
        }
        viewBinding.doneButton.setOnClickListener { handleFAQCreation(viewBinding.questionInput.text.toString()) }
    }

    /**
     * With the default true, the spinner replaces the button text and the button stops taking
     * clicks, so a second tap can't resubmit while a request is in flight.
     */
    private fun toggleButtonProgress(toShow: Boolean = true) {
        viewBinding.buttonProgress.show(toShow)
        viewBinding.buttonText.show(!toShow)
        viewBinding.doneButton.isClickable = !toShow
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryKey = it.getString(CATEGORY_PARAM)
            packageId = it.getString(PACKAGE_ID_PARAM)
            pageAsked = it.getString(PAGE_ASKED_PARAM)
        }
        // This runs before any view exists, so packageId is set before the done button can trigger
        // submitQuestion.
        viewModel.setCategoryAndPackage(categoryKey, packageId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAddFaqBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        attachObservers()
    }

    companion object FragmentFactory {
        private const val CATEGORY_PARAM = "categories"
        private const val PACKAGE_ID_PARAM = "package_ids"
        private const val PAGE_ASKED_PARAM = "page_asked"
        /**
         * Resolved once, when the companion is first initialised, from the application context.
         */
        private val EMPTY_TEXT_ERROR_MESSAGE = UcSharedApplication.context.getString(StringResourceIds.empty_faq_question_error)
        /**
         * Also used as the starting count shown before any typing.
         */
        const val DEFAULT_MAX_CHARACTERS = 80

        @JvmStatic
        fun newInstance(pageAsked: String?, categoryKey: String?, packageId: String?) =
                AddFAQFragment().apply {
                    arguments = Bundle().apply {
                        putString(CATEGORY_PARAM, categoryKey)
                        putString(PACKAGE_ID_PARAM, packageId)
                        putString(PAGE_ASKED_PARAM, pageAsked)
                    }
                }
    }
}
