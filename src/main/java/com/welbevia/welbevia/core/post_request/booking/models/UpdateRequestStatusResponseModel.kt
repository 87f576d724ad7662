/*
 * Extends ResponseBaseModel with the fields returned after a request status update: a message,
 * whether the request ended up cancelled, and an optional info dialog.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.UcInfoDialogModel

@SuppressLint("ParcelCreator")
class UpdateRequestStatusResponseModel : ResponseBaseModel(){

    @SerializedName("message")
    var message: String? = null

    /**
     * Stays false unless the response sets it.
     */
    @SerializedName("is_request_cancelled")
    var isRequestCancelled: Boolean = false

    @SerializedName("info_dialog")
    var infoDialog: UcInfoDialogModel? = null
}
