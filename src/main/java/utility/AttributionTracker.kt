/*
 * Sends at most one attribution event per process to the backend, gated by public flags. The
 * organic path, reached through setReferrerReady, fires only once launched, referrerReady and
 * installed are all true. sendAttribution may also be called directly with any source and payload.
 * The first send sets sent, and every later attempt returns without making a request.
 */
package utility

import com.google.gson.Gson
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager
import org.json.JSONObject

object AttributionTracker {
    @JvmField
    var referrerReady = false
    @JvmField
    var launched = false
    @JvmField
    var installed = false
    @JvmField
    var sent = false
    fun setReferrerReady(value: Boolean) {
        referrerReady = value
        sendOrganicIfReady()
    }

    fun setInstalled(value: Boolean) {
        // This flag is sticky: once true, it never goes back to false.
        if (!installed) installed = value
    }

    @Synchronized
    fun sendOrganicIfReady() {
        if (launched && referrerReady && !sent) {
            if (installed) {
                sendAttribution(AttributionSource.ORGANIC, null)
            }
        }
    }

    @Synchronized
    fun sendAttribution(source: AttributionSource, payload: JSONObject?) {
        if (sent) return
        val campaignData = CampaignData(
            source = source.name,
            installedAt = if (installed) (System.currentTimeMillis() / 1000).toInt() else null,
            type = if (installed) "APP_INSTALL" else "DEEPLINK_CLICK"
        )

        val json = Gson().toJson(campaignData)
        val jsonObject = JSONObject(json)
        // A null payload means the payload key is left out, following org.json put semantics.
        jsonObject.put("payload", payload)
        UcCommonRequestModel.Builder<ResponseBaseModel>()
            .withRequestContract(RequestContract.SendSourceData())
            .setHeaders(RequestManager.getInstance().headers)
            .setBodyJson(jsonObject)
            .build().execute()
        sent = true
    }

}
