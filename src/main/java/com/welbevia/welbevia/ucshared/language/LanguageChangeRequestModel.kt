/*
 * Language change request body: the language is serialized as "language", and the device id and
 * version values are passed to BodyBaseModel.
 */
package com.welbevia.welbevia.ucshared.language

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

data class LanguageChangeRequestModel(@SerializedName("language") private val language:String, val mDeviceId:String, val mVersionName:String, val mVersionCode: String): BodyBaseModel(mDeviceId, mVersionName, mVersionCode) {
}
