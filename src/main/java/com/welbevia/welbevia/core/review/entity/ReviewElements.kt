/*
 * Pairs a list of template names with a data store object, mapped from JSON and made Parcelable in
 * a fixed order: the string list first, then the data store.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReviewElements() : Parcelable {
    @SerializedName("templates")
    var templates: ArrayList<String>? = null

    @SerializedName("data_store")
    var dataStore: DataStore? = null

    constructor(parcel: Parcel) : this() {
        // createStringArrayList mirrors writeStringList, so a null templates list round-trips as
        // null rather than as an empty list.
        templates = parcel.createStringArrayList()
        dataStore = parcel.readParcelable(DataStore::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(templates)
        parcel.writeParcelable(dataStore, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewElements> {
        override fun createFromParcel(parcel: Parcel): ReviewElements {
            return ReviewElements(parcel)
        }

        override fun newArray(size: Int): Array<ReviewElements?> {
            return arrayOfNulls(size)
        }
    }

}
