package com.braderia.orion.validator.impl

import com.braderia.kryonet.postoffice.client.RequestWatcher
import com.braderia.orion.validator.Validator

/**
 * The network layer reports each request to the app's RequestWatcher: Orion is not built without one.
 */
class RequestWatcherValidator(private val requestWatcher: RequestWatcher?) : Validator {
    override fun validate() {
        requireNotNull(requestWatcher) { "OrionConfig :: a RequestWatcher must be set through network()" }
    }
}
