package lib.core.app.feature

import android.content.Context
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import platform.core.modules.payments.PaymentsConfig

/**
 * What the Amazon Pay completion sends about the app (PaymentsConfig), where its signature request
 * goes, and its event log.
 */
object PaymentHelper {
    @JvmStatic
    fun logEvent(key: String, property: String, value: String) {
        UcSharedLogger.logInfoFormat(this, "%s %s=%s", key, property, value)
    }

    @JvmStatic
    fun deviceId(context: Context): String = PaymentsConfig.getDeviceId(context)

    @JvmStatic
    fun appVersion(): String = PaymentsConfig.getAppVersion()

    @JvmStatic
    fun platform(): String = PaymentsConfig.getPlatform()

    @JvmStatic
    fun baseUrl(): String = EnvConstants.apiBaseUrlSecondary + "/v2/monet/customers/amazonpay/generateSignature"
}
