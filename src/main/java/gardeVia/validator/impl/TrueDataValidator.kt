/*
 * Accepts every JSON payload: validate returns true without reading it.
 */
package gardeVia.validator.impl

import org.json.JSONObject
import gardeVia.validator.Validator

class TrueDataValidator : Validator<JSONObject> {

    override fun validate(data: JSONObject): Boolean = true

}
