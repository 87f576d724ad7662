package com.braderia.orion.validator.impl

import com.braderia.kryonet.postoffice.client.ResponseHandler
import com.braderia.orion.validator.Validator

/**
 * The network layer hands every answer to the app's ResponseHandler: Orion is not built without one.
 */
class ResponseHandlerValidator(private val responseHandler: ResponseHandler?) : Validator {
    override fun validate() {
        requireNotNull(responseHandler) { "OrionConfig :: a ResponseHandler must be set through network()" }
    }
}
