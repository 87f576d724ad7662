/*
 * Carries a scheduler error sheet's title, flow type and two CTAs, readable from JSON through Gson
 * names and passable in a Bundle as a Parcelable.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.errorstates

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.CtaModel
import com.welbevia.welbevia.ucshared.models.TextModel

data class SchedulerErrorStateBottomSheetModel(
        @SerializedName("title") val title: TextModel?,
        @SerializedName("flow_type") val flowType: String?,
        @SerializedName("primary_cta") val primary_cta: CtaModel?,
        @SerializedName("secondary_cta") val secondary_cta: CtaModel?
) : Parcelable {

    /**
     * The fields are read in the same order writeToParcel writes them: title, flow type, primary
     * CTA, then secondary CTA. Both methods must change together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<TextModel>(TextModel::class.java.classLoader)!!,
            parcel.readString(),
            parcel.readParcelable<CtaModel>(CtaModel::class.java.classLoader)!!,
            parcel.readParcelable<CtaModel>(CtaModel::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeString(flowType)
        parcel.writeParcelable(primary_cta, flags)
        parcel.writeParcelable(secondary_cta, flags)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcel looks up
     * to rebuild instances, for example by getParcelable in the sheet's readArguments.
     */
    companion object CREATOR : Parcelable.Creator<SchedulerErrorStateBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): SchedulerErrorStateBottomSheetModel {
            return SchedulerErrorStateBottomSheetModel(parcel)
        }

        override fun newArray(size: Int): Array<SchedulerErrorStateBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }
}
