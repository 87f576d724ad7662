/*
 * Shows a non-cancelable bottom sheet whose header, body and call-to-action texts come from a
 * BottomSheetEntity passed in the fragment arguments. newInstance stores the entity, and
 * onViewCreated reads it back, binds the views and logs two load events through the CtaListener.
 * Tapping either the primary action or the cancel icon dismisses the sheet, and the listener
 * learns which one was tapped. The host must assign crBottomSheetCtaListner before the view is
 * created, because binding already calls it.
 */
package com.welbevia.welbevia.service_selection

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.create_request.blockerbottomsheet.BottomSheetEntity
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class CrBottomSheet(): BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Stays null when the arguments lack the data key, and every binding step then receives null
     * values.
     */
    private var bottomSheetEntity : BottomSheetEntity? = null

    companion object Factory{
        private val TAG = "cr_bottom_sheet_view"
        fun getTag() = TAG

        private val DATA_KEY = "data"

        /**
         * isCancelable is set on the instance so back presses and outside taps do not close the
         * sheet.
         */
        fun newInstance(bottomSheetEntity: BottomSheetEntity): CrBottomSheet{
            val instance = CrBottomSheet()
            instance.isCancelable = false
            val bundle = Bundle().apply {
                putBoolean("is_cancelable", false)
                putParcelable(DATA_KEY, bottomSheetEntity)
            }
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Points the dialog at the module's bottom-sheet style instead of the default.
     */
    override fun getTheme(): Int {
        return StyleIds.BottomSheetDialogTheme
    }

    lateinit var headerImage : CachedImageView
    lateinit var headerText : UCTextView
    lateinit var headerSubHeadingText : UCTextView
    lateinit var bodyTitle : UCTextView
    lateinit var bodySubtitleBold : UCTextView
    lateinit var bodySubtitleRegular : UCTextView
    lateinit var primaryCtaUi : LinearLayout
    lateinit var primaryCta : UCTextView
    lateinit var primaryRibbonText : UCTextView
    lateinit var crBottomSheetCancel : IconTextView

    /**
     * Lateinit: reading it before assignment throws UninitializedPropertyAccessException, and both
     * initComponent and onClick read it.
     */
    lateinit var crBottomSheetCtaListner: CtaListener

    /**
     * Must run after intentHandler, since every text below comes from bottomSheetEntity.
     */
    private fun initComponent(view : View){
        headerImage = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_header_image)
        headerText = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_header_text)
        headerSubHeadingText = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_header_sub_heading_text)
        bodyTitle = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_body_title)
        bodySubtitleBold = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_body_subtitle_bold)
        bodySubtitleRegular = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_body_subtitle_regular)
        primaryCtaUi = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_primary_cta)
        primaryCta = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_primary_cta_text)
        primaryRibbonText = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_primary_cta_free_banner)
        crBottomSheetCancel = view.findViewById(ViewIds.activity_cr_blocker_bottom_sheet_cancel)

        // Header texts are passed even when the header is null, leaving the null case to
        // CodeUtil.setOrHideText.
        val headerObject = bottomSheetEntity?.header
        CodeUtil.setOrHideText(headerObject?.heading, headerText)
        CodeUtil.setOrHideText(headerObject?.subHeading, headerSubHeadingText)

        val bodyObject = bottomSheetEntity?.body
        // When the body is null the body views are not touched and keep their inflated state.
        if(bodyObject != null){
            CodeUtil.setOrHideText(bodyObject.title, bodyTitle)
            CodeUtil.setOrHideText(bodyObject.subtitleBold, bodySubtitleBold)
            CodeUtil.setOrHideText(bodyObject.subtitleBold, bodySubtitleBold)
            CodeUtil.setOrHideText(bodyObject.subtitleRegular, bodySubtitleRegular)
        }

        val ctaObject = bottomSheetEntity?.cta
        val primaryCtaObject = ctaObject?.primaryCta
        // True only when a primary CTA exists and its text is non-empty; for example, text ""
        // gives false, and false is passed for the CTA row.
        val primaryCtaAvailable = primaryCtaObject != null && !TextUtils.isEmpty(
            primaryCtaObject.text
        )
        CodeUtil.setOrHideView(primaryCtaAvailable, primaryCtaUi)
        CodeUtil.setOrHideText(primaryCtaObject?.text, primaryCta)
        CodeUtil.setOrHideText(primaryCtaObject?.ribbonText, primaryRibbonText)

        // One click listener serves both views, and onClick tells them apart by view id.
        primaryCtaUi.setOnClickListener(this)
        crBottomSheetCancel.setOnClickListener(this)

        // Both load events fire each time the view is bound, including after the view is
        // re-created.
        crBottomSheetCtaListner.trackEvent(AnalyticsTrigger.SubscriptionRenewalDialogPackagev2DialogLoaded)
        crBottomSheetCtaListner.trackEvent(
            AnalyticsTrigger.ViewedSubscriptionRenewalBottomModalViewed
        )
    }

    private fun intentHandler(){
        if (arguments?.containsKey(DATA_KEY) == true){
            this.bottomSheetEntity = requireArguments().getParcelable(DATA_KEY)
        }
    }

    /**
     * Every click routed here ends in dismiss(), whatever the id; the primary CTA only notifies
     * the listener, and the cancel icon only logs two dismissal events.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            ViewIds.activity_cr_blocker_bottom_sheet_primary_cta -> {
                crBottomSheetCtaListner.onPrimaryCtaClicked()
            }
            ViewIds.activity_cr_blocker_bottom_sheet_cancel -> {
                crBottomSheetCtaListner.trackEvent(
                    AnalyticsTrigger.SubscriptionRenewalDialogPackagev2DialogDismissed
                )
                crBottomSheetCtaListner.trackEvent(
                    AnalyticsTrigger.DismissedSubscriptionRenewalBottomModalClicked
                )
            }
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            ServiceSelectionLayouts.activity_create_request_blocker_bottom_sheet,
            container,
            false
        )
        return view
    }

    /**
     * Arguments are read before binding because initComponent depends on the parsed entity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intentHandler()
        initComponent(view)
    }


    /**
     * Implemented by the host: onPrimaryCtaClicked handles the main action, and trackEvent
     * forwards the analytics triggers raised by the sheet.
     */
    interface CtaListener{
        fun onPrimaryCtaClicked()
        fun trackEvent(eventTrigger: AnalyticsTrigger)
    }
}
