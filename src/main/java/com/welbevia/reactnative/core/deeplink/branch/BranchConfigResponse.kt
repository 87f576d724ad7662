/*
 * Holds the result of a Branch URL config lookup: a flag for whether redirection is disabled,
 * optional deeplink params, and an error object that the helper sets only when the request fails.
 */
package com.welbevia.reactnative.core.deeplink.branch

import org.json.JSONObject

data class BranchConfigResponse(
    val isBranchRedirectionDisabled: Boolean,
    val branchDeeplinkParams: JSONObject?,
    val error: JSONObject?,
) {
    /**
     * Builds the same text shape a data class toString would produce, and prints each JSONObject
     * through its own toString.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("BranchConfigResponse(")
            .append("isBranchRedirectionDisabled=")
            .append(isBranchRedirectionDisabled)
            .append(", branchDeeplinkParams=")
            .append(branchDeeplinkParams)
            .append(", error=")
            .append(error)
            .append(")")
            .toString()
    }
}
