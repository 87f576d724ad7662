package com.welbevia.welbevia.payments.manage_payment_options

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.payments.manage_payment_options.model.DelinkOrRemoveResponseModel
import com.welbevia.welbevia.payments.manage_payment_options.model.ManagePaymentOptionResponseModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

/**
 * Request signatures for the payment options endpoints.
 */
class UcPaymentsRequestContract {
    /**
     * Fetches the customer's linked payment options as an asynchronous POST.
     */
    class ManagePaymentOptionsSignature : RequestContractBaseModel<ManagePaymentOptionResponseModel>() {
        override fun getResponseClass(): Class<ManagePaymentOptionResponseModel> {
            return ManagePaymentOptionResponseModel::class.java
        }

        /**
         * The PostboxRequestType enum name is the request's identifier.
         */
        override fun getIdentifier(): String {
            return PostboxRequestType.MANAGE_PAYMENT_OPTION.name
        }

        override fun getMethod(): RequestMethod {
            return RequestMethod.POST
        }

        override fun getRequestType(): RequestType {
            return RequestType.ASYNCHRONOUS
        }

        /**
         * Built from the secondary API base URL.
         */
        override fun getUrl(): String {
            return EnvConstants.apiBaseUrlSecondary + "/v2/monet/customers/getLinkedPaymentOptions"
        }
    }

    /**
     * Removes or delinks a payment mode and returns a response that may include the refreshed
     * option list.
     */
    class RemovePaymentModeSignature : RequestContractBaseModel<DelinkOrRemoveResponseModel>() {
        override fun getResponseClass(): Class<DelinkOrRemoveResponseModel> {
            return DelinkOrRemoveResponseModel::class.java
        }

        override fun getIdentifier(): String {
            return PostboxRequestType.REMOVE_PAYMENT_MODE.name
        }

        override fun getMethod(): RequestMethod {
            return RequestMethod.POST
        }

        override fun getRequestType(): RequestType {
            return RequestType.ASYNCHRONOUS
        }

        override fun getUrl(): String {
            return EnvConstants.apiBaseUrlSecondary + "/v2/monet/customers/deletePaymentMode"
        }
    }
}
