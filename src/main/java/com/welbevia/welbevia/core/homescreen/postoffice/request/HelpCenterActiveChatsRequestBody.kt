/*
 * Request body that adds a single chatType value, under the JSON key "chatType", on top of
 * RequestBodyModel.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.request

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

class HelpCenterActiveChatsRequestBody(@SerializedName("chatType") private val chatType:String) : RequestBodyModel()
