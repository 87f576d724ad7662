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
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.bottomnavigation.orion.TabLandingCoordinator
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.ConfigUtil

/**
 * The deeplink flow's init-data listener: the bottom tabs saved from the app config, and the home
 * screen at a tab as the screen under a deeplink.
 */
object DeeplinkNavigatorImpl : DeeplinkNavigator {

    /**
     * Tab keys with the tab to open, as DeeplinkHandler matches key_name (tab ids, or lowercased legacy
     * keys), each at its BottomNavigationTab ordinal: the index the home's model carries.
     */
    override fun getDeeplinkTypes(): ArrayList<TabModel>? =
        if (AppUtils.isTabLandingActive()) {
            ConfigUtil.getInstance().bottomNavigationTabsV2?.tabs?.mapTo(ArrayList()) { tab -> TabModel(tab.tabId, TabLandingCoordinator.navTypeFor(tab.tabId).ordinal) }
        } else {
            ConfigUtil.getInstance().bottomNavigationTabs?.mapTo(ArrayList()) { tab ->
                TabModel(tab.key.toString().lowercase(), BottomNavigationTab.values().indexOfFirst { it.key == tab.key })
            }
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
     * (pageAlias) that the static page configs (DeeplinkHelper.resolveStaticPage) name.
     */
    fun config(): DeeplinkConfig = DeeplinkConfig.Builder()
        .setInitDataListener(this)
        .setPrerequisiteHandlerRegistry(DeeplinkRegistry<ValidationType, DeeplinkBaseHandler>().apply {
            register(ValidationType.LOCATION, LocationHandler())
            register(ValidationType.AUTHENTICATION, AuthenticationHandler())
        })
        .setNativePageHandlerRegistry(DeeplinkRegistry<String, DeeplinkPageNavigator>().apply {
            register("HomeScreen", DefaultPageRedirectionHandler)
            register("Wallet", WalletRedirectionHandler)
            register("Track", WebViewRedirectionHandler)
            register("Refer", LoginInviteRedirectionHandler)
        })
        .setInitParamGeneratorRegistry(DeeplinkRegistry())
        .build()
}
