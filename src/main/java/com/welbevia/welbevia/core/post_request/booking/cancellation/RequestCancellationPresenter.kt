package com.welbevia.welbevia.core.post_request.booking.cancellation

import com.welbevia.welbevia.core.post_request.booking.cancellation.models.RequestCancellationModel
import com.welbevia.welbevia.core.post_request.booking.cancellation.models.SevereCaseModel
import com.welbevia.welbevia.core.post_request.booking.models.CancelationReasonsModel

/**
 * Shows the booking's cancellation reasons; a picked reason ends the screen with it, one that carries
 * meta data (a severe case) first asks again in a dialog. Written from RequestCancellationActivity
 * (nobody held it).
 */
class RequestCancellationPresenter(private val view: RequestCancellationView, private val model: RequestCancellationModel?) {

    fun onStart() {
        model?.let { view.showCancellationReasons(it) }
    }

    fun onReasonSelected(key: String, text: String) = view.finishWithReason(key, text)

    fun onReasonModelSelected(reason: CancelationReasonsModel) {
        val meta = reason.metaData
        if (meta == null) {
            onReasonSelected(reason.key ?: "", reason.displayString ?: "")
        } else {
            view.showSevereCaseDialog(SevereCaseModel(reason.key, meta.heading, meta.actionText, meta.actionSubText, reason.cancelButtonText))
        }
    }
}
