/*
 * Loads, stores and applies the app's remote configuration, with defaults as a fallback. A cached
 * row from AppConfigStore is applied first, and a server fetch later stores the fresh response for
 * the next load. The server response is written to the database, pushed into ConfigUtil, tabs,
 * location info, socket prefs and web resources, and signalled through two LiveData flags.
 * configReady means a usable config is in ConfigUtil, and configUpdated means the update/info
 * dialog model was refreshed. Most work runs in GlobalScope coroutines on IO threads, so callers
 * get no completion handle and must observe the LiveData instead.
 */
package com.welbevia.welbevia.core.app_init

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.core.app_init.models.AppConfigCombinedResponseModel
import com.welbevia.welbevia.core.app_init.models.AppConfigRequestModel
import com.welbevia.welbevia.core.appUpgrade.AppUpdater
import com.welbevia.welbevia.core.appUpgrade.OTAHandler
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationManager
import com.welbevia.welbevia.core.bottomnavigation.orion.TabLandingCoordinator
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses
import com.welbevia.welbevia.ucshared.models.appconfig.FcmTokenConfig
import com.welbevia.welbevia.ucshared.models.appconfig.FeatureFlags
import com.welbevia.welbevia.ucshared.models.appconfig.Referral
import com.welbevia.welbevia.ucshared.models.appconfig.ResourceModelList
import com.welbevia.welbevia.ucshared.models.appconfig.SocketConnectionDetails
import com.welbevia.welbevia.ucshared.models.appconfig.UcIcon
import com.welbevia.welbevia.ucshared.models.appconfig.Wallet
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabModel
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseModel
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseV2
import com.welbevia.welbevia.ucshared.models.persistance.app_config.AppConfigEntity
import com.welbevia.welbevia.ucshared.models.persistance.app_config.AppConfigStore
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadMetaData
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadTask
import com.welbevia.welbevia.ucshared.models.persistance.download_task.TaskRepository
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.WebResourceRepository
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.deleteCachedFile
import com.welbevia.welbevia.ucshared.utils.fileExists
import engine.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import gardeVia.FireBaseMessagingService

class AppConfigManager {

    companion object {
    }

    /**
     * The store is resolved on first use of appConfigStore, not at construction; Kotlin's default
     * lazy is synchronized, so concurrent coroutines share one instance.
     */
    val daoLazy = lazy {
        return@lazy AppConfigStore.getInstance()
    }

    private val appConfigStore: AppConfigStore
        get() = daoLazy.value

    /**
     * Set only through postValue, so it can be written from the IO coroutines; observers may see
     * only the latest of several quick posts.
     */
    private val configReady = MutableLiveData<Boolean>()
    fun getConfigReady(): LiveData<Boolean>{
        return configReady
    }

    private val configUpdated = MutableLiveData<Boolean>()
    fun getConfigUpdated(): LiveData<Boolean>{
        return configUpdated
    }

    /**
     * Entry point for refreshing the config from both DB and Server
     */
    fun refreshConfig() {
        // The cache load and the server fetch run as independent coroutines, so their order of
        // completion is not fixed.
        loadCachedConfig()
        fetchConfigForLocation()
    }

    /**
     * Only fetch the config from the server
     */
    fun fetchConfigForLocation() {
        // Coordinates are read before launching, so the request uses the location as it was at
        // call time, not when the coroutine starts.
        val lati = LocationUtilImpl.lat
        val longi = LocationUtilImpl.long
        GlobalScope.launch(Dispatchers.IO) {
            val responseModel = UcCommonRequestModel.Builder<AppConfigCombinedResponseModel>()
                .withRequestContract(RequestContract.AppConfig())
                .setHeaders(RequestManager.getInstance().headers)
                .setExposedBody(
                    AppConfigRequestModel(LocationUtilImpl
                        .cityKey,
                        CodeUtil.getDeviceId(),
                        CodeUtil.getAppVersionName(),
                        CodeUtil.getAppVersionCode(),
                        lati,
                        longi,
                        "ALL"
                    )
                ).build().executeAsCoroutine()

            // A null result is ignored silently: nothing is stored, logged or posted.
            when (responseModel) {
                is ApiResult.SuccessResult -> {
                    val response =
                        responseModel.responseModel as AppConfigCombinedResponseModel
                    // This path stores the response and refreshes react config, tab landing and
                    // the dialog model, but does not call applyConfigModel or post configReady.
                    // ConfigUtil keeps the config applied earlier until a later loadCachedConfig
                    // reads the stored row.
                    persistConfigToDb(response)
                    handleReactConfig(response)
                    refreshTabLanding()
                    BottomNavigationBaseActivity.updateInfoDialogModel = response.updateAndInfoDialogModel
                    // The update prompt the server asks for (Play's in-app update flow over the screen on top).
                    AppUpdater.getInstance().registerForUpdate()
                    configUpdated.postValue(true)
                }

                null -> Unit
                is ApiResult.ErrorResult -> {
                    // Errors with code 1001 are not reported; all other error codes are logged as
                    // an exception.
                    if (responseModel.errorModel.errorCode != 1001) {
                        UcSharedLogger.reportException(Exception("App config async fetch failed"))
                    }
                }
            }
        }
    }

    /**
     * Only Loads cached config
     */
    fun loadCachedConfig() {
        GlobalScope.launch(Dispatchers.IO) {
            // The store is read on an IO thread; only the first entry is used when several rows
            // exist.
            val response: List<AppConfigEntity> = appConfigStore.getAllAppConfigs()
            if (response.isNotEmpty()) {
                val combinedResponse = response[0]
                val appConfigResponse =
                    AppConfigCombinedResponseModel(
                        combinedResponse.appConfig, combinedResponse.localtionInfo,
                        combinedResponse.resourceList,
                        combinedResponse.updateAndInfoDialogModel
                    )

                applyConfigModel(appConfigResponse)
            } else {
                // With an empty cache the defaults are saved and the tabs are rebuilt, so
                // configReady is still posted on a first launch.
                resetAndInitView()
            }
        }
    }

    fun resetAndInitView() {
        saveDefaultConfig()
        // Passing null to loadTabs and then re-running initView rebuilds the bottom navigation
        // without server tabs.
        BottomNavigationManager.loadTabs(null)
        BottomNavigationManager.getInstance()?.initView()
    }

    /**
     * Only Fetches live data
     */
    fun fetchConfigFromServer() {
        val lati = LocationUtilImpl.lat
        val longi = LocationUtilImpl.long
        // Callback-based variant of the fetch. Every outcome ends with configReady posted: success
        // through applyConfigModel, error through loadCachedConfig, which falls back to
        // saveDefaultConfig.
        UcCommonRequestModel.Builder<AppConfigCombinedResponseModel>().withRequestContract(RequestContract.AppConfig())
            .setHeaders(RequestManager.getInstance().headers).setExposedBody(
                AppConfigRequestModel(LocationUtilImpl.cityKey,CodeUtil.getDeviceId(),
                    CodeUtil.getAppVersionName(),CodeUtil.getAppVersionCode(), lati, longi
                            ,"ALL"
                )
            )
            .setResponseListener(object : ResponseCallbackHolder<AppConfigManager,AppConfigCombinedResponseModel>(
                this@AppConfigManager
            ){
                override fun onSuccess(responseModel: AppConfigCombinedResponseModel) {
                    persistConfigToDb(responseModel)
                    applyConfigModel(responseModel)
                    // applyConfigModel already posts true, so this second post only repeats the
                    // same value.
                    configReady.postValue(true)
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    if (errorModel.errorCode != 1001) {
                        UcSharedLogger.reportException(
                            Exception(
                                "App Config Fetch Error " + errorModel
                                    .detail
                            )
                        )
                    }
                    // On failure the cached copy is applied instead, keeping the app usable
                    // offline.
                    loadCachedConfig()
                }
            })
            .build().execute()
    }

    /**
     * saves the default config and marks the config as ready
     */
    fun saveDefaultConfig() {
        // Builds a minimal config with empty lists and mostly null fields, so a config object
        // exists even with no cache and no network.
        val featureFlags =
            FeatureFlags()

        val referral =
            Referral(false)

        val ucIcon = UcIcon(
            "https://cdn.example/fonts/glyphs-v74/fonts/glyphs.ttf"
            ,""
        )

        val fcmTokenConfig =
            FcmTokenConfig(false, false, FireBaseMessagingService.HOURS_PER_DAY, FireBaseMessagingService.MAX_CACHED_TOKEN_AGE_DAYS)

        val wallet = Wallet(emptyList(),true)

        val appConfigResponse = AppConfigResponses(
            featureFlags,
            referral,
            emptyList(),
            emptyList(),
            null,ucIcon,
            true,
            null,
            wallet,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            fcmTokenConfig,
            null
        )

        // ConfigUtil is filled before configReady is posted, so observers reading ConfigUtil on
        // that signal see the defaults.
        ConfigUtil.getInstance().saveAppConfig(appConfigResponse)
        configReady.postValue(true)
    }

    /**
     * apply the model and set the app wide variables
     */
    fun applyConfigModel(combinedResponse: AppConfigCombinedResponseModel) {

        // The config is saved first, because later steps such as the shared_cj_bundle flag read it
        // back through ConfigUtil.
        ConfigUtil.getInstance().saveAppConfig(combinedResponse.appConfig)

        BottomNavigationBaseActivity.updateInfoDialogModel = combinedResponse.updateAndInfoDialogModel
        configUpdated.postValue(true)

        saveLocationInfo(combinedResponse.locationInfo)

        saveWebResourceList(combinedResponse.resourceList)

        // Session recording stays off when featureFlags is missing, because the flag defaults to
        // false.
        UserExperiorAnalytics.configure(combinedResponse.appConfig.featureFlags?.enableUserexperior ?: false
        , EnvConstants.SESSION_RECORDING_KEY)

        // Tabs are reloaded and the view rebuilt only when hasTabsChanged reports a difference,
        // which avoids rebuilding the navigation on every config load.
        if (hasTabsChanged(
                BottomNavigationManager.getTabsMap(),
                combinedResponse.appConfig.bottomNavigationTabs
            )
        ) {

            BottomNavigationManager.loadTabs(combinedResponse.appConfig.bottomNavigationTabs)

            BottomNavigationManager.getInstance()?.initView()
        }
        saveSocketDetails(combinedResponse.appConfig?.socketConnectionDetails)

        saveSocketEnabledFlag(combinedResponse.appConfig?.featureFlags)

        handleReactConfig(combinedResponse)

        refreshTabLanding()
        // Stored as the string "1" or "0", based on the config saved above.
        PrefsUtil.putString("shared_cj_bundle", if(ConfigUtil.getInstance().isSharedCjEnabled()) "1" else "0")
        saveLastAppVersion()
        configReady.postValue(true)
    }

    private fun handleReactConfig(appConfigCombinedResponseModel: AppConfigCombinedResponseModel) {
        // A null react config skips the OTA load entirely; otherwise loading runs in its own IO
        // coroutine, so this method returns before loading finishes.
        val code = appConfigCombinedResponseModel.appConfig.reactConfig
        UcSharedLogger.logDebug(this@AppConfigManager, "react config is $code")
        if (code != null) {
            GlobalScope.launch(Dispatchers.IO) {
                OTAHandler.Builder().build().loadConfig(code)
            }
        }
    }

    private fun saveLocationInfo(locationInfo: LocationInfo) {
        LocationCodeUtilImpl.saveLocationInfo(locationInfo)
    }

    private fun saveSocketDetails(connectionDetails: SocketConnectionDetails?) {
        // When details are null, the previously stored JSON is left untouched rather than cleared.
        connectionDetails?.let {
            PrefsUtil.putString(
                "socketConnectionDetails",
                Gson().toJson(
                    it
                )
            )
        }
    }

    private fun saveSocketEnabledFlag(featureFlags: FeatureFlags?) {
        // Stored as the Boolean's string form, "true" or "false"; a null flags object leaves the
        // old value in place.
        featureFlags?.let {
            PrefsUtil.putString(
                "isSocketConnectionEnabled", it.isSocketConnectionEnabled.toString()
            )
        }
    }

    /**
     * Removes the stale file of each resource whose stored hash differs from its latest url
     * and queues a download for it
     **/
    private fun saveWebResourceList(responseModelList: ResourceModelList?) {
        // Nothing is launched when the list is null or empty. The coroutine uses GlobalScope's
        // default dispatcher.
        if (responseModelList != null && CodeUtil.isArrayNotEmpty(responseModelList.staticResourceModelList)) {
            GlobalScope.launch {

                responseModelList.staticResourceModelList?.forEach { staticResourceModel ->

                    /*hash stored in the repository for this key*/
                    val metadata = WebResourceRepository.getInstance().findHash(staticResourceModel.key)
                    // A download is queued when the stored hash differs from the url's hashCode
                    // string, or when no file exists under the stored hash. Only a matching hash
                    // with its file present is skipped.
                    if(metadata != staticResourceModel.url.hashCode().toString() || !UcSharedApplication.appContext.fileExists(metadata)){
                        /*delete the existing file*/
                        UcSharedApplication.appContext.deleteCachedFile(metadata)

                        TaskRepository.getInstance()
                            .insertTask(
                                staticResourceModel.key,
                                DownloadTask(
                                    DownloadMetaData(
                                        staticResourceModel.key,
                                        staticResourceModel.url
                                    )
                                )
                            )
                    }
                }
                // The queued downloads run in the resource download worker, one at a time.
                WorkManager.getInstance(UcSharedApplication.appContext).enqueueUniqueWork(
                    "resource_download", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(ResourceDownloadWorker::class.java))
            }

        }
    }


    /**
     * Returns true when the server tabs differ from the current ones, comparing keys in order.
     */
    private fun hasTabsChanged(
        tabsMap: LinkedHashMap<Int, BottomNavigationTabModel>?,
        bottomNavigationTabs: ArrayList<BottomNavigationTabsResponseModel>?
    ): Boolean {
        // While tab landing is active, tabs are never reported as changed, so applyConfigModel
        // never reloads them.
        if(AppUtils.isTabLandingActive()){
            return false
        }
        // A missing map or server list counts as a change, which forces a reload.
        if (tabsMap == null || bottomNavigationTabs == null) {
            return true
        }
        val oldTabs = tabsMap.values.toList()
        // The first entry in the current map is excluded from the comparison. For example, 4
        // current tabs match a server list of 3; an empty map gives -1 and always reports a
        // change.
        if(oldTabs.size - 1 != bottomNavigationTabs.size){
            return true
        }
        // Current tab i is compared with server tab i-1. For example, current keys [x, a, b]
        // against server [a, b] gives no change, but server [b, a] does.
        for(i in 1 until oldTabs.size){
            if(oldTabs[i].key != bottomNavigationTabs[i - 1].key){
                return true
            }
        }
        return false
    }

    fun persistConfigToDb(data: AppConfigCombinedResponseModel) {
        // Every insert passes the same constant id; the write is asynchronous, so a load started
        // right after may not see it.
        GlobalScope.launch(Dispatchers.IO) {
            appConfigStore.insertAppConfig(
                AppConfigEntity(
                    467L,
                    data.appConfig, data.resourceList, data.locationInfo,
                    data.updateAndInfoDialogModel
                )
            )
        }
    }

    fun refreshTabLanding(){
        TabLandingCoordinator.getInstance()?.refresh()
    }

    /**
     * Suspends on an IO thread and returns the V2 tabs from the first cached row, or null when
     * nothing is cached. It does not contact the server.
     */
    suspend fun fetchBottomNavTabs(): BottomNavigationTabsResponseV2? {
        return withContext(Dispatchers.IO) {
           val appConfig = appConfigStore.getAllAppConfigs()
           if (appConfig.isNotEmpty()) {
               appConfig[0].appConfig.bottomNavigationTabsV2
           } else {
               null
           }
        }
    }

    fun saveLastAppVersion(){
        // The version name is written only when CodeUtil reports an update; otherwise the stored
        // value stays as is.
        if(CodeUtil.isAppUpdated()) {
            PrefsUtil.putString("last_app_version", CodeUtil.getAppVersionName())
        }
    }
}
