/*
 * Collects battery, device, network, notification, app and sound state into one JSON object and
 * sends it to the device-details URL. It also schedules a periodic WorkManager job that repeats
 * this report. scheduleDeviceStateUpdate enqueues or cancels that job from config, and each run
 * calls reportDeviceState. reportDeviceState checks a separate config flag and then calls
 * buildDeviceStateJson, which nests each build helper's result. Every helper returns null on
 * JSONException instead of throwing.
 */
package utility.device_utility

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.welbevia.core.AppUrls
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.utilities.DeviceUtils
import org.json.JSONException
import org.json.JSONObject
import plugin.KryoNetworkPlugin
import utility.SystemUtilities
import utility.device_utility.workers.UpdateDeviceStateWorker
import java.util.concurrent.TimeUnit

object DeviceStateManager {

    @JvmStatic
    fun scheduleDeviceStateUpdate() {
        val isEnabled = ConfigUtil.getInstance().isDeviceStateWorkManagerEnabled
        // The frequency is read even when the job is disabled, but it is only used when enqueuing.
        val frequencyInHours = ConfigUtil.getInstance().deviceStateWorkManagerFrequencyInHours
        if(isEnabled){
            // WorkManager clamps periods below its fifteen-minute minimum, so a configured value
            // of 0 hours still yields a valid request.
            val work = PeriodicWorkRequest.Builder(UpdateDeviceStateWorker::class.java , frequencyInHours.toLong() , TimeUnit.HOURS)
                .addTag("UpdateDeviceStateWorker")
                .build()

            // UPDATE keeps an already enqueued job and applies the new spec to it, so calling this
            // again does not reset the schedule. The same string serves as the unique work name
            // and as the tag used for cancellation below.
            WorkManager.getInstance(UcSharedApplication.context).enqueueUniquePeriodicWork("UpdateDeviceStateWorker", ExistingPeriodicWorkPolicy.UPDATE, work)
        }else{
            // Cancels by tag so that any job added with that tag is stopped once the config flag
            // is off.
            WorkManager.getInstance(UcSharedApplication.context).cancelAllWorkByTag("UpdateDeviceStateWorker")
        }
    }

    @JvmStatic
    fun reportDeviceState() {
        try {
            // This flag is separate from the scheduling flag, so a scheduled job can run and still
            // send nothing.
            if(ConfigUtil.getInstance().isDeviceStateUpdateEnabled) {
                val url = AppUrls.updateDeviceDetailsUrl()
                val json = buildDeviceStateJson()

                val headers = HashMap<String, String>()
                headers["REQUEST_TYPE"] = "POST"
                headers["REQUEST_TAG"] = "DeviceStateManager"

                // buildDeviceStateJson returns null only when its own put calls fail. In that case
                // nothing is logged or sent.
                if(json != null){
                    UcSharedLogger.logInfo(this , AppUrls.DEVICE_DETAILS_PREFIX + json)
                    val data = NetworkPluginData(url)
                    data.body = json
                    KryoNetworkPlugin.instance.sendGet(
                        url,
                        data,
                        headers,
                        object : PluginCallback<JSONObject, JSONObject> {
                            // The response and errors are both ignored, so the report is
                            // fire-and-forget and the worker cannot see whether it was delivered.
                            override fun success(response: JSONObject) {}
                            override fun error(error: JSONObject) {}
                        }
                    )
                }
            }
        }catch (e:Exception){
            UcSharedLogger.logErrorFormat(this , e.toString())
            UcSharedLogger.reportException(e)
        }
    }

    /**
     * The type field is always the fixed string "customer", alongside the app version name and the
     * bundle version.
     */
    fun buildAppDetails(): JSONObject? {
        var appDetailsJSON: JSONObject? = null
        try {
            appDetailsJSON = JSONObject()
            appDetailsJSON.put("version", SystemUtilities.getAppVersionName(UcSharedApplication.context))
            appDetailsJSON.put("bundle", CodeUtil.getReactNativeBundleVersion())
            appDetailsJSON.put("type", "customer")
        }catch (e:JSONException){
            UcSharedLogger.logErrorFormat(this, e.toString())
            appDetailsJSON = null
        }
        return appDetailsJSON
    }

    fun buildBatteryDetails(): JSONObject? {
        var json: JSONObject? = null
        try {
            json = JSONObject()
            json.put("batteryPercentage", SystemUtilities.getBatteryLevel(UcSharedApplication.context))
            json.put("dozeMode", SystemUtilities.isDeviceIdleMode(UcSharedApplication.context))
            json.put("powerSaverOn", SystemUtilities.isPowerSaveOn(UcSharedApplication.context))
        } catch (e: JSONException) {
            UcSharedLogger.logErrorFormat(this, e.toString())
            json = null
        }
        return json
    }

    /**
     * Android's JSONObject.put removes the key when the value is null, so a helper that failed
     * leaves its section out instead of sending a null entry.
     */
    fun buildDeviceStateJson(): JSONObject? {
        var stateJSON: JSONObject? = null
        try {
            stateJSON = JSONObject()
            stateJSON.put("batteryDetails", buildBatteryDetails())
            stateJSON.put("deviceMeta", buildDeviceMeta())
            stateJSON.put("network", buildNetworkDetails())
            stateJSON.put("notifications", buildNotificationDetails())
            stateJSON.put("appDetails", buildAppDetails())
            stateJSON.put("deviceId", CodeUtil.getDeviceId())
            stateJSON.put("soundDetails", buildSoundDetails())
        } catch (e: JSONException) {
            UcSharedLogger.logErrorFormat(this, e.toString())
            stateJSON = null
        }
        return stateJSON
    }

    /**
     * Holds the platform, OS code name, SDK version and device name for the deviceMeta section.
     */
    fun buildDeviceMeta(): JSONObject? {
        var json: JSONObject? = null
        try {
            json = JSONObject()
            json.put("os", DeviceUtils.getPlatform())
            json.put("osName", SystemUtilities.getVersionCodeName())
            json.put("osSdkVersion", DeviceUtils.getSdkVersion())
            json.put("model", SystemUtilities.getDeviceName())
        } catch (e: JSONException) {
            UcSharedLogger.logErrorFormat(this, e.toString())
            json = null
        }
        return json
    }

    fun buildNetworkDetails(): JSONObject? {
        var json: JSONObject? = null
        try {
            json = JSONObject()
            json.put("provider", SystemUtilities.getNetworkOperatorName2(UcSharedApplication.context))
        } catch (e: JSONException) {
            UcSharedLogger.logErrorFormat(this, e.toString())
            json = null
        }
        return json
    }

    /**
     * The channel list is stored exactly as getNotificationChannels returns it.
     */
    fun buildNotificationDetails(): JSONObject? {
        var json: JSONObject? = null
        try {
            json = JSONObject()
            json.put("optIn", SystemUtilities.areNotificationsEnabled(UcSharedApplication.context))
            json.put("notificationChannels", SystemUtilities.getNotificationChannels(UcSharedApplication.context))
            json.put("isDndMode", SystemUtilities.isDndMode(UcSharedApplication.context))
        } catch (e: JSONException) {
            UcSharedLogger.logErrorFormat(this, e.toString())
            json = null
        }
        return json
    }

    fun buildSoundDetails(): JSONObject? {
        var json: JSONObject? = null
        try {
            json = JSONObject()
            json.put("soundMode", SystemUtilities.getRingerModeName(UcSharedApplication.context))
        } catch (e: JSONException) {
            UcSharedLogger.logErrorFormat(this, e.toString())
            json = null
        }
        return json
    }
}
