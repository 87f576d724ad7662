/*
 * Checks for and applies over-the-air React config updates. The code has two entry points.
 * loadConfig applies a config it is given, and launchTimeoutCheck first asks the server for
 * upgrade info, then applies it within a time limit. Both apply the config through ConfigManager.
 * Both hold one companion mutex, so only one of them runs at a time in the whole process. A
 * companion map records attempts and successes per version string, so a version is tried at most
 * twice. Instances come only from Builder.
 */
package com.welbevia.welbevia.core.appUpgrade

import com.google.gson.Gson
import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.reactnative.utils.ConfigManager
import com.welbevia.reactnative.utils.UpdateState
import com.welbevia.welbevia.core.app_init.models.AppConfigRequestModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.appconfig.ReactConfig
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout

/**
 * The constructor is private, so instances are obtained through Builder.
 */
class OTAHandler private constructor(private val otaUrlRequestContract: RequestContractBaseModel<AppUpgradeResponseModel>,
                                          private val otaRequestBodyModel: RequestBodyModel,
                                          private val timeout: Long,
                                          private val otaCallbackListener: OTACallback?) {
    suspend fun loadConfig(
        reactConfig: ReactConfig?,
        remoteVersion: String? = null,
    ) {
        // Both guards return before the try block, so the finally unlock never runs without a lock
        // having been taken.
        if (isDisabled())
            return
        // tryLock does not wait. If another load or check holds the mutex, this call simply does
        // nothing.
        if (!mutex.tryLock())
            return
        try {
            // Returns inside the try block still reach the finally block and release the mutex.
            if (reactConfig == null && remoteVersion == null)
                return
            else if (reactConfig != null) {
                // An explicit remoteVersion becomes the tracking key instead of the config's own
                // version. For example, with remoteVersion "5" and config version 4, attempts are
                // recorded under "5".
                val remote = remoteVersion ?: reactConfig.version.toString()
                val remoteData = getOrCreateVersionData(remote)
                if (remoteData.numberOfTries >= 2 || remoteData.success) {   // Do not execute if it has been tried twice or already succeeded
                    return
                }
                val configManager = ConfigManager()
                val state = configManager.fetchRemoteConfigAsCoroutine(Gson().toJson(reactConfig))
                when (state) {
                    is UpdateState.ForceUpdate -> {
                        // Stores a fresh (2, true) entry for the config's version, so later calls
                        // for that version stop at the tries and success check.
                        reactConfig.version.toString().also {
                            versionStates[it] = RemoteVersionData(2, true)
                            if (it == remote)
                                remoteData.success = true
                        }
                    }
                    is UpdateState.Message2 -> {
                        UcSharedLogger.logDebug(
                            this,
                            "OTA Load Failed due to " + state.msg
                        )
                    }
                    else -> Unit
                }
                // Counted after every outcome, including failure messages. Example: tries go from
                // 0 to 1 to 2, and the third call returns early.
                incrementTries(remote)
            } else {
                // With only a version string and no config, an attempt is counted without fetching
                // anything.
                incrementTries(remoteVersion!!)
            }
        } catch (e: Exception) {
            // Only an explicit remoteVersion is counted here. A failure that had only reactConfig
            // leaves its tries unchanged.
            remoteVersion?.also {
                incrementTries(it)
            }
            val error = OTAError.UnknownError(e).toException()
            UcSharedLogger.reportException(error)
        } finally {
            mutex.unlock()
        }
    }

    fun launchTimeoutCheck() {
        if (isDisabled())
            // When disabled, failure is reported at once. With no listener, this returns Unit.
            return otaCallbackListener?.onFailure() ?: Unit
        // Runs in GlobalScope, so the caller returns at once and the work is not tied to any
        // lifecycle.
        GlobalScope.launch(Dispatchers.Default) {
            withTimeout(timeout) {
                // If the mutex is busy, the check ends without calling either callback.
                if (!mutex.tryLock()) return@withTimeout
                try {
                    // Sends the builder's body with the shared RequestManager headers.
                    val request = UcCommonRequestModel.Builder<AppUpgradeResponseModel>()
                        .withRequestContract(
                            otaUrlRequestContract
                        )
                        .setHeaders(RequestManager.getInstance().headers)
                        .setExposedBody(otaRequestBodyModel)
                        .build()
                    val otaResponse = request.executeAsCoroutine()
                    when (otaResponse) {
                        is ApiResult.ErrorResult -> {
                            UcSharedLogger.logDebug(this, "OTA Api fetch error")
                            otaCallbackListener?.onFailure()
                        }
                        // A null result ends the check without notifying the listener.
                        null -> Unit
                        is ApiResult.SuccessResult -> {
                            // A response without a React config counts as failure. The early
                            // return still passes through finally and unlocks.
                            val reactConfig = otaResponse.responseModel.appConfig.reactConfig ?: kotlin.run {
                                otaCallbackListener?.onFailure()
                                return@withTimeout
                            }
                            val configManager =
                                ConfigManager()
                            when (val state = configManager.fetchRemoteConfigAsCoroutine(Gson().toJson(reactConfig))) {
                                is UpdateState.ForceUpdate -> {
                                    // Marking the version (2, true) afterwards makes later
                                    // loadConfig calls for it skip work.
                                    otaCallbackListener?.onSuccess()
                                    reactConfig.version.toString().also {
                                        versionStates[it] = RemoteVersionData(2, true)
                                    }
                                }
                                is UpdateState.Message2 -> {
                                    UcSharedLogger.logDebug(
                                        this,
                                        "OTA Load Failed due to " + state.msg
                                    )
                                    otaCallbackListener?.onFailure()
                                }
                                else -> Unit
                            }
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    // Raised when the server request or config fetch runs past the timeout. The
                    // listener then gets onFailure.
                    UcSharedLogger.logDebug(this, "Timeout Exceeded For OTA Load")
                    otaCallbackListener?.onFailure()
                } finally {
                    mutex.unlock()
                }
            }
        }
    }

    /**
     * Entries are mutable objects kept in the map, so changes to the returned instance are visible
     * through versionStates.
     */
    private fun getOrCreateVersionData(remoteVersion: String): RemoteVersionData {
        return versionStates[remoteVersion] ?: RemoteVersionData(0, false).also {
            versionStates[remoteVersion] = it
        }
    }

    /**
     * Increments the stored object in place, creating a (0, false) entry first when the version is
     * new.
     */
    private fun incrementTries(remoteVersion: String) {
        val remoteData = getOrCreateVersionData(remoteVersion)
        remoteData.numberOfTries++
        versionStates[remoteVersion] = remoteData
    }

    /**
     * Only the callback and the timeout can be set. The contract and body keep their defaults.
     */
    class Builder {
        private var callback: OTACallback? = null
        private var requestContract: RequestContractBaseModel<AppUpgradeResponseModel> =
            RequestContract.AppConfigForUpgrade()
        /**
         * Location, device and app version values are read when the Builder is created, not when
         * build is called.
         */
        private var requestBody: RequestBodyModel = AppConfigRequestModel(
            cityKey = LocationUtilImpl.cityKey,
            mDeviceId = CodeUtil.getDeviceId(),
            mVersionName = CodeUtil.getAppVersionName(),
            mVersionCode = CodeUtil.getAppVersionCode(),
            latitude = LocationUtilImpl.lat,
            longitude = LocationUtilImpl.long,
            requestType = "upgradeInfo"
        )
        private var timeout: Long = 10000 // 10 Seconds

        fun build(): OTAHandler {
            return OTAHandler(requestContract, requestBody, timeout, callback)
        }

        /**
         * Without a callback, the results of launchTimeoutCheck go unreported.
         */
        fun setCallback(callbackListener: OTACallback): Builder {
            this.callback = callbackListener
            return this
        }

        /**
         * The value is passed to withTimeout, so it is in milliseconds.
         */
        fun setTimeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }
    }

    companion object {
        /**
         * Shared by every OTAHandler instance, so loads and checks from different instances
         * exclude each other.
         */
        private val mutex = Mutex()
        /**
         * Keyed by version string. Within this class it is only read and written while the mutex
         * is held.
         */
        val versionStates = mutableMapOf<String, RemoteVersionData>()
        /**
         * Always returns false, so the disabled guards in both entry points never stop execution.
         */
        fun isDisabled(): Boolean {
            return false
        }
    }
}
