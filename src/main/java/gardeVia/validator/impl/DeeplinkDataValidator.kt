/*
 * Accepts the payload only when NotificationResultModelsParser.parseDeeplink yields a non-empty
 * string, and a null result rejects just as an empty one does.
 */
package gardeVia.validator.impl

import org.json.JSONObject
import gardeVia.NotificationResultModelsParser
import gardeVia.validator.BaseDataValidator

class DeeplinkDataValidator : BaseDataValidator() {
    override fun validate(data: JSONObject): Boolean {
        val deeplink = NotificationResultModelsParser.parseDeeplink(data.toString())
        return when {
            deeplink.isNullOrEmpty() -> false
            else -> true
        }
    }

}
