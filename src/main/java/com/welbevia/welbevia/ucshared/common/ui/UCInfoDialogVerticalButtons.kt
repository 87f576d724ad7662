/*
 * Shows a modal info dialog with a title, a subtitle, a primary and a secondary CTA and an
 * optional close button, all taken from a parcelable model passed in the fragment arguments.
 * newInstance puts the model and tracking data into the arguments bundle, but sets the two click
 * callbacks straight on the fragment's fields. onViewCreated reads the arguments, binds the views,
 * sets cancelability and sends a loaded event, and onStart then sizes the window. A click on
 * either CTA dismisses the dialog, runs the matching callback with that CTA's model, then reports
 * a click event keyed by the CTA's action key.
 */
package com.welbevia.welbevia.ucshared.common.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.R
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.databinding.UcInfoBottomSheetOrDialogBinding
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel

class UCInfoDialogVerticalButtons : DialogFragment(), View.OnClickListener {

    private lateinit var binding: UcInfoBottomSheetOrDialogBinding
    private var ucInfoBottomSheetOrDialog: UcInfoBottomSheetOrDialogModel? = null
    private var trackingData: TrackingData? = null
    /**
     * The callbacks are set only by newInstance and are not part of the bundle, so a fragment
     * rebuilt from its arguments alone has null callbacks and its CTA clicks only dismiss and
     * track.
     */
    private var primaryCtaClickListner: ((CallToActionModel?) -> Unit)? = null
    private var secondaryCtaClickListner: ((CallToActionModel?) -> Unit)? = null

    companion object {
        private val TAG = "uc_info_dialog_v"

        /**
         * @param infoBottomSheetOrDialogModel content of the dialog
         * @param primaryCtaClickListener callback on clicking primary cta
         * @param secondaryCtaClickListener callback on clicking secondary cta
         */
        fun newInstance(
            infoBottomSheetOrDialogModel: UcInfoBottomSheetOrDialogModel,
            trackingData: TrackingData,
            primaryCtaClickListener: ((CallToActionModel?) -> Unit)?,
            secondaryCtaClickListener: ((CallToActionModel?) -> Unit)?,
        ): UCInfoDialogVerticalButtons {
            val fragment = UCInfoDialogVerticalButtons()
            val arg = Bundle().apply {
                putParcelable("data", infoBottomSheetOrDialogModel)
                putParcelable("tracking_data", trackingData)
            }
            fragment.arguments = arg
            fragment.primaryCtaClickListner = primaryCtaClickListener
            fragment.secondaryCtaClickListner = secondaryCtaClickListener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = UcInfoBottomSheetOrDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Window attributes are changed in onStart because the dialog window exists by then. For
     * example, if dpToPx(360) returns 1080, a 1440 px wide display gets a 1080 px dialog, while a
     * 1000 px display gets 1000 minus dpToPx(16).
     */
    override fun onStart() {
        super.onStart()

        // Width is capped at 360dp; narrower screens keep a 16dp margin
        val displayMetrics = DisplayMetrics()
        this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        if (displayMetrics.widthPixels > CodeUtil.dpToPx(360))
            // The `!!` throws if the dialog or its window is null, and the attributes object is
            // assigned back so that the window applies the new width.
            this.dialog?.window!!.attributes.apply {
                width = CodeUtil.dpToPx(360)
                this@UCInfoDialogVerticalButtons.dialog?.window!!.attributes = this
            }
        else
            this.dialog?.window!!.attributes.apply {
                width = displayMetrics.widthPixels - CodeUtil.dpToPx(16)
                this@UCInfoDialogVerticalButtons.dialog?.window!!.attributes = this
            }
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_white_4)
        // Outside touches never cancel the dialog, even when isCancelable is true; only back-press
        // cancelling follows the flag set in onViewCreated.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // intentHandler must run before setupComponent, because setupComponent reads the model
        // that intentHandler loads.
        intentHandler()
        setupComponent()
        // Back-press cancelling uses the same visible flag that shows the close button, and a
        // missing model turns it off.
        isCancelable = ucInfoBottomSheetOrDialog?.visible ?: false
        sendInfoDialogLoadedEvent()
    }

    private fun intentHandler() {
        ucInfoBottomSheetOrDialog = arguments?.getParcelable("data")
        trackingData = arguments?.getParcelable<TrackingData>("tracking_data")
    }

    private fun sendInfoDialogItemClickedEvent(eventSection: String) {
        // This overwrites eventSection on the one shared trackingData instance, so after a click
        // it holds that CTA's action key.
        trackingData?.apply { this.eventSection = eventSection }
        trackingData?.let {
            UcSharedModuleInteractor.trackInfoDialogItemClicked(it)
        } ?: kotlin.run {
            UcSharedLogger.logDebug(this, "tracking data not defined in UcInfoDialog")
        }
    }

    private fun sendInfoDialogLoadedEvent() {
        trackingData?.let {
            UcSharedModuleInteractor.trackInfoDialogLoaded(it)
        } ?: kotlin.run {
            UcSharedLogger.logDebug(this, "tracking data not defined in UcInfoDialog")
        }
    }

    private fun setupComponent() {
        // Requires a model with a non-null visible flag: the `!!` throws if the model or the flag
        // is null.
        if (ucInfoBottomSheetOrDialog?.visible!!) binding.closeButton.visibility =
            View.VISIBLE else binding.closeButton.visibility = View.GONE
        CodeUtil.setTextWithFontAndWeight(binding.title, ucInfoBottomSheetOrDialog?.title)
        CodeUtil.setTextWithFontAndWeight(binding.subtitle, ucInfoBottomSheetOrDialog?.subTitle)
        CodeUtil.setCtaTextWithFontAndWeight(binding.primaryCta, ucInfoBottomSheetOrDialog?.primaryCta)
        CodeUtil.setCtaTextWithFontAndWeight(binding.secondaryCta, ucInfoBottomSheetOrDialog?.secondaryCta)
        binding.primaryCta.setOnClickListener(this)
        binding.secondaryCta.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
    }

    /**
     * Each CTA branch dismisses first, then calls its callback, then tracks. A CTA without a
     * ctaActionKey sends no click event, and the close button only dismisses, with no callback or
     * tracking.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.primaryCta.id -> {
                dismiss()
                primaryCtaClickListner?.invoke(ucInfoBottomSheetOrDialog?.primaryCta)
                ucInfoBottomSheetOrDialog?.primaryCta?.tapAction?.data?.ctaActionKey?.let {
                    sendInfoDialogItemClickedEvent(it)
                }
            }
            binding.secondaryCta.id -> {
                dismiss()
                secondaryCtaClickListner?.invoke(ucInfoBottomSheetOrDialog?.secondaryCta)
                ucInfoBottomSheetOrDialog?.secondaryCta?.tapAction?.data?.ctaActionKey?.let {
                    sendInfoDialogItemClickedEvent(it)
                }
            }
            binding.closeButton.id -> {
                dismiss()
            }
        }
    }
}
