/*
 * Holds a company's display name, legal name and optional logo, filled by Gson from the JSON
 * fields "name", "legal_name" and "logo1", and made Parcelable so it can travel between Android
 * components. The parcel constructor must read the fields in the order writeToParcel writes them:
 * name, legal name, then logo.
 */
package com.welbevia.welbevia.compass.locationselection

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
     * Both strings are asserted non-null with !! to match the non-null properties, while the logo
     * is read with PictureObject's class loader and may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(PictureObject::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(legalName)
        parcel.writeParcelable(logo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyDetails> {
        override fun createFromParcel(parcel: Parcel): CompanyDetails {
            return CompanyDetails(parcel)
        }

        override fun newArray(size: Int): Array<CompanyDetails?> {
            return arrayOfNulls(size)
        }
    }
}
