/*
 * Reads the payload through getGson into BaseNotificationMetaData and accepts it only when
 * getRequestId returns a non-empty value, so a null metaData also rejects.
 */
package gardeVia.validator.impl

import org.json.JSONObject
import gardeVia.validator.BaseDataValidator
import gardeVia.validator.data.BaseNotificationMetaData

class RequestIdDataValidator : BaseDataValidator() {

    override fun validate(data: JSONObject): Boolean {
        val metaData = getGson().fromJson(
            data.toString(),
            BaseNotificationMetaData::class.java
        )
        return when {
            metaData?.getRequestId().isNullOrEmpty() -> false
            else -> true
        }
    }
}
