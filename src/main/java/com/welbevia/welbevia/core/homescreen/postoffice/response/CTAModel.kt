/*
 * Holds the primary call-to-action data and implements Parcelable by hand, writing the single
 * CTAData field as a nested parcelable and reading it back in the companion CREATOR.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CTAModel(
    @SerializedName("primary")
    private val primary: CTAData
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads this one value back.
        parcel.writeParcelable(primary, 0)
    }

    companion object CREATOR: Parcelable.Creator<CTAModel> {
        override fun createFromParcel(parcel: Parcel): CTAModel {
            // A null entry or a value of another type makes this cast throw.
            return CTAModel(parcel.readParcelable<Parcelable>(CTAModel::class.java.classLoader) as CTAData)
        }

        override fun newArray(size: Int): Array<CTAModel?> {
            // Returns an array of nulls of the requested size.
            return arrayOfNulls(size)
        }
    }
}
