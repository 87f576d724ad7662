package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

/** One row of a two-lines-with-icon summary item: icon, title and subtitle (as InfoListItem). */
data class RowXX(
    @SerializedName("image") val image: PictureObject?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(image, flags)
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RowXX> {
            override fun createFromParcel(source: Parcel) = RowXX(
                source.readParcelable(RowXX::class.java.classLoader), source.readString(), source.readString())
            override fun newArray(size: Int): Array<RowXX?> = arrayOfNulls(size)
        }
    }
}
