/*
 * Holds the details for a payment: request id, invoice amount and id, plan id, category key and an
 * optional gift-card context. It implements Parcelable so it can be written to and rebuilt from a
 * Parcel. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them. CREATOR rebuilds instances from a Parcel. The getters below store nothing; each returns a
 * stored field or null.
 */
package com.welbevia.welbevia.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.ucshared.models.GiftCardContext

data class PaymentsActivityModel(
    val preOrPostRequestId: String?,
    val invoiceAmount: Double,
    val invoiceId: String?,
    val subscriptionPlanId: String?,
    val categoryKey: String,
    val giftCardContext: GiftCardContext?
) : Parcelable {
    /**
     * Reads fields by position, so the order must match writeToParcel. A null categoryKey in the
     * parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readParcelable(GiftCardContext::class.java.classLoader)
    )

    /** The older payment screen's names: the request it pays (a booking), its service and plan; no cart once the request is made. */
    val requestId: String? get() = preOrPostRequestId
    /**
     * Returns the same value as requestId.
     */
    val bookingId: String? get() = preOrPostRequestId
    val serviceName: String get() = categoryKey
    val subscriptionInfo: String? get() = subscriptionPlanId
    val cartId: String? get() = null
    val cartItems: List<Any?>? get() = null

    /**
     * Any field added here must be read at the same point in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preOrPostRequestId)
        parcel.writeDouble(invoiceAmount)
        parcel.writeString(invoiceId)
        parcel.writeString(subscriptionPlanId)
        parcel.writeString(categoryKey)
        parcel.writeParcelable(giftCardContext, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable framework
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PaymentsActivityModel> {
        override fun createFromParcel(parcel: Parcel): PaymentsActivityModel {
            return PaymentsActivityModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentsActivityModel?> {
            return arrayOfNulls(size)
        }
    }

}
