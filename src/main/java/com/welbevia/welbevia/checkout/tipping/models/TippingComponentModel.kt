/*
 * Gathers the whole tipping section: images, headings, the how-it-works block, the option list,
 * custom amount limits and the nested UI text models, along with mutable view state kept in body
 * properties. Gson fills the constructor properties from JSON. Parcelling flattens every nested
 * model into this one parcel by calling its writeToParcel directly, and the parcel constructor
 * rebuilds each one by calling its parcel constructor at the matching point. Nothing marks the
 * boundaries, so the read order must match the write order field by field, and a change in any
 * nested model's layout shifts everything after it.
 */
package com.welbevia.welbevia.checkout.tipping.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class TippingComponentModel(
        @SerializedName("focusDisplayImage")
        val focusDisplayImage: PictureObject,
        @SerializedName("heading")
        val heading: String,
        @SerializedName("subHeading")
        val subHeading: String,
        @SerializedName("howItWorks")
        val howItWorks: HowTippingWorks,
        @SerializedName("tippingOptions")
        val tippingOptions: List<TippingOption>,
        @SerializedName("isCustomAmountEnabled")
        val isCustomAmountEnabled: Boolean,
        @SerializedName("minAmount")
        val minAmount: Float,
        @SerializedName("maxAmount")
        val maxAmount: Float,
        @SerializedName("howItWorksImage")
        val howItWorksImage: PictureObject,
        @SerializedName("footerText")
        val footerText: String,
        @SerializedName("customTipUI") val customTipUI: CustomTipUI,
        @SerializedName("invalidAmountUI") val invalidAmountUI: InvalidAmountUI,
        @SerializedName("recurringComponent") val recurringComponent: RecurringComponent,
        @SerializedName("updateTipButtonText") val updateTipButtonText: String) : Parcelable {
    /**
     * The body properties below hold view state. They are not written to the parcel and are left
     * out of equals, hashCode and copy, so they return to these defaults after parcelling.
     */
    var tipSelected: Boolean = false
    var recurringSelected: Boolean = false
    var recurringEnabled: Boolean = false
    var howItWorksVisible: Boolean = false
    var selectedIndex: Int = 0
    var position: Int = 0
    var customOptionSelected: Boolean = false
    var customTipEnabled = false
    var defaultIndex = -1
    var maxPercent: Int = 100
    var maxTipAmount: Int = 500



    /**
     * Nested models are read inline with their own constructors rather than with readParcelable.
     * This matches the plain writeToParcel calls, so no class name is read between them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(TippingComponentModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            HowTippingWorks(parcel),
            // options are written as a count followed by each option, without per-item markers
            parcel.readInt().let { size ->
                ArrayList<TippingOption>(size).apply {
                    repeat(size) { add(TippingOption.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt() != 0,
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readParcelable(TippingComponentModel::class.java.classLoader),
            parcel.readString(),
            CustomTipUI(parcel),
            InvalidAmountUI(parcel),
            RecurringComponent(parcel),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(focusDisplayImage, flags)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // Nested writes get flags of 0, while the two images get the caller's flags through
        // writeParcelable.
        howItWorks.writeToParcel(parcel, 0)
        parcel.writeInt(tippingOptions.size)
        tippingOptions.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (isCustomAmountEnabled) 1 else 0)
        parcel.writeFloat(minAmount)
        parcel.writeFloat(maxAmount)
        parcel.writeParcelable(howItWorksImage, flags)
        parcel.writeString(footerText)
        customTipUI.writeToParcel(parcel, 0)
        invalidAmountUI.writeToParcel(parcel, 0)
        recurringComponent.writeToParcel(parcel, 0)
        parcel.writeString(updateTipButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TippingComponentModel> {
        override fun createFromParcel(parcel: Parcel): TippingComponentModel {
            return TippingComponentModel(parcel)
        }

        override fun newArray(size: Int): Array<TippingComponentModel?> {
            return arrayOfNulls(size)
        }
    }

}
