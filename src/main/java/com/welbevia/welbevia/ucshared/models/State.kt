/*
 * Holds one scratch-card state from state_name and data, returns both through accessor functions,
 * and crosses component boundaries as a Parcelable.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One state of a scratch card: its name (a ScratchCardState name) and what the card shows in it.
 */
class State(
        @SerializedName("state_name") private val stateName: String?,
        @SerializedName("data") private val data: ScratchCardData?) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them, name first and then data;
     * ScratchCardData's class loader lets the nested parcelable be rebuilt.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(ScratchCardData::class.java.classLoader))

    fun stateName() = stateName

    fun data() = data

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateName)
        parcel.writeParcelable(data, flags)
    }

    /**
     * Because the companion is named CREATOR, it becomes the static CREATOR field that Android
     * reads to rebuild a State from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            return State(parcel)
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }
}
