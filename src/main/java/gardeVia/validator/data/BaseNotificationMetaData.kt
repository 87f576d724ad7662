package gardeVia.validator.data

import com.google.gson.annotations.SerializedName

/**
 * Holds the customer request id read from
 * a notification payload
 */
class BaseNotificationMetaData {

    /**
     * Gson fills this from "customer_request_id". It stays null when the key is absent.
     */
    @SerializedName("customer_request_id")
    private var requestId: String? = null

    fun getRequestId(): String? = requestId
}
