/*
 * Holds the reply to a user action, where Gson fills message and the optional bottom sheet from
 * the message and bottom_sheet keys. Parceling delegates to ResponseBaseModel first and then
 * appends the inherited isError flag, so the parcel constructor must read in that same order.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.send_user_action

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class SendUserActionResponseModel : ResponseBaseModel {

    @SerializedName("message")
    var message: String = ""

    @SerializedName("bottom_sheet")
    var bottomSheet: UserActionBottomSheetModel? = null

    /**
     * isError is read right after the base fields, mirroring writeToParcel; changing the order on
     * one side alone shifts every later read.
     */
    constructor(parcel: Parcel) : super(parcel) {
        isError = parcel.readBoolean()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeBoolean(isError)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendUserActionResponseModel> = object : Parcelable.Creator<SendUserActionResponseModel> {
            override fun createFromParcel(source: Parcel): SendUserActionResponseModel {
                return SendUserActionResponseModel(source)
            }

            override fun newArray(size: Int): Array<SendUserActionResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
