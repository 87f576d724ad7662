package com.welbevia.welbevia.payments.requests.autopay

import com.google.gson.annotations.SerializedName

/** The auto-pay choice a card payment sends (the key is the card's AutoPayConfig one). */
data class AutoPayRequest(@SerializedName("user_selected_auto_pay") val userSelectedAutoPay: Boolean?)
