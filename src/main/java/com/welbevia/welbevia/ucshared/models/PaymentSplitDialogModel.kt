package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the payment summary split dialog shows: a title and its rows. Written from its callers (checkout,
 * payment options, add card, payments), which pass PaymentSummary or PaymentSummarySplit rows; the dialog's
 * view holder draws either kind.
 */
@Parcelize
class PaymentSplitDialogModel(val title: String?, val paymentList: List<Parcelable>) : Parcelable
