package platform.core.modules.payments.parsers

import com.google.gson.Gson
import org.json.JSONObject
import platform.core.modules.common.network.request.NetworkRequest

/**
 * Reads the "data" of a payments answer's "success" envelope into the model class.
 */
class DataResponseParser<T>(private val type: Class<T>) : NetworkRequest.Parser<T> {
    override fun parse(response: String): T =
        Gson().fromJson(JSONObject(response).optJSONObject("success")?.optJSONObject("data")?.toString() ?: "{}", type)
}
