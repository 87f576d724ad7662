/*
 * Wraps a list of prefill answers as one BasePrefillAnswerModel, so a collection can stand where a
 * single answer is expected, and parcels the list by hand with writeList and readArrayList.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable

data class CollectionPrefillModel(val prefillModelList: ArrayList<BasePrefillAnswerModel>) :
    BasePrefillAnswerModel(), Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode and writeToParcel ignore it and a
     * selection is lost after parceling.
     */
    var selected: Boolean = false

    /**
     * Rebuilds elements with the base class's loader; the unchecked cast assumes each element is a
     * BasePrefillAnswerModel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(BasePrefillAnswerModel::class.java.classLoader)
            as ArrayList<BasePrefillAnswerModel>
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionPrefillModel) return false

        if (prefillModelList != other.prefillModelList) return false

        return true
    }

    override fun hashCode(): Int {
        return prefillModelList.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(prefillModelList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionPrefillModel> {
        override fun createFromParcel(parcel: Parcel): CollectionPrefillModel {
            return CollectionPrefillModel(parcel)
        }

        override fun newArray(size: Int): Array<CollectionPrefillModel?> {
            return arrayOfNulls(size)
        }
    }
}
