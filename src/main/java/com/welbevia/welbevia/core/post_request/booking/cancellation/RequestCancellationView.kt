package com.welbevia.welbevia.core.post_request.booking.cancellation

import com.welbevia.welbevia.core.post_request.booking.cancellation.models.RequestCancellationModel
import com.welbevia.welbevia.core.post_request.booking.cancellation.models.SevereCaseModel

/** The cancellation screen as its presenter drives it. Written from RequestCancellationActivity (nobody held it). */
interface RequestCancellationView {
    fun showCancellationReasons(requestCancellationModel: RequestCancellationModel)
    fun showSevereCaseDialog(severeCaseModel: SevereCaseModel?)
    fun finishWithReason(key: String, cancellationReasonText: String)
}
