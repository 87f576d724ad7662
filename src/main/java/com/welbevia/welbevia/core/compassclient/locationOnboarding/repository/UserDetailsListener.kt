/*
 * Callback through which fetched user details arrive. The value may be null, and implementers must
 * handle that case.
 */
package com.welbevia.welbevia.core.compassclient.locationOnboarding.repository

import com.welbevia.welbevia.ucshared.models.UserDetail

internal interface UserDetailsListener {
    fun onUserDetailsReceived(userDetail: UserDetail?)
}
