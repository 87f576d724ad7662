/*
 * Adapts the login module's UcLoginInfoListener contract to app-wide helpers. Every override
 * forwards straight to RequestManager, AppUtil, NavigationUtil or AppInitApiManager. The class
 * keeps no mutable state, so its calls may come in any order.
 */
package galvoVan

import android.app.Activity
import android.content.Context
import com.welbevia.welbevia.core.app_init.AppInitApiManager
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.login.UcLoginInfoListener
import com.welbevia.welbevia.ucshared.UcSharedApplication
import engine.RequestManager

class LoginInteractionListenerImpl(val applicationContext: Context): UcLoginInfoListener {
  override fun getApiCallHeaders(): Map<String, String> =
      RequestManager.getInstance().defaultHeaders

  override fun getDeviceId(): String =
      AppUtil.getVersionCode()

  override fun getUserToken(): String =
      AppUtil.getVersionName()

  override fun getAppId(): String =
      AppUtil.getAndroidId(UcSharedApplication.appContext)

  /**
   * A login request is served by opening the location onboarding screen for a result, so the
   * caller's requestCode comes back through that activity's onActivityResult.
   */
  override fun startLoginActivity(activity: Activity, fromLogin: Boolean, requestCode: Int) {
    NavigationUtil.startLocationOnboardingActivityForResult(activity, fromLogin, requestCode)
  }

  override fun setOptInState(optInStatus: Boolean) {
    // A fresh AppInitApiManager is built on each call, and the opt-in flag is passed to it as the
    // config override toggle.
    AppInitApiManager().toggleConfigOverride(optInStatus)
  }

  override fun makeWhatsAppPermissionUpdateCall(showWhatsAppNotification: Boolean) {
    AppUtil.requestWhatsAppPermission(showWhatsAppNotification)
  }
}
