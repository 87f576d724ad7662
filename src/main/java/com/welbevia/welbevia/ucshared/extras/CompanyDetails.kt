/*
 * Holds a company's name, legal name and optional logo, read by Gson and parcelled by hand.
 * writeToParcel and the Parcel constructor must use the same field order, because a Parcel is read
 * back by position.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class CompanyDetails(
    @SerializedName("name")
    val companyName: String,
    @SerializedName("legal_name")
    val legalName: String,
    @SerializedName("logo1")
    val logo: PictureObject?

) : Parcelable {

    /**
     * The !! calls throw if either name was written as null; only the logo may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(PictureObject::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(legalName)
        parcel.writeParcelable(logo, flags)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyDetails> {
        override fun createFromParcel(parcel: Parcel): CompanyDetails {
            return CompanyDetails(parcel)
        }

        override fun newArray(size: Int): Array<CompanyDetails?> {
            // Returns an empty array of the requested size, which the framework then fills.
            return arrayOfNulls(size)
        }
    }
}
