package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What the subscription web view hands back to the screen that opened it (the plan or voucher picked
 * in the page, the message to show when it was dismissed). Written from its callers
 * (SubscriptionWebviewActivity builds it; CreateRequestActivity, CheckoutActivity and the
 * react-native SubscriptionWebViewHandler read it, the last two from its JSON form). The last two
 * values only the "dismissed" caller passes (null, false); their names are chosen here.
 */
@Parcelize
data class SubscriptionWebResponse(
    val planId: String? = null,
    val dismissMessage: String? = null,
    val isSubscriptionExtended: Boolean = false,
    val isNoPlanSelected: Boolean = false,
    val isRefreshRequired: Boolean = false,
    val voucherId: String? = null,
    val isVoucherSelected: Boolean = false,
    val voucherCode: String? = null,
    val isVoucherApplied: Boolean = false
) : Parcelable {
    // Set by the reader once it has taken a new plan id from a popped screen's result.
    var isPlanIdUpdated: Boolean = false
}
