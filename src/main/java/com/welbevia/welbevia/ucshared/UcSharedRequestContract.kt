/*
 * Describes five POST endpoints for the postoffice client; each nested contract pairs a response
 * class to parse into, a PostboxRequestType name as identifier, asynchronous dispatch and a URL.
 * The URLs are getters, so every read rebuilds them from the current EnvConstants values, while
 * the other properties are fixed when a contract is created. Only UcLoggerRequest takes a
 * constructor value, which ends up in its query string.
 */
package com.welbevia.welbevia.ucshared

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.ucshared.faq.CreateFAQResponseModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.models.gift_card.RegisterGiftCardResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

/**
 * Acts only as a namespace with no state; the contracts are nested, not inner, so they are created
 * without an instance of it.
 */
class UcSharedRequestContract {

    /**
     * A class for getUserDetails request
     */
    class UcGetUserDetails: RequestContractBaseModel<UserDetail>() {
        override val responseClass: Class<UserDetail> =
            UserDetail::class.java

        /**
         * Uses the enum constant's name, so renaming GET_USER_DETAILS changes the identifier
         * string.
         */
        override val identifier: String = PostboxRequestType.GET_USER_DETAILS.name

        override val method: RequestMethod = RequestMethod.POST

        override val requestType: RequestType = RequestType.ASYNCHRONOUS

        /**
         * The only contract here built on apiBaseUrl rather than apiBaseUrlSecondary; the path is
         * appended as is, so a base ending in a slash yields a double slash.
         */
        override val url: String get() = EnvConstants.apiBaseUrl + "/v2/growth/profile/getCustomerUserDetails"
    }


    class CreateFAQ : RequestContractBaseModel<CreateFAQResponseModel>() {
        override val responseClass: Class<CreateFAQResponseModel> = CreateFAQResponseModel::class.java
        override val identifier: String = PostboxRequestType.CREATE_FAQ.name
        override val method: RequestMethod = RequestMethod.POST
        override val requestType: RequestType = RequestType.ASYNCHRONOUS
        override val url: String get() = "${EnvConstants.apiBaseUrlSecondary}/v2/growth/faq/createFAQByQuestion"
    }


    class RegisterGiftCard : RequestContractBaseModel<RegisterGiftCardResponseModel>() {
        override val responseClass: Class<RegisterGiftCardResponseModel> = RegisterGiftCardResponseModel::class.java
        override val identifier: String = PostboxRequestType.REGISTER_GIFT_CARD.name
        override val method: RequestMethod = RequestMethod.POST
        override val requestType: RequestType = RequestType.ASYNCHRONOUS
        override val url: String get() = "${EnvConstants.apiBaseUrlSecondary}/v2/growth/gifting/registerGiftCard"
    }

    /**
     * Declares an empty constructor and expects only the generic ResponseBaseModel back.
     */
    class UcLanguageChange () : RequestContractBaseModel<ResponseBaseModel>() {
        override val responseClass: Class<ResponseBaseModel> = ResponseBaseModel::class.java
        override val identifier: String = PostboxRequestType.LANGUAGE_CHANGE.name
        override val method: RequestMethod = RequestMethod.POST
        override val requestType: RequestType = RequestType.ASYNCHRONOUS
        override val url: String get() = "${EnvConstants.apiBaseUrlSecondary}/v2/growth/profile/setPreferredLanguage"
    }

    /**
     * clientId is fixed at construction and read again on each URL access; the fallback host
     * applies only when BACKEND is null.
     */
    class UcLoggerRequest (val clientId: String) : RequestContractBaseModel<ResponseBaseModel>() {
        override val responseClass: Class<ResponseBaseModel> = ResponseBaseModel::class.java
        override val identifier: String = PostboxRequestType.UC_LOGGER.name
        override val method: RequestMethod = RequestMethod.POST
        override val requestType: RequestType = RequestType.ASYNCHRONOUS
        /**
         * clientId is inserted without URL encoding, so it must already be safe for a query
         * string. The host is the logging service's unless the backend setting points elsewhere.
         */
        override val url: String get() = "${EnvConstants.BACKEND ?: "https://event-api.service.example"}/logging-service/pushLogs?client_id=${clientId}"
    }
}
