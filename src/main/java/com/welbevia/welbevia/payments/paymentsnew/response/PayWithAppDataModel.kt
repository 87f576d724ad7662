/*
 * Holds one app-based payment entry as Gson reads it: gateway, names, subtext, logo URL, payment
 * mode, a list of AppPayOptions and an optional expanded flag. Most fields are mutable and
 * nullable, but the options list is declared non-null. Parcelize writes the parcel code.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayWithAppDataModel(
    @SerializedName("gateway_id") var gatewayId: Int?,
    @SerializedName("pg_name") var pgName: String?,
    @SerializedName("display_name") var displayName: String?,
    @SerializedName("subtext") var subtext: String?,
    @SerializedName("logo_url") var logoUrl: String?,
    @SerializedName("payment_mode") var paymentMode: String?,
    @SerializedName("options") val optionsArrayList: ArrayList<AppPayOptions>,
    @SerializedName("show_expanded") val showExpanded: Boolean?
) : Parcelable
