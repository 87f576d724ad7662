/*
 * Call-back popup content made of title and subtitle texts plus primary and secondary buttons,
 * parsed by Gson and parceled by hand. writeToParcel and the Parcel constructor must use the same
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

class CallBackPopupDisplayData(
        @SerializedName("title") private val title: TextModel?,
        @SerializedName("sub_title") private val subTitle: TextModel?,
        @SerializedName("primary_cta") private val primaryCta: CallBackPopupDisplayCta?,
        @SerializedName("secondary_cta") private val secondaryCta: CallBackPopupDisplayCta?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four fields in a fixed order; a null field is written as a null marker and read
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subTitle, flags)
        parcel.writeParcelable(primaryCta, flags)
        parcel.writeParcelable(secondaryCta, flags)
    }

    /**
     * Reads in write order (title, subtitle, primary, secondary); reordering here would swap
     * values between fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(TextModel::class.java.classLoader),
            parcel.readParcelable(TextModel::class.java.classLoader),
            parcel.readParcelable(CallBackPopupDisplayCta::class.java.classLoader),
            parcel.readParcelable(CallBackPopupDisplayCta::class.java.classLoader))

    companion object CREATOR : Parcelable.Creator<CallBackPopupDisplayData> {
        override fun createFromParcel(parcel: Parcel): CallBackPopupDisplayData {
            return CallBackPopupDisplayData(parcel)
        }

        override fun newArray(size: Int): Array<CallBackPopupDisplayData?> {
            return arrayOfNulls(size)
        }
    }
}
