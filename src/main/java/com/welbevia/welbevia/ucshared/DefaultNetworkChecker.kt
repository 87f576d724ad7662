/*
 * Reports connectivity by asking NetworkUtils whether any network is connected for the application
 * context.
 */
package com.welbevia.welbevia.ucshared

import com.welbevia.utilities.NetworkUtils

/** Production [NetworkChecker] backed by [NetworkUtils]. */
internal object DefaultNetworkChecker : NetworkChecker {
    override fun isConnected(): Boolean =
        NetworkUtils.isAnyNetworkConnected(UcSharedApplication.context)
}
