/*
 * Shows a dialog that sums up the chosen catalogs with an estimated price, a disclaimer, a rate
 * card link and an okay button. The factory puts the display data and four analytics tags into the
 * arguments bundle and stores a dismiss callback. onViewCreated reads them back to fill the views
 * and send a RateCardViewed event, and onResume sizes the window. The overridden dismiss invokes
 * the callback after closing, so setOnDismissListener must run before any dismiss.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.DrawableResources
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.CookieUtil
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import kotlinx.android.parcel.Parcelize

class EstimatedPriceDialogFragment : DialogFragment() {

    companion object EstimatedPriceDialogFactory {
        /**
         * categoryKey and questionTag feed both analytics events; answerTag and categoryQuestionId
         * are read only by the rate card click event.
         */
        fun newInstance(
            data: EstimatedPriceDialogFragmentData,
            categoryKey: String,
            questionTag: String,
            answerTag: String,
            categoryQuestionId: String,
            onDismissListener: (() -> Unit)
        ): EstimatedPriceDialogFragment {
            val fragment = EstimatedPriceDialogFragment()
            val args = Bundle().apply {
                putParcelable(KEY_DATA, data)
                putString(CATEGORY_KEY, categoryKey)
                putString(QUESTION_TAG, questionTag)
                putString(ANSWER_TAG, answerTag)
                putString(CATEGORY_QUESTION_ID, categoryQuestionId)
            }
            fragment.arguments = args
            fragment.setOnDismissListener(onDismissListener)
            return fragment
        }

        const val KEY_DATA = "key_data"
        const val CATEGORY_KEY = "category_key"
        const val QUESTION_TAG = "question_tag"
        const val ANSWER_TAG = "answer_tag"
        const val CATEGORY_QUESTION_ID = "category_question_id"
    }

    /**
     * Parcelize generates the Parcelable code, so the whole object fits in one arguments entry
     * under KEY_DATA.
     */
    @Parcelize
    data class EstimatedPriceDialogFragmentData(
        val catalogNames: List<String>,
        val estimatedPriceText: String,
        val estimatedPriceDisclaimerText: String,
        val rateCardUrl: String
    ) : Parcelable

    /**
     * As a lateinit, reading it before setOnDismissListener throws, and dismiss reads it on every
     * call.
     */
    private lateinit var onDismissListener: (() -> Unit)

    // Event listeners

    private fun onRateCardClicked(data: EstimatedPriceDialogFragmentData, rateCardContainer: View) {
        // Opens the rate card URL in the in-app web view with the base cookies as a string;
        // context!! throws if the fragment is not attached.
        ServiceSelectionDelegate.startUcWebViewActivity(context!!, data.rateCardUrl, CookieUtil.getBaseCookies().toString(), null)

        AnalyticsHandler.send(
            AnalyticsTrigger.RateCardClicked,
            AnalyticsProps.create()
                .setCategoryKey(arguments?.getString(CATEGORY_KEY))
                .setQuestionTag(arguments?.getString(QUESTION_TAG))
                .setAnswerTag(arguments?.getString(ANSWER_TAG))
                .setCategoryQuestionsId(arguments?.getString(CATEGORY_QUESTION_ID))
        )
    }

    private fun onOkayClicked(ctaOkCtaContainer: View) {
        dismiss()
    }

    fun setOnDismissListener(onDismissListener: (() -> Unit)) {
        this.onDismissListener = onDismissListener
    }

    override fun dismiss() {
        super.dismiss()
        onDismissListener()
    }

    // Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ServiceSelectionLayouts.layout_estimated_price_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Width is capped at 360dp; narrower screens keep a 16dp margin
        if (displayMetrics.widthPixels > CodeUtil.dpToPx(360)) {
            // For example, a 320dp-wide screen gets a 304dp dialog, while a 411dp screen is held
            // at 360dp.
            dialog!!.window!!.attributes = dialog!!.window!!.attributes.apply { width = CodeUtil.dpToPx(360) }
        } else {
            dialog!!.window!!.attributes = dialog!!.window!!.attributes.apply {
                width = displayMetrics.widthPixels - CodeUtil.dpToPx(16)
            }
        }
        // The background and the outside-touch setting are reapplied on each resume, together with
        // the width.
        dialog?.window?.setBackgroundDrawableResource(DrawableResources.background_white_4)

        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without parcelled data there is nothing to show, so the run branch dismisses at once,
        // which still fires the dismiss callback.
        arguments?.getParcelable<EstimatedPriceDialogFragmentData>(KEY_DATA)?.let { data ->

            val summaryTextView = view.findViewById<UCTextView>(ViewIds.summary_text_view)
            // For example, the names A and B show as "A • B"; an empty list leaves the summary
            // blank.
            summaryTextView.text = data.catalogNames.joinToString(" • ")

            val estimatedPriceTextView = view.findViewById<UCTextView>(ViewIds.estimated_price_text_view)
            // The price text goes through the spannable parser, while the disclaimer is set as
            // plain text.
            estimatedPriceTextView.setTextWithImages(data.estimatedPriceText)

            val rateCardContainer = view.findViewById<View>(ViewIds.rate_card_container)
            rateCardContainer.setOnClickListener { v -> onRateCardClicked(data, v) }

            val estimatedPriceDisclaimerTextView = view.findViewById<UCTextView>(ViewIds.estimated_price_disclaimer_text_view)
            estimatedPriceDisclaimerTextView.text = data.estimatedPriceDisclaimerText

            val okCtaContainer = view.findViewById<View>(ViewIds.okay_cta_container)
            okCtaContainer.setOnClickListener { v -> onOkayClicked(v) }

            // The viewed event sends empty strings for the answer tag and the question id, while
            // the click event reads both from the arguments.
            AnalyticsHandler.send(
                AnalyticsTrigger.RateCardViewed,
                AnalyticsProps.create()
                    .setCategoryKey(arguments?.getString(CATEGORY_KEY))
                    .setQuestionTag(arguments?.getString(QUESTION_TAG))
                    .setAnswerTag("")
                    .setCategoryQuestionsId("")
            )
        } ?: run {
            dismiss()
        }
    }
}
