/*
 * Describes one review parsed from JSON, with its text, rating, category and reviewer, and passes
 * it between components as a Parcelable. Each class writes its fields in declaration order, and
 * its parcel constructor reads them back in that same order. The nested category and reviewer are
 * written as parcelables. isFirst has no JSON name and is a mutable flag that is carried through
 * the parcel.
 */
package com.welbevia.welbevia.core.luminosity.models.reviews

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.luminosity.models.LuminosityCategory

data class ReviewData(
        @SerializedName("text")
        val text: String?,
        @SerializedName("rating")
        val rating: Double?,
        @SerializedName("category")
        val category: LuminosityCategory?,
        @SerializedName("customer")
        val reviewer: Reviewer?,
        var isFirst: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Written as a Serializable so that a null rating survives the round trip; the constructor
        // casts it back to Double?.
        parcel.writeSerializable(rating)
        parcel.writeParcelable(category, flags)
        parcel.writeParcelable(reviewer, flags)
        parcel.writeBoolean(isFirst)
    }

    class ReviewDataCreator : Parcelable.Creator<ReviewData> {
        override fun createFromParcel(parcel: Parcel) = ReviewData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ReviewData>(size)
    }

    companion object {
        @JvmField val CREATOR = ReviewDataCreator()
    }

    /**
     * Reads values in the exact order writeToParcel wrote them, loading each nested object with
     * its own class's loader.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readSerializable() as Double?,
            parcel.readParcelable<LuminosityCategory>(LuminosityCategory::class.java.classLoader),
            parcel.readParcelable<Reviewer>(Reviewer::class.java.classLoader),
            parcel.readBoolean())

    /**
     * The reviewer's picture link and name; either may be null.
     */
    data class Reviewer(
            @SerializedName("profile_pic")
            val url: String?,
            @SerializedName("name")
            val name: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        // Writes url before name, which is the order the parcel constructor reads them.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(name)
        }

        class ReviewerCreator : Parcelable.Creator<Reviewer> {
            override fun createFromParcel(parcel: Parcel) = Reviewer(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Reviewer>(size)
        }

        companion object {
            @JvmField val CREATOR = ReviewerCreator()
        }

        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString())
    }
}
