/*
 * Holds a network status plus an optional message. running() and success() return shared
 * instances, while failed() creates a new one with the given message. equals and hashCode use both
 * status and message, so failed("x") equals another failed("x"), but failed(null) does not equal
 * failed("x").
 */
package com.welbevia.welbevia.core.common.util.pagination

class NetworkState private constructor(val status: NetworkStatus,
                   private val msg: String? = null) {
    companion object {
        private val runningState = NetworkState(NetworkStatus.RUNNING)
        private val successState = NetworkState(NetworkStatus.SUCCESS)

        fun success(): NetworkState {
            return successState
        }

        fun running(): NetworkState {
            return runningState
        }

        fun failed(msg: String?): NetworkState {
            return NetworkState(NetworkStatus.FAILED, msg)
        }

    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetworkState) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        if (this.msg != other.msg) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null message adds 0, which matches equals treating two null messages as equal.
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkState(status=$status, msg=$msg)"
    }

}
