/*
 * Decides from a JSON config whether to fetch a new React Native JS bundle over the air, then runs
 * the download and logs the outcome. The public fetch methods hand the config to fetchJSBundles,
 * either on a GlobalScope coroutine on Dispatchers.IO or inside the caller's suspension.
 * fetchJSBundles parses the config into reactConfig, may revert a corrupt local bundle, checks the
 * stored corrupt version and a minimum version, and then compares the local and remote versions.
 * Only a newer remote version that is not marked corrupt reaches downloadBundle, whose downloader
 * callback records the version, notifies the application and reports to an optional
 * ResultCallback.
 */
package com.welbevia.reactnative.utils

import android.util.Log
import com.android.volley.TimeoutError
import com.google.gson.Gson
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.plugins.type.TracerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.downloader.Downloader
import com.welbevia.reactnative.core.downloader.DownloaderProvider
import com.welbevia.reactnative.core.model.ReactConfig
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.utils.enums.OtaStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resume

class ConfigManager {
    /**
     * Plugins are resolved from the UcReactApplication singleton on first use, so the application
     * must be set up before any logging, tracing or preference read here.
     */
    internal val logger: LoggerPlugin by lazy {
        UcReactApplication.get().loggerPlugin
    }

    internal val tracer: TracerPlugin by lazy {
        UcReactApplication.get().tracerPlugin
    }

    private val preferencePlugin: PreferencePlugin by lazy {
        UcReactApplication.get().preferencePlugin
    }

    /**
     * Replaced by each parse in fetchJSBundles and read only through checkIfBundleIsCorrupt; while
     * it is null, no version counts as corrupt.
     */
    private var reactConfig: ReactConfig? = null

    /**
     * Priority:
     *     & If corrupt bundle - sync -> revert & don't consider the update
     *     1. If min-release check fails, don't consider the update.
     *     2. Remote Version > Local version -> downloadBundle -> notify Updates. Remote Version is < Local Version -> log it.
     */

    private fun checkAndRevertCurrentBundle(localBundleVersion: Int) {
        // Reverts only when the version currently in use is listed in corruptBundleVersions, then
        // logs a revert event with both the current and the default bundle version.
        if (checkIfBundleIsCorrupt(localBundleVersion)) {
            UcReactApplication.get().saveBundleVersion()
            logRevertStatusToElk(localBundleVersion)
        }
    }

    /**
     * returns true if the localBundleVersion or remoteBundleVersion is in corruptedBundleVersion list
     */
    private fun checkIfBundleIsCorrupt(
        localBundleVersion: Int
    ): Boolean = reactConfig?.corruptBundleVersions?.any {
        // Example: with corruptBundleVersions [12, 15], version 15 gives true and 13 gives false;
        // a null config or a null list gives false.
        it == localBundleVersion
    } ?: false

    private fun fetchJSBundles(remoteConfig: String?, defaultConfig: String?, otaUpdateCallback: ResultCallback? = null) {

        // A non-empty defaultConfig wins over remoteConfig, which is used only when defaultConfig
        // is null or empty.
        val config =  if(defaultConfig.isNullOrEmpty()) remoteConfig else defaultConfig

        if (!config.isNullOrEmpty()) {
            val reactBundle = JSONObject(config)
            logger.logInfo("IJSHelper", "JSBundle Json $reactBundle")
            if (reactBundle.length() != 0) {
                try {
                    // reactConfig has to be assigned before checkAndRevertCurrentBundle and
                    // checkIfBundleIsCorrupt below, since both read the corrupt list from it.
                    reactConfig = Gson().fromJson(reactBundle.toString(), ReactConfig::class.java)

                    val localBundleVersion: Int = JSHelperCompanion.getInstance().effectiveVersion
                    // getInt throws JSONException when "version" is missing or not numeric, which
                    // lands in the catch below as OTA_CONFIG_PARSE_EXCEPTION; optString returns an
                    // empty string, not null, when min_app_version is absent.
                    val remoteBundleVersion: Int = reactBundle.getInt("version")
                    val minReleaseVersion = reactBundle.optString("min_app_version")
                    // The preference defaults to 0 when nothing has been stored, so a remote
                    // version of 0 would match it.
                    val corruptBundle = preferencePlugin.getInt(
                        "corrupt_bundle_version",
                        0
                    )

                    // localBundleVersion was read before this possible revert, so the comparisons
                    // below use the value from before the revert.
                    checkAndRevertCurrentBundle(localBundleVersion = localBundleVersion)

                    if (remoteBundleVersion == corruptBundle)  // means this bundle is corrupt
                    {
                        val message =
                            "Remote bundle version $remoteBundleVersion and corrupt bundle version $corruptBundle are same and current bundle version is $localBundleVersion,skipping OTA bundle download!"
                        logger.logInfo(this, message)
                        otaUpdateCallback?.onFailure(message)
                    } else {
                        // A negative result from compareVersionNames against min_app_version ends
                        // the fetch with a failure before any version comparison; an empty
                        // min_app_version skips this check.
                        if (minReleaseVersion?.isNotEmpty() == true) {
                            val appVersion = UcReactApplication.get().deviceInfoPlugin.getManufacturer().orEmpty()
                            if (compareVersionNames(
                                    appVersion,
                                    minReleaseVersion
                                ) < 0
                            ) {
                                logger.logInfo(
                                    this,
                                    "minimum app version is greater than app version"
                                )
                                otaUpdateCallback?.onFailure("minimum app version is greater than app version")
                                return
                            }
                        }
                        // Example: local 10 and remote 12 downloads 12 unless 12 is in
                        // corruptBundleVersions; local 12 with remote 12, or local 13 with remote
                        // 12, ends with onFailure and stops the fetch trace.
                        if (localBundleVersion < remoteBundleVersion) {
                            logger.logInfo(
                                this,
                                "Local version $localBundleVersion is less than Remote version $remoteBundleVersion"
                            )
                            if (!checkIfBundleIsCorrupt(remoteBundleVersion)) {
                                val url = reactBundle.getString("url")
                                // force is false for config-driven updates; fetchConfigFromUrl
                                // passes true.
                                downloadBundle(url = url, version = remoteBundleVersion, bundleObject = reactBundle, force = false, resultCallback = otaUpdateCallback)
                            } else {
                                val message =
                                    "Remote Bundle version $remoteBundleVersion is corrupt, skipping OTA bundle download!"
                                logger.logInfo(this, message)
                                otaUpdateCallback?.onFailure(message)
                            }
                        } else if (localBundleVersion == remoteBundleVersion) {
                            val message =  "Local version $localBundleVersion And Remote Version $remoteBundleVersion are same"
                            logger.logInfo(this, message)
                            tracer.stopPageTrace(REACT_BUNDLE_FETCH)
                            otaUpdateCallback?.onFailure(message)
                        } else {
                            val message = "Local version $localBundleVersion is greater than Remote version $remoteBundleVersion"
                            logger.logInfo(
                                this,
                                message
                            )
                            otaUpdateCallback?.onFailure(message)
                            tracer.stopPageTrace(REACT_BUNDLE_FETCH)
                        }
                    }
                } catch (e: JSONException) {
                    val exception = OtaStatus.OTA_CONFIG_PARSE_EXCEPTION
                    logOTAException(e, exception)
                    e.printStackTrace()
                    otaUpdateCallback?.onFailure(exception.toString())
                    tracer.stopPageTrace(REACT_BUNDLE_FETCH)
                }
            } else {
                // An empty JSON object is reported with the same status as a parse error.
                otaUpdateCallback?.onFailure(OtaStatus.OTA_CONFIG_PARSE_EXCEPTION.toString())
                logger.logException(Exception("JSBundle Json is empty"))
                tracer.stopPageTrace(REACT_BUNDLE_FETCH)
            }
        } else {
            // On this path no callback is invoked; there is only the exception log and the trace
            // stop.
            logger.logException(Exception("Empty remote config react_bundle"))
            tracer.stopPageTrace(REACT_BUNDLE_FETCH)
        }
    }

    /**
     * Starts the download through the shared downloader and maps its three outcomes: onSuccess
     * calls resultCallback.onResult(force), while onError and onFailure both call onFailure with
     * OTA_DOWNLOAD_ERROR.
     */
    internal fun downloadBundle(url: String, version: Int, bundleObject: JSONObject?, force: Boolean, resultCallback: ResultCallback? = null) {
        DownloaderProvider.getInstance().downloadFile(url, bundleObject, object : Downloader.DownloadCallback {
            // Unlike onFailure, this path does not stop the REACT_BUNDLE_FETCH trace.
            override fun onError(ex: Exception) {
                resultCallback?.onFailure(OTA_DOWNLOAD_ERROR)
                logger.logException(ex)
            }

            override fun onFailure(ex: Exception, errorType: OtaStatus) {
                try {
                    ex.printStackTrace()
                    // Volley timeouts are logged as OTA_TIMEOUT_EXCEPTION whatever errorType the
                    // downloader passed; other exceptions keep that errorType.
                    if (ex is TimeoutError) {
                        logOTAException(
                            ex,
                            OtaStatus.OTA_TIMEOUT_EXCEPTION,
                            version
                        )
                    } else {
                        logOTAException(ex, errorType, version)
                    }
                    resultCallback?.onFailure(OTA_DOWNLOAD_ERROR)
                    tracer.stopPageTrace(REACT_BUNDLE_FETCH)
                } catch (e: Exception) {
                    logger.logException(e)
                }
            }

            override fun onSuccess() {
                // The version is recorded first, so the application notification and the result
                // callback that follow come after the downloaded bundle has been made current.
                JSHelperCompanion.getInstance().updateVersion(version, force) // Save Downloaded version of bundle as current bundle
                tracer.stopPageTrace(REACT_BUNDLE_FETCH)
                UcReactApplication.get().notifyOtaUpdate(force)
                resultCallback?.onResult(force)
                logOTADownloadSuccess(url, version)
            }
        })
    }

    internal fun logOTADownloadSuccess(url: String, version: Int) {
        // With bundleLoadEnabled false, the success is sent as a structured event keyed by bundle
        // version and URL; otherwise it is a plain info line.
        if (!UcReactApplication.get().bundleLoadEnabled) {
            val loggerPluginData = LoggerPluginData()
            loggerPluginData.numKey1 = BUNDLE_VERSION_KEY
            loggerPluginData.numKey1Value = version
            loggerPluginData.errorType = OtaStatus.OTA_DOWNLOAD_SUCCESS.type
            loggerPluginData.key2 = DOWNLOADED_BUNDLE_URL
            loggerPluginData.key2Value = url
            loggerPluginData.logLevel = "info"
            logger.logEvent(this, loggerPluginData)
        } else logger.logInfo(this, "OTA Download Success url $url")
    }

    /**
     * remoteVersion is null when the failure comes from config parsing, so the event's
     * bundleVersion value is null in that case.
     */
    internal fun logOTAException(e: Exception, otaException: OtaStatus, remoteVersion: Int? = null) {
        if (!UcReactApplication.get().bundleLoadEnabled) {
            val loggerPluginData = LoggerPluginData()
            loggerPluginData.numKey1 = BUNDLE_VERSION_KEY
            loggerPluginData.numKey1Value = remoteVersion
            loggerPluginData.errorType = otaException.type
            loggerPluginData.errorPayload = Log.getStackTraceString(e)
            logger.logEvent(this, loggerPluginData)
        } else logger.logWarning(this, otaException.type.toString() + " -> " + e)
    }


    /**
     * Records a corrupt-bundle revert with the reverted version under bundleVersion and the
     * application's reactNativeBundleVersion under defaultBundleVersion.
     */
    private fun logRevertStatusToElk(currentVersion: Int) {
        val loggerPluginData = LoggerPluginData()
        loggerPluginData.numKey1 = BUNDLE_VERSION_KEY
        loggerPluginData.numKey1Value = currentVersion
        loggerPluginData.errorType = CORRUPT_BUNDLE_REVERT_KEY
        loggerPluginData.numKey2 = DEFAULT_BUNDLE_VERSION_KEY
        loggerPluginData.numKey2Value = (
            UcReactApplication.get().reactNativeBundleVersion)
        loggerPluginData.logLevel = "info"
        logger.logEvent(this, loggerPluginData)
    }

    fun fetchConfigFromUrl(url: String, otaUpdateCallback: ResultCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // trailing digits of the url's parent path are the bundle version
                val versionString = url.substringBeforeLast("/").takeLastWhile { it.isDigit() }
                // Example: for ".../bundle/v42/index.android.bundle" the digits "42" give version
                // 42; with no trailing digits, toInt throws NumberFormatException, which is caught
                // below, and otaUpdateCallback is not called.
                val remoteVersion = versionString.toInt()
                logger.logInfo(this@ConfigManager, "force ota download started for url $url with remote version $remoteVersion")
                // bundleObject is null and force is true, so this download skips the corrupt,
                // minimum-version and version-order checks in fetchJSBundles.
                downloadBundle(url, remoteVersion, null, true, otaUpdateCallback)
            } catch (e: Exception) {
                logger.logException(Exception("Remote config js version/url parsing error"))
                e.printStackTrace()
                tracer.stopPageTrace(REACT_BUNDLE_FETCH)
            }
        }
    }

    /**
     * Runs without a callback, so results show only in logs, traces and the side effects of a
     * download.
     */
    fun fetchRemoteConfig(remoteConfig: String?, defaultRemoteConfig: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            fetchJSBundles(remoteConfig, defaultRemoteConfig)
        }
    }

    fun fetchRemoteConfig(remoteConfig: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            fetchJSBundles(remoteConfig, null)
        }
    }

    /**
     * Bridges the callback API to a suspend call: fetchJSBundles runs on the caller's coroutine,
     * and the continuation resumes with ForceUpdate when a download succeeds or with Message2
     * carrying the text passed to onFailure.
     */
    suspend fun fetchRemoteConfigAsCoroutine(config: String): UpdateState {
        return suspendCancellableCoroutine { continuation ->
            fetchJSBundles(config, null, object : ResultCallback {
                override fun onResult(force: Boolean) {
                    continuation.resume(UpdateState.ForceUpdate(force))
                }

                override fun onFailure(message: String) {
                    continuation.resume(UpdateState.Message2(message))
                }
            })
        }
    }

    companion object {
        /**
         * Name of the page trace that fetch outcomes stop; this class does not start it.
         */
        private const val REACT_BUNDLE_FETCH = "REACT_BUNDLE_FETCH"
        private const val OTA_DOWNLOAD_ERROR = "OTA download Error"
        private const val CORRUPT_BUNDLE_REVERT_KEY = "Corrupt Bundle Revert"
        private const val BUNDLE_VERSION_KEY = "bundleVersion"
        private const val DOWNLOADED_BUNDLE_URL = "downloadedBundleUrl"
        private const val DEFAULT_BUNDLE_VERSION_KEY = "defaultBundleVersion"
    }
}
