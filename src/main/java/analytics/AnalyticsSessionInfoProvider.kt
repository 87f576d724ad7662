package analytics

import com.welbevia.analytics_client.ucanalytics.channelClients.UserContext
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import utility.SystemUtilities

/**
 * Each getter reads the current value from the shared utilities on every call, so login, location
 * or version changes appear without recreating this provider.
 */
class AnalyticsSessionInfoProvider: UserContext {
    override fun getSessionToken(): String {
        return AppUtil.getDeviceId(UcSharedApplication.context)
    }

    override fun getAdvertisingId(): String? {
        return SystemUtilities.ipAddress
    }

    override fun getCountryCode(): String? {
        return SystemUtilities.getSimOperatorName(UcSharedApplication.context)
    }

    override fun getLat(): Float {
        return LocationUtilImpl.getLat()
    }

    override fun getLong(): Float {
        return LocationUtilImpl.getLong()
    }

    override fun getUserId(): String? {
        return LoginUtilImpl.getUserId()
    }

    override fun getVersion(): String {
        return AppUtil.getAppVersionName()
    }
}
