/*
 * Models a review API response that extends ApiResponseBaseModel. It adds a cashback-success
 * message, provider data holding the current review id, an action string and trial subscription
 * data. Each property is mapped from its JSON key. The Parcelable methods write and read these
 * four properties in one fixed order. The nested ProviderModel has its own creator, so it can be
 * parcelled as one of those properties.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel

class ReviewResponseModel() : ApiResponseBaseModel(), Parcelable {
    @SerializedName("review_cashback_success")
    var reviewCashbackSuccess: ReviewCashbackSuccess? = null

    @SerializedName("provider")
    var provider: ProviderModel? = null

    @SerializedName("action")
    var action: String? = null

    @SerializedName("trial_subscription_data")
    var trialSubscriptionData: TrialSubscriptionData? = null

    /**
     * Restores the four properties declared in this class, in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        reviewCashbackSuccess =
            parcel.readParcelable(ReviewCashbackSuccess::class.java.classLoader)
        provider = parcel.readParcelable(ProviderModel::class.java.classLoader)
        action = parcel.readString()
        trialSubscriptionData = parcel.readParcelable(TrialSubscriptionData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(reviewCashbackSuccess, flags)
        parcel.writeParcelable(provider, flags)
        parcel.writeString(action)
        parcel.writeParcelable(trialSubscriptionData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ProviderModel wraps a single string as a Parcelable. readParcelable uses its creator, found
     * through the class loader, to rebuild the provider property.
     */
    class ProviderModel() : Parcelable {
        @SerializedName("current_review_id")
        var currentReviewId: String? = null

        constructor(parcel: Parcel) : this() {
            currentReviewId = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentReviewId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProviderModel> {
            override fun createFromParcel(parcel: Parcel): ProviderModel {
                return ProviderModel(parcel)
            }

            override fun newArray(size: Int): Array<ProviderModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * This creator lets a ReviewResponseModel be placed in an Intent or Bundle and rebuilt through
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ReviewResponseModel> {
        override fun createFromParcel(parcel: Parcel): ReviewResponseModel {
            return ReviewResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ReviewResponseModel?> {
            return arrayOfNulls(size)
        }
    }


}
