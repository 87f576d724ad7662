/*
 * Sends the authentication requests through the injected NetworkPlugin: the policy fetch, login
 * initiation, a login retry over another channel, OTP validation and the post-login page check.
 * Every method joins the two parts of a pair from AuthURLConfigs into a URL. It then wraps the
 * JSON body in NetworkPluginData with both auth flags off and hands the response to the caller's
 * PluginCallback. When urlConfigs is null, each method returns without sending anything and its
 * callback is never called.
 */
package com.braderia.authenticationv2.repo

import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.NetworkPlugin
import com.braderia.authenticationv2.model.AuthURLConfigs
import com.braderia.authenticationv2.utils.Utility
import org.json.JSONObject
import java.util.HashMap

class AuthNetworkRepository(val networkPlugin: NetworkPlugin, val urlConfigs: AuthURLConfigs?) {


    fun fetchPolicy(policyAPIResponseListener: PluginCallback<JSONObject, JSONObject>) {
        // The policy request sends an empty JSON body and builds its own headers with
        // Utility().getAPIType(); the other methods take the header map from the caller.
        urlConfigs?.let { config ->
            val url = config.policiesForLogin.first + config.policiesForLogin.second
            networkPlugin.sendGet(
                url,
                NetworkPluginData(url).apply {
                    body = JSONObject()
                    isAuthRequired = false
                    isOtpAuthRequired = false
                },
                Utility().getAPIType(),
                policyAPIResponseListener
            )
        }
    }


    /**
     * The result reaches the caller only through responseListener; the function itself returns
     * nothing.
     */
    suspend fun initiateLogin(
        apiType: HashMap<String, String>,
        loginRequestBody: JSONObject,
        responseListener: PluginCallback<JSONObject, JSONObject>
    ) {
        urlConfigs?.let {
            // The two parts are concatenated with no separator, so the pair ("base/", "login")
            // gives "base/login".
            val url = it.initiateLoginConfig.first + it.initiateLoginConfig.second
            networkPlugin.sendGet(
                url = url,
                data = NetworkPluginData(url).apply {
                    body = loginRequestBody
                    isAuthRequired = false
                    isOtpAuthRequired = false
                },
                headers = apiType,
                callback = responseListener
            )
        }
    }

    fun retryInitiateLogin(
        apiType: HashMap<String, String>,
        retryInitiateLoginRequestBody: JSONObject,
        retryLoginAPIResponseListener: PluginCallback<JSONObject, JSONObject>
    ) {
        urlConfigs?.let {
            // Retry has its own URL pair; its body from Utility.getRetryInitiateLoginRequestBody
            // carries the uuid and the chosen communicationMode.
            val url = it.retryInitiateLoginConfig.first + it.retryInitiateLoginConfig.second
            networkPlugin.sendGet(
                url = url,
                data = NetworkPluginData(url).apply {
                    body = retryInitiateLoginRequestBody
                    isAuthRequired = false
                    isOtpAuthRequired = false
                },
                headers = apiType,
                callback = retryLoginAPIResponseListener
            )
        }
    }

    fun validateOTP(
        apiType: HashMap<String, String>,
        validateOTPRequestBody: JSONObject,
        submitOTPAPIResponseListener: PluginCallback<JSONObject, JSONObject>
    ) {
        urlConfigs?.let {
            // The body from Utility.getValidateOTPRequestBody carries the uuid, the entered OTP as
            // secret and a device object.
            val url = it.verifyOTPUrlConfig.first + it.verifyOTPUrlConfig.second
            networkPlugin.sendGet(
                url = url,
                data = NetworkPluginData(url).apply {
                    body = validateOTPRequestBody
                    isAuthRequired = false
                    isOtpAuthRequired = false
                },
                headers = apiType,
                callback = submitOTPAPIResponseListener
            )
        }
    }

    fun validateNextPage(
        apiType: HashMap<String, String>,
        validateNextPageRequest: JSONObject,
        validateNextPageResponseListener: PluginCallback<JSONObject, JSONObject>
    ) {
        urlConfigs?.let {
            // Sends the chosen post-login page with its name, email and recoverAccount payload, as
            // built by Utility.getValidateNextPageRequest.
            val url = it.validateNextPageConfig.first + it.validateNextPageConfig.second
            networkPlugin.sendGet(
                url = url,
                data = NetworkPluginData(url).apply {
                    body = validateNextPageRequest
                    isAuthRequired = false
                    isOtpAuthRequired = false
                },
                headers = apiType,
                callback = validateNextPageResponseListener
            )
        }
    }


}
