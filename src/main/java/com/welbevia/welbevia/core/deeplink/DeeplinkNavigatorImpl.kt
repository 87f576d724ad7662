package com.welbevia.welbevia.core.deeplink

import android.content.Context
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkBaseHandler
import com.welbevia.reactnative.core.deeplink.DeeplinkConfig
import com.welbevia.reactnative.core.deeplink.DeeplinkNavigator
import com.welbevia.reactnative.core.deeplink.DeeplinkPageNavigator
import com.welbevia.reactnative.core.deeplink.ValidationType
import com.welbevia.reactnative.core.deeplink.registry.DeeplinkRegistry
import com.welbevia.welbevia.core.deeplink.nativePageRedirectionHandler.DefaultPageRedirectionHandler
import com.welbevia.welbevia.core.deeplink.nativePageRedirectionHandler.LoginInviteRedirectionHandler
import com.welbevia.welbevia.core.deeplink.nativePageRedirectionHandler.WalletRedirectionHandler
import com.welbevia.welbevia.core.deeplink.nativePageRedirectionHandler.WebViewRedirectionHandler
import com.welbevia.reactnative.core.deeplink.DeeplinkResultListener
import com.welbevia.reactnative.core.deeplink.enums.TabModel
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.ConfigUtil

/**
 * The deeplink flow's init-data listener: the bottom tabs saved from the app config, and the home
 * screen at a tab as the screen under a deeplink.
 */
object DeeplinkNavigatorImpl : DeeplinkNavigator {

    /** Tab keys at their positions, as DeeplinkHandler matches key_name (tab ids, or lowercased legacy keys). */
    override fun getDeeplinkTypes(): ArrayList<TabModel>? =
        if (AppUtils.isTabLandingActive()) {
            ConfigUtil.getInstance().bottomNavigationTabsV2?.tabs?.mapIndexedTo(ArrayList()) { i, tab -> TabModel(tab.tabId, i) }
        } else {
            ConfigUtil.getInstance().bottomNavigationTabs?.mapIndexedTo(ArrayList()) { i, tab -> TabModel(tab.key.toString().lowercase(), i) }
        }

    override fun openDefaultScreen(context: Context, selectedTabIndex: Int, screenSource: String) {
        NavigationUtil.startBottomNavigationActivity(context, selectedTabIndex, "deeplink", screenSource, Deeplink.dlURI.toString())
    }

    /** The tabs were saved with the app config at start, so they are ready at once. */
    override fun setResultListener(context: Context, deeplinkResultListener: DeeplinkResultListener) {
        deeplinkResultListener.onSuccess()
    }

    /**
     * The app's deeplink setup for Deeplink.initialize at start: location, then login, before a
     * link opens (after the built-in params check), and the native pages under the page aliases
     * (pageAlias) a deeplink config names.
     */
    fun config(): DeeplinkConfig = DeeplinkConfig.Builder()
        .setInitDataListener(this)
        .setPrerequisiteHandlerRegistry(DeeplinkRegistry<ValidationType, DeeplinkBaseHandler>().apply {
            register(ValidationType.LOCATION, LocationHandler())
            register(ValidationType.AUTHENTICATION, AuthenticationHandler())
        })
        .setNativePageHandlerRegistry(DeeplinkRegistry<String, DeeplinkPageNavigator>().apply {
            register("default", DefaultPageRedirectionHandler)
            register("wallet", WalletRedirectionHandler)
            register("web_view", WebViewRedirectionHandler)
            register("login_invite", LoginInviteRedirectionHandler)
        })
        .setInitParamGeneratorRegistry(DeeplinkRegistry())
        .build()
}
