/*
 * Shows a bottom sheet built from a parcelable model, with a title, a subtitle, two call-to-action
 * buttons and an optional close button. newInstance puts the model and tracking data into the
 * argument bundle and sets the click callbacks directly on the fragment. onViewCreated then reads
 * the arguments, binds the views, sets whether the sheet can be cancelled and sends an opened
 * event. A tap on either call to action dismisses the sheet, calls the matching callback with that
 * model, then sends a clicked event tagged with its action key. The dialog opens fully expanded.
 */
package com.welbevia.welbevia.ucshared.common.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ThemeResources
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.databinding.UcInfoBottomSheetOrDialogBinding
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel

class UCInfoBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

  private lateinit var binding: UcInfoBottomSheetOrDialogBinding
  /**
   * These callbacks are set only by newInstance and are not kept in the arguments, so a fragment
   * recreated by the system has null callbacks and its button taps only dismiss and track.
   */
  private var primaryCtaClickListner: ((callToAction: CallToActionModel?) -> Unit)? = null
  private var secondaryCtaClickListner: ((callToAction: CallToActionModel?) -> Unit)? = null
  private var trackingData: TrackingData? = null

  private var ucInfoBottomSheetOrDialog: UcInfoBottomSheetOrDialogModel? = null

  /**
   * When "data" is present, "tracking_data" must be present too, because both are force-unwrapped;
   * without "data" both fields stay null.
   */
  private fun intentHandler() {
    arguments?.let {
      if (it.containsKey("data")) {
        ucInfoBottomSheetOrDialog =
          (it.getParcelable<UcInfoBottomSheetOrDialogModel>("data")!!)
        trackingData = it.getParcelable<TrackingData>("tracking_data")!!
      }
    }
  }

  /**
   * This writes eventSection into the shared TrackingData before sending, so the object keeps the
   * last section tapped; with no tracking data only a debug line is logged.
   */
  private fun sendUcInfoBottomSheetCtaClickedEvent(section: String) {
    trackingData?.run {
      eventSection = section
      UcSharedModuleInteractor.sendCtaClickedEvent(this)
    } ?: run {
      UcSharedLogger.logDebug(this, "tracking data not defined in UcInfoBottomSheet")
    }
  }

  private fun sendUcInfoBottomSheetCtaOpenedEvent() {
    trackingData?.run {
      UcSharedModuleInteractor.sendCtaOpenedEvent(this)
    } ?: run {
      UcSharedLogger.logDebug(this, "tracking data not defined in UcInfoBottomSheet")
    }
  }

  private fun setupComponent() {
    binding.closeButton.apply {
      // The visible flag is force-unwrapped, so intentHandler must already have loaded a model
      // that has visible set.
      if (ucInfoBottomSheetOrDialog?.visible!!) {
        visibility = View.VISIBLE
      } else {
        visibility = View.GONE
      }
    }

    CodeUtil.apply {
      setTextWithFontAndWeight(binding.title, ucInfoBottomSheetOrDialog?.title)
      setTextWithFontAndWeight(binding.subtitle, ucInfoBottomSheetOrDialog?.subTitle)
      setCtaTextWithFontAndWeight(binding.primaryCta, ucInfoBottomSheetOrDialog?.primaryCta)
      setCtaTextWithFontAndWeight(binding.secondaryCta, ucInfoBottomSheetOrDialog?.secondaryCta)
    }
    binding.primaryCta.setOnClickListener(this)
    binding.secondaryCta.setOnClickListener(this)
    binding.closeButton.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      binding.primaryCta.id -> {
        // The sheet is dismissed before the callback runs, and the clicked event is sent only when
        // this call to action's tapAction carries a ctaActionKey.
        dismiss()
        primaryCtaClickListner?.invoke(ucInfoBottomSheetOrDialog?.primaryCta)
        ucInfoBottomSheetOrDialog?.primaryCta?.tapAction?.data?.ctaActionKey?.let {
          sendUcInfoBottomSheetCtaClickedEvent(it)
        }
      }
      binding.secondaryCta.id -> {
        dismiss()
        secondaryCtaClickListner?.invoke(ucInfoBottomSheetOrDialog?.secondaryCta)
        ucInfoBottomSheetOrDialog?.secondaryCta?.tapAction?.data?.ctaActionKey?.let {
          sendUcInfoBottomSheetCtaClickedEvent(it)
        }
      }
      binding.closeButton.id -> {
        dismiss()
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // This needs the fragment to be attached, since the context is force-unwrapped.
    val dialog = BottomSheetDialog(context!!, ThemeResources.BottomSheetDialogTheme)

    dialog.setOnShowListener {
      // The behavior is looked up on the material design_bottom_sheet container when the dialog
      // shows. skipCollapsed makes the sheet go straight between expanded and hidden.
      val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
      val behavior = BottomSheetBehavior.from(bottomSheet!!)
      behavior.apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        skipCollapsed = true
        addBottomSheetCallback(ExpandOnDragCallback(this))
      }
    }

    /**
     * Prevent this dialog from cancelation when touched outside.
     */
    dialog.setCanceledOnTouchOutside(false)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // This uses the fragment's own layoutInflater rather than the inflater parameter, and does not
    // attach the view to container.
    binding = UcInfoBottomSheetOrDialogBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    intentHandler()
    setupComponent()
    // Back press and other cancels are allowed only when visible is true, which is the same flag
    // that shows the close button; a missing model gives false.
    isCancelable = ucInfoBottomSheetOrDialog?.visible ?: false
    sendUcInfoBottomSheetCtaOpenedEvent()
  }

  /**
   * Callback to prevent a collapsed state of [behavior], in favor of direct expanded state, when
   * dragging this bottomSheet.
   */
  private class ExpandOnDragCallback(
    private val behavior: BottomSheetBehavior<FrameLayout>
  ) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, dragProgress: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      // Each time a drag begins, the state is set back to expanded, so the sheet does not settle
      // at a collapsed height.
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }

  companion object {
    private val TAG = "uc_action_bottom_sheet"

    fun newInstance(
      infoBottomSheetOrDialogModel: UcInfoBottomSheetOrDialogModel,
      trackingData: TrackingData,
      primaryCtaClickListener: ((callToAction: CallToActionModel?) -> Unit)?,
      secondaryCtaClickListner: ((callToAction: CallToActionModel?) -> Unit)?
    ): UCInfoBottomSheet {
      val fragment = UCInfoBottomSheet()
      // These keys must match the ones read in intentHandler.
      val args = Bundle().apply {
        putParcelable("data", infoBottomSheetOrDialogModel)
        putParcelable("tracking_data", trackingData)
      }
      fragment.arguments = args
      fragment.primaryCtaClickListner = primaryCtaClickListener
      fragment.secondaryCtaClickListner = secondaryCtaClickListner
      return fragment
    }
  }
}
