/*
 * Call-back status response carrying an optional message, with parceling generated by @Parcelize.
 */
package models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import kotlinx.android.parcel.Parcelize

@Parcelize
class RequestCallBackStatusResponseModel(@SerializedName("message") val message: String?) : ResponseBaseModel()
