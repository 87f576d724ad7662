/*
 * Wraps the JSON "data" object in an EmiDataModel that may be null. As a PaymentsItemBaseModel it
 * is treated like the other payment item types, and Parcelize generates its parcel code.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel

import kotlinx.android.parcel.Parcelize

import shared.core.network.deserializer.annotations.ParentField

@Parcelize
data class EmiModel(
    @SerializedName("data")
    @ParentField(
        className = "EmiDataModel",
        fieldName = "parent"
    )
    val paymentOptionKeyData: EmiDataModel?
) : PaymentsItemBaseModel(), Parcelable
