/*
 * Asks the server for upgrade and OTA configuration and hands the result to the update and OTA
 * handlers. The Builder fills a request body from location and device values, and checkForUpgrade
 * runs on a background coroutine behind a shared Mutex. It sends the request only when the version
 * checks pass. It then publishes the dialog model for BottomNavigationBaseActivity, registers with
 * AppUpdater and passes the React config to OTAHandler. The private helpers compare versions and
 * use OTAHandler.versionStates to cap attempts.
 */
package com.welbevia.welbevia.core.appUpgrade

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.welbevia.core.app_init.models.AppConfigRequestModel
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.extras.UpdateAndInfoDialogModel
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.appconfig.ReactConfig
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class AppUpgrade private constructor(
    private val requestContract: RequestContractBaseModel<AppUpgradeResponseModel>,
    private var requestBody: RequestBodyModel,
) {

    companion object {
        /**
         * Lives in the companion, so at most one check runs at a time across all instances.
         */
        private val upgradeMutex = Mutex()
    }

    class Builder {
        private var requestContract: RequestContractBaseModel<AppUpgradeResponseModel> =
            RequestContract.AppConfigForUpgrade()
        private var requestBody: RequestBodyModel

        init {
            // These values are read once, when the Builder is created.
            requestBody = AppConfigRequestModel(
                LocationUtilImpl.cityKey,
                CodeUtil.getDeviceId(),
                CodeUtil.getAppVersionName(),
                CodeUtil.getAppVersionCode(),
                LocationUtilImpl.lat,
                LocationUtilImpl.long,
                "upgradeInfo")
        }

        fun build(): AppUpgrade {
            return AppUpgrade(requestContract, requestBody)
        }
    }

    fun checkForUpgrade(minVersion: String?, removeVersion: String?) {
        GlobalScope.launch(Dispatchers.Default) {
            // A call made while another check holds the lock is dropped, not queued. Returning
            // before the try keeps finally from unlocking a lock this coroutine does not hold.
            if (!upgradeMutex.tryLock()) {
                return@launch
            }
            try {
                val minVersionMet = isMinAppVersionMet(minVersion)
                // Example: remote "12" against an effective version of 10, with no recorded tries,
                // sends the request.
                if ((isRemoteVersionNewer(removeVersion) && isOtaAllowed(removeVersion)) || minVersionMet) {
                    //Call network request
                    var appConfig: ReactConfig? = null
                    var updateAndInfoDialogModel: UpdateAndInfoDialogModel? = null

                    var model = UcCommonRequestModel.Builder<AppUpgradeResponseModel>()
                        .withRequestContract(requestContract)
                        .setHeaders(RequestManager.getInstance().headers)
                        .setExposedBody(requestBody)
                        .build()
                    val result = model.executeAsCoroutine()
                    if (result is ApiResult.SuccessResult) {
                        val response = result.responseModel as AppUpgradeResponseModel
                        appConfig = response.appConfig.reactConfig
                        updateAndInfoDialogModel = response.updateAndInfoDialogModel
                    }
                    else if(result is ApiResult.ErrorResult){
                        UcSharedLogger.logDebug(this,"OTA Api fetch error")
                    }

                    // update and info dialog for bottomNavigation Activity.
                    BottomNavigationBaseActivity.updateInfoDialogModel = updateAndInfoDialogModel

                    AppUpdater.getInstance().registerForUpdate()

                    val otaHandler = OTAHandler.Builder()
                        .build()
                    otaHandler.loadConfig(appConfig, removeVersion)
                }
            } catch (exception: Exception) {
                UcSharedLogger.reportException(OTAError.UnknownError(exception).toException())
            } finally {
                upgradeMutex.unlock()
            }
        }
    }


    /**
     * Null gives false. A value that is not a whole integer, such as "1.2", is reported as a
     * ParseError and also gives false.
     */
    private fun isRemoteVersionNewer(remoteVersion: String?): Boolean {
        val clientVersion: Int = JSHelperCompanion.instance.effectiveVersion
        try {
            if (remoteVersion != null && remoteVersion.toInt() > clientVersion) return true
        } catch (e: Exception) {
            UcSharedLogger.reportException(OTAError.ParseError(e,
                "Not Able to parse removeVersion to integer").toException())
        }
        return false
    }

    /**
     * True when the app version name is below minAppVersion, comparing dot-separated integer parts
     * from the left. Min "2.5.0" against "2.4.9" is true; "2.4" against "2.6" is false; "2.4.1"
     * against "2.4" is true, since the common parts match and min has more parts; equal versions
     * give false. Null, or a part that is not a number, gives false.
     */
    private fun isMinAppVersionMet(minAppVersion: String?): Boolean {

        try {

            if (minAppVersion !=null) {

                val currentAppVersion = CodeUtil.getAppVersionName();

                val minimumVersionSplits = minAppVersion.split(".")
                val currentVersionSplits = currentAppVersion.split(".")

                for (i in 0 until minOf(minimumVersionSplits.size, currentVersionSplits.size)) {
                    val minimumVersionSplit = minimumVersionSplits[i].toInt()
                    val currentVersionSplit = currentVersionSplits[i].toInt()

                    if (minimumVersionSplit < currentVersionSplit) {
                        return false
                    } else if (minimumVersionSplit > currentVersionSplit) {
                        return true
                    }
                }

                if (minimumVersionSplits.size > currentVersionSplits.size) {
                    return true
                }
            }
        } catch (e: Exception) {
            UcSharedLogger.reportException(OTAError.ParseError(e,
                "Not Able to parse removeVersion to integer").toException())
        }
        return false
    }


    /**
     * Disabled OTA gives false first. A version seen for the first time is recorded with zero
     * tries and no success. It stays allowed while it has fewer than two tries and has not
     * succeeded.
     */
    private fun isOtaAllowed(remoteVersion: String?): Boolean {
        if(OTAHandler.isDisabled()) return false;
        if (remoteVersion != null) {
            if (OTAHandler.versionStates[remoteVersion] == null) {
                OTAHandler.versionStates.put(remoteVersion, RemoteVersionData(0, false))
            }
            val remoteVersionData = OTAHandler.versionStates[remoteVersion] as RemoteVersionData?
            if (remoteVersionData != null && remoteVersionData.numberOfTries < 2 && !remoteVersionData.success)
                return true
        }
        return false;
    }

}
