/*
 * Holds a ds_key and name pair read from JSON by Gson and parcels both as strings.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("ds_key") val dsKey: String,
    @SerializedName("name") val name: String
) : Parcelable {
    /**
     * Reads dsKey then name, matching writeToParcel; a null string in either slot throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dsKey)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = TemplateCreator()
    }

    class TemplateCreator : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            return Template(parcel)
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
