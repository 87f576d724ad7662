/*
 * Default deeplink handler that checks the current deeplink against its config and reports the
 * outcome through a ProcessorCallback. process reads the shared Deeplink.dlURI and
 * Deeplink.config, then runs validateConfig with the alias from the params bundle. After that it
 * runs validateRequiredParams against the URI's query parameter names. The first failing check
 * throws and is passed to onError; otherwise onSuccess is called. validate accepts every bundle,
 * so all checking happens in process.
 */
package com.welbevia.reactnative.core.deeplink.defaultHandlers

import android.net.Uri
import android.os.Bundle
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkBaseHandler
import com.welbevia.reactnative.core.deeplink.DeeplinkNativePageHandlerNotFoundException
import com.welbevia.reactnative.core.deeplink.DeeplinkRequiredKeyNotFoundException
import com.welbevia.reactnative.core.deeplink.DeeplinkRequiredParamNotFoundException
import com.welbevia.reactnative.core.deeplink.DeeplinkSpecificConfigNotFoundException
import com.welbevia.reactnative.core.deeplink.ValidationType
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkMetaData
import com.welbevia.reactnative.core.deeplink.enums.PageType
import com.welbevia.reactnative.core.deeplink.enums.ParamsModel
import com.welbevia.reactnative.core.deeplink.processor.ProcessorCallback

class DeeplinkUrlHandler : DeeplinkBaseHandler() {

    override fun getValidationType(): ValidationType = ValidationType.PARAMS

    override fun validate(params: Bundle?): Boolean = true

    override fun process(params: Bundle?, callback: ProcessorCallback) {
        try {
            val uri: Uri = Deeplink.dlURI
            val config = Deeplink.config
            // If the bundle is null or has no alias, toString() on the null value yields the text
            // "null", and that text is what validateConfig uses for the native handler lookup.
            validateConfig(config, params?.getString("alias").toString())

            val requiredParams: List<ParamsModel>? = config.params
            val queryParams: Set<String> = uri.queryParameterNames

            validateRequiredParams(requiredParams, queryParams)
            callback.onSuccess()
        } catch (exception: Exception) {
            callback.onError(exception)
        }
    }

    /**
     * Only params marked required must appear, and a param counts as present by name alone. For
     * example, with params id (required) and ref (optional), the query ?ref=x throws for id. A
     * null or empty list always passes.
     */
    fun validateRequiredParams(requiredParams: List<ParamsModel>?, queryParams: Set<String>) {
        if (!requiredParams.isNullOrEmpty()) {
            for (paramModel in requiredParams) {
                if (!queryParams.contains(paramModel.key) && paramModel.required) {
                    throw DeeplinkRequiredParamNotFoundException(Deeplink.dlURI, message = "param ${paramModel.key} not present in URL")
                }
            }
        }
    }

    /**
     * Checks the keys in a fixed order, deeplinkPath, nativeParams, alias, then pageType, and
     * throws on the first one that is null.
     */
    fun validateConfig(config: DeeplinkMetaData?, alias: String) {
        if (config == null) {
            throw DeeplinkSpecificConfigNotFoundException(Deeplink.dlURI)
        }

        if (config.deeplinkPath == null) {
            throw DeeplinkRequiredKeyNotFoundException(Deeplink.dlURI, message = "required key 'deeplinkPath' not present in config")
        }
        if (config.nativeParams == null) {
            throw DeeplinkRequiredKeyNotFoundException(Deeplink.dlURI, message = "required key 'nativeParams' not present in config")
        }
        if (config.alias == null) {
            throw DeeplinkRequiredKeyNotFoundException(Deeplink.dlURI, message = "required key 'pageAlias' not present in config")
        }
        if (config.pageType == null) {
            throw DeeplinkRequiredKeyNotFoundException(Deeplink.dlURI, message = "required key 'pageType' not present in config")
        }

        // A REACT_NATIVE page must have a route and skips the handler lookup. Any other page type
        // must have a native handler registered under the given alias.
        if (config.pageType == PageType.REACT_NATIVE && config.route == null) {
            throw DeeplinkRequiredKeyNotFoundException(Deeplink.dlURI, message = "required key 'route' not present in config")
        } else if (config.pageType != PageType.REACT_NATIVE && Deeplink.getDeeplinkNativeHandler(alias) == null) {
            throw DeeplinkNativePageHandlerNotFoundException(Deeplink.dlURI)
        }
    }
}
