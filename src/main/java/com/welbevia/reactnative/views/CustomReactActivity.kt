/*
 * Base activity that hosts React Native content through a CustomReactActivityDelegate, forwarding
 * lifecycle, key, intent, back and permission callbacks to it. Major lifecycle steps are logged
 * with the instance hash and currentRoute. SessionState.sessionId is shared as the active-screen
 * marker: onResume writes this activity's route into it, and onPause pauses the delegate only
 * while the marker still matches. With several instances alive, this keeps a background activity
 * from pausing the shared React host. Behind a preference flag, onSaveInstanceState measures the
 * saved state, drops it when oversized, and logs the sizes.
 */
package com.welbevia.reactnative.views

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.SessionState
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.utils.CustomReactActivityDelegate

abstract class CustomReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler,
  PermissionAwareActivity {

  /**
   * Built during field initialisation, before onCreate, so getMainComponentName is called while
   * the subclass is still being constructed.
   */
  private val mDelegate: CustomReactActivityDelegate = createReactActivityDelegate()

  private val loggerPlugin: LoggerPlugin by lazy {
    UcReactApplication.getInstance().loggerPlugin
  }

  /**
   * An override runs during base-class construction and must not read the subclass's own
   * properties, which are not yet initialised.
   */
  open fun getMainComponentName(): String? {
    return null
  }

  /**
   * Yields the current React context, or null when it is absent or the host lookup throws; an
   * exception is logged rather than propagated.
   */
  private fun getReactContext(): ReactContext? {
    return try {
      UcReactApplication.getInstance().reactNativeHost.reactInstanceManager
        .currentReactContext
    } catch (e: Exception) {
      loggerPlugin.logException(e)
      null
    }
  }

  fun createReactActivityDelegate(): CustomReactActivityDelegate {
    return CustomReactActivityDelegate(this, getMainComponentName())
  }

  val reactNativeHost: ReactNativeHost
    get() = mDelegate.reactNativeHost
  val reactInstanceManager: ReactInstanceManager
    get() = mDelegate.reactInstanceManager

  fun loadApp(appKey: String?) {
    mDelegate.loadApp(appKey)
  }

  /**
   * Compared with SessionState.sessionId in onPause; if it is still null at resume, null becomes
   * the active marker.
   */
  var currentRoute: String? = null

  override fun onPause() {
    super.onPause()
    try {
      val localReactContext = UcReactApplication.getInstance().reactNativeHost.reactInstanceManager
        .currentReactContext
      loggerPlugin.logMessage(
        this,
        "onPause called for CustomReactActivity " + hashCode() + " " + currentRoute
      )
      // The delegate is left alone when no React context exists or React's current activity is
      // another instance, so that instance keeps the host running.
      if (localReactContext == null || !localReactContext.hasCurrentActivity() ||
        this != localReactContext.currentActivity
      ) {
        loggerPlugin.logMessage(
          this, "onPause CustomReactActivity is not same activity " + hashCode() + " " + currentRoute
        )
        return
      }
      // Only pause the delegate when this activity's route is the active screen
      if (SessionState.sessionId.equals(currentRoute)) {
        mDelegate.onPause()
      } else {
        loggerPlugin.logMessage(
          this,
          "onPause Delegate CustomReactActivity is not same activity " + hashCode() + " " + currentRoute + " Active screen is " + SessionState.sessionId
        )
      }
    } catch (e: Exception) {
      // Any failure while pausing is logged and swallowed, so onPause never throws.
      loggerPlugin.logException(e)
    }
  }

  override fun onResume() {
    super.onResume()
    loggerPlugin.logMessage(
      this,
      "onResume called for CustomReactActivity " + hashCode() + " " + currentRoute
    )
    // The marker is claimed before the delegate resumes, so a later onPause of this same instance
    // matches it.
    SessionState.sessionId = currentRoute
    mDelegate.onResume()
  }

  /**
   * Measures the serialised byte size by writing into a pooled Parcel. If writing throws partway,
   * the bytes written so far are returned, and the parcel is recycled in every case.
   */
  private fun sizeAsParcel(bundle: Bundle): Int {
    val p = Parcel.obtain()
    return try {
      p.writeBundle(bundle)
      p.dataSize()
    } catch (_: Exception) {
      p.dataSize()
    } finally {
      p.recycle()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The whole measuring, trimming and logging step runs only when the preference
    // "binder_proxy_fix_enabled" is true; it defaults to false.
    if (UcReactApplication.getInstance().preferencePlugin.getBoolean(
        "binder_proxy_fix_enabled",
        false
      )
    ) {
      val bundleSize = sizeAsParcel(outState)
      // Above 500,000 bytes all saved state is dropped. A 600,000-byte bundle is cleared, the
      // view-hierarchy lookup below then finds nothing and reports 0, and the logged bundleSize
      // stays 600,000.
      if (bundleSize > 500_000) outState.clear()
      val viewHierarchyState = outState.getBundle("android:viewHierarchyState")
      val viewHierarchySize = if (viewHierarchyState != null) {
        sizeAsParcel(viewHierarchyState)
      } else 0
      val contextHolderContext = com.welbevia.reactnative.ContextHolder.context
      // Falls back to "unknown" when the holder's context has no route.
      val route = contextHolderContext.optString("route", "unknown")

      var logData = LoggerPluginData().apply {
        errorType = "BINDER_PROXY_BUNDLE_SIZE"
        logLevel = "info"
        key1 = "bundleSize"
        key2 = "viewHierarchySize"
        key3 = "route"
        key1Value = "$bundleSize bytes"
        key2Value = "$viewHierarchySize bytes"
        key3Value = route
        errorMessage = "onSaveInstanceState bundle size ${bundleSize} bytes"
      }

      // Sent as an info-level event carrying three key/value pairs: total size, view-hierarchy
      // size and route.
      loggerPlugin.logEvent(this, logData)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    loggerPlugin.logMessage(
      this,
      "onDestroy called for CustomReactActivity " + hashCode() + " " + currentRoute
    )
    mDelegate.onDestroy()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    loggerPlugin.logMessage(
      this,
      "onActivityResult called for CustomReactActivity " + hashCode() + " " + currentRoute
    )
    mDelegate.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    loggerPlugin.logMessage(
      this,
      "onCreate called for CustomReactActivity " + hashCode() + " " + currentRoute
    )
    mDelegate.onCreate(savedInstanceState)
  }

  override fun onBackPressed() {
    loggerPlugin.logMessage(
      this,
      "onBackPressed called for CustomReactActivity " + hashCode() + " " + currentRoute
    )
    // The delegate gets the first chance; the platform default runs only when the delegate reports
    // the press as unhandled.
    if (!mDelegate.onBackPressed()) {
      super.onBackPressed()
    }
  }

  override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
    // The delegate gets each key event first, and `||` skips the superclass once it has handled
    // the event.
    return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    return mDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
  }

  override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
    return mDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event)
  }

  override fun onNewIntent(intent: Intent) {
    // The superclass sees the intent only when the delegate does not handle it.
    if (!mDelegate.onNewIntent(intent)) {
      super.onNewIntent(intent)
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    mDelegate.onWindowFocusChanged(hasFocus)
  }

  /**
   * Called when React leaves a back press unhandled; it goes straight to the superclass, bypassing
   * this class's override, which would route back into the delegate.
   */
  override fun invokeDefaultOnBackPressed() {
    super.onBackPressed()
  }

  override fun requestPermissions(
    permissions: Array<String>?,
    requestCode: Int,
    listener: PermissionListener?
  ) {
    mDelegate.requestPermissions(permissions, requestCode, listener)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Results go back to the same delegate that issued the request.
    mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }
}
