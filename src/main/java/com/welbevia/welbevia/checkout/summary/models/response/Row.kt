package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One line of an items breakup: what it is and its price text. */
data class Row(
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Row> {
        override fun createFromParcel(source: Parcel) = Row(source.readString(), source.readString())
        override fun newArray(size: Int): Array<Row?> = arrayOfNulls(size)
    }
}
