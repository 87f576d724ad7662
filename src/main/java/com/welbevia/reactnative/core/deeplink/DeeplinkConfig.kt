/*
 * Builds the deeplink configuration. The Builder collects three registries and three optional
 * listeners, and build returns a DeeplinkConfig that carries only the listeners. The registries
 * are not stored in the config. Instead, build pushes them into the Deeplink object after
 * initializing its logger and attaching default handlers. Because of this, build has global side
 * effects and repeats them on every call.
 */
package com.welbevia.reactnative.core.deeplink

import com.welbevia.reactnative.core.deeplink.appsflyer.DeferredDeeplinkFallbackHandler
import com.welbevia.reactnative.core.deeplink.appsflyer.DeeplinkConversionListener
import com.welbevia.reactnative.core.deeplink.registry.DeeplinkRegistry

/**
 * Holds the optional navigator and AppsFlyer listeners; any of them is null when its setter was
 * never called.
 */
class DeeplinkConfig(
    val initDataListener: DeeplinkNavigator?,
    val appsFlyerConversionListener: DeeplinkConversionListener?,
    val appsflyerDeferredDeeplinkFallbackHandler: DeferredDeeplinkFallbackHandler?

) {

    class Builder {

        /**
         * The three registries are lateinit with no defaults, so all three setters must be called
         * before build; otherwise reading them there throws UninitializedPropertyAccessException.
         */
        lateinit var mNativePageHandlerRegistry: DeeplinkRegistry<String, DeeplinkPageNavigator>
        lateinit var mPrerequisiteHandlerRegistry: DeeplinkRegistry<ValidationType, DeeplinkBaseHandler>
        lateinit var mInitParamGeneratorRegistry: DeeplinkRegistry<String, DeeplinkParamsTransformer>

        private var initDataListener: DeeplinkNavigator? = null
        private var appsFlyerConversionListener: DeeplinkConversionListener? = null
        private var appsflyerDeferredDeeplinkFallbackHandler: DeferredDeeplinkFallbackHandler? = null

        fun setInitParamGeneratorRegistry(initParamGeneratorRegistry: DeeplinkRegistry<String, DeeplinkParamsTransformer>): Builder {
            this.mInitParamGeneratorRegistry = initParamGeneratorRegistry
            return this
        }

        fun setNativePageHandlerRegistry(nativePageHandlerRegistry: DeeplinkRegistry<String, DeeplinkPageNavigator>): Builder {
            this.mNativePageHandlerRegistry = nativePageHandlerRegistry
            return this
        }

        fun setPrerequisiteHandlerRegistry(prerequisiteHandlerRegistry: DeeplinkRegistry<ValidationType, DeeplinkBaseHandler>): Builder {
            this.mPrerequisiteHandlerRegistry = prerequisiteHandlerRegistry
            return this
        }

        fun build(): DeeplinkConfig {

            val config = DeeplinkConfig(
                initDataListener,
                appsFlyerConversionListener,
                appsflyerDeferredDeeplinkFallbackHandler
            )

            // Logger initialization and default handler attachment run before the registries are
            // passed in, so the supplied registries are applied after the defaults.
            Deeplink.initializeLogger()
            Deeplink.attachDefaultHandlers()

            Deeplink.updateDeeplinkNativeHandlerRegistry(mNativePageHandlerRegistry)
            Deeplink.updatePrerequisiteHandlerRegistry(mPrerequisiteHandlerRegistry)
            Deeplink.updateInitParamGeneratorRegistry(mInitParamGeneratorRegistry)

            return config
        }

        fun setAppsFlyerConversionListener(appsFlyerConversionListener: DeeplinkConversionListener): Builder {
            this.appsFlyerConversionListener = appsFlyerConversionListener
            return this
        }

        fun setAppsflyerDeferredDeeplinkFallbackHandler(appsflyerDeferredDeeplinkFallbackHandler: DeferredDeeplinkFallbackHandler): Builder {
            this.appsflyerDeferredDeeplinkFallbackHandler = appsflyerDeferredDeeplinkFallbackHandler
            return this
        }

        fun setInitDataListener(initDataListener: DeeplinkNavigator): Builder {
            this.initDataListener = initDataListener
            return this
        }

    }
}
