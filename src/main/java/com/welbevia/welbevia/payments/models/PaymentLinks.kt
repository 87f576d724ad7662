package com.welbevia.welbevia.payments.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The "payment_links" of a submit-or-create-request reply (PaymentsSubmitOrCreateRequestResponseModel), which
 * only carries it along with the rest of the reply.
 */
@Parcelize
class PaymentLinks : Parcelable
