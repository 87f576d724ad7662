package com.welbevia.plugins.data.impl

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.plugins.data.BasePluginCapabilityData
import org.json.JSONObject

/**
 * An incoming call: its notification and the call's params (the push meta data). Parcelled so the
 * heads-up service and call screens receive it in their extras.
 */
data class CallReceiverPluginData(
    val notificationData: CallNotificationData?,
    val params: JSONObject?
) : BasePluginCapabilityData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(notificationData, flags)
        parcel.writeString(params?.toString())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CallReceiverPluginData> {
        override fun createFromParcel(parcel: Parcel): CallReceiverPluginData {
            val notificationData: CallNotificationData? =
                parcel.readParcelable(CallNotificationData::class.java.classLoader)
            val params = parcel.readString()?.let { JSONObject(it) }
            return CallReceiverPluginData(notificationData, params)
        }

        override fun newArray(size: Int): Array<CallReceiverPluginData?> = arrayOfNulls(size)
    }
}
