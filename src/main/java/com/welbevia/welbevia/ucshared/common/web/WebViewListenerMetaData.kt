/*
 * Carries an optional gift card id through an Android Parcel by hand. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.welbevia.welbevia.ucshared.common.web

import android.os.Parcel
import android.os.Parcelable

data class WebViewListenerMetaData(val giftCardId: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WebViewListenerMetaData> {
        override fun createFromParcel(parcel: Parcel): WebViewListenerMetaData {
            return WebViewListenerMetaData(parcel)
        }

        override fun newArray(size: Int): Array<WebViewListenerMetaData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null id survives the round trip, since writeString and readString both allow null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftCardId)
    }
}
