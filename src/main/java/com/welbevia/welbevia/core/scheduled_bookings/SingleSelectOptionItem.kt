/*
 * One selectable option read from JSON: a title, subtitle, optional DateInfo, a list of info
 * strings and two action keys. Beside these it keeps screen state (selected, selectionLabel,
 * selectionKey) and a randomId that the list adapter diffs on. Only the six constructor fields are
 * parceled and compared in equals and hashCode, so the screen state and the id are neither carried
 * across a parcel nor part of equality.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

import kotlin.random.Random

class SingleSelectOptionItem(
        @SerializedName("title")
        val title: TextModel? = null,
        @SerializedName("subtitle")
        val subTitle: String? = null,
        @SerializedName("date_info")
        val dateInfo: DateInfo? = null,
        @SerializedName("info_list")
        val infoList: ArrayList<String>? = null,
        @SerializedName("cta_action_key")
        val ctaActionKey: String? = null,
        @SerializedName("actionKey")
        val actionKey: String? = null
) : Parcelable {
    /**
     * Drawn fresh for every instance, so an item rebuilt from a parcel gets a new id even though
     * it equals the one written.
     */
    val randomId = Random.nextInt()
    var selected = false
    var selectionLabel: String? = null
    var selectionKey : String? = null

    constructor(parcel: Parcel) : this(
            parcel.readParcelable(TextModel::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(DateInfo::class.java.classLoader),
            parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>?,
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the parcel constructor exactly: TextModel, subtitle, DateInfo,
     * info list, then the two keys.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeString(subTitle)
        parcel.writeParcelable(dateInfo, flags)
        parcel.writeList(infoList)
        parcel.writeString(ctaActionKey)
        parcel.writeString(actionKey)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleSelectOptionItem) return false

        // randomId and the selection state are ignored here, so two items equal by this method can
        // still be separate rows to the adapter.
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (dateInfo != other.dateInfo) return false
        if (infoList != other.infoList) return false
        if (ctaActionKey != other.ctaActionKey) return false
        if (actionKey != other.actionKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (dateInfo?.hashCode() ?: 0)
        result = 31 * result + (infoList?.hashCode() ?: 0)
        result = 31 * result + (ctaActionKey?.hashCode() ?: 0)
        result = 31 * result + (actionKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SingleSelectOptionItem(title=$title, subTitle=$subTitle, dateInfo=$dateInfo, infoList=$infoList, ctaActionKey=$ctaActionKey, actionKey=$actionKey)"
    }


    companion object CREATOR : Parcelable.Creator<SingleSelectOptionItem> {
        override fun createFromParcel(parcel: Parcel): SingleSelectOptionItem {
            return SingleSelectOptionItem(parcel)
        }

        override fun newArray(size: Int): Array<SingleSelectOptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
