/*
 * Maps a response's "payment_options" JSON array onto a nullable list of PaymentsItemBaseModel
 * entries, keeping the shared fields of ResponseBaseModel.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * The lint check for a parcel creator is suppressed here; a missing array leaves the list null.
 */
@SuppressLint("ParcelCreator")
class ManagePaymentOptionResponseModel(

    @SerializedName("payment_options")
    val paymentOptionScreenTemplates: ArrayList<PaymentsItemBaseModel>?

) : ResponseBaseModel()
