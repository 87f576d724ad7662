/*
 * Groups the two login request descriptions used by the postoffice client. Each nested class
 * extends RequestContractBaseModel and reports, through computed getters, an asynchronous POST,
 * the class the response body maps to, an identifier taken from a PostboxRequestType name, and the
 * endpoint URL. The two differ only in response type, identifier and base URL.
 */
package com.welbevia.welbevia.login

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.login.model.response_objects.GenerateOtpApiResponseObject
import com.welbevia.welbevia.login.model.response_objects.SimpleLoginResponseObject
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

class UcLoginRequestContract {

    companion object

    class UcLoginSignup : RequestContractBaseModel<SimpleLoginResponseObject>() {
        override val requestType: RequestType get() {
            return RequestType.ASYNCHRONOUS
        }

        override val responseClass: Class<SimpleLoginResponseObject> get() {
            return SimpleLoginResponseObject::class.java
        }

        override val identifier: String get() {
            return PostboxRequestType.UC_LOGIN_SIGNUP.name
        }

        override val method: RequestMethod get() {
            return RequestMethod.POST
        }

        /**
         * Login and signup share one endpoint on the primary API base URL.
         */
        override val url: String get() {
            return EnvConstants.apiBaseUrl + "/v2/growth/profile/loginOrSignup"
        }
    }

    class UcGenerateOtp : RequestContractBaseModel<GenerateOtpApiResponseObject>() {
        override val requestType: RequestType get() {
            return RequestType.ASYNCHRONOUS
        }

        override val responseClass: Class<GenerateOtpApiResponseObject> get() {
            return GenerateOtpApiResponseObject::class.java
        }

        /**
         * The identifier is the enum constant's name, so renaming UC_GENERATE_OTP changes this
         * string.
         */
        override val identifier: String get() {
            return PostboxRequestType.UC_GENERATE_OTP.name
        }

        override val method: RequestMethod get() {
            return RequestMethod.POST
        }

        /**
         * Unlike login and signup, OTP generation is sent to the secondary base URL.
         */
        override val url: String get() {
            return EnvConstants.apiBaseUrlSecondary + "/v2/growth/profile/generateOTP"
        }
    }

}
