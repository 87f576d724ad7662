/*
 * Receives the results of login, OTP generation and postbox requests; LoginSignUpPresenter
 * implements it and passes itself to UcLoginRequests as the callback.
 */
package com.welbevia.welbevia.login

import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.login.model.response_objects.GenerateOtpApiResponseObject
import com.welbevia.welbevia.login.model.response_objects.SimpleLoginResponseObject
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

interface LoginResponseCallback {
    fun onLoginResponse(response : SimpleLoginResponseObject)
    fun onPostboxResponse(type: PostboxRequestType, errorValue: ResponseErrorModel?)
    fun onOtpResponse(response: GenerateOtpApiResponseObject)
}
