/*
 * Builds the React Native instance for the app on the Hermes engine, with a fixed list of native
 * packages plus one package fed by the plugin registry. createReactInstanceManager asks
 * getJSBundleFile first and falls back to getBundleAssetName only when that returns null, so only
 * one of the two runs its side effects per build. Each one records its chosen version through
 * JSHelperCompanion and UcReactApplication. The file path also marks the default bundle inactive
 * and may emit an upgrade event. The application's bundleLoadEnabled flag drives both developer
 * support and whether a downloaded bundle that is not newer still loads.
 */
package com.welbevia.reactnative.core

import android.app.Application

import com.BV.LinearGradient.LinearGradientPackage
import com.asterinet.react.bgactions.BackgroundActionsPackage
import com.callstack.repack.ScriptManagerPackage
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.infer.annotation.Assertions
import com.facebook.react.JSEngineResolutionAlgorithm
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactInstanceManagerBuilder
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.common.LifecycleState
import com.facebook.react.shell.MainReactPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.rnfs.RNFSPackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.welbevia.plugins.PluginRegistry
import com.welbevia.reactnative.core.tts.TextToSpeechPackage
import com.welbevia.reactnative.helper.JSHelper
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.packages.PluginReactPackage

import java.io.File

import org.linusu.RNGetRandomValuesPackage
import org.reactnative.camera.RNCameraPackage

class PluginReactNativeHost(application: Application, val pluginRegistry: PluginRegistry) : ReactNativeHost(application) {

  fun createHermesExecutorFactory(): JavaScriptExecutorFactory {
    // The Hermes native library is loaded before the factory is created, so the executor can start
    // once the builder uses it.
    HermesExecutor.loadLibrary()
    return HermesExecutorFactory()
  }

  fun gestureHandlerPackage(): ReactPackage {
    return RNGestureHandlerPackage()
  }

  fun reanimatedPackage(): ReactPackage {
    return ReanimatedPackage()
  }

  override fun createReactInstanceManager(): ReactInstanceManager? {
    // The start and end markers bracket the whole build, bundle selection included, so the
    // measured time covers both version-recording getters.
    ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START)
    val jsExecutorFactory = createHermesExecutorFactory()
    val builder: ReactInstanceManagerBuilder = ReactInstanceManager.builder()
      .setApplication(getApplication())
      .setJSMainModulePath(getJSMainModuleName())
      .setUseDeveloperSupport(getUseDeveloperSupport())
      .setRedBoxHandler(getRedBoxHandler())
      .setJSEngineResolutionAlgorithm(getJSEngineResolutionAlgorithm())
      .setJavaScriptExecutorFactory(jsExecutorFactory)
      .setJSIModulesPackage(getJSIModulePackage())
      .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
      .setJSExceptionHandler(UcReactNativeExceptionHandler())
      .addPackages(getPackages())

    // Prefer a downloaded bundle file; fall back to the bundled asset.
    val jsBundleFile = getJSBundleFile()
    // A non-null result means getJSBundleFile has already saved its version. getBundleAssetName
    // runs only on null, so its bookkeeping never overwrites the downloaded bundle's version.
    if (jsBundleFile != null) {
      builder.setJSBundleFile(jsBundleFile)
    } else {
      // assertNotNull throws if the asset name is null; the override below always returns a fixed
      // name.
      builder.setBundleAssetName(Assertions.assertNotNull(getBundleAssetName()))
    }
    val reactInstanceManager = builder.build()
    ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END)
    return reactInstanceManager
  }

  override fun getBundleAssetName(): String? {
    val app: UcReactApplication = UcReactApplication.getInstance()
    // The version already stored is saved again, so choosing the asset leaves the recorded version
    // unchanged and only marks the default bundle active.
    val currentVersion: Int = app.reactNativeBundleVersion
    JSHelperCompanion.get().setForcedVersion(currentVersion)
    app.loggerPlugin.logInfo(this, "picking bundle from assets with version $currentVersion")
    app.saveReactNativeBundleVersion(currentVersion)
    app.setDefaultBundleActive(true)

    return "react_native_default.js"
  }

  override fun getJSBundleFile(): String? {
    val app: UcReactApplication = UcReactApplication.getInstance()
    val jsHelper: JSHelper = JSHelperCompanion.get()
    // The path is filesDir, then react_bundles/, then latestVersion with bundlePath appended
    // directly after it with no separator. For latestVersion 12 the file name begins with 12.
    val latestBundleFilePath: String = application.filesDir.absolutePath + "/react_bundles/" +
      "${jsHelper.latestVersion}${jsHelper.bundlePath}"
    val latestBundleFile = File(latestBundleFilePath)
    if (!latestBundleFile.exists()) {
      return null
    }
    val lastOtaVersion: Int = jsHelper.latestVersion
    val storedVersion: Int = app.reactNativeBundleVersion
    // A bundle at or below the stored version is loaded only when bundleLoadEnabled is set. For
    // example, latest 12 and stored 12 with the flag off return null and the asset loads, while
    // stored 11 loads the file whatever the flag says.
    if (storedVersion >= lastOtaVersion) {
      if (!app.bundleLoadEnabled) {
        return null
      }
    }
    jsHelper.setForcedVersion(lastOtaVersion)
    app.loggerPlugin.logInfo(this, "picking bundle from JS path with version $lastOtaVersion")
    app.saveReactNativeBundleVersion(lastOtaVersion)
    app.setDefaultBundleActive(false)
    // The preference defaults to 0, so any positive version counts as an upgrade the first time.
    // Storing lastOtaVersion afterwards makes the event fire once per newer version, even across
    // later rebuilds.
    val previousOtaVersion: Int = app.preferencePlugin.getInt(
      "previous_ota_bundle_version", 0
    )
    if (lastOtaVersion > previousOtaVersion) {
      app.emitBundleUpgradedEvent(lastOtaVersion)
      app.preferencePlugin.putInt("previous_ota_bundle_version", lastOtaVersion)
    }
    return latestBundleFilePath
  }

  override fun getJSEngineResolutionAlgorithm() = JSEngineResolutionAlgorithm.HERMES

  override fun getJSMainModuleName(): String = "index"

  /**
   * Packages reach the builder in this order. PluginReactPackage is the only one that receives the
   * plugin registry given to the host.
   */
  override fun getPackages(): List<ReactPackage> {
    return mutableListOf(
      MainReactPackage(),
      LinearGradientPackage(),
      BackgroundActionsPackage(),
      RNFSPackage(),
      RNGetRandomValuesPackage(),
      RNCameraPackage(),
      gestureHandlerPackage(),
      reanimatedPackage(),
      ScriptManagerPackage(),
      RNCWebViewPackage(),
      TextToSpeechPackage(),
      PluginReactPackage(pluginRegistry)
    )
  }

  /**
   * Developer support follows the same flag that lets getJSBundleFile reuse a downloaded bundle
   * that is not newer than the stored version.
   */
  override fun getUseDeveloperSupport(): Boolean {
    return UcReactApplication.getInstance().bundleLoadEnabled
  }

}
