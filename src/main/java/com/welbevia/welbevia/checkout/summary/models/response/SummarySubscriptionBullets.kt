/*
 * Describes one styled bullet: its text with colour, weight and size, plus an optional action,
 * icon and action data, parsed from JSON by Gson and copied through a Parcel. The constructor that
 * takes a Parcel reads values in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import com.welbevia.welbevia.ucshared.models.subscription.SummaryCtaAction
import com.welbevia.welbevia.ucshared.models.subscription.SummaryCtaActionData

data class SummarySubscriptionBullets(
    @SerializedName("text")
    val text: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("font_weight")
    val fontWeight: String?,
    @SerializedName("font_size")
    val fontSize: Int,
    @SerializedName("action")
    val action: SummaryCtaAction?,
    @SerializedName("icon")
    val icon: IconModel?,
    @SerializedName("action_data")
    val actionData: SummaryCtaActionData?,
) : Parcelable {
    /**
     * Declared outside the primary constructor, so it is excluded from equals, hashCode and copy,
     * and it is not written to the parcel; a restored bullet starts unselected.
     */
    var selected: Boolean = false

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readValue(Int::class.java.classLoader)?.let { SummaryCtaAction.values()[it as Int] },
        source.readParcelable<IconModel>(IconModel::class.java.classLoader),
        source.readParcelable<SummaryCtaActionData>(SummaryCtaActionData::class.java.classLoader),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(fontWeight)
        dest.writeInt(fontSize)
        dest.writeValue(action?.ordinal)
        // writeParcelable records a null icon or actionData, which the nullable readParcelable
        // calls in the constructor read back as null.
        dest.writeParcelable(icon, 0)
        dest.writeParcelable(actionData, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummarySubscriptionBullets> = object : Parcelable.Creator<SummarySubscriptionBullets> {
            override fun createFromParcel(source: Parcel): SummarySubscriptionBullets {
                return SummarySubscriptionBullets(source)
            }

            override fun newArray(size: Int): Array<SummarySubscriptionBullets?> {
                return arrayOfNulls(size)
            }
        }
    }
}
