package platform.core.modules.payments.parsers

import org.json.JSONObject
import platform.core.modules.common.network.request.NetworkRequest

/**
 * Reads the string answer of a payments call: the "data" of its "success" envelope
 * (GatewayTransactionStatusResponseModel's shape), e.g. "success", "failed" or "pending".
 */
class StringResponseParser : NetworkRequest.Parser<String> {
    override fun parse(response: String): String =
        JSONObject(response).optJSONObject("success")?.optString("data") ?: ""
}
