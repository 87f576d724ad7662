/*
 * Retry count and timeout in milliseconds, converted to HttpRetryPolicy when a request is sent.
 */
package com.welbevia.postoffice.client

class RetryPolicy() {
    /**
     * Runs after the property initializers, so the values passed here replace the defaults.
     */
    constructor(retryCount: Int, timeoutMs: Int) : this() {
        this.retryCount = retryCount
        this.timeoutMs = timeoutMs
    }

    var retryCount = 0

    var timeoutMs = 20000

    companion object
}
