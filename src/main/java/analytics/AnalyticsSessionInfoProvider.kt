/*
 * Supplies the analytics client's UserContext from shared app utilities, recomputing every
 * property on each read instead of caching it, so values follow the current device id, network,
 * SIM, stored location, login and app version.
 */
package analytics

import com.welbevia.analytics_client.ucanalytics.channelClients.UserContext
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import utility.SystemUtilities

class AnalyticsSessionInfoProvider: UserContext {
    override val sessionToken: String
        get() = CodeUtil.getDeviceId(UcSharedApplication.context)

    /**
     * Filled from SystemUtilities.ipAddress, whatever that utility reports at read time.
     */
    override val advertisingId: String?
        get() = SystemUtilities.ipAddress

    /**
     * Filled from the SIM operator name for the application context.
     */
    override val countryCode: String?
        get() = SystemUtilities.getSimOperatorName(UcSharedApplication.context)

    override val lat: Float
        get() = LocationUtilImpl.lat

    override val long: Float
        get() = LocationUtilImpl.long

    override val userId: String?
        get() = LoginUtilImpl.getUserId()

    override val version: String
        get() = CodeUtil.getAppVersionName()
}
