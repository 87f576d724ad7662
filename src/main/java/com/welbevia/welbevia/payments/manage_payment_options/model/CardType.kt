package com.welbevia.welbevia.payments.manage_payment_options.model

import com.google.gson.annotations.SerializedName

/** The kind of card an EMI plan is offered on. */
enum class CardType {
    @SerializedName("credit") CREDIT,
    @SerializedName("debit") DEBIT
}
