/*
 * Reports this device to the server by putting the app version code, the OS release and the given
 * device and push ids into a user-info body, adding the shared request headers and running a
 * send-user-info request. The OS version is read again on each report, so nothing is kept between
 * calls.
 */
package gardeVia

import android.os.Build
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager
import gardeVia.ucModels.DeviceParams
import gardeVia.ucModels.UserInfoModel

internal class FireBaseServiceDataImp {

    val osVersion: String
        get() {
            val version = Build.VERSION.RELEASE
            // Falls back to an empty string, so the body never carries null for the OS version.
            return version ?: ""
        }


    /**
     * Sends the app version, OS version and device identifiers to the server.
     */
    fun sendDeviceInfo(gcmId: String?,
                       deviceId: String) {
        val appVersionCode = "" + AppUtil.getVersionCode()
        val osVersion = osVersion
        // A missing push id is sent as an empty string rather than null.
        val gcmIdOrEmpty = gcmId ?: ""
        val requestContract = RequestContract.SendUserInfo()
        val builder = UcCommonRequestModel.Builder<ResponseBaseModel>().withRequestContract(requestContract)
        builder.setHeaders(RequestManager.getInstance().headers)
                .setBody(UserInfoModel(appVersionCode,
                        deviceId,
                        "android",
                        osVersion,
                        DeviceParams("android", deviceId, gcmIdOrEmpty)
                )).build().execute()
    }

}
