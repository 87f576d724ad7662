/*
 * Wraps the subscriptions list from the response, which Gson leaves null when the key is missing.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/*
* data class used to hold list of all available subscription plans to provide subscription plan details to subscription cards
* */
data class SubscriptionProfileResponse(
    @SerializedName("subscriptions")
    var subscriptionList :ArrayList<SubscriptionProfileModel>?
    ):Parcelable{

    /**
     * Reads a typed list using SubscriptionProfileModel's companion as the Parcelable creator, so
     * each element is built by its createFromParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(SubscriptionProfileModel)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Named CREATOR so that Android can rebuild the response from a parcel through the constructor
     * above.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionProfileResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProfileResponse {
            return SubscriptionProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
