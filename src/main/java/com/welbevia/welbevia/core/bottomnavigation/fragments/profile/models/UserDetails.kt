/*
 * Holds two optional strings that Gson fills from the customer_support_phone and cta_text JSON
 * keys, and makes them Parcelable so they can travel in a Bundle or Intent.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDetails(
        @SerializedName("customer_support_phone")
        val customerSupportPhone: String? = null,

        @SerializedName("cta_text")
        val ctaText: String? = null
): Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them, phone first and then CTA
     * text. Changing the order on only one side would swap the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerSupportPhone)
        parcel.writeString(ctaText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails = UserDetails(parcel)

        override fun newArray(size: Int): Array<UserDetails?> = arrayOfNulls(size)
    }
}
