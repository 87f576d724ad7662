/*
 * Holds the content of a scratch card, read from JSON through the Gson key on each property and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel are
 * a pair: both must handle the seven fields in the same order, with matching read and write calls.
 * CREATOR sends unparcelling to that constructor. equals, hashCode and toString cover all seven
 * fields, so two cards are equal only when every field matches.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

class ScratchCardData(
        @SerializedName("icon") val icon: PictureObject?,
        @SerializedName("heading") val heading: TextModel?,
        @SerializedName("show_divider") val showDivider: Boolean,
        @SerializedName("title") val title: TextModel?,
        @SerializedName("subtitle") val subtitle: TextModel?,
        @SerializedName("reward_info") val rewardInfo: RewardInfo?,
        @SerializedName("is_cancelable") val isCancelable: Boolean?) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel wrote them, so adding or moving a field on
     * only one side shifts every later read. showDivider comes back true for any nonzero byte.
     * isCancelable becomes null when the stored value is null or is not a Boolean.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(PictureObject::class.java.classLoader),
            parcel.readParcelable(TextModel::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(TextModel::class.java.classLoader),
            parcel.readParcelable(TextModel::class.java.classLoader),
            parcel.readParcelable(RewardInfo::class.java.classLoader),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScratchCardData) return false

        if (icon != other.icon) return false
        if (heading != other.heading) return false
        if (showDivider != other.showDivider) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rewardInfo != other.rewardInfo) return false
        if (isCancelable != other.isCancelable) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a null icon adds 0 here
        // just as the fields below do. Each step multiplies by 31 and adds the next field; for
        // example, with every field null or false the result is 0.
        var result = icon.hashCode()
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (if (showDivider) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rewardInfo?.hashCode() ?: 0)
        result = 31 * result + (isCancelable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScratchCardData(icon=$icon, heading=$heading, showDivider=$showDivider, title=$title, subtitle=$subtitle," +
                " rewardInfo=$rewardInfo, isCancelable=$isCancelable)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(icon, flags)
        parcel.writeParcelable(heading, flags)
        parcel.writeByte(if (showDivider) 1 else 0)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subtitle, flags)
        parcel.writeParcelable(rewardInfo, flags)
        // writeValue stores a type tag with the value, so a null isCancelable comes back as null
        // rather than false.
        parcel.writeValue(isCancelable)
    }

    companion object CREATOR : Parcelable.Creator<ScratchCardData> {
        override fun createFromParcel(parcel: Parcel): ScratchCardData {
            return ScratchCardData(parcel)
        }

        override fun newArray(size: Int): Array<ScratchCardData?> {
            return arrayOfNulls(size)
        }
    }
}
