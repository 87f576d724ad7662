/*
 * Wraps a bookings status response parsed by Gson: a type string, the bookings data, a list of
 * active chats and a blocker widget, all nullable and private.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName
import com.welbevia.chat.ChatDataModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import kotlinx.android.parcel.Parcelize

@Parcelize
class BookingsStatusResponseModel(@SerializedName("type") private val type: String?,
                                  @SerializedName("data") private val data: BookingsStatusResponseData?,
                                  @SerializedName("active_chats") private val chatList: List<ChatDataModel>?,
                                  @SerializedName("blockerWidget") private var blockerWidget: BlockerWidget?) : ResponseBaseModel() {

    /**
     * Overwrites the parsed widget; passing null clears it.
     */
    fun setBlockerWidget(blockerWidget: BlockerWidget?) {
        this.blockerWidget = blockerWidget
    }
}
