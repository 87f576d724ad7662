/*
 * Models one saved UPI virtual payment address with its image path and selection flags, filled
 * from JSON by Gson and passed between components as a Parcelable. The Parcel constructor reads
 * the five fields in the same order that writeToParcel writes them.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavedVpaModel(
        @Expose
        @SerializedName("vpa")
        var vpaText : String?,
        @Expose
        @SerializedName("image_path")
        var imagePath : String?,

        var isSelected : Boolean,
        @Expose
        @SerializedName("pre_selected")
        var preSelected : Boolean,
        @Expose
        @SerializedName("is_disable")
        var isDisable : Boolean

) : Parcelable {
    /**
     * Each boolean is read from one byte, true when non-zero, in the position writeToParcel gave
     * it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vpaText)
        parcel.writeString(imagePath)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (preSelected) 1 else 0)
        parcel.writeByte(if (isDisable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedVpaModel> {
        override fun createFromParcel(parcel: Parcel): SavedVpaModel {
            return SavedVpaModel(parcel)
        }

        override fun newArray(size: Int): Array<SavedVpaModel?> {
            return arrayOfNulls(size)
        }
    }
}
