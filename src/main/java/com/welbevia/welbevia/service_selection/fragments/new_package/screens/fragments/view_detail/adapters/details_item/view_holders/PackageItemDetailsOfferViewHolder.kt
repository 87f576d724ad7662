/*
 * Binds an offer block: an image, an offer line that is either plain text or a live countdown, and
 * an optional progress bar with its caption. When the offer is of timer type and has not yet
 * ended, bind starts the TickerTimerHandler, whose onTick and onFinish callbacks rewrite the offer
 * text and timer views; an offer that has already ended goes straight to onFinish. The timer only
 * reaches this holder after registerCallbacks sets it as the listener, and deregisterCallbacks
 * detaches it; both rely on bind having set item first.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.View
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsOfferBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.TickListener
import com.welbevia.welbevia.ucshared.common.TickerTimerHandler
import com.welbevia.welbevia.ucshared.models.OverlayTextType
import com.welbevia.welbevia.ucshared.models.TagModel

internal class PackageItemDetailsOfferViewHolder(
    private val binding: PackageItemDetailsOfferBinding
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedOfferModel>(binding.root), TickListener {

    lateinit var item: PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedOfferModel
    /**
     * One handler per holder; its start and end times are set again each time a timer offer is
     * bound.
     */
    var tickerTimerDetails = TickerTimerHandler()

    override fun bind(model: PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedOfferModel) {
        CodeUtil.setImage(binding.image, model.image)
        item = model

        if (item.offerInfoModel != null) {
            if (checkIfOfferInfoTypeIsTimer()) {
                // Example: an end time one minute ahead sets startTime to now and endTime to that
                // end time, so ticks count down from about 60000 ms; an end time at or before now
                // shows the expired label instead.
                if (item.offerInfoModel?.data?.timerEndTime!! > System.currentTimeMillis()) {
                    tickerTimerDetails.startTime = System.currentTimeMillis()
                    tickerTimerDetails.endTime = item.offerInfoModel!!.data!!.timerEndTime!!
                    tickerTimerDetails.startTimer()
                } else {
                    onFinish()
                }

                binding.offerTimer.visibility = View.VISIBLE
            } else {
                binding.offerText.setTextWithImages(item.offerInfoModel?.data?.text ?: "")
                binding.offerTimer.visibility = View.GONE
            }
        }

        // Without progress info both the bar and its caption are hidden; with it, the bar value,
        // colours and optional caption are applied and both views are shown.
        model.progressInfoModel?.let { progressInfoModel ->
            binding.progressBar.progress = progressInfoModel.data.value
            CodeUtil.setProgressBarLayerColors(
                binding.progressBar,
                progressInfoModel.data.barBgColor,
                progressInfoModel.data.barColor
            )
            progressInfoModel.data.text?.let { text ->
                binding.progressInfoText.setTextWithImages(text)
            }
            CodeUtil.setViewVisibility(
                View.VISIBLE,
                binding.progressBar, binding.progressInfoText
            )
        } ?: CodeUtil.setViewVisibility(
            View.GONE,
            binding.progressBar, binding.progressInfoText
        )
    }

    fun deregisterCallbacks() {
        if (checkIfTagTypeIsTimer()) {
            tickerTimerDetails.listener = null
        }
    }

    fun registerCallbacks() {
        if (checkIfTagTypeIsTimer()) {
            tickerTimerDetails.listener = this
        }
    }

    /**
     * Returns true whenever offerInfoModel is set, whatever its type.
     */
    private fun checkIfTagTypeIsTimer(): Boolean {
        if (item.offerInfoModel != null) {
            return true
        }

        return false
    }

    private fun checkIfOfferInfoTypeIsTimer(): Boolean {
        item.offerInfoModel.also {
            if (it?.type == OverlayTextType.TIMER && it?.data != null) {
                return true
            }
        }

        return false
    }
    /**
     * Falls back to a fixed label when the offer has no expiredLabel, and hides the countdown
     * view.
     */
    override fun onFinish() {
        binding.offerText.text = item.offerInfoModel?.data?.expiredLabel ?: "OFFER EXPIRED"
            binding.offerTimer.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            val formattedTime = CodeUtil.getFormattedTimeString(millisUntilFinished)
            // The timer placeholder is dropped from the offer text; the countdown has its own view.
            val text = item.offerInfoModel?.data?.text?.replace(TagModel.CREATOR.getTimerPlaceholder(), "")
            binding.offerText.setTextWithImages(text ?: "")
            binding.offerTimer.setTextWithImages(formattedTime)
        }
    }
