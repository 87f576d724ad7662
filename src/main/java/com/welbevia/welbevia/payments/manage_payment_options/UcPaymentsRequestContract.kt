/*
 * Request descriptors for the postoffice client. Each one supplies the class used to parse the
 * response, an identifier taken from a PostboxRequestType name, POST, asynchronous dispatch and a
 * URL on the secondary API base. One descriptor fetches the customer's linked payment options, and
 * the other deletes a payment mode. Every property is a getter, so each value, including the URL,
 * is computed anew on every access.
 */
package com.welbevia.welbevia.payments.manage_payment_options

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.payments.manage_payment_options.model.DelinkOrRemoveResponseModel
import com.welbevia.welbevia.payments.manage_payment_options.model.ManagePaymentOptionResponseModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

class UcPaymentsRequestContract {
    class ManagePaymentOptionsSignature : RequestContractBaseModel<ManagePaymentOptionResponseModel>() {
        override val responseClass: Class<ManagePaymentOptionResponseModel> get() {
            return ManagePaymentOptionResponseModel::class.java
        }

        /**
         * The enum constant's name serves as the request identifier string.
         */
        override val identifier: String get() {
            return PostboxRequestType.MANAGE_PAYMENT_OPTION.name
        }

        override val method: RequestMethod get() {
            return RequestMethod.POST
        }

        override val requestType: RequestType get() {
            return RequestType.ASYNCHRONOUS
        }

        /**
         * EnvConstants.apiBaseUrlSecondary is read on every access, so the URL follows whatever
         * base is configured at request time.
         */
        override val url: String get() {
            return EnvConstants.apiBaseUrlSecondary + "/v2/monet/customers/getLinkedPaymentOptions"
        }
    }

    class RemovePaymentModeSignature : RequestContractBaseModel<DelinkOrRemoveResponseModel>() {
        override val responseClass: Class<DelinkOrRemoveResponseModel> get() {
            return DelinkOrRemoveResponseModel::class.java
        }

        override val identifier: String get() {
            return PostboxRequestType.REMOVE_PAYMENT_MODE.name
        }

        override val method: RequestMethod get() {
            return RequestMethod.POST
        }

        override val requestType: RequestType get() {
            return RequestType.ASYNCHRONOUS
        }

        override val url: String get() {
            return EnvConstants.apiBaseUrlSecondary + "/v2/monet/customers/deletePaymentMode"
        }
    }
}
