/*
 * Validates a JSON payload by its type string, and lets types with no registered validator pass.
 */
package gardeVia.validator

import org.json.JSONObject

class DataValidatorManager {

    fun validate2(type: String,
                 data: JSONObject) : Boolean {

        val validatorRegistry = DataValidatorRegistry()
        // containsKey guards the lookup, so the !! below cannot throw for a registered type.
        if (validatorRegistry.getValidators().containsKey(type)) {
            return validatorRegistry
                .getValidators()
                .get(type)?.validate(data)!!
        }

        return true
    }
}
