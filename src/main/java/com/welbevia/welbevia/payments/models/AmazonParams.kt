package com.welbevia.welbevia.payments.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The "amazon_params" of a submit-or-create-request reply (PaymentsSubmitOrCreateRequestResponseModel), which
 * only carries it along with the rest of the reply.
 */
@Parcelize
class AmazonParams : Parcelable
