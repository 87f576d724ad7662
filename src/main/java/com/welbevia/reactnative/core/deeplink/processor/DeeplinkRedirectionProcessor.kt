/*
 * Performs the final redirection for a resolved deeplink, using the bundle built by the config
 * processor. When pageType is NATIVE or WEB_VIEW, the native handler registered under the alias
 * navigates. When it is REACT_NATIVE, a React activity is launched for the route, with init params
 * built from the URI, the path params, an optional generator and user info. A local result marks
 * whether navigation happened; without it, a failure event is tracked and an exception thrown. A
 * missing or other pageType fails the same way. Shared Deeplink state (dlURI,
 * configMatchingPattern) must already be set.
 */
package com.welbevia.reactnative.core.deeplink.processor

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkAliasNotFoundInConfigException
import com.welbevia.reactnative.core.deeplink.DeeplinkRequiredKeyNotFoundException
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkErrorType
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.enums.PageType
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkLogger
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkState
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkStateMachine
import com.welbevia.reactnative.views.ReactNativeLauncher

/**
 * context is cast to Activity in the React Native branch, so it must be an Activity when that
 * branch runs.
 */
internal class DeeplinkRedirectionProcessor(val context: Context) : AbstractProcessor() {
    /**
     * Resolved lazily and nullable; error logging below is skipped when no ELK logger is
     * registered.
     */
    private val elkLogger: DeeplinkLogger? by lazy {
        Deeplink.getDeeplinkLogger(LogDestination.ELK)
    }
    private val userInfoPlugin by lazy {
        UcReactApplication.getInstance().userInfoPlugin
    }
    private fun fireRedirectingToIntendedScreenEvent(){
        DeeplinkAnalytics.trackDeeplinkEvent(
            javaClass.simpleName,
            "redirecting_to_intended_screen",
            DeeplinkEvent.DEEPLINK_REDIRECTED.value)
    }
    override fun process(bundle: Bundle?) {
        DeeplinkAnalytics.trackDeeplinkEvent(
            javaClass.simpleName,
            "redirection_processing_started",
            DeeplinkEvent.DEEPLINK_PROCESSING.value)
        // A missing pageType key yields null, which falls into the else branch and throws.
        val pageType : PageType? = bundle?.getParcelable("pageType")
        // Stays null unless a navigation call sets it, and null is what the checks after each
        // branch treat as failure.
        var result: Unit? = null

        when (pageType) {
            PageType.NATIVE, PageType.WEB_VIEW -> {
                val alias: String? = bundle?.getString("alias")
                alias?.let {
                    val deeplink = Deeplink
                    val deeplinkNativeHandler =
                        deeplink.getDeeplinkNativeHandler(alias)
                    // The state transition and the redirect event are recorded once an alias
                    // exists, before it is known whether a handler was found.
                    DeeplinkStateMachine().transitionTo(
                        DeeplinkState.RedirectedState,
                        deeplink.dlURI
                    )
                    fireRedirectingToIntendedScreenEvent()
                    deeplinkNativeHandler?.let {
                        // A non-null return value from navigateToPage marks success.
                        result = it.navigateToPage(
                            this.context,
                            pageType,
                            "deeplink_v2",
                            deeplink.dlURI
                        )
                    }
                }
                // Reached both when the alias is missing and when no handler is registered for it.
                if(result == null){
                    DeeplinkAnalytics.trackDeeplinkEvent(
                        javaClass.simpleName,
                        "redirection_processing_failed",
                        DeeplinkEvent.DEEPLINK_ERROR.value)
                    throw DeeplinkAliasNotFoundInConfigException(Deeplink.dlURI)
                }
            }

            PageType.REACT_NATIVE -> {
                val route: String? = bundle?.getString("route")
                route?.let {
                    // The alias also serves as the instance key for the init-param generator, and
                    // a missing alias throws before anything is launched.
                    val instanceKey: String = bundle?.getString("alias")
                        ?: throw DeeplinkAliasNotFoundInConfigException(Deeplink.dlURI)
                    val deeplinkInitParamGenerator =
                        Deeplink.getDeeplinkInitParamGenerator(instanceKey)
                    val dlExtractedParams = Bundle()
                    // Query parameters go in first, so the path params added after them win on
                    // name clashes. For example, "?id=1" with path param id=2 ends up as id=2.
                    val dlQueryParams = Deeplink.dlURI.queryParameterNames
                    if (dlQueryParams != null) {
                        for (key in dlQueryParams) {
                            val value: String? = Deeplink.dlURI.getQueryParameter(key)
                            dlExtractedParams.putString(key, value)
                        }
                    }
                    dlExtractedParams.putAll(bundle?.getBundle("path_params"))
                    var initParameterUpdatedBundle                                         = null as Bundle?
                    if (deeplinkInitParamGenerator != null) {
                        initParameterUpdatedBundle =
                            deeplinkInitParamGenerator.transform(dlExtractedParams)
                        if (initParameterUpdatedBundle == null && !dlExtractedParams.isEmpty) {
                            val log = elkLogger
                            if (log != null) {
                                log.logError(
                                    Deeplink.dlURI,
                                    "DEEPLINK_INIT_PARAM_GENERATOR_RETURNED_NULL",
                                    DeeplinkErrorType.DEEPLINK_INIT_PARAM_GENERATOR_RETURNED_NULL.type
                                )
                            }
                        }
                    }
                    // If a generator returned null, the extracted params are not copied, because
                    // that copy only happens when no generator exists. The bundle then carries
                    // only the fixed keys added below.
                    if (initParameterUpdatedBundle == null) {
                        initParameterUpdatedBundle = Bundle()
                    }
                    if (deeplinkInitParamGenerator == null) {
                        initParameterUpdatedBundle.putAll(dlExtractedParams)
                    }
                    // These fixed keys are put after the generator's output, so they overwrite any
                    // same-named keys it produced.
                    initParameterUpdatedBundle.putString("trigger_source", "deeplink_v2")
                    initParameterUpdatedBundle.putString("deeplink_url", Deeplink.dlURI.toString())
                    initParameterUpdatedBundle.putString("deeplink_config_key", Deeplink.configMatchingPattern)
                    // These params from userInfoPlugin are needed for the react native view
                    initParameterUpdatedBundle.putString("cityKey", userInfoPlugin.getUserId())
                    // getLocation is called separately for each field. latitude, longitude,
                    // addressId and placeId are put only when the location, and for the last two
                    // the nested value, is non-null.
                    userInfoPlugin.getLocation()?.let {
                        initParameterUpdatedBundle.putDouble("latitude", it.latitude)
                    }
                    userInfoPlugin.getLocation()?.let {
                        initParameterUpdatedBundle.putDouble("longitude", it.longitude)
                    }
                    initParameterUpdatedBundle.putString(
                        "customerId",
                        userInfoPlugin.getAccessToken()
                    )
                    userInfoPlugin.getLocation()?.ucAddress?.let { initParameterUpdatedBundle.putString("addressId", it.id) }
                    userInfoPlugin.getLocation()?.placeId?.let {
                        initParameterUpdatedBundle.putString("placeId", it)
                    }
                    initParameterUpdatedBundle.putString("countryId", userInfoPlugin.getUserName())
                    val deeplink = Deeplink
                    DeeplinkStateMachine().transitionTo(
                        DeeplinkState.RedirectedState,
                        deeplink.dlURI
                    )
                    fireRedirectingToIntendedScreenEvent()
                    // A context that is not an Activity makes this cast throw ClassCastException,
                    // and the request code is passed as given.
                    ReactNativeLauncher.startReactActivity(
                        context as Activity,
                        route,
                        initParameterUpdatedBundle,
                        5004
                    )
                    // The launcher's return value is not used, so reaching this line is itself the
                    // success marker.
                    result = Unit
                }

                // Only reached when route is null, since every other path through the let either
                // sets result or throws.
                if(result == null) {
                    DeeplinkAnalytics.trackDeeplinkEvent(
                        javaClass.simpleName,
                        "redirection_processing_failed",
                        DeeplinkEvent.DEEPLINK_ERROR.value)
                    throw DeeplinkRequiredKeyNotFoundException(
                        Deeplink.dlURI,
                        message = "required key 'route' not present in config"
                    )
                }
            }
            else -> {
                // Covers a null pageType and any PageType value not handled above.
                DeeplinkAnalytics.trackDeeplinkEvent(
                    javaClass.simpleName,
                    "redirection_processing_failed",
                    DeeplinkEvent.DEEPLINK_ERROR.value)
                throw DeeplinkRequiredKeyNotFoundException(
                    Deeplink.dlURI,
                    message = "required key 'pageType' not present in config"
                )
            }

        }
        // After a successful redirection, the original bundle is passed on unchanged.
        super.process(bundle)
    }
}
