/*
 * Response that takes the "phone" value from JSON as a Number, which stays null if it is absent.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.post_request.response

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Silences lint about the missing CREATOR for this Parcelable subclass.
 */
@SuppressLint("ParcelCreator")
class GetProviderMaskedNumberResponseModel : ResponseBaseModel() {
    @SerializedName("phone")
    var providerMaskedNumber: Number? = null
}
