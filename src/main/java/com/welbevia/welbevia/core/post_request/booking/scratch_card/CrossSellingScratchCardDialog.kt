/*
 * Shows a scratch-card dialog tied to a lifecycle owner. show() builds the Dialog once, inflates
 * the binding, wires the listeners and renders the first entry of scratchCardInfo.states. Once
 * scratch progress passes a threshold, the second state is rendered, the scratch layer is hidden
 * and the view model is asked to redeem the card; a successful redeem is then tracked. On dismiss,
 * the first state's name is compared with the last rendered state to decide whether to notify the
 * callback, and then the dialog reference and the lifecycle observer are dropped.
 */
package com.welbevia.welbevia.core.post_request.booking.scratch_card

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import app.modules.consumer.common.DimenUtils
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.R
import app.modules.consumer.core.data.repository.ScratchCardRepository
import com.welbevia.welbevia.core.databinding.ScratchCardBinding2 as ScratchCardDialogBinding
import app.modules.consumer.core.rewards.scratchcard.viewmodel.ScratchCardCallback
import app.modules.consumer.core.rewards.scratchcard.viewmodel.ScratchCardViewModel
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.ScratchCardInfo
import com.welbevia.welbevia.ucshared.models.ScratchCardState
import com.welbevia.welbevia.ucshared.models.ScratchCardType
import com.welbevia.welbevia.ucshared.models.State
import com.welbevia.welbevia.widgetstore.scratch_card.ScratchView

class CrossSellingScratchCardDialog(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val scratchCardInfo: ScratchCardInfo,
    private val trackingData: TrackingData?,
    private val callback: ScratchCardCallback?
) : LifecycleObserver, ScratchView.RevealListener {

    /**
     * Null means no dialog is built; show() creates one only in that case, and reset() sets it
     * back to null after dismiss or destroy.
     */
    private var dialog: Dialog? = null
    private lateinit var binding: ScratchCardDialogBinding
    private val viewModel = ScratchCardViewModel(ScratchCardRepository())

    /**
     * Keeps the ScratchCardTapped event to one per instance.
     */
    private var tapTracked = false
    /**
     * Keeps the reveal branch in onRevealProgress to one run, so the state switch and the redeem
     * request happen once.
     */
    private var revealTracked = false
    /**
     * Name of the last state that render() matched; it stays empty until then.
     */
    private var scratchState = ""

    init {
        // Registering here lets onDestroy dismiss the dialog when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // Observing with lifecycleOwner stops delivery once the owner is destroyed.
        viewModel.redeemResult().observe(lifecycleOwner, Observer {
            if (it is ScratchCardViewModel.RedeemResult.Success) {
                track(AnalyticsTrigger.ScratchCardRedeemed, scratchCardInfo.scratchCardId)
            }
        })
        dialog?.setOnDismissListener {
            // Plain let, not ?.let, so a null name still reaches the comparison and counts as
            // differing from scratchState.
            scratchCardInfo.states?.get(0)?.stateName().let { state ->
                if(state != scratchState) {
                    callback?.onStateChanged()
                }
            }
            reset()
        }

        // render() shows this container only when the state is cancelable, so this close path
        // follows that flag.
        binding.container.setOnClickListener {
            track(AnalyticsTrigger.ScratchCardClosed, scratchState)
            dialog?.dismiss()
        }

        binding.scratchView.setRevealListener(this)
        track(AnalyticsTrigger.ScratchCardLoaded, scratchCardInfo.states?.get(0)?.stateName())

        // The listener removes itself after the first touch; returning false leaves the touch
        // unconsumed so it can still reach the scratch view.
        binding.rootLayout.setOnTouchListener { _, _ ->
            onTap()
            binding.rootLayout.setOnTouchListener(null)
            return@setOnTouchListener false
        }
    }

    private fun reset() {
        dialog = null
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Each missing tracking field is sent as "NA", except the city, which falls back to the
     * current location's city key.
     */
    private fun track(triggers: AnalyticsTrigger, stateName: String?) {
                val analyticsProps = AnalyticsProps()
        analyticsProps.setSource(trackingData?.eventTriggerSource ?: "NA")
        analyticsProps.setStatus(stateName ?: "NA")
        analyticsProps.setEventSection(trackingData?.eventSection ?: "NA")
        analyticsProps.setCategoryKey(trackingData?.eventCategory ?: "NA")
        analyticsProps.setEventPage(trackingData?.eventPage ?: "NA")
        analyticsProps.setCityKey(trackingData?.eventCityKey ?: LocationUtilImpl.cityKey)
        analyticsProps.setCustomerId(LoginUtilImpl.getUserId())
        AnalyticsHandler.send(triggers, analyticsProps)
    }

    private fun onTap() {
        if (!tapTracked) {
            tapTracked = true
            // A null state name is still tracked, because track() turns it into "NA".
            scratchCardInfo.states?.get(0)?.stateName().let { track(AnalyticsTrigger.ScratchCardTapped, it) }
        }
    }

    fun show() {
        // A repeat call while a dialog exists skips creation but still rebinds the listeners and
        // re-renders the first state.
        if (dialog == null) {
            dialog = Dialog(context, R.style.ScratchCardDialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(this@CrossSellingScratchCardDialog.context),
                    LayoutRes2.cross_selling_scratch_card_dialog,
                    null,
                    false
                )
                setContentView(binding.root)
                // Starts non-cancelable; render() then applies the state's isCancelable flag,
                // which defaults to true.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }
        }

        bindListeners()
        render(scratchCardInfo.states?.get(0))
    }

    override fun onRevealProgress(view: ScratchView?, v: Float) {
        onTap()

        // Switch to the revealed state once more than 30% of the card is scratched
        if (v > 0.3 && !revealTracked) {
            render(scratchCardInfo.states?.get(1))
            binding.scratchView.visibility = View.INVISIBLE
            // The redeem runs only when the card has an id; the observer set up in bindListeners
            // reports success.
            scratchCardInfo.scratchCardId?.let { viewModel.redeem(it, ScratchCardType.CROSS_SELL.value) }
            revealTracked = true
        }
    }

    /**
     * Completion needs no handling here, since the switch already happens at the progress
     * threshold.
     */
    override fun onRevealed(view: ScratchView?) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Calling reset() directly also removes the observer when no dialog was ever shown.
        dialog?.dismiss()
        reset()
    }

    private fun render(state: State?) {
        // With a null state or null data, the dialog falls back to cancelable.
        dialog?.setCancelable(state?.data()?.isCancelable ?: true)
        state?.data()?.let { data ->
            DimenUtils.apply {
                setVisible(data.showDivider, binding.overlay)
                setText(binding.titleText, data.heading)

                data.icon?.let {
                    loadImage(binding.imageView, it)
                    binding.imageView.visibility = View.VISIBLE
                } ?: run {
                    binding.imageView.visibility = View.GONE
                }

                setText(binding.footerText, data.title)
                setText(binding.priceText, data.subtitle)

                setText(binding.descriptionText, data.rewardInfo?.rewardTitle)
                setText(binding.subtitleText, data.rewardInfo?.rewardSubtitle)
                setVisible(data.isCancelable ?: true, binding.container)
            }
        }

        // Any other state name leaves both the scratch view's visibility and scratchState
        // unchanged.
        when (state?.stateName()) {
            ScratchCardState.UNSCRATCHED.name -> {
                binding.scratchView.visibility = View.VISIBLE
                scratchState = ScratchCardState.UNSCRATCHED.name
            }
            ScratchCardState.SCRATCHED.name -> {
                binding.scratchView.visibility = View.INVISIBLE
                scratchState = ScratchCardState.SCRATCHED.name
            }
        }
    }
}
