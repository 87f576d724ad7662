/*
 * Holds a call-to-action pair of nullable text and action strings, filled by Gson through the
 * serialized names and passed between Android components as a Parcelable. Equality, hashing and
 * toString cover both fields, as a data class would.
 */
package com.welbevia.welbevia.ucshared.models.warranty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WarrantyCta(
    @SerializedName("text") val text: String?,
    @SerializedName("action") val action: String?
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, text first and then action;
     * changing the order on one side only would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarrantyCta) return false

        if (text != other.text) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Null fields count as 0, so an instance with both fields null hashes to 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "WarrantyCta(text=$text, action=$action)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(action)
    }

    companion object CREATOR : Parcelable.Creator<WarrantyCta> {
        override fun createFromParcel(parcel: Parcel): WarrantyCta {
            return WarrantyCta(parcel)
        }

        override fun newArray(size: Int): Array<WarrantyCta?> {
            return arrayOfNulls(size)
        }
    }

}
