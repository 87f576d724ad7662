/*
 * Wraps the JSON "data" object in a PayWithAppDataModel that may be null and tags it with
 * ParentField metadata. Parcelize generates the parcel code.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel

import kotlinx.android.parcel.Parcelize

import shared.core.network.deserializer.annotations.ParentField

@Parcelize
data class PayWithAppModel(
    @SerializedName("data")
    @ParentField(
        className = "PayWithAppDataModel",
        fieldName = "parent"
    )
    val paymentOptionKeyData: PayWithAppDataModel?
) : PaymentsItemBaseModel(), Parcelable
