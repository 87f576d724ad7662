package lib.core.app.common.api.request.models.payments.amazon

import com.google.gson.annotations.SerializedName

/** Asks the backend to sign Amazon Pay's charge status request for one transaction. */
data class AmazonSignatureRequest(
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("platform") val platform: String
)
