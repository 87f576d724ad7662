/*
 * Describes the user and device details sent as a request body: Gson writes each private field
 * under its SerializedName key, and Parcelize lets the same object travel between Android
 * components as a Parcelable.
 */
package gardeVia.ucModels

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

import kotlinx.android.parcel.Parcelize

@Parcelize
class UserInfoModel(
        @SerializedName("user_version_id") @Expose private val userVId: String,
        @SerializedName("android_id") @Expose private val deviceId: String,
        @SerializedName("name") @Expose private val android: String,
        @SerializedName("android_version") @Expose private val androidVersion: String,
        @SerializedName("device") @Expose private val deviceParams: DeviceParams
) : RequestBodyModel(), Parcelable
