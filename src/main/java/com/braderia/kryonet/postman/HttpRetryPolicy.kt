/*
 * Holds a retry count (default 1) and a timeout (default 20,000 ms).
 */
package com.braderia.kryonet.postman

class HttpRetryPolicy(val retryCount: Int = 1,val timeOutMilliSeconds: Int = 20 * 1000) {
    companion object
}
