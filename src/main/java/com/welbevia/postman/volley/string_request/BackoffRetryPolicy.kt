package com.welbevia.postman.volley.string_request

import com.android.volley.NetworkError
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Retry policy whose timeout grows by a fixed multiplier. A network error on the second call can
 * replace the retry limit.
 */
class BackoffRetryPolicy(
    var currentTimeoutMs: Int,
    private var maxNumRetries: Int,
    var backoffMultiplier: Float
) : RetryPolicy {

    private var currentRetryCount = 0

    override fun getCurrentRetryCount(): Int {
        return currentRetryCount
    }

    @Throws(VolleyError::class)
    override fun retry(error: VolleyError?) {
        // Replaces the configured limit with 3. With maxNumRetries 1, a NetworkError on the second
        // failure allows two more attempts.
        if (error is NetworkError && getCurrentRetryCount() == 1) {
            maxNumRetries = DEFAULT_MAX_RETRIES
        }
        currentRetryCount++
        currentTimeoutMs += (currentTimeoutMs * backoffMultiplier).toInt()
        if (!hasAttemptRemaining()) {
            throw error!!
        }
    }

    /**
     * Returns the current timeout.
     */
    override fun getCurrentTimeout(): Int {
        return currentTimeoutMs
    }

    /**
     * Returns true if this policy has attempts remaining, false otherwise.
     */
    fun hasAttemptRemaining(): Boolean {
        // Uses <=, so exactly maxNumRetries retries are allowed after the first attempt.
        return currentRetryCount <= maxNumRetries
    }

    companion object {
        /** The maximum number of retries used after a network error on the first retry  */
        const val DEFAULT_MAX_RETRIES = 3;

        /** The default backoff multiplier  */
        const val DEFAULT_BACKOFF_MULTIPLIER = 1f
        val defaultBackoffMultiplier: Float
            get() =
                DEFAULT_BACKOFF_MULTIPLIER
    }
}
