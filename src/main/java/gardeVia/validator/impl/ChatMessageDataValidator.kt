/*
 * Accepts a chat payload only when its parsed chatId is non-empty, and then returns
 * LoginUtilImpl.isUserLoggedIn, so the login check runs only after chatId passes and a null parse
 * result rejects.
 */
package gardeVia.validator.impl

import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import gardeVia.NotificationResultModelsParser
import gardeVia.validator.Validator

class ChatMessageDataValidator : Validator<JSONObject> {

    override fun validate(data: JSONObject): Boolean {
        val parsedChatDataModel = NotificationResultModelsParser.parseChatDataModel(data.toString())
        return when {
            parsedChatDataModel?.chatId.isNullOrEmpty() -> false
            else -> LoginUtilImpl.isUserLoggedIn()
        }
    }
}
