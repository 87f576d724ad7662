package com.welbevia.welbevia.ucshared.models

/** The payment split dialog's title and the rows it lists. */
data class PaymentSplitDialogModel(val title: String, val splits: List<PaymentSummarySplit>)
