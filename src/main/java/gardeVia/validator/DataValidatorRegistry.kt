/*
 * Maps notification type strings to the JSONObject validators that check their payloads, and fills
 * the map once when a registry is constructed. DataValidatorManager builds a new registry on each
 * call and looks the type up here.
 */
package gardeVia.validator

import java.util.HashMap

import org.json.JSONObject

import gardeVia.validator.impl.CategoriesListDataValidator
import gardeVia.validator.impl.ChatMessageDataValidator
import gardeVia.validator.impl.DeeplinkDataValidator
import gardeVia.validator.impl.LuminosityDataValidator
import gardeVia.validator.impl.RequestIdDataValidator
import gardeVia.validator.impl.TrueDataValidator

class DataValidatorRegistry {
    /**
     * Keys are matched exactly and case-sensitively, so "askFeedback" and "askreview" must arrive
     * in exactly this casing.
     */
    private val validators: HashMap<String, Validator<JSONObject>> = HashMap()

    init {
        // Five types share RequestIdDataValidator, and each type gets its own instance.
        validators.put("responses", RequestIdDataValidator())
        validators.put("askreview", RequestIdDataValidator())
        validators.put("askFeedback", RequestIdDataValidator())
        validators.put("hiredFeedbackEndJob", RequestIdDataValidator())
        validators.put("recommendedResponses", RequestIdDataValidator())
        validators.put("luminosity", LuminosityDataValidator())
        validators.put("categories_list", CategoriesListDataValidator())
        validators.put("urgency_credits_notification", TrueDataValidator())
        validators.put("rewards", TrueDataValidator())
        validators.put("wallet", TrueDataValidator())
        validators.put("referral_invite", TrueDataValidator())
        validators.put("deeplink", DeeplinkDataValidator())
        validators.put("homescreen_pop_up", TrueDataValidator())
        validators.put("chat_message", ChatMessageDataValidator())
    }

    /**
     * Returns the live map, so anything a caller adds affects later lookups on this registry.
     */
    fun getValidators() = validators
}
