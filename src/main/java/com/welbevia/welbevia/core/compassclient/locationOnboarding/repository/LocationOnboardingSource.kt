/*
 * Declares the data-source contract for requesting user details and delivering them to a listener.
 */
package com.welbevia.welbevia.core.compassclient.locationOnboarding.repository

internal interface LocationOnboardingSource {
    fun fetchUserDetails(locationOnboardingUserDetailsApiResponseListener: UserDetailsListener)
}
