package com.welbevia.reactnative.utils

import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.modal.ReactAppVariantConfig
import com.welbevia.welbevia.ucshared.EnvConstants
import java.util.Locale

/**
 * What the React bundle and the JS log calls need to know of the app variant: its name, the
 * environment (the path of a downloaded bundle in its version's folder), the client id that the
 * logging service files logs under, and that service's endpoint on the services host.
 */
class ReactAppVariantConfigProvider {
    val reactAppVariantConfig = ReactAppVariantConfig()
    private var appVariant = AppVariant.CUSTOMER

    fun configure(appVariant: AppVariant, bundleLoadEnabled: Boolean) {
        this.appVariant = appVariant
        reactAppVariantConfig.setAppName(appVariant.name.lowercase(Locale.ROOT))
        // JSHelper.bundlePath: the downloaded bundle's file inside its version's folder (react_bundles/<version>),
        // the one the OTA zip must hold (ResourceViewer.unzip).
        reactAppVariantConfig.setEnvironment("/index.android.bundle")
    }

    fun getClientId(): String = "service-market-${appVariant.name.lowercase(Locale.ROOT)}-android-app"

    fun getLogEndpoint(): String =
        EnvConstants.SERVICES_BASE_URL + "/logging-service/pushLogs?client_id=" + getClientId()
}
