/*
 * Holds one block of the checkout summary response, which Gson fills from JSON through the
 * serialized names, and passes it between Android components as a Parcelable. A Parcel stores
 * values by position, not by name, so writeToParcel and the Parcel constructor must handle the
 * seven fields in the same order. CREATOR is what the framework uses to rebuild instances.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.Icon

data class DataXXX(@SerializedName("cta") val ctaText: CtaText?, @SerializedName("duration")val duration: Name?, @SerializedName("price") val price: Name? , @SerializedName("title") val title: Name?, @SerializedName("icon") val icon: Icon? , @SerializedName("bullets") val bullets: MutableList<SummarySubscriptionBullets>?, @SerializedName("plan_id") val planId: String?):Parcelable
{
    // Reads the fields back in exactly the order writeToParcel wrote them. A nested object or
    // bullets list that was written as null is read back as null, which matches the nullable
    // parameters.
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CtaText::class.java.classLoader),
        parcel.readParcelable(Name::class.java.classLoader),
            parcel.readParcelable(Name::class.java.classLoader),
            parcel.readParcelable(Name::class.java.classLoader),
            parcel.readParcelable(Icon::class.java.classLoader),
            parcel.createTypedArrayList(SummarySubscriptionBullets.CREATOR),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ctaText,flags)
        parcel.writeParcelable(duration, flags)
        parcel.writeParcelable(price, flags)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(icon, flags)
        parcel.writeTypedList(bullets)
        parcel.writeString(planId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataXXX> {
        override fun createFromParcel(parcel: Parcel): DataXXX {
            return DataXXX(parcel)
        }

        override fun newArray(size: Int): Array<DataXXX?> {
            return arrayOfNulls(size)
        }
    }
}
