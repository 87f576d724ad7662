/*
 * Describes one tip choice: an amount, a currency code, whether it starts selected, an optional
 * prefix image and optional extra fields. Each nullable Boolean or Int field is parcelled as a
 * presence int, followed by the value only when it is present. The parcel constructor reads the
 * presence int first to decide whether to read a value, so both sides must stay in step.
 */
package com.welbevia.welbevia.checkout.tipping.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class TippingOption(
        @SerializedName("amount")
        val amount : Float,
        @SerializedName("currency")
        val currencyCode: String,
        @SerializedName("isSelected")
        val isSelectedOption : Boolean,
        @SerializedName("prefixImage")
        val prefixImage : PictureObject?,
        @SerializedName("isCustomOption")
        val isCustomOption: Boolean?,
        @SerializedName("subText")
        val subText: String?,
        @SerializedName("subTextColor")
        val subTextColor: String?,
        @SerializedName("prefixImageUnicode")
        val prefixImageUnicode: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readParcelable<PictureObject>(TippingOption::class.java.classLoader),
        parcel.readInt().let{ 
            // For example, a false flag arrives as 1 then 0 and reads as false, while a null flag
            // arrives as 0 alone and no second int is read.
            if(it != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let{
            if (it != 0) parcel.readInt() else null
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(amount)
        parcel.writeString(currencyCode)
        parcel.writeInt(if (isSelectedOption) 1 else 0)
        // writeParcelable accepts a null image and readParcelable then returns null, so no
        // presence int is needed here.
        parcel.writeParcelable(prefixImage, flags)
        isCustomOption.let {
            if (isCustomOption != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isCustomOption!!) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(subText)
        parcel.writeString(subTextColor)
        // For a value of 42 the parcel gets 1 then 42; for null it gets only 0.
        prefixImageUnicode.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TippingOption> {
        override fun createFromParcel(parcel: Parcel): TippingOption {
            return TippingOption(parcel)
        }

        override fun newArray(size: Int): Array<TippingOption?> {
            return arrayOfNulls(size)
        }
    }
}
