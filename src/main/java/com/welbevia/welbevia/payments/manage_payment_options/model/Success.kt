/*
 * Parcelable Gson model holding one optional string under the "data" key, which defaults to empty.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Success (
    @SerializedName("data")
    @Expose
    var data: String? = ""
): Parcelable
