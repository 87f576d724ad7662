package com.welbevia.welbevia.payments.manage_payment_options.model

import com.google.gson.annotations.SerializedName

/**
 * The message_dialog of a delink or removal reply, shown once the removal is done.
 */
data class DelinkDialogModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("positive_btn") val positiveBtn: String? = null,
    @SerializedName("image") val image: String? = null
)
