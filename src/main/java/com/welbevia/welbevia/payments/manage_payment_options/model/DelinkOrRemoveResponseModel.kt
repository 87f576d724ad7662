package com.welbevia.welbevia.payments.manage_payment_options.model

import android.annotation.SuppressLint
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Reply to a delink or removal: the payment options left, the dialog to show and whether it was removed.
 */
@SuppressLint("ParcelCreator")
class DelinkOrRemoveResponseModel(
    val paymentOptionScreenTemplates: ArrayList<PaymentsItemBaseModel>?,
    val messageDialog: DelinkDialogModel?,
    val delinkStatus: Boolean?
) : ResponseBaseModel()
