/*
 * Sorts React Native exceptions by type. When bundle loading is enabled, any exception is
 * rethrown. One known IllegalStateException message is only logged as suppressed. JS,
 * argument-parse and other exceptions go to reportException, which logs the route from
 * ContextHolder and the bundle version, may rethrow, and otherwise clears the React host and
 * recreates the current activity on the UI thread.
 */
package com.welbevia.reactnative.core

import android.app.Activity
import android.util.Log
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.NativeArgumentsParseException
import com.facebook.react.common.JavascriptException
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.ContextHolder
import com.welbevia.reactnative.R
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.utils.showToast
import java.util.concurrent.atomic.AtomicBoolean

class UcReactNativeExceptionHandler : JSExceptionHandler {

  /**
   * Set when a report starts and never cleared in this class, so every later report returns at
   * once.
   */
  private val handling = AtomicBoolean(false)

  /**
   * Resolved on first use, so the application's logger plugin is read only once an exception
   * arrives.
   */
  private val loggerLazy: Lazy<LoggerPlugin> =
    lazy { UcReactApplication.value.loggerPlugin }
  private val logger: LoggerPlugin by loggerLazy

  private fun reportException(
    e: Exception,
    errorType: ErrorType2
  ) {
    if (handling.get()) return
    handling.compareAndSet(false, true)
    val ucRnApp = UcReactApplication.value
    val jsHelper = JSHelperCompanion.value
    // Runs before effectiveVersion is read for the event payload below.
    jsHelper.forceUpdate(ucRnApp.reactNativeBundleVersion)
    val route = ContextHolder.context
    val loggerPluginData = LoggerPluginData().apply {
      numKey1 = "bundleVersion"
      numKey1Value = jsHelper.effectiveVersion
      this.errorType = errorType.errorType
      errorPayload = "Route = $route -> ${Log.getStackTraceString(e)} "
    }
    logger.logWarning(
      this,
      "${errorType.errorType} -> Route = $route -> Error Stacktrace -> $e"
    )
    logger.logEvent(this, loggerPluginData)
    // Customer builds running a non-default bundle rethrow after logging, so they skip
    // logException and the recreate.
    if (ucRnApp.appVariant == AppVariant.CUSTOMER && !ucRnApp.isDefaultBundleActive()) {
      throw e;
    }
    logger.logException(e)
    val host = UcReactApplication.value.ucReactNativeHost
    val activity = host.run {
      reactInstanceManager.currentReactContext?.currentActivity
    }
    // With no current React context or activity, nothing is recreated and the flag stays set.
    activity?.let {
      logger.logInfo(this, "force recreate current activity")
      activity.runOnUiThread {
        clearHostAndRecreate(host, it)
      }
    }
  }

  override fun handleException(e: Exception?) {
    e?.let {
      if (UcReactApplication.value.bundleLoadEnabled) {
        logger.logWarning(this, "Fatal React Native Exception -> $e")
        throw e
      }
      // JavascriptException and NativeArgumentsParseException are reported as JS errors. Any other
      // type except IllegalStateException is reported as a runtime error.
      when (e) {
        is JavascriptException,
        is NativeArgumentsParseException -> {
          reportException(
            e,
            ErrorType2.REACT_NATIVE_JS_EXCEPTION
          )
        }
        is IllegalStateException -> {
          val errorMessage = e.message
          // A null message counts as not matching. An IllegalStateException without this text is
          // neither logged nor rethrown here.
          val shouldIgnoreException = errorMessage?.contains(
            "Calculated frame index should never be lower than 0"
          ) ?: false
          if (shouldIgnoreException) {
            val route = ContextHolder.context
            val loggerPluginData = LoggerPluginData().apply {
              numKey1 = "bundleVersion"
              numKey1Value = JSHelperCompanion.value.effectiveVersion
              errorType = ErrorType2.SUPPRESSED_EXCEPTION.errorType
              errorPayload = "Route = $route -> ${Log.getStackTraceString(e)}"
            }
            logger.logEvent(this, loggerPluginData)
          }
        }
        else -> {
          reportException(
            e,
            ErrorType2.REACT_NATIVE_RUNTIME_EXCEPTION
          )
        }
      }
    } ?: logger.logInfo(this, "handleException called with null exception")
  }

  companion object {
    /**
     * Called from runOnUiThread in reportException; the host is cleared before the toast and the
     * activity recreation.
     */
    private fun clearHostAndRecreate(host: PluginReactNativeHost, activity: Activity) {
      host.clear()
      activity.resources.getString(R.string.something_went_wrong).showToast()
      activity.recreate()
    }
  }
}
