/*
 * Carries the headings, info text, flags and two bottom-sheet contents for an auto-pay screen,
 * parsed from snake_case JSON keys and passed between Android components as a Parcelable. Each
 * nullable Boolean or nested object is written as a presence int followed by its value only when
 * present, and createFromParcel reads the fields back in the same order. Adding, removing or
 * reordering a field in one method without the other shifts every later read.
 */
package com.welbevia.welbevia.payments.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisplayContent(

    @field:SerializedName("heading")
    val heading: String?,

    @field:SerializedName("sub_heading")
    val subHeading: String?,

    @field:SerializedName("info_text")
    val infoText: String?,

    @field:SerializedName("show_info_button")
    val showInfoButton: Boolean?,

    @field:SerializedName("info_bottom_sheet_content")
    val infoBottomSheetContent: BottomSheetContent?,

    @field:SerializedName("reconsider_bottom_sheet_content")
    val reconsiderBottomSheetContent: BottomSheetContent?,

    @field:SerializedName("show_auto_pay_info")
    val showAutoPayInfo: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(infoText)
        // A Boolean? is stored as up to two ints so that null survives: null writes 0, true writes
        // 1 then 1, and false writes 1 then 0.
        if (showInfoButton != null){
            parcel.writeInt(1)
            parcel.writeInt(if (showInfoButton) 1 else 0)
        }
        else
            parcel.writeInt(0)
        if (infoBottomSheetContent != null){
            parcel.writeInt(1)
            // The nested content is written inline, not through writeParcelable, so the reader
            // must call BottomSheetContent.CREATOR directly, as createFromParcel does.
            infoBottomSheetContent.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
        if (reconsiderBottomSheetContent != null){
            parcel.writeInt(1)
            reconsiderBottomSheetContent.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
        if (showAutoPayInfo != null){
            parcel.writeInt(1)
            parcel.writeInt(if (showAutoPayInfo) 1 else 0)
        }
        else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayContent> {
        override fun createFromParcel(parcel: Parcel): DisplayContent {
            return DisplayContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { BottomSheetContent.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { BottomSheetContent.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 })
        }

        override fun newArray(size: Int): Array<DisplayContent?> {
            return arrayOfNulls(size)
        }
    }
}
