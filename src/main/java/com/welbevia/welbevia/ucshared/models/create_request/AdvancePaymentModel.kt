/*
 * Holds an advance payment card's lock flag, heading and button texts, bullet list and amount,
 * filled by Gson from the serialized names and passed between components through a hand-written
 * Parcelable. The parcel constructor reads fields in the same order writeToParcel writes them, and
 * CREATOR sends unparceling through that constructor. isUnlocked starts from showLocked and may
 * change later, but it is not parceled, so a parcel copy recomputes it from showLocked.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data model for an advance payment card.
 */
class AdvancePaymentModel(
    @SerializedName("show_locked") private val showLocked: Boolean?,
    @SerializedName("heading_text_1") private val headingText1: String?,
    @SerializedName("heading_text_2") private val headingText2: String?,
    @SerializedName("cta_text") private val ctaText: String?,
    @SerializedName("bullets_details_list") private val bulletList: ArrayList<BulletModel>?,
    @SerializedName("advance_amount") private val advancePaymentAmount: Number?
) : Parcelable {
    /** Open to book: it never showed locked, or the customer unlocked it. */
    var isUnlocked = showLocked != true
    val infoText get() = headingText1
    val amount get() = advancePaymentAmount

    /**
     * readValue keeps a null showLocked as null, readArrayList rebuilds bullets with BulletModel's
     * class loader, and readSerializable yields the amount as a Number or null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readArrayList(BulletModel::class.java.classLoader) as ArrayList<BulletModel>?,
        parcel.readSerializable() as Number?
    )

    /**
     * Order must match the parcel constructor exactly, since moving one write shifts every later
     * read; writeValue tags the Boolean so null survives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(showLocked)
        parcel.writeString(headingText1)
        parcel.writeString(headingText2)
        parcel.writeString(ctaText)
        parcel.writeList(bulletList)
        parcel.writeSerializable(advancePaymentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR by name when unparceling; newArray only allocates a
     * null-filled array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<AdvancePaymentModel> {
        override fun createFromParcel(parcel: Parcel): AdvancePaymentModel {
            return AdvancePaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<AdvancePaymentModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares only the six constructor fields, so an unlocked card equals a locked one holding
     * the same data.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvancePaymentModel) return false

        if (showLocked != other.showLocked) return false
        if (headingText1 != other.headingText1) return false
        if (headingText2 != other.headingText2) return false
        if (ctaText != other.ctaText) return false
        if (bulletList != other.bulletList) return false
        if (advancePaymentAmount != other.advancePaymentAmount) return false

        return true
    }

    /**
     * Folds the same six fields as equals with the multiply-by-31 step, each null adding 0, so
     * equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = showLocked?.hashCode() ?: 0
        result = 31 * result + (headingText1?.hashCode() ?: 0)
        result = 31 * result + (headingText2?.hashCode() ?: 0)
        result = 31 * result + (ctaText?.hashCode() ?: 0)
        result = 31 * result + (bulletList?.hashCode() ?: 0)
        result = 31 * result + (advancePaymentAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdvancePaymentModel(showLocked=$showLocked, headingText1=$headingText1, headingText2=$headingText2, ctaText=$ctaText, bulletList=$bulletList, advancePaymentAmount=$advancePaymentAmount)"
    }
}
