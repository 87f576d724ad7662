/*
 * Gift card id, PIN and applied flag mapped by Gson with @Expose, and parcelled in the fixed order
 * id, pin, flag.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiftCardContext(
    @SerializedName("gift_card_id") @Expose val  giftCardId: String,
    @SerializedName("pin") @Expose val pin: String,
    @SerializedName("is_applied")@Expose val isApplied: Boolean
) : Parcelable {
    /**
     * The !! makes reading fail with a NullPointerException if either string was written as null,
     * because both fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readBoolean()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftCardId)
        parcel.writeString(pin)
        // Pairs with readBoolean in the constructor; the flag always goes last, after both
        // strings.
        parcel.writeBoolean(isApplied)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardContext> {
        override fun createFromParcel(parcel: Parcel): GiftCardContext {
            return GiftCardContext(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardContext?> {
            return arrayOfNulls(size)
        }
    }
}
