/*
 * Holds a reward's title and subtitle as nullable TextModel values that Gson fills from
 * reward_title and reward_subtitle, and that Android components pass to each other through a
 * Parcel.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RewardInfo(
    @SerializedName("reward_title")
    val rewardTitle: TextModel?,
    @SerializedName("reward_subtitle")
    val rewardSubtitle: TextModel?
):Parcelable {
    /**
     * Reads the title and then the subtitle, matching the order writeToParcel uses. TextModel's
     * class loader lets the nested values be rebuilt, and null entries come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TextModel::class.java.classLoader),
        parcel.readParcelable(TextModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(rewardTitle, flags)
        parcel.writeParcelable(rewardSubtitle, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardInfo> {
        override fun createFromParcel(parcel: Parcel): RewardInfo {
            return RewardInfo(parcel)
        }

        override fun newArray(size: Int): Array<RewardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
