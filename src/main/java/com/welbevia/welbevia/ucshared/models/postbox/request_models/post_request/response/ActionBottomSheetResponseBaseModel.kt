/*
 * Response that carries a message. It extends ResponseBaseModel's parcel format by appending the
 * inherited isError flag after the base fields.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.post_request.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class ActionBottomSheetResponseBaseModel(parcel: Parcel) : ResponseBaseModel(parcel) {

    /**
     * Set only from JSON, and never written to or read from the parcel, so an unparcelled copy
     * keeps the empty default.
     */
    @SerializedName("message")
    var message: String = ""

    init {

        // Runs after ResponseBaseModel(parcel) has read the base fields, so this reads the boolean
        // that writeToParcel appends after super's output.
        isError = parcel.readBoolean()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        parcel.writeBoolean(isError)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionBottomSheetResponseBaseModel> =
            object : Parcelable.Creator<ActionBottomSheetResponseBaseModel> {
                override fun createFromParcel(source: Parcel): ActionBottomSheetResponseBaseModel =
                    ActionBottomSheetResponseBaseModel(source)

                override fun newArray(size: Int): Array<ActionBottomSheetResponseBaseModel?> = arrayOfNulls(size)
            }
    }
}
