/*
 * Accepts a notification payload only when its parsed categoryList is non-empty and
 * AppUtil.isListNotEmpty accepts the list split on commas with surrounding spaces trimmed, so "a ,
 * b" becomes ["a", "b"].
 */
package gardeVia.validator.impl

import com.welbevia.welbevia.core.common.util.AppUtil
import org.json.JSONObject
import gardeVia.NotificationResultModelsParser
import gardeVia.validator.Validator

class CategoriesListDataValidator : Validator<JSONObject> {

    override fun validate(data: JSONObject): Boolean {
        val parsedData = NotificationResultModelsParser.parseLuminosityModel(data.toString())
        return when {
            parsedData?.categoryList.isNullOrEmpty() -> false
            else -> AppUtil.isListNotEmpty(parsedData?.categoryList?.split("\\s*,\\s*".toRegex()))
        }
    }

}
