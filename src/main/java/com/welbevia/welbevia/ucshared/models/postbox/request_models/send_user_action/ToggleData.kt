/*
 * Carries the text and TapAction of the toggle in a user-action bottom sheet, parsed by Gson from
 * text and tap_action, both nullable.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.send_user_action

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.TapAction

data class ToggleData(
        @field:SerializedName("text")
        val text: String?,
        @field:SerializedName("tap_action")
        val tapAction: TapAction?
) : Parcelable {

    /**
     * Reads text and then tapAction, the order writeToParcel writes them; the TapAction class
     * loader lets the nested Parcelable be rebuilt.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(TapAction::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(tapAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ToggleData> {
        override fun createFromParcel(parcel: Parcel): ToggleData {
            return ToggleData(parcel)
        }

        override fun newArray(size: Int): Array<ToggleData?> {
            return arrayOfNulls(size)
        }
    }

}
