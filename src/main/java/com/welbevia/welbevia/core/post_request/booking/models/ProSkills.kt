/*
 * Pairs an IconModel with a TextModel skill label, filled from the JSON keys icon and skill, and
 * passes them through a Parcel via KParcelable. writeToParcel stores icon then skill as nested
 * parcelables, and the Parcel constructor, reached through CREATOR, reads them back in that order,
 * each with its own class's loader.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.KParcelable
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel

data class ProSkills(
    @SerializedName("icon") val icon: IconModel?,
    @SerializedName("skill") val skill: TextModel?
): KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(IconModel::class.java.classLoader),
        parcel.readParcelable(TextModel::class.java.classLoader)
    )

    override fun describeContents(): Int = 0

    override fun toString(): String {
        // Labels the skill field as text, so log lines show text= rather than skill=.
        return "ProSkills(icon=$icon, text=$skill)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null icon or skill is written as a null marker and read back as null by
            // readParcelable.
            writeParcelable(icon, flags)
            writeParcelable(skill, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProSkills> = object : Parcelable.Creator<ProSkills> {
            override fun createFromParcel(parcel: Parcel): ProSkills = ProSkills(parcel)

            override fun newArray(size: Int): Array<ProSkills?> = arrayOfNulls(size)
        }
    }
}
