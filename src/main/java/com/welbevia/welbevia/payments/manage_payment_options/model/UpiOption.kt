/*
 * Parcelable Gson model for one UPI option, where every field defaults to null so absent JSON keys
 * stay null.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpiOption(
    @com.google.gson.annotations.SerializedName("logo_url") val logoUrl: String? = null,
    @com.google.gson.annotations.SerializedName("display_name") val displayName: String? = null,
    @com.google.gson.annotations.SerializedName("upi_id") val upiId: ArrayList<Int>? = null,
    @com.google.gson.annotations.SerializedName("action_text") val actionText: String? = null
) : Parcelable
