/*
 * The device block of the user-info body: the platform name, the device id sent as android_id and
 * a nullable push id sent as gcm_id.
 */
package gardeVia.ucModels

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class DeviceParams constructor(
    @Expose
    @SerializedName("name") private val name: String,

    @Expose
    @SerializedName("android_id") private val deviceId: String,

    @Expose
    @SerializedName("gcm_id") private val gcmId: String?
) : Parcelable
