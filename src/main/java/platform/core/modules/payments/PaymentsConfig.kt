package platform.core.modules.payments

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.UcSharedApplication

/**
 * What the payments calls send about the app and where they go: the gateway transaction status
 * call follows the backend setting (EnvConstants).
 */
object PaymentsConfig {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getAppVersion(): String {
        return try {
            val context = UcSharedApplication.context
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getPlatform(): String = "android"

    @JvmStatic
    fun getBaseUrl(): String = EnvConstants.apiBaseUrlSecondary + "/v2/monet/customers/getGatewayTransactionStatus"
}
