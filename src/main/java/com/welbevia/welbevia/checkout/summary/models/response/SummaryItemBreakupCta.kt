/*
 * Holds the call-to-action text, underline flag, optional action and auto-add flag from JSON, and
 * round-trips them through a Parcel in a fixed field order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.subscription.SummaryCtaAction

data class SummaryItemBreakupCta(
    @SerializedName("text")
    val text: String?,
    @SerializedName("show_underlined_text")
    val showUnderlinedText: Boolean,
    @SerializedName("action")
    val action: SummaryCtaAction?,
    @SerializedName("is_auto_added")
    val isAutoAdded: Boolean
) : Parcelable {

    /**
     * Booleans travel as 1 or 0 ints, and the action travels as its enum ordinal boxed by
     * writeValue, so null stays null and, say, ordinal 2 is read back as values()[2].
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt() == 1,
        source.readValue(Int::class.java.classLoader)?.let { SummaryCtaAction.values()[it as Int] },
        source.readInt() == 1
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(if (showUnderlinedText) 1 else 0)
        // Storing the ordinal ties the parcel to the enum's declaration order, so reordering
        // SummaryCtaAction constants changes what is restored.
        dest.writeValue(action?.ordinal)
        dest.writeInt(if (isAutoAdded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryItemBreakupCta> = object : Parcelable.Creator<SummaryItemBreakupCta> {
            override fun createFromParcel(source: Parcel): SummaryItemBreakupCta {
                return SummaryItemBreakupCta(source)
            }

            override fun newArray(size: Int): Array<SummaryItemBreakupCta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
