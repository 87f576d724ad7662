/*
 * Implements navigation plugin calls on top of a SailorManager. On first access the object
 * registers a handler for every NavigatorScreen constant, together with UcLoggerPlugin and an
 * intent factory, and only then fetches the manager. Screen launches and activity results go
 * through that manager, while dialogs, web views, the home project and the native loader go
 * straight to NavigationUtil, TabLandingCoordinator or the hosting activity.
 */
package plugin

import analytics.OrionPerformanceTracker
import analytics.PerformanceEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.DialogPluginData
import com.welbevia.plugins.data.impl.OpenWebViewData
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.plugins.type.NavigatorPlugin
import com.welbevia.plugins.utils.ReviewPromptType
import com.welbevia.sailor.LoggerPluginProvider
import com.welbevia.sailor.SailorManager
import com.welbevia.sailor.handler.BaseSailorScreenHandler
import com.welbevia.sailor.helper.SailorIntentFactory
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.bottomnavigation.orion.TabLandingCoordinator
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivityIntentConstants
import com.welbevia.welbevia.ucshared.common.CookieUtil
import plugin.utils.navigator.NavigatorScreen

object NavigatorPluginImpl : NavigatorPlugin() {
  var sailorManager: SailorManager
  const val tag = "Navigator"

  init {
    // The intent factory targets BottomNavigationBaseActivity whatever context it is given.
    LoggerPluginProvider.registerHandlers(provideSailorScreenHandlerRegistry(), UcLoggerPlugin, object : SailorIntentFactory {
      override fun createIntent(context: Context): Intent {
        return Intent(context, BottomNavigationBaseActivity::class.java)
      }
    })
    sailorManager = LoggerPluginProvider.getSailorManager()
  }

  override fun closeApp() {

  }

  /**
   * The trace is stopped before either branch. With tab landing active, the coordinator hides its
   * loader if an instance exists; otherwise only a BottomNavigationBaseActivity handles the
   * timeout, and any other or null activity is left alone.
   */
  override fun dismissNativeLoader(activity: Activity?) {
    OrionPerformanceTracker.stopTrace(PerformanceEvent.TIME_TO_NATIVE_LOADER_DISMISS)
    if (AppUtils.isTabLandingActive()) {
      TabLandingCoordinator.getInstance()?.setLoaderVisibility(false)
    } else (activity as? BottomNavigationBaseActivity)?.handleLoaderTimeout()
  }

  override fun getNavigationConfig(): String {
    return ""
  }

  override fun handleResult(activity: Activity, requestCode: Int, result: Int, data: Intent?) {
    sailorManager.propagateResult(activity, requestCode, result, data)
  }

  override fun navigateBack(screeName: String) {

  }

  override fun navigateBackWithResult(result: String) {

  }

  override fun openDialog(
          activity: Activity,
          dialogData: DialogPluginData
  ) {
    // Only APP_STORE_RATING shows a dialog, using the category key; every other style does
    // nothing.
    when (dialogData.style) {
      ReviewPromptType.APP_STORE_RATING -> NavigationUtil.showAppStoreRatingDialog(activity, dialogData.categoryKey)
      else -> Unit
    }
  }

  override fun openProject(context: Context) {
    // Opens the bottom navigation activity on the HOME tab by passing that tab's ordinal.
    NavigationUtil.startBottomNavigationActivity(context, true, false, BottomNavigationTab.HOME.ordinal)
  }

  override fun openScreen(
          screenName: String?,
          activity: FragmentActivity,
          screenPluginData: ScreenPluginData,
          iPluginCapabilityListener: PluginCallback<HashMap<Any, Any>, Any>
  ) {
   // The cast only widens the listener's type arguments to nullable keys and values for
   // launchScreen; generics are erased at runtime, so nothing is checked here.
   @Suppress("UNCHECKED_CAST")
   sailorManager.launchScreen(screenName, activity, screenPluginData, iPluginCapabilityListener as PluginCallback<HashMap<Any?, Any?>, Any>)
  }

  override fun openWebView(openWebViewData: OpenWebViewData, context: Context) {
    // The cookie is read under the post_request_screen name and passed as a string, along with the
    // booking response fragment key and the page title.
    NavigationUtil.startUcWebViewWithHeaderActivity(
            context,
            openWebViewData.url,
            CookieUtil.getCookie(context, "post_request_screen", false).toString(),
            UcWebViewActivityIntentConstants.bookingResponseFragmentKey, null, openWebViewData.pageTitle
    )
  }

  /**
   * Keys are the enum constant names, which are unique, so each NavigatorScreen contributes
   * exactly one handler.
   */
  private fun provideSailorScreenHandlerRegistry(): HashMap<String, BaseSailorScreenHandler> {
    val map = HashMap<String, BaseSailorScreenHandler>()
    for (screen in NavigatorScreen.values()) {
      map[screen.name] = screen.handler
    }
    return map
  }
}
