/*
 * Holds app-wide deeplink state in a singleton: the current link URI, its key and matched config
 * pattern, the state-machine state and config. It also keeps four registries keyed by alias,
 * validation type or log destination. Setup code fills the registries through
 * attachDefaultHandlers, initializeLogger and the update functions, and the getters read them
 * while a link is handled. initialize must run before any getter that reads deeplinkConfig,
 * because that property is lateinit. resetSession clears only part of the per-link state between
 * links.
 */
package com.welbevia.reactnative.core.deeplink

import android.net.Uri

import com.welbevia.reactnative.core.deeplink.appsflyer.DeeplinkConversionListener
import com.welbevia.reactnative.core.deeplink.appsflyer.DeferredDeeplinkFallbackHandler
import com.welbevia.reactnative.core.deeplink.defaultHandlers.DeeplinkUrlHandler
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkMetaData
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.enums.NativeParamsModel
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkCrashlyticsLogger
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkLogger
import com.welbevia.reactnative.core.deeplink.registry.DeeplinkRegistry
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkState
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper

import org.json.JSONObject

object Deeplink {

  /**
   * This is read by getInitDataListener and the two AppsFlyer getters; calling any of them before
   * initialize throws UninitializedPropertyAccessException.
   */
  private lateinit var deeplinkConfig: DeeplinkConfig
  var dlURI: Uri = Uri.parse("")
  var key: String = ""
  var configMatchingPattern: String = ""
  var currentState: DeeplinkState = DeeplinkState.NoneState
  internal var globalConfig: JSONObject = JSONObject()
  var config: DeeplinkMetaData =
      DeeplinkMetaData(nativeParams = NativeParamsModel(false, false))
  
  private var nativeHandlerRegistry = DeeplinkRegistry<String, DeeplinkPageNavigator>()
  private var prerequisiteHandlerRegistry =
      DeeplinkRegistry<ValidationType, DeeplinkBaseHandler>()
  private var initParamGenerateRegistry = DeeplinkRegistry<String, DeeplinkParamsTransformer>()
  private var loggerRegistry = DeeplinkRegistry<LogDestination, DeeplinkLogger>()

  internal fun attachDefaultHandlers() {
    // Only the PARAMS prerequisite gets a default handler here. Other validation types come only
    // from updatePrerequisiteHandlerRegistry.
    prerequisiteHandlerRegistry.register(ValidationType.PARAMS, DeeplinkUrlHandler())
  }

  internal fun initializeLogger() {
    loggerRegistry.register(LogDestination.ELK, DeeplinkElkLogger())
    loggerRegistry.register(LogDestination.CRASHLYTICS, DeeplinkCrashlyticsLogger())
    // The combined destination gets its own ELK logger built around a new Crashlytics logger,
    // separate from the two single-destination instances above.
    loggerRegistry.register(
        LogDestination.ELK_AND_CRASHLYTICS,
        DeeplinkElkLogger(DeeplinkCrashlyticsLogger())
    )
  }

  internal fun updateDeeplinkNativeHandlerRegistry(
    deeplinkNativeHandlerRegistry: DeeplinkRegistry<String, DeeplinkPageNavigator>
  ) {
    // map serves only to iterate: each entry is registered into this object's registry and the
    // resulting list is discarded.
    deeplinkNativeHandlerRegistry.entries.map {
      nativeHandlerRegistry.register(it.key, it.value)
    }
  }

  internal fun updatePrerequisiteHandlerRegistry(
    deeplinkPrerequisiteHandlerRegistry: DeeplinkRegistry<ValidationType, DeeplinkBaseHandler>
  ) {
    deeplinkPrerequisiteHandlerRegistry.entries.map {
      prerequisiteHandlerRegistry.register(it.key, it.value)
    }
  }

  internal fun updateInitParamGeneratorRegistry(
    deeplinkInitParamGeneratorRegistry: DeeplinkRegistry<String, DeeplinkParamsTransformer>
  ) {
    deeplinkInitParamGeneratorRegistry.entries.map {
      initParamGenerateRegistry.register(it.key, it.value)
    }
  }

  fun getDeeplinkPrerequisiteHandler(handlerType: ValidationType) =
      prerequisiteHandlerRegistry.get(handlerType)

  fun getDeeplinkHandlerMap(): LinkedHashMap<ValidationType, DeeplinkBaseHandler> =
      this.prerequisiteHandlerRegistry.entries

  fun getDeeplinkNativeHandler(dlAlias: String) = nativeHandlerRegistry.get(dlAlias)

  fun getDeeplinkInitParamGenerator(dlAlias: String) =
      initParamGenerateRegistry.get(dlAlias)

  fun getDeeplinkLogger(loggerType: LogDestination) = loggerRegistry.get(loggerType)

  internal fun getInitDataListener() = deeplinkConfig.initDataListener

  internal fun getAppsflyerConversionListener(): DeeplinkConversionListener? =
      deeplinkConfig.appsFlyerConversionListener

  fun initialize(config: DeeplinkConfig) {
    this.deeplinkConfig = config
  }

  /**
   * Only the presence of the uc_new_flow parameter name counts, not its value. A null URI, or one
   * without that parameter, gives false.
   */
  public fun isNewScheme(uri: Uri?): Boolean {
    return uri?.queryParameterNames?.contains("uc_new_flow") == true
  }

  internal fun getAppsflyerDeferredDeeplinkFallbackHandler():
      DeferredDeeplinkFallbackHandler? =
      deeplinkConfig.appsflyerDeferredDeeplinkFallbackHandler

  /**
   * This clears the URI, the matched pattern and the helper state. key, currentState,
   * globalConfig, config and all registries keep their values.
   */
  fun resetSession() {
    dlURI = Uri.parse("")
    configMatchingPattern = ""
    DeeplinkHelper.reset()
  }
}
