/*
 * Parcelable value holding a key and a file URL, written to and read from a parcel in that order.
 */
package com.welbevia.welbevia.ucshared.models.persistance.download_task

import android.os.Parcel
import android.os.Parcelable

data class DownloadMetaData(private val key: String, private val fileUrl: String) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them; a null string in the parcel
     * throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    fun getFileUrl() = fileUrl
    fun getKey() = key

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(key)
        writeString(fileUrl)
    }

    companion object CREATOR : Parcelable.Creator<DownloadMetaData> {
        override fun createFromParcel(parcel: Parcel) = DownloadMetaData(parcel)

        override fun newArray(size: Int): Array<DownloadMetaData?> = arrayOfNulls(size)
    }

}
