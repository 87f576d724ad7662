/*
 * Accepts the payload only when both category and categoryKey parse as non-empty, so a null parse
 * result or either field missing rejects it.
 */
package gardeVia.validator.impl

import org.json.JSONObject
import gardeVia.NotificationResultModelsParser
import gardeVia.validator.Validator

class LuminosityDataValidator : Validator<JSONObject> {

    override fun validate(data: JSONObject): Boolean {
        val parsedData = NotificationResultModelsParser.parseLuminosityModel(data.toString())
        return when {
            parsedData?.category.isNullOrEmpty() || parsedData?.categoryKey.isNullOrEmpty() -> false
            else -> true
        }
    }

}
