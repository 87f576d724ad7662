/*
 * Sends the login and user-detail network calls and passes their results back to the caller's
 * listeners. Each method builds a UcCommonRequestModel with a request contract and the headers
 * from UcLoginInfoProvider, then executes it at once. The OTP and login-signup calls first add
 * fixed device and version fields to the caller's map. Each success or error is forwarded through
 * an anonymous ResponseCallbackHolder. User-detail responses are written to LoginUtilImpl by
 * saveUserDetail before the listener is told.
 */
package com.welbevia.welbevia.login

import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.login.model.response_objects.GenerateOtpApiResponseObject
import com.welbevia.welbevia.login.model.response_objects.SimpleLoginResponseObject
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedRequestContract
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.common.UserDetailListener
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import java.lang.ref.WeakReference

object UcLoginRequests {

    @JvmStatic
    fun generateOtp(request: Map<String, Any?>?, ucLoginApiEventsListner: LoginResponseCallback) {
        // The listener is held weakly, so the pending request does not keep it alive; if it is
        // collected before the response arrives, the result is silently dropped.
        val listenerRef = WeakReference(ucLoginApiEventsListner)
        // Adds device and app version details to the request body
        val requestPayload = request?.plus(Pair("device_id", UcLoginInfoProvider.getAppId()))
            ?.plus(Pair("version_name", UcLoginInfoProvider.getUserToken()))
            ?.plus(Pair("version_code", UcLoginInfoProvider.getDeviceId()))
            ?.plus(Pair("device_os", "android"))
            ?.plus(Pair("version", 1))
            ?.plus(Pair("device_type", "android"))
        // If request is null, every safe-call plus is skipped and requestPayload!! throws a
        // NullPointerException before any request is built. Map.plus replaces existing keys, so a
        // caller-supplied "device_type" of "ios" is sent as "android".
        UcCommonRequestModel.Builder<GenerateOtpApiResponseObject>()
            .withRequestContract(UcLoginRequestContract.UcGenerateOtp())
            .setExposedBodyMap(requestPayload!! as Map<String?, Any?>)
            .setHeaders(UcLoginInfoProvider.getApiCallHeaders())
            .setResponseListener(object : ResponseCallbackHolder<UcLoginRequests, GenerateOtpApiResponseObject>(UcLoginRequests) {
                // Success reaches the listener's onOtpResponse only if the weak reference still
                // resolves.
                override fun onSuccess(responseModel: GenerateOtpApiResponseObject) {
                    listenerRef.get()?.onOtpResponse(responseModel)
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    // Errors go to the shared onPostboxResponse tagged UC_GENERATE_OTP, so one
                    // listener handling several calls can tell which request failed.
                    listenerRef.get()?.onPostboxResponse(PostboxRequestType.UC_GENERATE_OTP, errorModel)
                }
            })
            .build().execute()
    }

    /**
     * Same payload enrichment and null behaviour as generateOtp, but the map is passed through
     * setBodyMap and success goes to onLoginResponse.
     */
    @JvmStatic
    fun loginSignup(request: Map<String, Any?>?, ucLoginApiEventsListner: LoginResponseCallback) {
        val listenerRef = WeakReference(ucLoginApiEventsListner)
        // Adds device and app version details to the request body
        val requestPayload = request?.plus(Pair("device_id", UcLoginInfoProvider.getAppId()))
            ?.plus(Pair("version_name", UcLoginInfoProvider.getUserToken()))
            ?.plus(Pair("version_code", UcLoginInfoProvider.getDeviceId()))
            ?.plus(Pair("device_os", "android"))
            ?.plus(Pair("version", 1))
            ?.plus(Pair("device_type", "android"))
        UcCommonRequestModel.Builder<SimpleLoginResponseObject>()
            .withRequestContract(UcLoginRequestContract.UcLoginSignup())
            .setBodyMap(requestPayload!! as Map<String?, Any?>)
            .setHeaders(UcLoginInfoProvider.getApiCallHeaders())
            .setResponseListener(object : ResponseCallbackHolder<UcLoginRequests, SimpleLoginResponseObject>(UcLoginRequests) {
                override fun onSuccess(responseModel: SimpleLoginResponseObject) {
                    listenerRef.get()?.onLoginResponse(responseModel)
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    // Tagged UC_LOGIN_SIGNUP so the listener can tell this failure apart from an
                    // OTP failure.
                    listenerRef.get()?.onPostboxResponse(PostboxRequestType.UC_LOGIN_SIGNUP, errorModel)
                }
            })
            .build().execute()
    }

    @JvmStatic
    fun fetchUserDetails(ucLoginUserDetailsEventsListner: UserDetailListener) {
        val listenerRef = WeakReference(ucLoginUserDetailsEventsListner)
        // No body is set, so the request carries only the contract and the API call headers.
        UcCommonRequestModel.Builder<UserDetail>()
            .withRequestContract(UcSharedRequestContract.UcGetUserDetails())
            .setHeaders(UcLoginInfoProvider.getApiCallHeaders())
            .setResponseListener(object : ResponseCallbackHolder<UcLoginRequests, UserDetail>(UcLoginRequests) {
                override fun onSuccess(responseModel: UserDetail) {
                    // Details are saved before the listener is checked. They are therefore stored
                    // even when the listener has been collected, and a listener that reads
                    // LoginUtilImpl sees the new values.
                    saveUserDetail(responseModel)
                    listenerRef.get()?.onUserDetailReceived(responseModel)
                }

                override fun onError(errorModel: ResponseErrorModel) {}
            })
            .build().execute()
    }

    /**
     * Unlike fetchUserDetails, the listener is captured strongly. It stays reachable until the
     * response arrives and is always called on success.
     */
    @JvmStatic
    fun fetchUserDetailsSimple(ucLoginUserDetailsEventsListner: UserDetailListener) {
        UcCommonRequestModel.Builder<UserDetail>()
            .withRequestContract(UcSharedRequestContract.UcGetUserDetails())
            .setHeaders(UcLoginInfoProvider.getApiCallHeaders())
            .setResponseListener(object : ResponseCallbackHolder<UcLoginRequests, UserDetail>(UcLoginRequests) {

                override fun onSuccess(responseModel: UserDetail) {
                    saveUserDetail(responseModel)
                    ucLoginUserDetailsEventsListner.onUserDetailReceived(responseModel)
                }

                override fun onError(errorModel: ResponseErrorModel) {}
            })
            .build().execute()
    }

    /**
     * Copies gender, user segment and email from the response into LoginUtilImpl. A field is
     * written only when CodeUtil.isEmpty reports it non-empty, so an empty value leaves the
     * earlier stored value unchanged.
     */
    fun saveUserDetail(userDetail: UserDetail) {
        // A response with no user detail model stores nothing.
        if (userDetail.getUserDetailModel() != null) {
            if (!CodeUtil.isEmpty(userDetail.getUserDetailModel()?.getGender())) {
                LoginUtilImpl.setGender(userDetail.getUserDetailModel()?.getGender()!!)
            }
            if (!CodeUtil.isEmpty(userDetail.getUserDetailModel()?.getUserSegment())) {
                LoginUtilImpl.setUserSegment(userDetail.getUserDetailModel()?.getUserSegment()!!)
            }
            if (!CodeUtil.isEmpty(userDetail.getUserDetailModel()?.getEmail())) {
                LoginUtilImpl.setEmail(userDetail.getUserDetailModel()?.getEmail()!!)
            }
        }
    }

}
