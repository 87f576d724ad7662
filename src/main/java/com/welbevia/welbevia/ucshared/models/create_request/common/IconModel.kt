/*
 * Holds an icon's text and colour, both nullable, which Gson reads from JSON and Android passes
 * between components as a Parcelable. The private Parcel constructor and writeToParcel must keep
 * the same field order, and the platform calls CREATOR to rebuild an instance.
 */
package com.welbevia.welbevia.ucshared.models.create_request.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.KParcelable

class IconModel(

    @SerializedName("icon_text") val iconText: String?,
    @SerializedName("icon_color") val iconColor: String?
) : KParcelable {

    /**
     * Reads iconText and then iconColor, matching the write order in writeToParcel, so swapping
     * either side would swap the two values.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IconModel

        if (iconText != other.iconText) return false
        if (iconColor != other.iconColor) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so with iconText null and iconColor "a" the result is 31*0 +
        // 97 = 97.
        var result = iconText?.hashCode() ?: 0
        result = 31 * result + (iconColor?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconText)
        dest.writeString(iconColor)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IconModel> = object : Parcelable.Creator<IconModel> {
            override fun createFromParcel(source: Parcel): IconModel {
                return IconModel(source)
            }

            override fun newArray(size: Int): Array<IconModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
