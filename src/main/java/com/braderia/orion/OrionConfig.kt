/*
 * Collects app-wide settings through the nested Builder and, on build, turns them into an
 * OrionConfig that immediately sets up the SDK modules. Builder.create must be called first, then
 * network and reactNative, with setCommonConfig and shouldInitializeReact optional. build runs the
 * handler validators, constructs the config, passes the caller's plugin registry to Orion, and
 * runs initModules, which initialises Kryonet networking, the Communicator and the IotManager,
 * each with its own narrowed registry from OrionPluginRegistries. When the React flag is on, build
 * also initialises UcReactApplication with a REACT registry and then calls its startReactNative.
 */
package com.braderia.orion

import android.app.Application
import com.google.gson.JsonObject
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType
import com.welbevia.reactnative.AppConfigState
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.utils.BaseReactLifeCycleObserver
import com.welbevia.reactnative.utils.ResultCallback
import com.welbevia.reactnative.utils.VoidCallback
import com.welbevia.reactnative.views.UcReactActivity
import com.braderia.communication.Communicator
import com.braderia.iotmodule.IotManager
import com.braderia.kryonet.Kryonet
import com.braderia.kryonet.postoffice.client.RequestWatcher
import com.braderia.kryonet.postoffice.client.ResponseHandler
import com.braderia.orion.plugins.OrionPluginRegistries
import com.braderia.orion.validator.Validator
import com.braderia.orion.validator.impl.RequestWatcherValidator
import com.braderia.orion.validator.impl.ResponseHandlerValidator
import okhttp3.Interceptor

/**
 * The constructor is private, so instances come only from Builder.build, and module initialisation
 * has already run by the time a caller holds one.
 */
class OrionConfig private constructor(
    val application: Application,
    val pluginRegistry: PluginRegistry,
    val appVariant: AppVariant,
    val responseHandler: ResponseHandler,
    val requestWatcher: RequestWatcher,
    val enableStrictKeyValidation: Boolean,
    val isDebugVariant: Boolean,
    val isProd: Boolean,
    val otaUpdateCallback: ResultCallback,
    var baseReactLifeCycleObserver: BaseReactLifeCycleObserver<UcReactActivity>,
    val interceptors: List<Interceptor>?,
    val reactNativeBundleVersion: Int,
    var reactLoadCompleteCallback: VoidCallback?,
    private val shouldInitReact: Boolean,
) {

    /**
     * Networking is set up first, then communication and IoT. Each step builds its registry from
     * Orion.orionRegistry, so that registry must already hold the plugins each one needs: TRACER
     * and LOGGER for network, LOGGER for communication, and ANALYTICS for IoT. Otherwise the
     * lookup throws.
     */
    fun initModules() {
        initNetwork()
        initOtherModules()
        initCommunication()
        initIot()
    }

    fun initIot() {
        IotManager.setPluginRegistry(OrionPluginRegistries.createRegistry(PluginType.IOT))
    }

    // No further modules to initialise yet
    fun initOtherModules() {

    }

    fun initCommunication() {
        Communicator().setPluginRegistry(OrionPluginRegistries.createRegistry(PluginType.COMMUNICATION))
    }

    fun initNetwork() {
        // The static initialize with the Application runs before getInstance() is used. The
        // instance is then configured with the NETWORK registry, the two handlers from the
        // Builder, the debug flag and the interceptor list, which is null when network was given
        // none.
        Kryonet.initialize(application)
        Kryonet.getInstance().initialize(
            OrionPluginRegistries.createRegistry(PluginType.NETWORK), responseHandler, requestWatcher,
            isDebugVariant, interceptors
        )
    }

    fun initReact() {
        // As with Kryonet, the static initialize precedes getInstance(). The REACT registry passed
        // here needs every plugin id that createReactRegistry looks up.
        UcReactApplication.initialize(application)
        UcReactApplication.getInstance().initialize(
            OrionPluginRegistries.createRegistry(PluginType.REACT), appVariant, baseReactLifeCycleObserver,
            isDebugVariant, isProd, reactNativeBundleVersion, otaUpdateCallback, reactLoadCompleteCallback
        )
    }

    fun startReact() {
        // Only delegates to initReact and does not call startReactNative itself; build reaches
        // that through shutdownReact immediately afterwards.
        initReact()
    }

    fun shutdownReact() {
        // build calls this only after startReact, so getInstance() is used on an instance that
        // initReact has already configured.
        UcReactApplication.getInstance().startReactNative()
    }

    /**
     * The lateinit fields are set only by create, and build reads them, so skipping create throws
     * UninitializedPropertyAccessException. The nullable fields set by network and reactNative are
     * force-unwrapped in build, apart from mInterceptors and reactLoadCompleteCallback, so
     * skipping either call throws NullPointerException. The debug, prod, strict-validation and
     * React-init flags all default to true.
     */
    class Builder {
        private lateinit var mApplication: Application
        private lateinit var mPluginRegistry: PluginRegistry
        private lateinit var mAppVariant: AppVariant
        private var mResponseHandler: ResponseHandler? = null
        private var mRequestWatcher: RequestWatcher? = null
        private var mEnableStrictKeyValidation = true
        private var mIsDebugVariant = true
        private var mIsProd = true
        private var otaUpdateCallback: ResultCallback? = null
        private var baseReactLifeCycleObserver: BaseReactLifeCycleObserver<UcReactActivity>? = null
        private var mInterceptors: List<Interceptor>? = null
        private var mReactNativeBundleVersion: Int? = null
        private var reactLoadCompleteCallback: VoidCallback? = null
        /**
         * On each build, validateFields appends two validators to this list and then runs every
         * entry in it.
         */
        private val validator: MutableList<Validator> = mutableListOf()
        private var mShouldInitReact: Boolean = true

        /**
         * The validators receive the handlers while they may still be null, because this runs
         * before build force-unwraps them.
         */
        private fun validateFields() {
            val responseHandlerValidator = ResponseHandlerValidator(mResponseHandler)
            val requestWatcherValidator = RequestWatcherValidator(mRequestWatcher)

            validator.add(responseHandlerValidator)
            validator.add(requestWatcherValidator)

            for (requestObj in validator) {
                requestObj.validate()
            }
        }

        fun build(): OrionConfig {
            validateFields()
            val orionConfig = OrionConfig(
                mApplication,
                mPluginRegistry,
                mAppVariant,
                mResponseHandler!!,
                mRequestWatcher!!,
                mEnableStrictKeyValidation,
                mIsDebugVariant,
                mIsProd,
                otaUpdateCallback!!,
                baseReactLifeCycleObserver!!,
                mInterceptors,
                mReactNativeBundleVersion!!,
                reactLoadCompleteCallback,
                mShouldInitReact
            )
            // This is called before initModules, whose registries are all assembled from plugins
            // looked up in Orion.orionRegistry.
            Orion.updatePluginRegistry(mPluginRegistry)
            orionConfig.initModules()
            // For example, after shouldInitializeReact(false) this branch is skipped. Plugins that
            // only the REACT registry needs, such as CONTACTS, then need not be present in the
            // central registry.
            if (orionConfig.shouldInitReact) {
                orionConfig.startReact()
                orionConfig.shutdownReact()
            }
            return orionConfig
        }

        /**
         * This call is required before build, because it is the only place the lateinit fields are
         * assigned.
         */
        fun create(
            application: Application, pluginRegistry: PluginRegistry, appVariant: AppVariant, isDebugVariant: Boolean, isProd: Boolean
        ): Builder {
            mApplication = application
            mPluginRegistry = pluginRegistry
            mAppVariant = appVariant
            mIsDebugVariant = isDebugVariant
            mIsProd = isProd
            return this
        }

        /**
         * The interceptors default to null and are passed through unchanged to Kryonet.
         */
        fun network(
            responseHandler: ResponseHandler, requestWatcher: RequestWatcher, interceptors: List<Interceptor>? = null
        ): Builder {
            mResponseHandler = responseHandler
            mRequestWatcher = requestWatcher
            mInterceptors = interceptors
            return this
        }

        /**
         * This call is required even when React init is turned off, because build force-unwraps
         * the bundle version, the observer and the OTA callback regardless of the flag.
         */
        fun reactNative(
            baseReactLifeCycleObserver: BaseReactLifeCycleObserver<UcReactActivity>,
            reactNativeBundleVersion: Int,
            otaUpdateCallback: ResultCallback,
            reactLoadCompleteCallback: VoidCallback? = null,
        ): Builder {
            this.baseReactLifeCycleObserver = baseReactLifeCycleObserver
            mReactNativeBundleVersion = reactNativeBundleVersion
            this.otaUpdateCallback = otaUpdateCallback
            this.reactLoadCompleteCallback = reactLoadCompleteCallback
            return this
        }

        /**
         * Use this method to set common config
         * @param config pass common config object that contains required config props
         * @param activeBrand pass the currently active brand
         * **/
        fun setCommonConfig(config: JsonObject?, activeBrand: String): Builder {
            // This writes directly to the global AppConfigState as soon as it is called, not at
            // build. A null config is stored as is, and activeBrand is stored into countryKey.
            AppConfigState.rootConfig = config
            AppConfigState.countryKey = activeBrand
            return this
        }

        fun shouldInitializeReact(shouldInitReact: Boolean): Builder {
            // When this is never called, the flag keeps its default of true and build initialises
            // React.
            this.mShouldInitReact = shouldInitReact
            return this
        }
    }
}
