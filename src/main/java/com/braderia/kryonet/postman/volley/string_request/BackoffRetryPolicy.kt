/*
 * Volley retry policy that grows the timeout by the multiplier on each retry and rethrows the
 * error once the retry count passes the limit. A network error seen on the second retry raises the
 * limit to three.
 */
package com.braderia.kryonet.postman.volley.string_request

import com.android.volley.NetworkError
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

class BackoffRetryPolicy(private var mCurrentTimeoutMs: Int,
                         private var mMaxNumRetries: Int,
                         private var mBackoffMultiplier: Float) : RetryPolicy {

    /*
        RetryPolicy interface needs getCurrentTimeout(), getCurrentRetryCount() & retry(VolleyError) to be implemented
     */

    private var retryCount = 0

    override fun getCurrentRetryCount(): Int {
        return retryCount
    }

    override fun retry(error: VolleyError?) {
        if (error is NetworkError){
            if(retryCount == 1){
                mMaxNumRetries = 3
            }
        }
        retryCount++
        mCurrentTimeoutMs += (mCurrentTimeoutMs * mBackoffMultiplier).toInt()
        if (!hasAttemptsLeft()) {
            throw error!!
        }
    }

    override fun getCurrentTimeout(): Int {
        return mCurrentTimeoutMs
    }

    private fun hasAttemptsLeft(): Boolean {
        // With a limit of 1, the first retry leaves the count at 1 and continues, and the second
        // reaches 2 and throws.
        return retryCount <= mMaxNumRetries
    }

    companion object
}
