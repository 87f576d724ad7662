package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.parcelize.Parcelize

/**
 * One state of a scratch card (its name is a [ScratchCardState] name) and what the card shows in it.
 */
class State(
        @SerializedName("state_name") private val stateName: String?,
        @SerializedName("data") private val data: StateData?) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(StateData::class.java.classLoader))

    fun stateName(): String? = stateName

    fun data(): StateData? = data

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateName)
        parcel.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State = State(parcel)

        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
}

@Parcelize
class StateData(
        @SerializedName("heading") private val heading: String? = null,
        @SerializedName("title") private val title: String? = null,
        @SerializedName("subtitle") private val subtitle: String? = null,
        @SerializedName("icon") private val icon: PictureObject? = null,
        @SerializedName("show_separator") private val showSeparator: Boolean = false,
        @SerializedName("is_dismissible") private val isDismissible: Boolean? = null,
        @SerializedName("reward_info") private val rewardInfo: RewardInfo? = null) : Parcelable {

    fun heading(): String? = heading
    fun title(): String? = title
    fun subtitle(): String? = subtitle
    fun icon(): PictureObject? = icon
    fun showSeparator(): Boolean = showSeparator
    fun isDismissible(): Boolean? = isDismissible
    fun rewardInfo(): RewardInfo? = rewardInfo
}

