/*
 * Builds and runs a user-details request with the shared request builder. The response goes to a
 * caller-supplied listener through a callback adapter made by the location onboarding activity.
 */
package com.welbevia.welbevia.core.compassclient.locationOnboarding.repository

import com.welbevia.welbevia.core.compassclient.locationOnboarding.LocationOnboardingActivity
import com.welbevia.welbevia.ucshared.UcSharedRequestContract
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager

internal class LocationOnboardingSourceImpl : LocationOnboardingSource {
    /**
     * Returns nothing. The listener is handed only to the createCallback adapter, so callers get
     * the result through onUserDetailsReceived.
     */
    override fun fetchUserDetails(locationOnboardingUserDetailsApiResponseListener: UserDetailsListener) {
        UcCommonRequestModel.Builder<UserDetail>()
            .withRequestContract(UcSharedRequestContract.UcGetUserDetails())
            .setHeaders(RequestManager.getInstance().defaultHeaders)
            .setResponseListener(LocationOnboardingActivity.createCallback(locationOnboardingUserDetailsApiResponseListener))
            .build()
            .execute()
    }
}
