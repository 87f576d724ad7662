/*
 * Carries a list of State entries and a scratch card id, read from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor must read in the same order
 * writeToParcel writes: the typed list first, then the id string. Equality and hashing use both
 * fields, and the list is compared entry by entry.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ScratchCardInfo(
        @SerializedName("states") val states: List<State>?,
        @SerializedName("scratch_card_id") val scratchCardId: String?) : Parcelable {

    /**
     * createTypedArrayList rebuilds each entry through State.CREATOR. It returns null when
     * writeTypedList was given a null list, so a missing states list stays null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(State.CREATOR),
            parcel.readString()) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScratchCardInfo) return false

        if (states != other.states) return false
        if (scratchCardId != other.scratchCardId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = states?.hashCode() ?: 0
        result = 31 * result + (scratchCardId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScratchCardInfo(states=$states, scratchCardId=$scratchCardId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(states)
        parcel.writeString(scratchCardId)
    }

    companion object CREATOR : Parcelable.Creator<ScratchCardInfo> {
        override fun createFromParcel(parcel: Parcel): ScratchCardInfo {
            return ScratchCardInfo(parcel)
        }

        override fun newArray(size: Int): Array<ScratchCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
